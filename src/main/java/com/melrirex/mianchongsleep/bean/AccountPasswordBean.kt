/*
 * Holds a phone, code, password, isAES flag and type number, and toString prints every field.
 */
package com.melrirex.mianchongsleep.bean

data class AccountPasswordBean(
    var phone: String,
    var code: String,
    var password: String,
    var isAES: Boolean,
    var type: Int,
) {
    override fun toString(): String {
        return "AccountPasswordBean(phone='$phone', code='$code', password='$password', isAES=$isAES, type=$type)"
    }
}
