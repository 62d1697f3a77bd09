/*
 * Handles confirmation in the Hy add-device dialog. It finds the activity's live controller for
 * the chosen device's chip address, registers it in the shared mConnectedDevices map, and sends it
 * command "01" with this phone's id. It then shows a loading dialog and restarts a 15-second
 * timer. Unless that timer is cancelled first, it hides the loading dialog and shows a failure
 * toast.
 */
package com.melrirex.mianchongsleep.module.device

import android.os.CountDownTimer
import android.util.Log
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AddDeviceBean
import com.melrirex.mianchongsleep.ble.getChipAddress
import com.melrirex.mianchongsleep.ble.getDeviceUniqueId
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog

class BindHyDeviceDialogListener(private val activity: AddDeviceHyActivity, private val item: AddDeviceBean) : DeviceDialog.OnClickListener {

    override fun onYesClick(dialog: DeviceDialog) {
        Log.i("AddDeviceHyActivity", "bleDeviceAdapter --- 点击连接设备")
        val androidId = getDeviceUniqueId(this.activity)
        val chipAddress = this.item.bleDevice.getChipAddress("onYesClick")
        Log.i("AddDeviceHyActivity", "bleDeviceAdapter --- androidId = $androidId")
        // When no controller exists for the address, no command is sent. Loading and the timer
        // still start, so the user sees the failure toast after 15 seconds.
        val controller = this.activity.connectedDevices[chipAddress]
        if (controller != null) {
            mConnectedDevices[chipAddress] = controller
            controller.sendCommand("01", androidId)
        }
        this.activity.showLoading("")
        // Cancelling before replacing codeTimer keeps only one countdown running when the user
        // confirms repeatedly.
        this.activity.cancelCodeTimer()
        // Gives up on the connection if no answer arrives within 15 seconds
        this.activity.codeTimer = object : CountDownTimer(15_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.i("AddDeviceHyActivity", "bleDeviceAdapter --- onTick")
            }

            override fun onFinish() {
                Log.i("AddDeviceHyActivity", "bleDeviceAdapter --- onFinish")
                activity.dismissLoadingDialog()
                ToastUtil.toastLimit(activity.getString(R.string.add_device_failure))
            }
        }.apply {
            start()
        }
    }

    override fun onNoClick(dialog: DeviceDialog) {
    }

}
