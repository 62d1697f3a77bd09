/*
 * Wraps the single uuid value of a response for Gson.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class CodeResponse(@Expose val uuid: String) {
    override fun toString(): String {
        return "CodeResponse(uuid='$uuid')"
    }
}
