/*
 * Shows message records with title, content, push time and an unread marker, and lets callers
 * refresh only the marker by sending READ_MESSAGE as a payload.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.bean.MessageRecord
import com.melrirex.mianchongsleep.R

class MessageAdapter : BaseQuickAdapter<MessageRecord, BaseViewHolder>(R.layout.item_message) {

    override fun convert(holder: BaseViewHolder, item: MessageRecord) {
        Log.i(TAG, "===convert1===")
        Log.i(TAG, "convert1 --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert1 --- item = $item")
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)
        // Only a 19-character pushTime is shown; any other length leaves tvDate with whatever text
        // it already had.
        if (item.pushTime.length == 19) holder.setText(R.id.tvDate, item.pushTime)
        updateReadImage(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: MessageRecord, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        Log.i(TAG, "===convert2===")
        // Only READ_MESSAGE payloads are acted on, each by re-running updateReadImage; any other
        // payload is ignored.
        if (payloads.isNotEmpty()) for (payload in payloads) if (READ_MESSAGE == payload) updateReadImage(holder, item)
    }

    private fun updateReadImage(holder: BaseViewHolder, item: MessageRecord) {
        // isRead == 1 hides the marker; any other value, such as 0, shows it.
        holder.setGone(R.id.ivRead, item.isRead == 1)
    }

    companion object {
        private const val TAG = "MessageAdapter"
        const val READ_MESSAGE = "read_message"
    }
}
