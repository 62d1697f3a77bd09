/*
 * Maps the stored language_mode to a Locale, makes it the JVM default and pushes it into the
 * application context's resources. Any other value, including the default 0, selects simplified
 * Chinese.
 */
package com.lk.baselibrary.utils

import android.content.Context
import java.util.Locale

object LanguageUtil {

    /**
     * 按本地保存的 language_mode 设置应用语言：0 中文, 1 英文, 2 马来文, 3 印尼文
     * （与 NetModule 请求头 Accept-Language 的取值一致）
     */
    @JvmStatic
    fun setApplicationLanguage(context: Context) {
        val locale = when (SPUtil.getValue("language_mode", 0) as Int) {
            1 -> Locale("en", "US")
            2 -> Locale("ms", "MY")
            3 -> Locale("in", "ID")
            else -> Locale.SIMPLIFIED_CHINESE
        }
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
