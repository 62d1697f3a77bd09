/*
 * Handles the confirm button of a device-binding dialog. It looks up a controller already
 * connected for the selected device's chip address, copies it into the shared connected-devices
 * map, and sends command "01" carrying this phone's unique id. It then shows a loading dialog
 * guarded by a 15-second timeout whose timer lives on the activity.
 */
package com.melrirex.mianchongsleep.module.device

import android.os.CountDownTimer
import android.util.Log
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AddDeviceBean
import com.melrirex.mianchongsleep.ble.DeviceController
import com.melrirex.mianchongsleep.ble.getChipAddress
import com.melrirex.mianchongsleep.ble.getDeviceUniqueId
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog

class ItemBindClickListener(
    private var activity: AddDeviceActivity,
    private val item: AddDeviceBean,
) : DeviceDialog.OnClickListener {
    override fun onYesClick(dialog: DeviceDialog) {
        Log.i(TAG, "bleDeviceAdapter --- 点击连接设备")

        val androidId: ByteArray = getDeviceUniqueId(activity)
        val chipAddress: String = item.bleDevice.getChipAddress("onYesClick")

        Log.i(TAG, "bleDeviceAdapter --- androidId = $androidId")

        // If the address has no connected controller, no command is sent, but loading and the
        // timeout still start.
        var mDeviceController: DeviceController? = activity.connectedDevices[chipAddress]    // 获取已连接的设备控制对象
        if (mDeviceController != null) {
            // 刷新进缓存中
            mConnectedDevices[chipAddress] = mDeviceController
            // 发送指令
            mDeviceController.sendCommand(
                "01", androidId
            )
        }

        // 显示加载框并开启15秒计时，超时后提示添加设备失败
        activity.showLoading("")
        // While codeTimer stays set, later clicks start no new countdown, because nothing here
        // clears it.
        if (activity.codeTimer == null) {
            activity.codeTimer = object : CountDownTimer(15000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.i(TAG, "bleDeviceAdapter --- onTick")
                }

                // Runs after 15000 ms and reports failure.
                override fun onFinish() {
                    Log.i(TAG, "bleDeviceAdapter --- onFinish")
                    activity.dismissLoadingDialog()
                    ToastUtil.toastLimit(activity.getString(R.string.add_device_failure))
                }
            }.start()
        }
    }

    /**
     * Declining leaves everything unchanged.
     */
    override fun onNoClick(dialog: DeviceDialog) {

    }

    companion object {
        private const val TAG = "AddDeviceActivity"
    }

}
