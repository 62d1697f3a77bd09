/*
 * Draws each DeviceTypeResponse as a title row whose text and background colors follow the item's
 * isSelect flag.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.retrofit.response.DeviceTypeResponse
import com.melrirex.mianchongsleep.R

class SelectDeviceTitleAdapter : BaseQuickAdapter<DeviceTypeResponse, BaseViewHolder>(R.layout.item_select_device_title) {

    override fun convert(holder: BaseViewHolder, item: DeviceTypeResponse) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert --- item = $item")
        // The adapter only reads isSelect; to change the selection, update the flags and notify
        // the adapter so the rows rebind. A selected row gets white text on color_4B3D34, and any
        // other row gets white_4D text on color_1E0D01.
        val textColorRes = if (item.isSelect) R.color.white else R.color.white_4D
        val backgroundColorRes = if (item.isSelect) R.color.color_4B3D34 else R.color.color_1E0D01
        holder.setText(R.id.tvDevice, item.name)
        holder.setTextColor(R.id.tvDevice, ContextCompat.getColor(context, textColorRes))
        holder.setBackgroundColor(R.id.tvDevice, ContextCompat.getColor(context, backgroundColorRes))
    }

    companion object {
        private const val TAG = "SelectDeviceTitleAdapter"
    }
}
