/*
 * Remote control for a bed frame. Each action is a "20" command built from the controller's
 * hyDirection, an operation code and a tail, and sent to the device found by mac. Held back and
 * leg buttons run a coroutine that repeats HY_CONTINUE and ends with HY_RELEASE. Presets and the
 * memory angle send single commands and mark the chosen preset view. While resumed, queryRunnable
 * polls the current mode each second; its reply's config byte updates the same anti-snoring,
 * night-light and vibration fields that setConfig writes. Saving the angle and switching all
 * alarms show a loading dialog, ended by the reply or waitTimeoutRunnable.
 */
package com.melrirex.mianchongsleep.module.device

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.currentModeData
import com.lk.baselibrary.cache.saveAngleResult
import com.lk.baselibrary.cache.wakeUpData
import com.lk.baselibrary.cache.wakeUpResult
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.DeviceController
import com.melrirex.mianchongsleep.ble.HY_CONTINUE
import com.melrirex.mianchongsleep.ble.HY_RELEASE
import com.melrirex.mianchongsleep.ble.HY_START
import com.melrirex.mianchongsleep.ble.getSleepTimeStr
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityDeviceOperateHyBinding
import com.melrirex.mianchongsleep.module.report.SleepReportActivity
import com.melrirex.mianchongsleep.widget.VibrationDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 智能床架（1201）遥控页
 *
 * 床架控制为"20"命令：[方向, 操作] + HY_START / HY_CONTINUE / HY_RELEASE；
 * 配置（操作0x14）为：[方向, 0x14, 配置, 头倾斜, 脚倾斜]，配置见 [setConfig]。
 */
class DeviceOperateHyActivity : BaseVMActivity<ActivityDeviceOperateHyBinding, DeviceOperateHyViewModel>() {

    companion object {
        private const val TAG = "DeviceOperateHyActivity"
        private const val OP_QUERY_MODE = 0x00      // 查询当前模式（应答 -> currentModeData）
        private const val OP_BACK_UP = 0x01
        private const val OP_BACK_DOWN = 0x02
        private const val OP_ONE_CLICK_SLEEP = 0x03
        private const val OP_RESET = 0x04
        private const val OP_LEG_UP = 0x05
        private const val OP_LEG_DOWN = 0x06
        private const val OP_ZERO_GRAVITY = 0x07
        private const val OP_ENTERTAINMENT = 0x08
        private const val OP_HELP = 0x09
        private const val OP_MEMORY_ANGLE = 0x0B    // 回到记忆的角度
        private const val OP_SAVE_ANGLE = 0x0C      // 记忆当前角度（应答 -> saveAngleResult）
        private const val OP_CONFIG = 0x14
        private const val CONFIG_ANTI_SNORING = 0x01
        private const val CONFIG_NIGHT_LIGHT = 0x02
        /**
         * Polling period of queryRunnable. WAIT_TIMEOUT is how long a loading dialog waits for a
         * reply.
         */
        private const val QUERY_INTERVAL = 1000L
        private const val WAIT_TIMEOUT = 5000L
    }

    private val gson = Gson()
    private val handler = Handler(Looper.getMainLooper())
    var myDevice: DeviceBean? = null
    var mac: String = ""

    /** 为 true 时正在修改灵活唤醒开关，"21"命令每100ms重发一次，直到设备应答 */
    var isChangeState = false

    private var isAntiSnoring = false
    private var isNightLight = false
    private var vibrationMode = 0
    /**
     * Non-null only while a hold adjustment runs. queryRunnable skips polling then, and stopMove
     * uses it to know that a release is due.
     */
    private var moveJob: Job? = null
    /**
     * Operation of the running adjustment, reused by stopMove for the HY_RELEASE command.
     */
    private var moveOp = 0
    /**
     * Failure text shown by the shared waitTimeoutRunnable. Each request sets it before arming the
     * timeout.
     */
    private var waitFailureText = R.string.operate_failure
    private lateinit var presetViews: List<View>

    /** 定时查询当前模式（调整中、同步数据或固件升级时不查询） */
    private val queryRunnable = object : Runnable {
        override fun run() {
            val controller = mConnectedDevices[mac]
            if (moveJob == null && !isChangeState && controller != null && !controller.isDoAllData && !controller.isDeviceManager) {
                sendControl(OP_QUERY_MODE, HY_START, false)
            }
            // Reposts itself on every run, even when the query is skipped, so polling stops only
            // when onPause or onDestroy removes it.
            handler.postDelayed(this, QUERY_INTERVAL)
        }
    }

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.lifecycleOwner = this
        myDevice = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        mac = myDevice?.mac ?: ""
        Log.i(TAG, "initView --- myDevice = $myDevice")
        mBinding.tvTitleName.text = myDevice?.devicename ?: ""
        presetViews = with(mBinding) { listOf(tvOneClickSleep, tvZeroGravity, tvEntertainment, tvHelp) }
        // 背部、腿部：按住时持续调整，松开停止
        bindHoldButton(mBinding.ivBackUp, OP_BACK_UP)
        bindHoldButton(mBinding.ivBackDown, OP_BACK_DOWN)
        bindHoldButton(mBinding.ivLegUp, OP_LEG_UP)
        bindHoldButton(mBinding.ivLegDown, OP_LEG_DOWN)
        updateConfigView()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        myDevice?.let { mViewModel.getSleepReport(it) }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 累计睡眠
        mViewModel.latestSleepReport.observe(this) {
            Log.i(TAG, "initViewObservable --- latestSleepReport = $it")
            // A negative second value shows "--" instead of a duration.
            val time = if (it.second >= 0) getSleepTimeStr(this, it.second) else "--"
            mBinding.tvGrandTotalSleep.text = "${getString(R.string.grand_total_sleep)} $time"
        }
        // 记忆当前角度结果
        saveAngleResult.observe(this, DeviceOperateHyActivityObserver {
            Log.i(TAG, "initViewObservable --- saveAngleResult = $it")
            // Only a Boolean result ends the wait, and the timeout is cancelled before the result
            // is handled.
            if (it is Boolean) {
                handler.removeCallbacks(waitTimeoutRunnable)
                lifecycleScope.launch(block = ConfirmAngleSavedAndClearResult(it, this))
            }
        })
        // 当前模式数据：第一个字节为配置
        currentModeData.observe(this, DeviceOperateHyActivityObserver {
            // Only the first two hex characters are read. "21…" gives 0x21: anti-snoring on, night
            // light off, vibration mode (0x21 shr 4) and 3 = 2. A non-String or unparsable value
            // is ignored.
            val config = (it as? String)?.take(2)?.toIntOrNull(16) ?: return@DeviceOperateHyActivityObserver
            isAntiSnoring = config and CONFIG_ANTI_SNORING != 0
            isNightLight = config and CONFIG_NIGHT_LIGHT != 0
            vibrationMode = (config shr 4) and 0x03
            updateConfigView()
        })
        // 闹钟数据：有打开的闹钟即灵活唤醒已打开
        wakeUpData.observe(this, DeviceOperateHyActivityObserver {
            // The switch shows open as soon as any occupied slot has its switch bit set.
            val isOpen = getWakeUpList(it as? List<ByteArray>).any { bean -> bean.week.isNotEmpty() && bean.isOpen }
            mBinding.ivFlexibleWakeUp.setImageResource(if (isOpen) R.mipmap.open else R.mipmap.close)
        })
        // 灵活唤醒开关的保存结果
        wakeUpResult.observe(this, DeviceOperateHyActivityObserver {
            // Replies that arrive while no switch change is pending are ignored here.
            if (!isChangeState) return@DeviceOperateHyActivityObserver
            isChangeState = false
            handler.removeCallbacks(waitTimeoutRunnable)
            dismissLoadingDialog()
            ToastUtil.toastLimit(getString(if (it == true) R.string.operate_success else R.string.operate_failure))
            // Re-queries the alarms so wakeUpData, and with it the switch icon, reflects what the
            // device stored.
            mConnectedDevices[mac]?.sendCommand("22", null)
        })
    }

    override fun onResume() {
        super.onResume()
        // 查询闹钟，并定时查询当前模式
        mConnectedDevices[mac]?.sendCommand("22", null)
        handler.post(queryRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(queryRunnable)
        // Cancels a running adjustment and sends its release. Clearing isChangeState lets polling
        // resume after the next onResume.
        stopMove()
        isChangeState = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any poll, timeout or delayed nudge stop still queued on the main looper.
        handler.removeCallbacksAndMessages(null)
    }

    /** 等待设备应答超时 */
    private val waitTimeoutRunnable = Runnable {
        isChangeState = false
        dismissLoadingDialog()
        ToastUtil.toastLimit(getString(waitFailureText))
    }

    /**
     * 配置字节：bit0 智能防鼾，bit1 感应夜灯，bit4~5 振动按摩模式（0无，1低频，2中频，3高频）
     * @param antiSnoring 智能防鼾，null 为保持当前
     * @param nightLight 感应夜灯，null 为保持当前
     * @param mode 振动按摩模式
     */
    fun setConfig(antiSnoring: Boolean?, nightLight: Boolean?, mode: Int): Byte {
        // The fields are written before the byte is built, so the view and later polls use the new
        // state. A null keeps the current value.
        isAntiSnoring = antiSnoring ?: isAntiSnoring
        isNightLight = nightLight ?: isNightLight
        vibrationMode = mode
        updateConfigView()
        // Mode is masked to two bits. For example, mode 2 with anti-snoring on and night light off
        // gives 0x20 or 0x01 = 0x21.
        var config = (vibrationMode and 0x03) shl 4
        if (isAntiSnoring) config = config or CONFIG_ANTI_SNORING
        if (isNightLight) config = config or CONFIG_NIGHT_LIGHT
        Log.i(TAG, "setConfig --- config = $config")
        return config.toByte()
    }

    private fun updateConfigView() {
        mBinding.tvSmartAntiSnoring.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.mipmap.smart_anti_snoring), null,
            ContextCompat.getDrawable(this, if (isAntiSnoring) R.mipmap.open else R.mipmap.close), null
        )
        mBinding.tvSensorNightLight.isSelected = isNightLight
        mBinding.rlVibrationMassage.isSelected = vibrationMode != 0
        mBinding.tvVibrationMassage.text = getString(R.string.vibration_massage) + when (vibrationMode) {
            1 -> " " + getString(R.string.frequency_low)
            2 -> " " + getString(R.string.frequency_middle)
            3 -> " " + getString(R.string.frequency_high)
            else -> ""
        }
    }

    /** 已连接设备的控制器，未连接时提示 */
    private fun getController(showToast: Boolean = true): DeviceController? {
        val controller = mConnectedDevices[mac]
        if (controller == null && showToast) ToastUtil.toastLimit(getString(R.string.device_offline))
        return controller
    }

    /** 发送床架控制命令 */
    private fun sendControl(op: Int, tail: ByteArray = HY_START, showToast: Boolean = true): Boolean {
        val controller = getController(showToast) ?: return false
        // The payload is [direction, op] followed by the tail, for example HY_START for a one-shot
        // command.
        controller.sendCommand("20", byteArrayOf(controller.hyDirection, op.toByte()) + tail)
        return true
    }

    /** 发送配置（智能防鼾、感应夜灯、振动按摩） */
    private fun sendConfig(antiSnoring: Boolean?, nightLight: Boolean?, mode: Int) {
        val controller = getController() ?: return
        // The two trailing zero bytes fill the head-tilt and foot-tilt positions of the config
        // layout.
        val data = byteArrayOf(controller.hyDirection, OP_CONFIG.toByte(), setConfig(antiSnoring, nightLight, mode), 0x00, 0x00)
        controller.sendCommand("20", data)
    }

    /** 选中的预设姿态（一键睡眠、零重力、娱乐、助力），null 为全部取消 */
    private fun selectPreset(view: View?) {
        // Selects only the view equal to the argument, so null clears all four.
        presetViews.forEach { it.isSelected = it == view }
    }

    private fun sendPreset(op: Int, view: View) {
        // The preset is marked only if the command went out, that is, when a controller was
        // connected.
        if (sendControl(op)) selectPreset(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindHoldButton(view: View, op: Int) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    startMove(op)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    stopMove()
                }
            }
            // Returning true consumes ACTION_DOWN, so the later ACTION_UP or ACTION_CANCEL still
            // reaches this listener.
            true
        }
    }

    /** 开始调整：发送开始，之后每100ms发送持续 */
    private fun startMove(op: Int) {
        // Cancels any earlier adjustment without sending its release. If the start fails, moveJob
        // stays null and stopMove does nothing.
        moveJob?.cancel()
        moveJob = null
        if (!sendControl(op)) return
        selectPreset(null)
        moveOp = op
        moveJob = lifecycleScope.launch {
            while (isActive) {
                delay(100)
                // No toast here, so a lost connection does not toast every 100 ms. lifecycleScope
                // ends the loop on destroy; otherwise only stopMove ends it.
                sendControl(op, HY_CONTINUE, false)
            }
        }
    }

    /** 停止调整：发送松开 */
    private fun stopMove() {
        // Returns early when nothing runs, so a second call sends no extra release, for example
        // ACTION_UP after onPause.
        val job = moveJob ?: return
        job.cancel()
        moveJob = null
        sendControl(moveOp, HY_RELEASE, false)
    }

    /** 点击（非按住）时调整一小段 */
    private fun nudge(op: Int) {
        startMove(op)
        // Adjusts for about 500 ms. The delayed stop is posted on handler, so onDestroy drops it
        // along with the other callbacks.
        handler.postDelayed({ stopMove() }, 500)
    }

    private fun showVibrationDialog() {
        // The dialog opens at the current mode. Confirming sends only the new mode and keeps both
        // switches as they are.
        VibrationDialogFragment.newInstance(vibrationMode)
            .setConfirmClick { mode -> sendConfig(null, null, mode) }
            .show(supportFragmentManager, TAG)
    }

    private fun openWithDevice(cls: Class<*>, withDate: Boolean = false) {
        startActivity(Intent(this, cls).apply {
            putExtra("my_device", gson.toJson(myDevice))
            if (withDate) putExtra("my_date", "")
        })
    }

    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            finish()
        }

        fun more() {
            Log.i(TAG, "===more===")
            if (EventIntervalUtil.canOperate()) openWithDevice(DeviceManageActivity::class.java)
        }

        fun backUp() = nudge(OP_BACK_UP)
        fun backDown() = nudge(OP_BACK_DOWN)
        fun legUp() = nudge(OP_LEG_UP)
        fun legDown() = nudge(OP_LEG_DOWN)

        fun oneClickSleep() {
            Log.i(TAG, "===oneClickSleep===")
            // getController() also shows the offline toast when no device is connected.
            if (!EventIntervalUtil.canOperate() || getController() == null) return
            selectPreset(mBinding.tvOneClickSleep)
            lifecycleScope.launch(block = OneClickSleepThenSmartMode(this@DeviceOperateHyActivity))
        }

        fun reset() {
            Log.i(TAG, "===reset===")
            if (!EventIntervalUtil.canOperate() || getController() == null) return
            selectPreset(null)
            lifecycleScope.launch(block = ResetThenSmartMode(this@DeviceOperateHyActivity))
        }

        fun zeroGravity() {
            if (EventIntervalUtil.canOperate()) sendPreset(OP_ZERO_GRAVITY, mBinding.tvZeroGravity)
        }

        fun entertainment() {
            if (EventIntervalUtil.canOperate()) sendPreset(OP_ENTERTAINMENT, mBinding.tvEntertainment)
        }

        fun help() {
            if (EventIntervalUtil.canOperate()) sendPreset(OP_HELP, mBinding.tvHelp)
        }

        fun memoryAngle() {
            Log.i(TAG, "===memoryAngle===回到记忆角度===")
            if (EventIntervalUtil.canOperate() && sendControl(OP_MEMORY_ANGLE)) selectPreset(null)
        }

        fun saveAngle() {
            Log.i(TAG, "===saveAngle===记忆当前角度===")
            if (!EventIntervalUtil.canOperate() || !sendControl(OP_SAVE_ANGLE)) return
            showLoading(getString(R.string.save_angle_ing))
            // Set before the timeout is re-armed, so only the latest request's timeout runs and
            // shows its own text.
            waitFailureText = R.string.save_failure
            handler.removeCallbacks(waitTimeoutRunnable)
            handler.postDelayed(waitTimeoutRunnable, WAIT_TIMEOUT)
        }

        fun sensorNightLight() {
            // Flips only the night-light bit. The anti-snoring switch is passed as null so it
            // keeps its value.
            if (EventIntervalUtil.canOperate()) sendConfig(null, !isNightLight, vibrationMode)
        }

        fun smartAntiSnoring() {
            if (EventIntervalUtil.canOperate()) sendConfig(!isAntiSnoring, null, vibrationMode)
        }

        /** 振动按摩：打开时关闭，关闭时选择频率 */
        fun vibrationMassage() {
            if (!EventIntervalUtil.canOperate()) return
            if (vibrationMode != 0) sendConfig(null, null, 0) else showVibrationDialog()
        }

        fun adjustVibrationMassage() {
            if (EventIntervalUtil.canOperate()) showVibrationDialog()
        }

        /** 灵活唤醒：进入闹钟列表 */
        fun flexibleWakeUp() {
            Log.i(TAG, "===flexibleWakeUp===")
            if (EventIntervalUtil.canOperate()) openWithDevice(SmartWakeUpActivity::class.java)
        }

        /** 灵活唤醒开关：打开/关闭全部闹钟，没有闹钟时进入闹钟列表 */
        fun adjustWakeUp() {
            Log.i(TAG, "===adjustWakeUp===")
            if (!EventIntervalUtil.canOperate() || getController() == null) return
            // Only occupied slots count. With none, the user is sent to the alarm list to create
            // one.
            val list = getWakeUpList(wakeUpData.value).filter { it.week.isNotEmpty() }
            if (list.isEmpty()) {
                openWithDevice(SmartWakeUpActivity::class.java)
                return
            }
            // If every alarm is off, all are switched on; otherwise all are switched off. Two
            // alarms with one open end up both closed.
            val open = list.none { it.isOpen }
            // Each listed slot gets a copy with the new switch. Slots not in the list keep their
            // stored bytes.
            val data = getSaveWakeUpData(list.associate { it.id to it.copy(isOpen = open).toWakeUpBytes() }) ?: return
            // isChangeState pauses polling and marks the next wakeUpResult reply as belonging to
            // this switch.
            isChangeState = true
            showLoading(getString(R.string.loading))
            waitFailureText = R.string.operate_failure
            handler.removeCallbacks(waitTimeoutRunnable)
            handler.postDelayed(waitTimeoutRunnable, WAIT_TIMEOUT)
            lifecycleScope.launch(block = ResendWakeUpSwitchCommand(this@DeviceOperateHyActivity, data))
        }

        fun sleepReport() {
            Log.i(TAG, "===sleepReport===")
            if (EventIntervalUtil.canOperate()) openWithDevice(SleepReportActivity::class.java, true)
        }
    }
}
