/*
 * Sends the user to an app store page for this package, and also holds a permission-gated APK
 * download whose progress is shown in an UpdateDialog. The dialog's confirm button calls
 * jumpToAppMarket, which picks a helper from the lowercased Build.MANUFACTURER. Each helper first
 * tries a store app, then falls back to a web page or a generic market: intent, and ends in an
 * error AlertDialog when nothing can handle the intent. doDownloadApk requests storage permission
 * through PermissionX, switches the dialog to progress mode and queues a DownloadApkRequest on
 * DownloadThreadPool. That request's listener moves the progress bar, installs the APK on
 * completion and closes the dialog on failure.
 */
package com.melrirex.mianchongsleep.utils

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.lk.baselibrary.R
import com.lk.baselibrary.utils.CommonUtil
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.dialog.LogUtil
import com.melrirex.mianchongsleep.utils.download.DownloadApkRequest
import com.melrirex.mianchongsleep.utils.download.DownloadInfoBean
import com.melrirex.mianchongsleep.utils.download.DownloadThreadPool
import com.melrirex.mianchongsleep.widget.dialog.UpdateDialog
import com.permissionx.guolindev.PermissionX

object AppUpdateUtil {

    private const val TAG = "AppUpdateUtil"

    /**
     * JvmStatic lets Java callers use AppUpdateUtil.showUpdateDialog directly. The confirm
     * listener opens the store first and dismisses the dialog afterwards. The cancel text is set,
     * but no negative listener is attached here.
     */
    @JvmStatic
    fun showUpdateDialog(activity: FragmentActivity, url: String) {
        LogUtil.i(TAG, "showUpdateDialog --- 显示APP升级弹窗")
        LogUtil.i(TAG, "showUpdateDialog --- url = $url")
        UpdateDialog(activity)
            .setContent(activity.getString(com.melrirex.mianchongsleep.R.string.goto_update))
            .setPositiveText(activity.getString(com.lk.baselibrary.R.string.confirm))
            .setNegativeText(activity.getString(com.lk.baselibrary.R.string.cancel))
            .setPositiveListener { dialog ->
                /**
                 * 这里去各手机应用商店
                 */
                jumpToAppMarket(activity)
                dialog.dismiss()
            }
            .show()
    }

    fun jumpToAppMarket(context: Context) {
        LogUtil.i(TAG, "===jumpToAppMarket===跳转到对应的应用市场===")
        val manufacturer = Build.MANUFACTURER.lowercase()
        LogUtil.i(TAG, "jumpToAppMarket --- manufacturer = $manufacturer")
        // Matching uses contains on the lowercased value, so mixed-case values still match the two
        // literals. Any other manufacturer goes to the else branch, which only launches a store if
        // one specific market app is installed.
        when {
            manufacturer.contains("huawei") -> {
                jumpToHuaweiMarket(context)
            }
            manufacturer.contains("xiaomi") -> {
                jumpToXiaomiMarket(context)
            }
            else -> {
                jumpToTencentMarket(context)
            }
        }
    }

    // 华为应用市场跳转
    private fun jumpToHuaweiMarket(context: Context) {
        // There are two levels of fallback. An ActivityNotFoundException from the package-pinned
        // intent, meaning the store app is absent, leads to a retry with a plain https view intent
        // that a browser can take. Any other exception, or a failure of the retry, shows the error
        // dialog.
        try {
            val uri = Intent(Intent.ACTION_VIEW)
            uri.data = Uri.parse("appmarket://details?id=${context.packageName}")
            uri.setPackage("com.huawei.appmarket")
            context.startActivity(uri)
        } catch (e: ActivityNotFoundException) {
            try {
                val uri = Intent(Intent.ACTION_VIEW)
                uri.data = Uri.parse("https://appgallery.huawei.com/app/${context.packageName}")
                context.startActivity(uri)
            } catch (e: Exception) {
                showWebPageErrorDialog(context)
            }
        } catch (e: Exception) {
            showWebPageErrorDialog(context)
        }
    }

    // 小米应用市场跳转
    private fun jumpToXiaomiMarket(context: Context) {
        // This has the same two-step shape as the previous helper: a package-pinned market: URI
        // first, then that store's https page.
        try {
            val uri = Intent(Intent.ACTION_VIEW)
            uri.data = Uri.parse("market://details?id=${context.packageName}")
            uri.setPackage("com.xiaomi.market")
            context.startActivity(uri)
        } catch (e: ActivityNotFoundException) {
            try {
                val uri = Intent(Intent.ACTION_VIEW)
                uri.data = Uri.parse("https://app.mi.com/details?id=${context.packageName}")
                context.startActivity(uri)
            } catch (e: Exception) {
                showWebPageErrorDialog(context)
            }
        } catch (e: Exception) {
            showWebPageErrorDialog(context)
        }
    }

    private fun jumpToTencentMarket(context: Context) {
        LogUtil.i(TAG, "===jumpToTencentMarket===跳转到腾讯应用宝或处理其他情况")
        // Unlike the other two helpers, this one checks first whether the app is installed. If the
        // package is absent, no intent is tried and an install prompt appears instead. If
        // launching fails after the check passes, it falls back to openGenericMarket rather than
        // the error dialog.
        if (isAppInstalled(context, "com.tencent.android.qqdownloader")) {
            LogUtil.i(TAG, "jumpToTencentMarket --- 有安装应用宝")
            // 已安装应用宝，跳转到应用宝
            try {
                val uri = Intent(Intent.ACTION_VIEW)
                uri.data = Uri.parse("market://details?id=${context.packageName}")
                uri.setPackage("com.tencent.android.qqdownloader")
                context.startActivity(uri)
            } catch (e: ActivityNotFoundException) {
                // 如果链接失效，尝试使用其他链接
                openGenericMarket(context)
            } catch (e: Exception) {
                // 出错时也尝试其他方式
                openGenericMarket(context)
            }
        } else {
            LogUtil.i(TAG, "jumpToTencentMarket --- 无安装应用宝")
            // 未安装应用宝，提示安装
            showInstallAppMarketDialog(context)
        }
    }

    // 通用的应用市场打开方法
    private fun openGenericMarket(context: Context) {
        // Without setPackage, the market: intent goes to any installed app that handles the
        // scheme, or to the system chooser if several do. Only when none exists does control fall
        // through to openWebPage.
        try {
            // 使用通用的市场链接作为备选
            val uri = Intent(Intent.ACTION_VIEW)
            uri.data = Uri.parse("market://details?id=${context.packageName}")
            context.startActivity(uri)
        } catch (e: Exception) {
            // 如果所有尝试都失败，使用网页版市场
            openWebPage(context)
        }
    }

    // 检查是否安装了应用市场
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an unknown package, and that becomes
        // false. On Android 11 and later, package-visibility rules can also make an installed
        // package look absent unless the manifest declares it.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 显示安装市场应用的对话框
    private fun showInstallAppMarketDialog(context: Context) {
        // AlertDialog needs an Activity context, since a dialog cannot be shown from an
        // application context. Cancel only closes the dialog because its listener is null.
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("检测到您未安装应用宝，请安装后获取最新版本应用")
            .setPositiveButton("安装") { _, _ ->
                try {
                    val uri = Intent(Intent.ACTION_VIEW)
                    uri.data = Uri.parse("https://android.myapp.com/")
                    context.startActivity(uri)
                } catch (e: Exception) {
                    showWebPageErrorDialog(context)
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun openWebPage(context: Context) {
        // This is the last step of the generic-market path: a browser intent to a web listing
        // keyed by the package name, ending in the error dialog if even that fails.
        try {
            val uri = Intent(Intent.ACTION_VIEW)
            uri.data = Uri.parse("https://www.coolapk.com/apk/${context.packageName}")
            context.startActivity(uri)
        } catch (e: Exception) {
            showWebPageErrorDialog(context)
        }
    }

    private fun showWebPageErrorDialog(context: Context) {
        // This is the shared final step of the fallback chains above. It only informs the user and
        // offers no retry.
        AlertDialog.Builder(context)
            .setTitle("错误")
            .setMessage("无法打开应用市场，请检查网络连接或稍后重试")
            .setPositiveButton("确定", null)
            .show()
    }

    /**
     * 获取设备制造商
     */
    fun getDeviceManufacturer(): String {
        // The value is returned as-is, whereas jumpToAppMarket lowercases it before matching.
        return Build.MANUFACTURER
    }

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        // Build.BRAND is the consumer-visible brand and can differ from MANUFACTURER, which is the
        // value the store selection uses.
        return Build.BRAND
    }

    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 申请写入权限, 然后调用线程池下载apk
     */
    @JvmStatic
    private fun doDownloadApk(
        activity: FragmentActivity,
        dialog: UpdateDialog,
        url: String
    ) {
        LogUtil.i(TAG, "doDownloadApk --- 请求权限下载apk")
        LogUtil.i(TAG, "doDownloadApk --- url = $url")
        // 使用PermissionX申请权限
        val permissionsList = mutableListOf<String>()
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        PermissionX.init(activity)
            .permissions(permissionsList)
            .request { allGranted, grantedList, deniedList ->
                LogUtil.i(TAG, "doDownloadApk --- allGranted = $allGranted")
                // The dialog switches to its progress layout before the request is queued, so
                // progress callbacks have a bar to update.
                if (allGranted) { // 权限全部通过
                    //无需再显示弹窗，刷新弹窗内容，隐藏两个button，显示进度条权限
                    dialog.updateView()
                    val request =
                        DownloadApkRequest(
                            activity,
                            url,
                            object : DownloadApkRequest.DownloadApkListener {
                                override fun onDownloadWait(apkInfoBean: DownloadInfoBean) {
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadWait--- apkInfoBean = $apkInfoBean"
                                    )
                                }

                                override fun onDownloadStart(apkInfoBean: DownloadInfoBean) {
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadStart--- apkInfoBean = $apkInfoBean"
                                    )
                                }

                                override fun onDownloadProgress(apkInfoBean: DownloadInfoBean) {
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadProgress--- apkInfoBean = $apkInfoBean"
                                    )
                                    val currentProgress = apkInfoBean.currentPos
                                    val endProgress = apkInfoBean.endPos
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadProgress--- currentProgress = $currentProgress"
                                    )
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadProgress--- endProgress = $endProgress"
                                    )
                                    // An endPos of 0 would make the float division give NaN or
                                    // infinity, so the bar only moves once the total size is
                                    // known. For example, currentPos 2560000 of endPos 10240000
                                    // gives 0.25, and the bar is set to 25.
                                    if (endProgress != 0L) {
                                        val progress = currentProgress.toFloat() / endProgress
                                        LogUtil.i(
                                            TAG,
                                            "doDownloadApk ---onDownloadProgress--- progress = $progress"
                                        )
                                        dialog.refreshView((progress * 100).toInt())
                                    }
                                }

                                override fun onDownloadEnd(apkInfoBean: DownloadInfoBean) {
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadEnd--- apkInfoBean = $apkInfoBean"
                                    )
                                    // The APK at savePath is installed straight from this
                                    // callback, and the dialog is not dismissed here.
                                    CommonUtil.installApk(activity, apkInfoBean.savePath)
                                }

                                override fun onDownloadFailed(
                                    apkInfoBean: DownloadInfoBean,
                                    errMsg: String
                                ) {
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadFailed--- apkInfoBean = $apkInfoBean"
                                    )
                                    LogUtil.i(
                                        TAG,
                                        "doDownloadApk ---onDownloadFailed--- errMsg = $errMsg"
                                    )
                                    // On failure a toast is shown and the dialog closes, so no
                                    // retry happens within this flow.
                                    ToastUtil.toastLimit(activity.getString(com.melrirex.mianchongsleep.R.string.download_error))
                                    dialog.dismiss()
                                }
                            })
                    // The listener above is the only link from the queued request back to the
                    // dialog and activity.
                    DownloadThreadPool.getInstance().addTask(request)
                } else {
                    // 在这里处理用户拒绝后的逻辑
                    val hasReadPermission: Boolean =
                        ActivityCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    // The toast appears only when neither the write nor the read storage
                    // permission is currently held. If either one is granted, the denial passes
                    // silently.
                    if (hasReadPermission) {
                        ToastUtil.toastLimit(activity.getString(com.melrirex.mianchongsleep.R.string.allow_storage))
                    }
                }
            }
    }

    /**
     * 跳转到Google Play Store
     */
    private fun goToGooglePlayStore(context: Context) {
        LogUtil.i(TAG, "goToGooglePlayStore --- 跳转到谷歌应用商店")
        val uri =
            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")

        // The same https listing URI is used for both attempts: first pinned to the Play Store
        // package, then unpinned so a browser can take it. FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context start the first attempt. Only the first attempt is caught, so a
        // failure of the fallback propagates to the caller.
        try {
            LogUtil.i(TAG, "goToGooglePlayStore --- try")
            // 先尝试直接打开Play Store应用
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending") // Play Store的包名
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtil.i(TAG, "goToGooglePlayStore --- catch")
            // 如果没有安装Play Store，就用浏览器打开
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }

    /**
     * 跳转到华为应用市场
     */
    private fun goToHuaweiAppGallery(context: Context) {
        LogUtil.i(TAG, "goToHuaweiAppGallery --- 跳转到华为应用市场")
        // This uses a market: scheme pinned to the same store package as the helper
        // jumpToAppMarket calls. Its web fallback is not wrapped in a try, so a failure there
        // propagates to the caller.
        try {
            LogUtil.i(TAG, "goToHuaweiAppGallery --- try")
            val uri = Uri.parse("market://details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.huawei.appmarket")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 如果没有安装华为市场，使用Web版
            LogUtil.i(TAG, "goToHuaweiAppGallery --- catch")
            val uri = Uri.parse("https://appgallery.huawei.com/#/app/${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }
}
