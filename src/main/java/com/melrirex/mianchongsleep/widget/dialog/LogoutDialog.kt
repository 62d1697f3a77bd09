/*
 * Two-button confirmation dialog: cancel simply dismisses, while confirm hands the dialog to an
 * optional listener.
 */
package com.melrirex.mianchongsleep.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.melrirex.mianchongsleep.databinding.DialogLogoutBinding

/**
 * 退出登录确认弹窗
 */
class LogoutDialog(context: Context) : Dialog(context) {

    private val mBinding: DialogLogoutBinding = DialogLogoutBinding.inflate(layoutInflater)

    private var mSureClickListener: OnClickListener? = null

    init {
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(mBinding.root)
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvSure.setOnClickListener {
            Log.i(TAG, "onSureClick --- 确定退出登录")
            // Does not dismiss; the listener receives the dialog so it can close it after its own
            // work.
            mSureClickListener?.onSureClick(this)
        }
    }

    /**
     * Chainable; without a listener the confirm button does nothing.
     */
    fun setSureClickListener(listener: OnClickListener): LogoutDialog {
        mSureClickListener = listener
        return this
    }

    interface OnClickListener {
        fun onSureClick(dialog: LogoutDialog)
    }

    companion object {
        private const val TAG = "LogoutDialog"
    }
}
