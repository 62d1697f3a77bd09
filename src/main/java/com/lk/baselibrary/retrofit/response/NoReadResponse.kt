/*
 * Wraps the single haveNoRead boolean that Gson reads from a JSON body.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class NoReadResponse(
    @Expose val haveNoRead: Boolean
) {
    override fun toString(): String {
        return "NoReadResponse(haveNoRead=$haveNoRead)"
    }
}
