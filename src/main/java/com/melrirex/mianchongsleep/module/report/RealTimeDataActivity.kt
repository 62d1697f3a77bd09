/*
 * Shows live heart rate, breath rate and in-bed state for one device, which arrives as JSON in the
 * "my_device" extra. There are two feeds. Model "1501" is polled over Bluetooth every second with
 * command "14" while neither an update nor a sync is running for its MAC, and the replies come
 * back as EventBus code 4 with an 8-character hex string. For model "1301", a websocket is opened
 * in onResume and closed in onPause, and pushed readings are observed from the shared
 * realTimeResponse, but they are only shown while deviceStateResult marks the MAC online. Both
 * display paths share the reading counter and the previous-rate snapshot, and disconnect events
 * stop polling or reset the view.
 */
package com.melrirex.mianchongsleep.module.report

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.cache.deviceStateResult
import com.lk.baselibrary.cache.realTimeResponse
import com.lk.baselibrary.cache.syncStateResult
import com.lk.baselibrary.cache.updateStateResult
import com.lk.baselibrary.utils.HexUtil
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.websocket.MyWebSocketListener
import com.lk.baselibrary.websocket.RealTimeResponse
import com.lk.baselibrary.websocket.WebSocketClient
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityRealTimeDataBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealTimeDataActivity : BaseVMActivity<ActivityRealTimeDataBinding, RealTimeViewModel>() {

    /**
     * Main-looper handler that only ever carries the polling runnable. Polling stops by clearing
     * all its callbacks, which happens in getRealTimeData, on disconnect event 6 and in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var webSocketClient: WebSocketClient? = null

    private var myDevice: DeviceBean? = null
    /**
     * Written only by the deviceStateResult observer for model "1301". The push path ignores every
     * reading while this is false, so nothing is shown until an online entry for this MAC arrives.
     */
    private var isOnline = false
    /**
     * Rates captured on the first reading of each 60-reading window and shown as the "before"
     * text.
     */
    private var previousHeartRate = -1
    private var previousBreathRate = -1
    /**
     * -1 means the colour has not been resolved yet. initView fills both colours before any data
     * can arrive, and each rate is rendered only once its colour is no longer -1.
     */
    private var colorRed = -1
    private var colorGreen = -1
    /**
     * Reading counter shared by both display paths. Trace: reading 1 takes a snapshot and count
     * becomes 2. Readings 2 to 59 do nothing extra. Reading 60 resets count to 0, shows the
     * previous minute, and then increments count to 1. Reading 61 therefore snapshots again.
     */
    private var count = 1

    companion object {
        private const val TAG = "RealTimeDataActivity"
        /**
         * Used both as the delay before the first poll and as the repeat interval.
         */
        private const val GET_DATA_DELAY_MILLIS = 1000L
    }

    override fun initView() {
        Log.i(TAG, "===initView===")
        colorRed = ContextCompat.getColor(this, R.color.red)
        colorGreen = ContextCompat.getColor(this, R.color.color_00BAAD)
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
        mBinding.executePendingBindings()
        val deviceStr = intent.getStringExtra("my_device")
        // Gson returns null for a null string, which leaves myDevice null. Later code falls back
        // to "" for the MAC, model and sn.
        myDevice = Gson().fromJson(deviceStr, DeviceBean::class.java)
        Log.i(TAG, "initView --- myDevice = $myDevice")
        // Starting state before any reading arrives: the out-of-bed icon is shown and the
        // previous-minute view is hidden.
        setIsInBed(false)
        mViewModel.isShowPreviousMinute().value = false
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //获取实时数据（未在升级或同步时）
        if (myDevice?.model == "1501") {
            val macAddress = myDevice?.mac ?: ""
            val updateState = updateStateResult.value
            val syncState = syncStateResult.value
            Log.i(TAG, "initData --- macAddress = $macAddress")
            Log.i(TAG, "initData --- updateStateResult = $updateState")
            Log.i(TAG, "initData --- syncStateResult = $syncState")
            // A missing map or a missing MAC entry counts as not busy. Polling starts only when
            // neither flag is true for this MAC.
            if (updateState?.get(macAddress) != true && syncState?.get(macAddress) != true) {
                getRealTimeData()
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")

        //实时数据
        realTimeResponse.observe(this) { value ->
            Log.i(TAG, "initViewObservable --- realTimeResponse = $value")
            // Each value of the shared LiveData goes to the push-path overload, which checks
            // isOnline and null.
            showRealTimeData(value)
        }
        //数据同步状态
        syncStateResult.observe(this) {
            Log.i(TAG, "initViewObservable --- syncStateResult = $it")
            val macAddress = myDevice?.mac ?: ""
            Log.i(TAG, "syncStateResult --- macAddress = $macAddress")
            // Only an explicit false for this MAC reacts here; a missing entry is ignored.
            // getRealTimeData clears any pending poll first, so repeated notifications do not
            // stack pollers.
            if (it[macAddress] == false) {
                val bool = updateStateResult.value?.get(macAddress) ?: false
                Log.i(TAG, "syncStateResult --- updateState = $bool")
                if (!bool) {
                    getRealTimeData()
                }
            }
        }
        //更新状态
        updateStateResult.observe(this) {
            Log.i(TAG, "initViewObservable --- updateStateResult = $it")
            val macAddress = myDevice?.mac ?: ""
            Log.i(TAG, "updateStateResult --- macAddress = $macAddress")
            // Mirror of the sync observer: polling resumes when the update ends and no sync is
            // running for this MAC.
            if (it[macAddress] == false) {
                val bool = syncStateResult.value?.get(macAddress) ?: false
                Log.i(TAG, "updateStateResult --- syncState = $bool")
                if (!bool) {
                    getRealTimeData()
                }
            }
        }
        //设备在离线状态
        deviceStateResult.observe(this) {
            Log.i(TAG, "initViewObservable --- deviceStateResult = $it")
            val model = myDevice?.model ?: ""
            Log.i(TAG, "deviceStateResult --- model = $model")
            // Only model "1301" tracks the online state; for other models isOnline stays false.
            if (model == "1301") {
                val chipAddress = myDevice?.mac ?: ""
                // A MAC that is absent from the map counts as offline.
                val state = it[chipAddress] ?: false
                Log.i(TAG, "deviceStateResult --- chipAddress = $chipAddress")
                Log.i(TAG, "deviceStateResult --- isOnline = $state")
                isOnline = state
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "===onResume===")
        // onPause closes and drops the client, so every resume opens a new connection.
        if (myDevice?.model == "1301") {
            //长连接
            val sn = myDevice?.sn ?: ""
            Log.i(TAG, "initData --- sn = $sn")
            // Without a serial number there is no endpoint path, so no socket is opened.
            if (sn.isEmpty()) return
            val token = SPUtil.getValue("token", "")
            webSocketClient = WebSocketClient(MyWebSocketListener())
            // The host comes from the system property "mianchong.ws.host", with a fallback
            // default. The device serial and the stored token are appended to it.
            val url = "${System.getProperty("mianchong.ws.host", "wss://mianchong.example/")}HR-R/$sn?token=$token"
            // Only the part before "?token=" is logged, so the token stays out of the log.
            Log.i(TAG, "initData --- url = ${url.substringBefore("?token=")}")
            webSocketClient?.connect(url)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "===onPause===")
        webSocketClient?.close()
        webSocketClient = null
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        realTimeResponse.removeObservers(this)
        syncStateResult.removeObservers(this)
        updateStateResult.removeObservers(this)
        deviceStateResult.removeObservers(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stops the polling loop so that no runnable outlives the activity.
        handler.removeCallbacksAndMessages(null)
        webSocketClient?.close()
        webSocketClient = null
    }

    /**
     * 获取实时数据
     */
    private fun getRealTimeData() {
        Log.i(TAG, "===getRealTimeData===")
        // Removes any earlier loop so that only one poller runs. The first command is sent one
        // second after this call.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                val macAddress = myDevice?.mac ?: ""
                Log.i(TAG, "getRealTimeData --- macAddress = $macAddress")
                if (macAddress.isNotEmpty()) {
                    // If no connected controller exists for the MAC, the command is skipped, but
                    // the loop still reschedules.
                    val controller = mConnectedDevices[macAddress]
                    controller?.sendCommand("14", null)
                }
                // Reposting itself makes the runnable repeat every second until the handler's
                // callbacks are removed.
                handler.postDelayed(this, GET_DATA_DELAY_MILLIS)
            }
        }, GET_DATA_DELAY_MILLIS)
    }

    /**
     * 设置单位文字尺寸和颜色
     */
    private fun setText(text: String, unitColor: Int): SpannableString {
        Log.i(TAG, "===setText===")
        Log.i(TAG, "setText --- text = $text")
        val spannableString = SpannableString(text)
        val unit = getString(R.string.times_minute)
        // Splits the text at the first occurrence of the unit string. From the unit to the end,
        // the text is 16dp in unitColor; everything before it is 36dp white. For example, if the
        // unit starts at index 3, indices 3 to the end get the small coloured span and 0 to 3 get
        // the large one.
        var unitIndex = text.indexOf(unit)
        if (unitIndex != -1) {
            spannableString.setSpan(
                AbsoluteSizeSpan(16, true),
                unitIndex,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(unitColor),
                unitIndex,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // When the unit is absent, the whole text is styled as the value. An index of 0 skips the
        // value spans, because they would be empty.
        unitIndex = if (unitIndex != -1) unitIndex else text.length
        if (unitIndex > 0) {
            spannableString.setSpan(
                AbsoluteSizeSpan(36, true),
                0,
                unitIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                unitIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * 显示实时数据 - 长连接推送
     */
    private fun showRealTimeData(data: RealTimeResponse?) {
        Log.i(TAG, "===showRealTimeData===显示实时数据===")
        Log.i(TAG, "showRealTimeData --- count = $count --- data = $data")
        Log.i(TAG, "showRealTimeData --- isOnline = $isOnline")
        // Readings are dropped while the device is offline or when the push is null.
        if (isOnline && data != null) {
            val state = data.state
            // A missing rate becomes 0, which is later displayed as "--".
            val heartRate = data.heart ?: 0
            val breathRate = data.breath ?: 0
            // Only states 2 and 3 count as in bed and measuring; any other state shows out of bed.
            val inBed = state == 2 || state == 3
            Log.i(TAG, "showRealTimeData --- state = $state --- inBed = $inBed")
            setIsInBed(inBed)
            mViewModel.isShowState().value = inBed
            mViewModel.isMeasure().value = state == 2 || state == 3

            //心率/呼吸率
            if (inBed) {
                //心率动画
                Glide.with(this).load(R.drawable.heart_animation).into(mBinding.ivHeartRate)
                //呼吸率动画
                Glide.with(this).load(R.drawable.breath_wave).into(mBinding.ivBreathRate)
            } else {
                //清除心率动画
                Glide.with(this).clear(mBinding.ivHeartRate)
                //清除呼吸率动画
                Glide.with(this).clear(mBinding.ivBreathRate)
            }
            val emptyValue = "--"
            //心率
            if (-1 != colorRed) {
                // A rate of 0 is shown as "--" instead of a number.
                val heartRateStr = if (heartRate != 0) heartRate.toString() else emptyValue
                mBinding.tvHeartRateValue.text =
                    setText(String.format(getString(R.string.value_times_minute), heartRateStr), colorRed)
            }
            //呼吸率
            if (-1 != colorGreen) {
                val breathRateStr = if (breathRate != 0) breathRate.toString() else emptyValue
                mBinding.tvBreatheRateValue.text =
                    setText(String.format(getString(R.string.value_times_minute), breathRateStr), colorGreen)
            }
            // Snapshot for the "before" text, taken on the first reading of each window (see the
            // count trace).
            if (count == 1) {
                //每跳过60次就赋值一次
                previousHeartRate = heartRate
                previousBreathRate = breathRate
                // Only a positive snapshot replaces the text; a zero keeps the previous text.
                if (previousHeartRate > 0) {
                    mBinding.tvHeartRateBefore.text = getString(R.string.real_time_before, previousHeartRate)
                }
                if (previousBreathRate > 0) {
                    mBinding.tvBreatheRateBefore.text = getString(R.string.real_time_before, previousBreathRate)
                }
            } else if (count >= 60) {
                count = 0
                //每跳过60次就显示一次前一分钟
                mViewModel.isShowPreviousMinute().value = true
            }
            count++
        }
    }

    /**
     * 显示实时数据 - 蓝牙指令返回
     */
    private fun showRealTimeData(value: String) {
        Log.i(TAG, "===showRealTimeData==显示实时数据===")
        Log.i(TAG, "showRealTimeData --- count = $count --- value = $value")
        //实时数据规则
        if (value.length != 8) {
            Log.i(TAG, "showRealTimeData --- 忽略异常数据")
            return
        }
        val stateStr = value.take(2)
        // For example, "01483C00" gives state "01", heart rate from "48" and breath rate from
        // "3C".
        val heartRate = HexUtil.hexToInt(value.substring(2, 4))
        val breatheRate = HexUtil.hexToInt(value.substring(4, 6))
        Log.i(TAG, "showRealTimeData --- heartRate = $heartRate --- breathRate = $breatheRate")
        // Only "02" means out of bed, so any other code, unknown ones included, counts as in bed.
        // Measuring is false only for "04".
        val inBed = stateStr != "02"
        Log.i(TAG, "showRealTimeData --- state = $stateStr --- inBed = $inBed")
        setIsInBed(inBed)
        mViewModel.isShowState().value = inBed
        mViewModel.isMeasure().value = stateStr != "04"

        //心率/呼吸率
        if (inBed) {
            //心率动画
            Glide.with(this).load(R.drawable.heart_animation).into(mBinding.ivHeartRate)
            //呼吸率动画
            Glide.with(this).load(R.drawable.breath_wave).into(mBinding.ivBreathRate)
        } else {
            //清除心率动画
            Glide.with(this).clear(mBinding.ivHeartRate)
            //清除呼吸率动画
            Glide.with(this).clear(mBinding.ivBreathRate)
        }
        val emptyValue = "--"
        //心率
        if (-1 != colorRed) {
            val heartRateStr = if (heartRate != 0) heartRate.toString() else emptyValue
            mBinding.tvHeartRateValue.text =
                setText(String.format(getString(R.string.value_times_minute), heartRateStr), colorRed)
        }
        //呼吸率
        if (-1 != colorGreen) {
            val breathRateStr = if (breatheRate != 0) breatheRate.toString() else emptyValue
            mBinding.tvBreatheRateValue.text =
                setText(String.format(getString(R.string.value_times_minute), breathRateStr), colorGreen)
        }
        // Same 60-reading window logic as the push path, on the same shared counter.
        if (count == 1) {
            //每跳过60次就赋值一次
            previousHeartRate = heartRate
            previousBreathRate = breatheRate
            if (previousHeartRate > 0) {
                mBinding.tvHeartRateBefore.text = getString(R.string.real_time_before, previousHeartRate)
            }
            if (previousBreathRate > 0) {
                mBinding.tvBreatheRateBefore.text = getString(R.string.real_time_before, previousBreathRate)
            }
        } else if (count >= 60) {
            count = 0
            // 每跳过60次就显示一次前一分钟
            mViewModel.isShowPreviousMinute().value = true
        }
        count++
    }

    /**
     * Delivered on the main thread, which lets the LiveData value assignments and view updates
     * below run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMain(eventBusCode: EventBusCode) {
        Log.i(TAG, "===EventMain==")
        Log.i(TAG, "EventMain --- code = ${eventBusCode.code}")
        Log.i(TAG, "EventMain --- msg = ${eventBusCode.msg}")

        when (eventBusCode.code) {
            // Code 6 carries the MAC and a connection flag in doubleMsg. The event is ignored if
            // either MAC is empty or the two MACs differ.
            6 -> {
                //设备断线
                val doubleMsgFirst = eventBusCode.doubleMsg?.first ?: ""
                val macAddress = myDevice?.mac ?: ""
                Log.i(TAG, "EventMain --- doubleMsgFirst = $doubleMsgFirst")
                if (doubleMsgFirst.isEmpty() || macAddress.isEmpty() || doubleMsgFirst != macAddress) return
                // Only a false flag means disconnected; a true flag does nothing here.
                if (eventBusCode.doubleMsg != null && !eventBusCode.doubleMsg!!.second) {
                    //断线
                    Log.i(TAG, "EventMain --- 设备断线")
                    //清除心率动画
                    Glide.with(this).clear(mBinding.ivHeartRate)
                    //清除呼吸率动画
                    Glide.with(this).clear(mBinding.ivBreathRate)
                    //设置离床状态
                    setIsInBed(false)
                    //心率
                    mBinding.tvHeartRateValue.text =
                        setText(getString(R.string.null_times_minute), colorRed)
                    //呼吸率
                    mBinding.tvBreatheRateValue.text =
                        setText(getString(R.string.null_times_minute), colorGreen)
                    //断线后就不再发获取实时数据的指令了
                    handler.removeCallbacksAndMessages(null)
                }
            }

            // For code 4, msg is the Bluetooth reply string, which goes through the 8-character
            // hex parser.
            4 -> {
                //显示实时数据
                showRealTimeData(eventBusCode.msg)
            }

            // For code 19, all four view-model flags are reset and both animations are cleared.
            // The rate texts are left unchanged.
            19 -> {
                //设备断开连接
                mViewModel.isInBed().value = false
                mViewModel.isShowState().value = false
                mViewModel.isMeasure().value = false
                mViewModel.isShowPreviousMinute().value = false
                if (mBinding != null) {
                    //清除心率动画
                    Glide.with(this).clear(mBinding.ivHeartRate)
                    //清除呼吸率动画
                    Glide.with(this).clear(mBinding.ivBreathRate)
                }
            }
        }
    }

    /**
     * 设置离床状态
     */
    private fun setIsInBed(inBed: Boolean) {
        // Keeps the view-model flag and the state icon in step with each other.
        mViewModel.isInBed().value = inBed
        mBinding.ivState.setImageResource(if (inBed) R.mipmap.in_bed_true else R.mipmap.in_bed_false)
    }

    /**
     * 代理点击事件
     */
    inner class ProxyClick {

        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            // Closing the screen triggers onPause and onDestroy, which tear down the socket, the
            // observers and the polling loop.
            finish()
        }
    }
}

// RealTimeViewModel 属性的 getter 形式写法
private fun RealTimeViewModel.isInBed() = isInBed
/**
 * File-private accessors that expose the view-model properties as function calls.
 */
private fun RealTimeViewModel.isShowState() = isShowState
private fun RealTimeViewModel.isMeasure() = isMeasure
private fun RealTimeViewModel.isShowPreviousMinute() = isShowPreviousMinute
