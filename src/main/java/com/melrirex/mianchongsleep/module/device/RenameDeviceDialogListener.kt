/*
 * Handles the rename dialog's save button. It rejects an empty name, stores the new name in the
 * cached device name, asks the activity's ViewModel to update it for the device's sn, and then
 * dismisses the dialog.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import com.lk.baselibrary.cache.myDeviceName
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.widget.dialog.ModifyTextDialog

private const val TAG = "DeviceManageActivity"

class RenameDeviceDialogListener(private val activity: DeviceManageActivity) :
    ModifyTextDialog.OnClickListener {

    override fun onSaveClick(dialog: ModifyTextDialog) {
        Log.i(TAG, "renameDevice --- 保存新的设备名称")
        val deviceName = dialog.getEditTextContent().trim().toString()
        Log.i(TAG, "renameDevice --- deviceName = $deviceName")
        // Whitespace-only input trims to empty, so a toast is shown and the early return leaves
        // the dialog open.
        if (deviceName.isEmpty()) {
            ToastUtil.toastLimit(activity.getString(R.string.please_input_devicename))
            return
        }

        Log.i(TAG, "renameDevice --- myDevice = ${activity.myDevice}")
        // The cached name is set even when myDevice is null; only the ViewModel update is skipped
        // then.
        myDeviceName = deviceName
        activity.myDevice?.run {
            activity.mViewModel.updateDeviceName(sn, deviceName)
        }

        dialog.dismiss()
    }
}
