/*
 * Opens a product link, preferring the app named by JD_PACKAGE_NAME and falling back to a plain
 * ACTION_VIEW intent. openProductUrl first calls tryOpenWithJdApp, which checks that the package
 * is installed, wraps the link in the app's virtual deep link and reports whether an activity was
 * started. Only a false result leads to openWithBrowser. Failures end in a short toast instead of
 * propagating.
 */
package com.melrirex.mianchongsleep.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * JD链接打开工具类
 * 负责优先尝试用京东APP打开链接，如果APP未安装或无法打开则使用浏览器打开
 */
object JdUrlOpener {
    
    private const val JD_PACKAGE_NAME = "com.jingdong.app.mall"
    
    /**
     * 打开JD链接
     * 优先尝试用京东APP打开，如果APP未安装或无法打开则使用浏览器打开
     * @param context 上下文
     * @param productUrl 商品链接
     */
    fun openProductUrl(context: Context, productUrl: String) {
        try {
            // 先尝试用京东APP打开
            if (!tryOpenWithJdApp(context, productUrl)) {
                // 如果京东APP未安装或无法打开，使用浏览器打开
                openWithBrowser(context, productUrl)
            }
        } catch (e: Exception) {
            Toast.makeText(context, "打开链接失败", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * 尝试用京东APP打开链接
     * @param context 上下文
     * @param url 链接地址
     * @return 是否成功打开
     */
    private fun tryOpenWithJdApp(context: Context, url: String): Boolean {
        // getPackageInfo throws when the package is absent, and the catch below turns that into
        // false so the browser path runs.
        return try {
            // 检查京东APP是否安装，未安装时抛出异常
            context.packageManager.getPackageInfo(JD_PACKAGE_NAME, 0)
            // 能提取到商品ID时跳转商品详情页，否则交给京东APP打开原链接
            val skuId = extractSkuIdFromUrl(url)
            // A link whose path is 100012345.html gives skuId "100012345" and a product-detail
            // jump; otherwise the whole URL rides in the JSON. Uri.encode percent-escapes the
            // JSON's braces and quotes for the query.
            val jdAppUrl = if (skuId != null) {
                "openapp.jdmobile://virtual?params=" +
                    Uri.encode("{\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"$skuId\"}")
            } else {
                "openapp.jdmobile://virtual?params=" +
                    Uri.encode("{\"category\":\"jump\",\"des\":\"m\",\"url\":\"$url\"}")
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(jdAppUrl))
            // Pinning the package means only that app may handle the deep link; if it has no
            // matching activity, resolveActivity returns null and false is returned.
            intent.setPackage(JD_PACKAGE_NAME)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return true
            }
            false
        } catch (e: Exception) {
            // 京东APP未安装或打开失败
            false
        }
    }
    
    /**
     * 从JD链接中提取商品ID
     * @param url JD链接
     * @return 商品ID，如果提取失败则返回null
     */
    private fun extractSkuIdFromUrl(url: String): String? {
        // 匹配格式: https://item.jd.com/商品ID.html 或 https://item.jd.com.cn/商品ID.html
        val pattern = "item\\.jd\\.(com|com\\.cn)/(\\d+)\\.html".toRegex()
        // find takes the first match anywhere in the string and group 2 holds the digits; a
        // non-matching URL gives null.
        val matchResult = pattern.find(url)
        return matchResult?.groupValues?.get(2)
    }
    
    /**
     * 使用浏览器打开链接
     * @param context 上下文
     * @param url 链接地址
     */
    private fun openWithBrowser(context: Context, url: String) {
        try {
            // No package is set, so the system picks any handler for the URL; this local catch
            // shows its own toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "无法打开浏览器", Toast.LENGTH_SHORT).show()
        }
    }
}
