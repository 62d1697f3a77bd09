/*
 * A 60-second Wi-Fi setup countdown for the M30 screen. Its 500 ms ticks do nothing.
 */
package com.melrirex.mianchongsleep.module.device

import android.os.CountDownTimer
import android.util.Log
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R

class WifiSetupTimeoutTimer(private val activity: AddDeviceM30Activity) : CountDownTimer(60_000L, 500L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * Runs only when the timer is not cancelled within 60 seconds. It then logs, hides the loading
     * dialog, and shows a timeout toast.
     */
    override fun onFinish() {
        Log.i("AddDeviceM30Activity", "getUpdateLocalCode --- onFinish")
        Log.i("AddDeviceM30Activity", "getUpdateLocalCode --- 设备配网超时，配网失败")
        activity.dismissLoadingDialog()
        ToastUtil.toastLimit(activity.getString(R.string.device_connect_timeout))
    }
}
