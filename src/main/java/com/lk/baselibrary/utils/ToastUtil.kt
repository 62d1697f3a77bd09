/*
 * A toast is suppressed only when its text equals the previous one and less than 2000 ms have
 * passed; any other text shows and becomes the new reference.
 */
package com.lk.baselibrary.utils

import android.content.Context
import android.widget.Toast
import com.lk.baselibrary.MyApplication

/**
 * Toast 工具：同一内容在 [INTERVAL] 毫秒内只显示一次
 * （text 可为空：调用处常直接传入服务器返回的 msg）
 */
object ToastUtil {

    private const val INTERVAL = 2000L

    private var lastText: String? = null
    private var lastTime = 0L

    @JvmStatic
    fun toastLimit(text: String?) {
        toastLimit(MyApplication.getContext(), text)
    }

    @JvmStatic
    fun toastLimit(context: Context, text: String?) {
        // Null or empty text is skipped and leaves the timing state as it was.
        if (text.isNullOrEmpty()) return
        val now = System.currentTimeMillis()
        if (text == lastText && now - lastTime < INTERVAL) return
        lastText = text
        lastTime = now
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
