/*
 * Lists Bluetooth LE scan results and labels each row with the scanned device's name.
 */
package com.melrirex.mianchongsleep.adapter

import android.bluetooth.le.ScanResult
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R

/**
 * 蓝牙设备列表适配器
 *
 * */
class BleAutoAdapter : BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_add_device_m30) {

    companion object {
        private const val TAG = "BleAutoAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: ScanResult) {
        Log.i(TAG, "===convert===")
        // The position is found by searching the list for an equal item and is used only in the
        // log line.
        val position = getItemPosition(item)
        val bleDevice = item.device
        Log.i(TAG, "convert --- item = $item")
        Log.i(TAG, "convert --- position = $position --- bleDevice = $bleDevice")
        // A device with no name leaves the label empty.
        holder.setText(R.id.tvDeviceName, bleDevice.name)
    }
}
