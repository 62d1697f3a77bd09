/*
 * Holds one message's detail from JSON: numeric type, subtype and read flag, times as strings, and
 * nullable readTime, promotionLink and another.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class MessageDetailResponse(
    @Expose val id: String,
    @Expose val msgType: Int,
    @Expose val isRead: Int,
    @Expose val subType: Int,
    @Expose val readTime: String?,
    @Expose val pushTime: String,
    @Expose val title: String,
    @Expose val content: String,
    @Expose val promotionLink: String?,
    @Expose val another: Another?
) {
    override fun toString(): String {
        // promotionLink is quoted even when null, printing promotionLink='null', while a null
        // readTime prints readTime=null.
        return "MessageDetailResponse(id='$id', msgType=$msgType, isRead=$isRead, subType=$subType, readTime=$readTime, pushTime='$pushTime', title='$title', content='$content', promotionLink='$promotionLink', another=$another)"
    }
}
