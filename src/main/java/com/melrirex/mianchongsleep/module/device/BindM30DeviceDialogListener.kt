/*
 * On confirm, asks the M30 view model to update the local code using the MAC address with its
 * colons removed, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog

class BindM30DeviceDialogListener(private val activity: AddDeviceM30Activity) : DeviceDialog.OnClickListener {

    override fun onYesClick(dialog: DeviceDialog) {
        Log.i("AddDeviceM30Activity", "initRecyclerView --- 点击连接设备")
        activity.mViewModel.updateLocalCode(activity.macAddress.replace(":", ""))
    }

    override fun onNoClick(dialog: DeviceDialog) {
    }

}
