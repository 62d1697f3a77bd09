/*
 * Shows one product passed in as JSON. initView decodes the "product_detail" extra into a
 * SelectItem, puts its name in the title and renders its detail field, a comma-separated list of
 * image URLs, as full-width images in a WebView. The decoded item stays in a field so the buy-now
 * click can later open its linkUrl in WebViewActivity, titled with the item's name.
 */
package com.melrirex.mianchongsleep.module.select

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.retrofit.response.SelectItem
import com.lk.baselibrary.utils.EventIntervalUtil
import com.melrirex.mianchongsleep.databinding.ActivityProductDetailBinding
import com.melrirex.mianchongsleep.module.mine.WebViewActivity

class ProductDetailActivity: BaseVMActivity<ActivityProductDetailBinding, ViewModel>() {

    /**
     * Set once in initView. It stays null when the extra is absent, because Gson returns null for
     * null input; the page then has no title or images and buyNow does nothing.
     */
    private var item: SelectItem? = null
    companion object{
        private const val TAG = "ProductDetailActivity"
    }

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        val itemStr = intent.getStringExtra("product_detail")
        item = Gson().fromJson(itemStr, SelectItem::class.java)
        Log.i(TAG, "initView --- item = $item")
        mBinding.tvTitleName.text = item?.name
        loadImagesInWebView(mBinding.wbProduct, item?.detail ?: "")
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    inner class ProxyClick{
        // 返回
        fun titleBarLeft(){
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        // 跳转链接地址
        fun buyNow(){
            Log.i(TAG, "===buyNow===")
            // The whole action is skipped whenever EventIntervalUtil.canOperate() returns false.
            if(EventIntervalUtil.canOperate()) {
                Log.i(TAG, "buyNow --- 点击立即购买")
                if(item == null) return
                // An item with a null or empty linkUrl makes the tap do nothing. The !! below
                // relies on the null check just above.
                if (!item?.linkUrl.isNullOrEmpty()) {
                    val intent =
                        Intent(this@ProductDetailActivity, WebViewActivity::class.java)
                    intent.putExtra("web_url", item!!.linkUrl)
                    intent.putExtra("web_title", item!!.name)
                    startActivity(intent)
                }
            }
        }
    }

    private fun loadImagesInWebView(webView: WebView, imageUrls: String) {
        Log.i(TAG, "==loadImagesInWebView===")
        // An empty detail returns before any HTML is built or any setting is applied.
        if(imageUrls.isEmpty()) return
        Log.i(TAG, "loadImagesInWebView --- detail = $imageUrls")
        // 构建HTML内容
        val html = StringBuilder()
        html.append("<html><body style='margin:0; padding:0;'>")

        // 处理图片列表
        val images = imageUrls.split(",")
        // Each comma-separated entry becomes its own img tag, in order: "a.jpg,b.jpg" gives two
        // stacked images with a 10px gap. Entries are HTML-escaped so quotes in a URL cannot end
        // the src attribute.
        for (imgUrl in images) {
            html.append("<img src='${TextUtils.htmlEncode(imgUrl)}' style='width:100%; display:block; margin-bottom:10px;'/>")
        }

        html.append("</body></html>")

        // 加载HTML内容到WebView
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null)
        val settings = webView.settings
        // 启用JavaScript
        settings.javaScriptEnabled = true
        // 确保图片适应WebView的尺寸
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // 确保图片可以缩放
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
    }

}
