/*
 * Models chat entries as one sealed type with two cases, a user message and a system message, each
 * stamped with its creation time by default.
 */
package com.melrirex.mianchongsleep.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

sealed class AiChatMessage: MultiItemEntity {
    data class AiUserMessage(
        val content: String,
        val timestamp: Long = System.currentTimeMillis()
    ) : AiChatMessage() {
        /**
         * Item type 1 marks user messages and 2 marks system messages, so a multi-item list
         * adapter can give each its own layout.
         */
        override val itemType: Int
            get() = 1
        override fun toString(): String {
            return "AiUserMessage(content=$content, timestamp=$timestamp)"
        }
    }
    /**
     * Content and isLoading are mutable, so an entry can be updated in place after it is shown.
     */
    data class AiSystemMessage(
        var content: String,
        val timestamp: Long = System.currentTimeMillis(),
        var isLoading: Boolean = false,
    ) : AiChatMessage() {
        override val itemType: Int
            get() = 2
        override fun toString(): String {
            return "AiSystemMessage(content=$content, timestamp=$timestamp, isLoading=$isLoading)"
        }
    }
}
