/*
 * Lets the user create, edit or clear one bed-frame alarm slot, then waits for the device to
 * confirm. initView reads the device and the optional alarm from JSON extras. It fills the hour
 * and minute wheels and the seven weekday toggles held in weekSelected. Each ProxyClick action
 * picks a slot: the first free one when adding, or the edited alarm's id otherwise. doSaveWakeUp
 * checks the chosen time and days, and sendWakeUp sends the whole alarm table with command "21".
 * resultText marks that a reply is pending; whichever of the wakeUpResult observer or the timeout
 * runs first clears it, so the other does nothing.
 */
package com.melrirex.mianchongsleep.module.device

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.wakeUpData
import com.lk.baselibrary.cache.wakeUpResult
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.TimeWheelAdapter
import com.melrirex.mianchongsleep.bean.WakeUpBean
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityAddWakeUpBinding

/**
 * 添加/编辑/删除床架闹钟
 * 编辑时 extra "wake_up" 为闹钟（JSON），否则为添加
 */
class AddWakeUpActivity : BaseVMActivity<ActivityAddWakeUpBinding, WakeUpViewModel>() {

    companion object {
        private const val TAG = "AddWakeUpActivity"
        /**
         * Milliseconds sendWakeUp waits for a wakeUpResult reply before it shows the failure text
         * and drops the wait.
         */
        private const val SAVE_TIMEOUT = 5000L
    }

    private val handler = Handler(Looper.getMainLooper())
    private var mac = ""
    private var editWakeUp: WakeUpBean? = null
    /**
     * Index 0..6 stands for weekday 1..7 as written in WakeUpBean.week. initView fills it when
     * editing, and selectWeek flips one entry at a time.
     */
    private val weekSelected = BooleanArray(7)
    private lateinit var weekViews: List<TextView>

    /** 等待保存结果时的提示文字（成功，失败） */
    private var resultText: Pair<Int, Int>? = null

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
        val gson = Gson()
        mac = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)?.mac ?: ""
        // A missing "wake_up" extra gives null, which puts the screen in add mode through isAdd.
        editWakeUp = gson.fromJson(intent.getStringExtra("wake_up"), WakeUpBean::class.java)
        Log.i(TAG, "initView --- mac = $mac --- editWakeUp = $editWakeUp")
        mViewModel.isAdd.value = editWakeUp == null

        // A wheel's position equals its value: item 7 shows "07", so currentItem is read back
        // directly as the hour or minute.
        mBinding.wvHour.setAdapter(TimeWheelAdapter(Array(24) { String.format("%02d", it) }))
        mBinding.wvMinute.setAdapter(TimeWheelAdapter(Array(60) { String.format("%02d", it) }))
        weekViews = with(mBinding) { listOf(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7) }
        editWakeUp?.let { bean ->
            mBinding.tvTitleName.text = getString(R.string.wake_up_setting)
            mBinding.wvHour.currentItem = bean.hour
            mBinding.wvMinute.currentItem = bean.minute
            // Parses the 1-based day list: "1,3,7" sets indices 0, 2 and 6. Non-numbers and values
            // outside 1..7 are dropped.
            bean.week.split(",").mapNotNull { it.toIntOrNull() }.filter { it in 1..7 }
                .forEach { weekSelected[it - 1] = true }
        }
        weekViews.indices.forEach { updateWeekView(it) }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 保存闹钟的应答
        wakeUpResult.observe(this) {
            Log.i(TAG, "initViewObservable --- wakeUpResult = $it --- resultText = $resultText")
            // A reply that arrives while nothing is pending is ignored, for example after the
            // timeout has already fired.
            val text = resultText ?: return@observe
            resultText = null
            // Cancels the pending timeout so it cannot show a second, contradicting toast.
            handler.removeCallbacksAndMessages(null)
            dismissLoadingDialog()
            ToastUtil.toastLimit(getString(if (it == true) text.first else text.second))
            if (it == true) finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    private fun selectWeek(index: Int) {
        weekSelected[index] = !weekSelected[index]
        updateWeekView(index)
    }

    private fun updateWeekView(index: Int) {
        weekViews[index].isSelected = weekSelected[index]
        weekViews[index].setBackgroundResource(if (weekSelected[index]) R.drawable.week_bg_true else R.drawable.week_bg_false)
    }

    /** 当前界面上选择的闹钟 */
    private fun getSelectedWakeUp(id: Int): WakeUpBean = WakeUpBean(
        id = id,
        hour = mBinding.wvHour.currentItem,
        minute = mBinding.wvMinute.currentItem,
        isOpen = editWakeUp?.isOpen ?: true,
        week = weekSelected.indices.filter { weekSelected[it] }.joinToString(",") { (it + 1).toString() }
    )

    /** 检查并保存闹钟到 [id] 位置 */
    private fun doSaveWakeUp(id: Int, success: Int, failure: Int) {
        // New alarms start switched on, while an edited one keeps its switch. Selected indices 0
        // and 4 become week "1,5".
        val bean = getSelectedWakeUp(id)
        Log.i(TAG, "saveWakeUp --- bean = $bean")
        // An empty day list marks a free slot on the device, so saving one would look like
        // clearing the slot.
        if (bean.week.isEmpty()) {
            ToastUtil.toastLimit(getString(R.string.please_select_data))
            return
        }
        // Rejects a time already used by another occupied slot. The own id is skipped, so editing
        // other fields without changing the time passes.
        val exist = getWakeUpList(wakeUpData.value).any {
            it.id != id && it.week.isNotEmpty() && it.hour == bean.hour && it.minute == bean.minute
        }
        if (exist) {
            ToastUtil.toastLimit(getString(R.string.wake_up_exist))
            return
        }
        sendWakeUp(id, bean.toWakeUpBytes(), success, failure)
    }

    /** "21"保存：[id] 位置写入 [bytes]，等待设备应答 */
    private fun sendWakeUp(id: Int, bytes: ByteArray, success: Int, failure: Int) {
        val controller = mConnectedDevices[mac]
        // Sends every slot with only this id replaced. data is null until a "22" query has filled
        // wakeUpData.
        val data = getSaveWakeUpData(mapOf(id to bytes))
        if (controller == null || data == null) {
            ToastUtil.toastLimit(getString(R.string.device_offline))
            return
        }
        // Set before sending, so the reply observer knows a save is pending and which success or
        // failure text to show.
        resultText = Pair(success, failure)
        showLoading(getString(R.string.loading))
        controller.sendCommand("21", data)
        // 设备无应答时结束等待
        handler.postDelayed({
            resultText = null
            dismissLoadingDialog()
            ToastUtil.toastLimit(getString(failure))
        }, SAVE_TIMEOUT)
    }

    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            finish()
        }

        fun selectWeek1() = selectWeek(0)
        fun selectWeek2() = selectWeek(1)
        fun selectWeek3() = selectWeek(2)
        fun selectWeek4() = selectWeek(3)
        fun selectWeek5() = selectWeek(4)
        fun selectWeek6() = selectWeek(5)
        fun selectWeek7() = selectWeek(6)

        fun addWakeUp() {
            Log.i(TAG, "===addWakeUp===")
            if (!EventIntervalUtil.canOperate()) return
            // 放到第一个空闲位置
            val free = getWakeUpList(wakeUpData.value).firstOrNull { it.week.isEmpty() }
            if (free == null) {
                // No list at all means no query reply has arrived yet. A list without a free slot
                // means every slot is taken.
                ToastUtil.toastLimit(getString(if (wakeUpData.value == null) R.string.device_offline else R.string.up_to_5))
                return
            }
            doSaveWakeUp(free.id, R.string.add_success, R.string.add_failure)
        }

        fun saveWakeUp() {
            Log.i(TAG, "===saveWakeUp===")
            if (!EventIntervalUtil.canOperate()) return
            val bean = editWakeUp ?: return
            doSaveWakeUp(bean.id, R.string.save_success, R.string.save_failure)
        }

        fun deleteWakeUp() {
            Log.i(TAG, "===deleteWakeUp===")
            if (!EventIntervalUtil.canOperate()) return
            val bean = editWakeUp ?: return
            // 清空该位置
            sendWakeUp(bean.id, byteArrayOf(0, 0, 0, bean.id.toByte()), R.string.delete_success, R.string.delete_failure)
        }
    }
}
