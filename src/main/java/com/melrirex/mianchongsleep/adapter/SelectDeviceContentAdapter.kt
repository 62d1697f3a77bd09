/*
 * Shows each DeviceTypeChildren entry as a name plus an image loaded with Glide.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.retrofit.response.DeviceTypeChildren
import com.melrirex.mianchongsleep.R

class SelectDeviceContentAdapter : BaseQuickAdapter<DeviceTypeChildren, BaseViewHolder>(R.layout.item_select_device_content) {

    override fun convert(holder: BaseViewHolder, item: DeviceTypeChildren) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert --- item = $item")
        holder.getView<TextView>(R.id.tvDevice).text = item.name
        // The memory cache is bypassed, so every bind fetches again through Glide's disk cache or
        // the network; the disk cache strategy stays at Glide's default.
        Glide.with(context)
            .load(item.imageUrl)
            .skipMemoryCache(true) //跳过内存缓存
            .into(holder.getView(R.id.ivDevice))
    }

    companion object {
        private const val TAG = "SelectDeviceContentAdapter"
    }
}
