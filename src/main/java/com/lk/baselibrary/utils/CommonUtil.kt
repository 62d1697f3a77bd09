/*
 * Stateless helpers for installing an APK, checking the Android 12 Bluetooth scan permission and
 * rounding floats. Math.round rounds halves up, so -1.25 to one place gives -12.5, then -12, then
 * -1.2.
 */
package com.lk.baselibrary.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

object CommonUtil {

    /**
     * 安装下载好的 apk
     * @param path apk 文件路径
     */
    fun installApk(context: Context, path: String) {
        val file = File(path)
        // A missing file returns silently without opening the installer.
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI passed to another app throws, so a content URI with a read
            // grant is used instead.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // getUriForFile throws unless a FileProvider is declared with the authority
            // packageName plus .fileprovider covering this path.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        // The APK mime type makes the system route the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    /**
     * Android 12 及以上的设备是否缺少蓝牙扫描权限
     */
    fun noBlueScanPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED

    /** 保留两位小数（四舍五入） */
    fun twoDecimalPlace(value: Float): Float = Math.round(value * 100) / 100f

    /** 保留一位小数（四舍五入） */
    fun oneDecimalPlace(value: Float): Float = Math.round(value * 10) / 10f
}
