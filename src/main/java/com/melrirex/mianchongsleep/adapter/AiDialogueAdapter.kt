/*
 * Binds a chat list of user and system messages into two row layouts. Full binds go through
 * convert by view type, and partial refreshes arrive as string payloads that redraw only the text
 * or only the loading spinner of a system row. The add methods append to the shared data list and
 * notify its last position.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AiChatMessage

/**
 * AI 对话列表适配器
 * 支持用户消息、系统消息以及带加载状态的系统消息
 * */
class AiDialogueAdapter : BaseMultiItemQuickAdapter<AiChatMessage, BaseViewHolder>() {

    companion object {
        private const val TAG = "AiDialogueAdapter"

        // item类型常量
        const val VIEW_TYPE_USER = 1           // 用户消息类型
        const val VIEW_TYPE_SYSTEM = 2         // 系统消息类型

        // payload常量
        const val UPDATE_SYSTEM_CONTENT = "update_system_content"  // 更新系统消息内容
        /**
         * Callers pass these as change payloads; the payload convert ignores any other payload
         * value.
         */
        const val UPDATE_SYSTEM_LOADING = "update_system_loading"  // 更新加载动画状态
    }

    init {
        addItemType(VIEW_TYPE_USER, R.layout.item_ai_dialogue_user)
        addItemType(VIEW_TYPE_SYSTEM, R.layout.item_ai_dialogue_system)
    }

    override fun convert(holder: BaseViewHolder, item: AiChatMessage) {
        Log.i(TAG, "===convert===1===")
        when (holder.itemViewType) {
            VIEW_TYPE_USER -> {
                Log.i(TAG, "convert --- 用户消息")
                // The cast assumes the item type matches the view type; a mismatch throws
                // ClassCastException.
                val msg = item as AiChatMessage.AiUserMessage
                holder.setText(R.id.tvDialogUser, msg.content)
            }

            VIEW_TYPE_SYSTEM -> {
                Log.i(TAG, "convert --- 系统消息")
                // A full bind sets both the text and the spinner, so a recycled row keeps no state
                // from its previous item.
                updateSystemContent(holder, item)
                updateSystemLoading(holder, item)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: AiChatMessage,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        Log.i(TAG, "===convert===2===")
        // An empty payload list means no partial update was asked for, so nothing is redrawn here.
        if (payloads.isNotEmpty()) {
            Log.i(TAG, "convert --- item = $item")
            Log.i(TAG, "convert --- payloads.size = ${payloads.size}")
            payloads.forEach {
                when (it) {
                    // Sending these payloads for a user row makes the cast inside the update
                    // methods fail.
                    UPDATE_SYSTEM_CONTENT -> updateSystemContent(holder, item)
                    UPDATE_SYSTEM_LOADING -> updateSystemLoading(holder, item)
                }
            }
        }
    }

    /**
     * 更新系统消息内容
     */
    private fun updateSystemContent(helper: BaseViewHolder, item: AiChatMessage) {
        val msg = item as AiChatMessage.AiSystemMessage
        helper.setText(R.id.tvDialogueSystem, msg.content)
        // Empty content hides the text view, so a reply that is still loading shows only the
        // spinner.
        helper.setVisible(R.id.tvDialogueSystem, msg.content.isNotEmpty())
    }

    /**
     * 更新加载动画状态
     */
    private fun updateSystemLoading(helper: BaseViewHolder, item: AiChatMessage) {
        val msg = item as AiChatMessage.AiSystemMessage
        Log.i(TAG, "updateSystemLoading --- message = $msg")
        msg.apply {
            val ivLoading = helper.getView<ImageView>(R.id.ivLoadingAnalysis)
            if (isLoading) {
                ivLoading.animation = AnimationUtils.loadAnimation(context, R.anim.loading)
                ivLoading.visibility = View.VISIBLE
            } else {
                // The animation is cleared before the view is hidden, so it does not stay attached
                // to the view.
                ivLoading.clearAnimation()
                ivLoading.visibility = View.GONE
            }
        }
    }

    /**
     * 添加用户消息
     */
    fun addUserMessage(message: AiChatMessage.AiUserMessage) {
        Log.i(TAG, "===addUserMessage===添加一条用户消息===")
        Log.i(TAG, "addUserMessage --- message = $message")
        data.add(message)
        // 通知列表末尾插入了新项
        notifyItemInserted(data.size - 1)
    }

    /**
     * 添加系统消息
     */
    fun addSystemMessage(message: AiChatMessage.AiSystemMessage) {
        Log.i(TAG, "===addSystemMessage===添加一条系统消息===")
        Log.i(TAG, "addSystemMessage --- message = $message")
        data.add(message)
        // 通知列表末尾插入了新项
        notifyItemInserted(data.size - 1)
    }
}
