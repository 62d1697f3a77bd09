/*
 * Holds a nickname and email pair read by Gson; both are declared non-null strings.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class InviteResponse(
    @Expose val nickName: String,
    @Expose val email: String
) {
    override fun toString(): String {
        return "InviteResponse(nickName='$nickName', email='$email')"
    }
}
