/*
 * Starts a daemon thread that runs logcat for this process and waits on it, so the thread lasts as
 * long as logcat keeps writing; each call starts another logcat process.
 */
package com.lk.baselibrary.utils

import android.content.Context
import android.os.Process
import android.util.Log
import java.io.File

object LogcatUtil {

    private const val TAG = "LogcatUtil"

    /**
     * 在后台线程把本应用的 logcat 日志持续写入 files/log/logcat.txt（每个文件 1MB，最多保留 2 个）
     */
    @JvmStatic
    fun saveLog(context: Context) {
        val appContext = context.applicationContext
        Thread {
            try {
                val file = File(File(appContext.filesDir, "log").apply { mkdirs() }, "logcat.txt")
                // -r sets the rotation size in kilobytes, -n the number of rotated files kept, and
                // --pid limits output to this process.
                Runtime.getRuntime()
                    .exec(arrayOf("logcat", "-f", file.absolutePath, "-r", "1024", "-n", "2", "--pid=${Process.myPid()}"))
                    .waitFor()
            } catch (e: Exception) {
                Log.i(TAG, "saveLog --- 保存日志失败：${e.message}")
            }
        }.apply { isDaemon = true }.start()
    }
}
