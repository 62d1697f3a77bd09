/*
 * Carries a result code, a success flag and a message.
 */
package com.melrirex.mianchongsleep.bean

class ReturnResponse {
    var code: Int
    var isOK: Boolean
    var msg: String

    /**
     * The no-argument form gives code 0, isOK false and an empty message, so a fresh instance
     * reads as unsuccessful.
     */
    constructor() {
        this.code = 0
        this.isOK = false
        this.msg = ""
    }

    constructor(code: Int, isOK: Boolean, msg: String) {
        this.code = code
        this.isOK = isOK
        this.msg = msg
    }

    override fun toString(): String {
        return "ReturnResponse(code=$code, isOK=$isOK, msg='$msg')"
    }
}
