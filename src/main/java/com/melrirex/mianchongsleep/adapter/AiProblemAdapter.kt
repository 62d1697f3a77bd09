/*
 * Binds a list of AI question items, writing each item's question text into the single text view
 * of a fixed row layout; no other field is shown.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AiProblemBean

class AiProblemAdapter : BaseQuickAdapter<AiProblemBean, BaseViewHolder>(R.layout.item_ai_problem) {

    companion object {
        private const val TAG = "AiProblemAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: AiProblemBean) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- item = $item")
        holder.setText(R.id.tvAiProblem, item.question)
    }
}
