/*
 * Shows a web page in a WebView, with the URL and title read from the launching intent's extras,
 * and passes files picked in the system picker back to the page. initView reads the extras and
 * binds the back handler. initData, which needs the url set first, configures the WebView, loads
 * the page with an Accept-Language header and installs both clients. When the page asks for files,
 * the chrome client stores the WebView's callback and starts the picker through
 * fileChooseLauncher. The result handler turns the returned intent into a URI array, delivers it
 * once and clears the callback.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.base.BaseVMActivity
import com.melrirex.mianchongsleep.databinding.ActivityWebViewBinding

class WebViewActivity : BaseVMActivity<ActivityWebViewBinding, ViewModel>() {

    companion object {
        private const val TAG = "WebViewActivity"
        private const val FILE_CHOOSE_REQUEST_CODE = 123
    }

    /**
     * An instance is set as the binding's click variable, so the layout's back control calls
     * titleBarLeft, which closes the activity.
     */
    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            this@WebViewActivity.finish()
        }
    }

    private var url = ""

    /**
     * Holds the callback for the current file request: it is set in onShowFileChooser and cleared
     * after each result, so each callback is answered at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field initializer, during construction and before the activity starts, which
     * the activity result API requires.
     */
    private val fileChooseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlerFileChooseResult(result.resultCode, result.data)
    }

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        // Missing extras become empty strings, and an empty url makes initData return before
        // anything is loaded.
        url = intent.getStringExtra("web_url") ?: ""
        val title = intent.getStringExtra("web_title") ?: ""
        Log.i(TAG, "initView --- url = $url")
        Log.i(TAG, "initView --- title = $title")
        mBinding.tvTitleName.text = title
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        if (url.isEmpty()) {
            return
        }
        mBinding.webView.settings.apply {
            // 设置缓存模式：不使用缓存，每次从网络加载
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 允许使用缩放
            setSupportZoom(true)
            // webview 是否可以使用缩放控件（设置 true 可以在不支持双击缩放下使用）
            builtInZoomControls = true
            // 是否显示缩放按钮，仅在 builtInZoomControls = true 时有效
            displayZoomControls = false
            // WebView 是否尽可能加载宽视图
            useWideViewPort = true
            // WebView 是否缩小到可以适合屏幕的尺寸加载
            loadWithOverviewMode = true
            // 是否支持 JavaScript
            javaScriptEnabled = true
            // 是否保存数据
            saveFormData = true
            // 设置布局算法（自动调整文本大小）
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            // 允许混合内容（http 与 https）
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // 允许文件访问
            allowFileAccess = true
            // 允许内容访问
            allowContentAccess = true
        }
        // The WebViewClient below captures this map, so every followed link also sends zh-CN.
        val headers: MutableMap<String, String> = HashMap()
        headers["Accept-Language"] = "zh-CN"

        mBinding.webView.loadUrl(url, headers)
        mBinding.webView.webViewClient = object : WebViewClient() {
            //重写此方法表明点击网页里面的链接还是在当前的WebView里跳转，不跳到浏览器
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Log.i(TAG, "initData ---shouldOverrideUrlLoading--- url = ${request.url}")
                // Every link opens in this WebView with the same headers. Returning true tells the
                // WebView that the load was handled here.
                mBinding.webView.loadUrl(request.url.toString(), headers)
                return true
            }
        }
        // 设置WebChromeClient以处理文件选择
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is stored before the picker starts so the result handler can find
                // it. If the launch throws, it is cleared and false is returned, so the WebView
                // treats the request as not handled.
                this@WebViewActivity.filePathCallback = filePathCallback
                
                return try {
                    // 使用系统提供的文件选择器参数创建Intent
                    val intent = fileChooserParams?.createIntent()
                    fileChooseLauncher.launch(intent)
                    true
                } catch (e: Exception) {
                    Log.i(TAG, "initData --- 无法打开文件选择器")
                    e.printStackTrace()
                    this@WebViewActivity.filePathCallback = null
                    false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        // A pending callback is dropped without a reply.
        filePathCallback = null
    }
    private fun handlerFileChooseResult(resultCode: Int, data: Intent?) {
        Log.i(TAG, "===handlerFileChooseResult===处理文件选择结果===")
        if (filePathCallback == null) {
            return
        }
        // A result code other than OK or CANCELED sends nothing, but the callback is still
        // cleared. An OK result with no data delivers null.
        if(resultCode == RESULT_OK) {
            val fileUris: Array<Uri>? = getFileUrisFromResult(data)
            filePathCallback?.onReceiveValue(fileUris)
        }else if(resultCode == RESULT_CANCELED) {
            filePathCallback?.onReceiveValue(null)
        }
        filePathCallback = null
    }
    /**
     * clipData is checked first: choosing three files yields three URIs in item order. Otherwise a
     * single data URI becomes a one-element array, and with neither the method returns null.
     */
    private fun getFileUrisFromResult(data: Intent?): Array<Uri>? {
        if (data == null) return null

        // 处理多选情况
        if (data.clipData != null) {
            val uris: Array<Uri> = Array(data.clipData!!.itemCount) { i ->
                data.clipData!!.getItemAt(i).uri
            }
            return uris
        }
        // 处理单选情况
        else if (data.data != null) {
            // 单选文件
            return arrayOf<Uri>(data.data!!)
        }

        return null
    }
}
