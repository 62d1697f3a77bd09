/*
 * Loads each SelectItem's image into a product tile with Glide, center-cropped and passed through
 * CustomRoundedCorners, and empties the tile when there is no image URL.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.retrofit.response.SelectItem
import com.lk.baselibrary.utils.dialog.DeviceUtils
import com.melrirex.mianchongsleep.R

class ProductItemAdapter : BaseQuickAdapter<SelectItem, BaseViewHolder>(R.layout.item_select_item) {

    override fun convert(holder: BaseViewHolder, item: SelectItem) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert --- item = $item")
        item.imageUrl.let { imageUrl ->
            if (!imageUrl.isNullOrEmpty()) {
                if (imageUrl.isBlank()) {
                    holder.getView<ImageView>(R.id.ivProductImage).setImageDrawable(null)
                }
                // Both option sets share the crop and a 12dp corner radius converted with
                // DeviceUtils.dp2px; a non-blank URL uses the memory cache and Glide's automatic
                // disk strategy.
                val options: RequestOptions =
                    if (imageUrl.isBlank()) RequestOptions().transform(CenterCrop(), CustomRoundedCorners(DeviceUtils.dp2px(context, 12f))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    else RequestOptions().transform(CenterCrop(), CustomRoundedCorners(DeviceUtils.dp2px(context, 12f))).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(holder.getView(R.id.ivProductImage))
            } else {
                val imageView = holder.getView<ImageView>(R.id.ivProductImage)
                // Clearing the Glide request stops a load started for an earlier item from landing
                // in this reused view after it is emptied.
                Glide.with(context).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }
    }

    companion object {
        private const val TAG = "ProductItemAdapter"
    }
}
