/*
 * Binds each recommended search string straight into tvSearchRecommend; the string template adds
 * no formatting and yields the item's own text.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R

class SearchRecommendAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_recommend) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- item = $item")
        holder.setText(R.id.tvSearchRecommend, "$item")
    }

    companion object {
        private const val TAG = "SearchRecommendAdapter"
    }
}
