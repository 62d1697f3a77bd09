/*
 * Shows each WiFiBean as a row of the item_wifi layout, where the only view filled is the name
 * text, set from the SSID; every bind also logs the item and its position.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.bean.WiFiBean
import com.melrirex.mianchongsleep.R

class WifiAdapter :
    BaseQuickAdapter<WiFiBean, BaseViewHolder>(
        R.layout.item_wifi
    ) {

    override fun convert(holder: BaseViewHolder, item: WiFiBean) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert --- item = $item")
        holder.setText(R.id.tvWifiName, item.ssid)
    }

    companion object {
        private const val TAG = "WifiAdapter"
    }
}
