/*
 * toByteArray uses UTF-8, and each digest byte prints as two lowercase hex digits.
 */
package com.lk.baselibrary.utils

import java.security.MessageDigest

object MD5 {

    /**
     * 字符串的 MD5 值（32 位小写十六进制）
     */
    fun MD5Hash(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray()).joinToString("") { "%02x".format(it) }
}
