/*
 * Wraps one exist boolean read from JSON.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class PhoneExistResponse(
    @Expose val exist: Boolean
) {
    override fun toString(): String {
        // The boolean is printed inside quotes, e.g. exist='true'.
        return "PhoneExistResponse(exist='$exist')"
    }
}
