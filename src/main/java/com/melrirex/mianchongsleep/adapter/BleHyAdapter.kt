/*
 * Lists wrapped device entries and labels each row with the name of the device held in the entry's
 * stored scan result.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AddDeviceBean

/**
 * 蓝牙设备列表适配器
 *
 * */
class BleHyAdapter : BaseQuickAdapter<AddDeviceBean, BaseViewHolder>(R.layout.item_add_device_hy) {

    companion object {
        /**
         * Same tag as the other scan adapter, so filtering the log by tag mixes both.
         */
        private const val TAG = "BleAutoAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: AddDeviceBean) {
        Log.i(TAG, "===convert===")
        // Found by searching the list and used only for logging.
        val position = getItemPosition(item)
        val bleDevice = item.bleDevice.device
        Log.i(TAG, "convert --- item = $item")
        Log.i(TAG, "convert --- position = $position --- bleDevice = $bleDevice")
        holder.setText(R.id.tvDeviceName, bleDevice.name)
    }
}
