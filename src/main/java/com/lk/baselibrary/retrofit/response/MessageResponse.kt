/*
 * Wraps one page of MessageRecord items with its paging counters total, current and size, all
 * declared as strings rather than numbers.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose
import com.lk.baselibrary.bean.MessageRecord

data class MessageResponse(
    @Expose val total: String,
    @Expose val current: String,
    @Expose val size: String,
    @Expose val records: ArrayList<MessageRecord>
) {
    override fun toString(): String {
        return "MessageResponse(total='$total', current='$current', size='$size', records=$records)"
    }
}
