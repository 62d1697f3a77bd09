/*
 * Holds a model and prefixVersion pair read through Gson, and toString prints both.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class Another(
    @Expose val model: String,
    @Expose val prefixVersion: String
) {
    override fun toString(): String {
        return "Another(model='$model', prefixVersion='$prefixVersion')"
    }
}
