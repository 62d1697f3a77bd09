/*
 * Shows a list of strings by writing each one into the tv_data text view of an item_test_specific
 * row, logging the value as it binds.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R

/**
 * 测试 - 适配器
 */
class TestAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_test_specific) {

    companion object {
        private const val TAG = "TestAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- item = $item")
        holder.setText(R.id.tv_data, item)
    }
}
