/*
 * Holds a token and its expire value, both kept as strings exactly as Gson reads them.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class ForgotPasswordResponse(
    @Expose val token: String,
    @Expose val expire: String
) {
    override fun toString(): String {
        return "ForgotPasswordResponse(token='$token', expire='$expire')"
    }
}
