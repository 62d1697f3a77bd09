/*
 * Shows a live, newest-first log of readings for one connected device. initData starts a
 * main-thread loop that sends command "14" to that device after one second and then every second
 * after that. Readings come back as EventBus events with code 4, which EventMain passes to
 * showRealTimeData. That method cuts the string into fixed two-character fields, formats each
 * field with string resources and puts the block at the top of dataList. onDestroy unregisters
 * from EventBus and drops every pending handler callback, which ends the loop.
 */
package com.melrirex.mianchongsleep.module.device

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.utils.HexUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.TestAdapter
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityTestSpecificBinding
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 检测专用
 */
class TestSpecificActivity: BaseVMActivity<ActivityTestSpecificBinding, ViewModel>() {
    /**
     * Parsed from the "my_device" JSON extra in initView; if that extra is missing it stays null,
     * and the polling loop then sends nothing.
     */
    private var myDevice: DeviceBean? = null    // 我的设备

    /**
     * Backing list handed to testAdapter; index 0 always holds the newest reading block.
     */
    private var dataList = ArrayList<String>()  // 数据
    private val testAdapter = TestAdapter()     // 适配器

    /**
     * Bound to the main looper, so the polling runnable runs on the same thread as the EventBus
     * MAIN handler and the view updates.
     */
    private val handler = Handler(Looper.getMainLooper())            // 申明handler

    companion object {
        private const val TAG = "TestSpecificActivity"
        private const val NO_DATA = "--"    // 无数据
        private const val LINE_BREAK = "\n" // 换行
        // Delay before the first poll and between later polls.
        private const val GET_DATA_DELAY_MILLIS = 1000L
    }

    private val gson = Gson()

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        myDevice = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        Log.i(TAG, "initView --- myDevice = $myDevice")

        dataList.clear()
        testAdapter.setNewInstance(dataList)
        testAdapter.notifyDataSetChanged()
        mBinding.rvData.adapter = testAdapter
        // 防止item刷新时闪烁的问题
        mBinding.rvData.itemAnimator = null
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        // EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids registering the same subscriber twice, which EventBus
            // rejects with an exception.
            EventBus.getDefault().register(this)
        }
        // 定时获取数据
        handler.postDelayed(object : Runnable{
            override fun run() {
                myDevice?.let {
                    // If the mac is not in mConnectedDevices this gives null, and this tick sends
                    // nothing.
                    val device = mConnectedDevices[it.mac]
                    device?.sendCommand("14", null)
                }
                // The runnable reposts itself after every run, even when nothing was sent, so
                // polling continues until onDestroy removes it.
                handler.postDelayed(this, GET_DATA_DELAY_MILLIS)
            }
        }, GET_DATA_DELAY_MILLIS)
    }

    /**
     * removeCallbacksAndMessages(null) clears the self-reposting poll; without it, commands would
     * keep going out after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        // EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Handler
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Expects value to hold at least eight characters: state, heart rate, breath rate and snore
     * flag, two characters each. A shorter string makes substring throw. For example, "04481201"
     * gives state "04", heart-rate hex "48", breath-rate hex "12" and snore "01", which shows the
     * yes text.
     */
    private fun showRealTimeData(value: String) {
        Log.i(TAG, "===showRealTimeData==")
        Log.i(TAG, "showRealTimeData --- 显示实时数据")
        Log.i(TAG, "showRealTimeData --- value = $value")

        val now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
        Log.i(TAG, "showRealTimeData --- now = $now")
        val updateTime = String.format(getString(R.string.update_time), now)    // 更新时间

        val stateCode = value.substring(0, 2)   // 当前状态
        val state = getState(stateCode)

        val heartRateHex = value.substring(2, 4)    // 心率
        val heartRateInt = HexUtil.hexToInt(heartRateHex)
        val heartRate = String.format(getString(R.string.test_heart_rate), heartRateInt)

        val breathRateHex = value.substring(4, 6)   // 呼吸率
        val breathRateInt = HexUtil.hexToInt(breathRateHex)
        val breathRate = String.format(getString(R.string.test_breath_rate), breathRateInt)

        val isSnore = value.substring(6, 8) // 是否打鼾
        // Only "00" and "01" map to no and yes; any other pair shows "--".
        val isSnoreTv = when (isSnore) {
            "00" -> getString(R.string.test_no)
            "01" -> getString(R.string.test_yes)
            else -> NO_DATA
        }
        val whetherSnore = String.format(getString(R.string.whether_snore), isSnoreTv)

        val dataStr = StringBuilder()
            .append("------------------------------")
            .append(LINE_BREAK)
            .append(updateTime)
            .append(LINE_BREAK)
            .append(state)
            .append(LINE_BREAK)
            .append(heartRate)
            .append(LINE_BREAK)
            .append(breathRate)
            .append(LINE_BREAK)
            .append(whetherSnore)
            .append(LINE_BREAK)
            .append("------------------------------")
            .toString()
        // Inserting at 0 and notifying only that position keeps older blocks in place; the scroll
        // keeps the newest block in view.
        dataList.add(0, dataStr)
        testAdapter.notifyItemInserted(0)
        mBinding.rvData.scrollToPosition(0)
    }

    /**
     * 根据参数，获取返回的状态
     */
    private fun getState(value: String): String {
        val currentStatus = getString(R.string.current_status)
        // Codes "00" to "06" map to labels. Any other code gives "--", which still follows the
        // current_status prefix.
        val state = when (value) {
            "00" -> { getString(R.string.unknown_state) }       // 未知状态
            "01" -> { getString(R.string.sleep_action) }        // 入睡动作
            "02" -> { getString(R.string.get_out_of_bed) }      // 离床
            "03" -> { getString(R.string.sensing) }             // 感应中
            "04" -> { getString(R.string.sensing_successful) }  // 感应成功
            "05" -> { getString(R.string.weak_signal) }         // 信号太弱
            "06" -> { getString(R.string.abnormal_results) }    // 结果异常
            else -> { NO_DATA }
        }
        return "$currentStatus$state"
    }

    /**
     * Delivered on the main thread, so it can touch views and dataList. Only code 4 is handled;
     * other codes are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMain(eventBusCode: EventBusCode) {
        Log.i(TAG, "===EventMain==")
        Log.i(TAG, "EventMain --- code = ${eventBusCode.code}")
        Log.i(TAG, "EventMain --- msg = ${eventBusCode.msg}")
        when (eventBusCode.code) {
            4 -> {   // 实时数据
                Log.i(TAG, "EVENT_BUS_REAL_TIME_DATA --- 实时数据")
                showRealTimeData(eventBusCode.msg)
            }
        }
    }

    inner class ProxyClick {
        fun titleBarLeft() {    // 返回
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        fun clearAllData() {
            Log.i(TAG, "initView --- 点击清空数据")
            // The polling loop keeps running after this, so new blocks start to appear again.
            testAdapter.data.clear()
            testAdapter.notifyDataSetChanged()
        }
    }
}
