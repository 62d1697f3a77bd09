/*
 * Upgrade prompt with chainable setters for the message, button texts and a positive-button
 * callback. Negative dismisses; positive only runs the callback, leaving the dialog open.
 * updateView switches to a download state with the buttons hidden and the progress row shown at 0,
 * after which refreshView updates the bar and the percentage label.
 */
package com.melrirex.mianchongsleep.widget.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.melrirex.mianchongsleep.databinding.DialogUpdateBinding

/**
 * APP 升级弹窗：确认后由调用方跳转应用市场；下载安装包时可切换为进度显示
 */
class UpdateDialog(activity: FragmentActivity) : Dialog(activity) {

    private val mBinding: DialogUpdateBinding = DialogUpdateBinding.inflate(layoutInflater)

    private var mPositiveListener: ((UpdateDialog) -> Unit)? = null

    init {
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(mBinding.root)
        window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Outside touches are ignored, while the back key can still close it until updateView
        // runs.
        setCanceledOnTouchOutside(false)
        mBinding.btnNegative.setOnClickListener { dismiss() }
        mBinding.btnPositive.setOnClickListener {
            Log.i(TAG, "onPositiveClick --- 点击升级")
            mPositiveListener?.invoke(this)
        }
    }

    fun setContent(content: String): UpdateDialog {
        mBinding.tvContent.text = content
        return this
    }

    fun setPositiveText(text: String): UpdateDialog {
        mBinding.btnPositive.text = text
        return this
    }

    fun setNegativeText(text: String): UpdateDialog {
        mBinding.btnNegative.text = text
        return this
    }

    fun setPositiveListener(listener: (dialog: UpdateDialog) -> Unit): UpdateDialog {
        mPositiveListener = listener
        return this
    }

    /**
     * 开始下载：隐藏按钮，显示进度条
     */
    fun updateView() {
        // From here on the back key cannot close it either, so it stays up during the download.
        setCancelable(false)
        mBinding.llButton.visibility = View.GONE
        mBinding.llProgress.visibility = View.VISIBLE
        refreshView(0)
    }

    /**
     * @param percent 下载进度 0 ~ 100
     */
    fun refreshView(percent: Int) {
        mBinding.progressUpdate.progress = percent
        // The label mirrors the value unchanged, so 42 gives "42%"; nothing is clamped here.
        mBinding.tvProgress.text = "$percent%"
    }

    companion object {
        private const val TAG = "UpdateDialog"
    }
}
