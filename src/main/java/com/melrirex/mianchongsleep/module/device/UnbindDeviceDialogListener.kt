/*
 * Handles the unbind confirmation dialog for one device row. On confirm it records the row
 * position in the cached share or own-device position, depending on whether the item is shared,
 * then asks the fragment's view model to delete the share or unbind using item.sn and item.mac,
 * and dismisses the dialog. The cancel callback does nothing here.
 */
package com.melrirex.mianchongsleep.module.device

import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.myDevicePosition
import com.lk.baselibrary.cache.shareDevicePosition
import com.lk.baselibrary.utils.dialog.LogUtil
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog

class UnbindDeviceDialogListener internal constructor(
    private val position: Int,
    private val item: DeviceBean,
    private val fragment: DeviceFragment,
) : DeviceDialog.OnClickListener {
    override fun onYesClick(dialog: DeviceDialog) {
        LogUtil.i("DeviceFragment", "unbindDevice --- 确定解绑")

        LogUtil.i("DeviceFragment", "unbindDevice --- position = $position --- item = $item")

        if (item.isShare) {       // 共享
            
            shareDevicePosition = position
            
            fragment.mViewModel.deleteShare(item.sn, item.mac)
            
        } else {                  // 非共享
            
            myDevicePosition = position
            
            fragment.mViewModel.unbindDevice(item.sn, item.mac)
            
        }

        // Reached on both branches, after the view model call returns.
        dialog.dismiss()
    }

    override fun onNoClick(dialog: DeviceDialog) {
    }
}
