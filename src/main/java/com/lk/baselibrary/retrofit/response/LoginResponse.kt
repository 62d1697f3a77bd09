/*
 * Login reply with a token; toString prints *** or <empty> instead of the token value.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class LoginResponse(@Expose val token: String?) {
    override fun toString(): String {
        return "LoginResponse(token=${if (token.isNullOrEmpty()) "<empty>" else "***"})"
    }
}
