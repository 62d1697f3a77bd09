/*
 * Binds each SelectItem of a banner list to an item_select_image row by loading its imageUrl into
 * the ivBanner view with Glide.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.retrofit.response.SelectItem
import com.melrirex.mianchongsleep.R

/**
 * 选品界面 - 轮播图 - 适配器
 */
class SelectImageAdapter : BaseQuickAdapter<SelectItem, BaseViewHolder>(R.layout.item_select_image) {

    companion object {
        private const val TAG = "SelectImageAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: SelectItem) {
        Log.i(TAG, "===convert===")
        // getItemPosition searches the data list for an equal item. Equal duplicates therefore log
        // the first match's index, and a missing item logs -1.
        Log.i(TAG, "convert --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert --- item = $item")

        holder.getView<ImageView>(R.id.ivBanner).apply {
            Glide.with(this@SelectImageAdapter.context).load(item.imageUrl).into(this)
        }
    }
}
