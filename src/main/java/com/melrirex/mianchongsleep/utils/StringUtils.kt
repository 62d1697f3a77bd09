/*
 * Validates a password by length alone, accepting 6 to 20 characters inclusive, so 5 or 21
 * characters fail.
 */
package com.melrirex.mianchongsleep.utils

/**
 * 字符串校验工具
 */
object StringUtils {

    /**
     * 密码是否有效：6-20 位（失败提示 R.string.password_6，输入框提示 R.string.password_20）
     */
    @JvmStatic
    fun isValidPassword(password: String): Boolean {
        return password.length in 6..20
    }
}
