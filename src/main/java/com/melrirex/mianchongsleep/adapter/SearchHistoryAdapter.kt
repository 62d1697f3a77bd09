/*
 * Shows each search-history string in a TextView whose width is reset so that it wraps its text.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R

class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- item = $item")
        holder.getView<TextView>(R.id.tvSearchHistory).let {
            it.text = item
            // The change is posted to run after the current layout pass; reassigning layoutParams
            // makes the view request a new layout, with its width wrapping the text just set.
            it.post {
                it.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.layoutParams = this
                }
            }
        }

    }

    companion object {
        private const val TAG = "SearchHistoryAdapter"
    }
}
