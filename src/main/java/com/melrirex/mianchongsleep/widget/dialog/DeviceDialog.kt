/*
 * Generic two-button confirmation dialog whose title, message and button labels are fixed at
 * construction. Either button first calls the optional listener with this dialog and then
 * dismisses it, so the listener always runs before the dialog closes.
 */
package com.melrirex.mianchongsleep.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.melrirex.mianchongsleep.databinding.DialogDeviceBinding

/**
 * 通用确认弹窗（权限申请、绑定、解绑、删除、注销等）；点击任一按钮后回调并关闭
 */
class DeviceDialog(
    context: Context,
    title: String,
    content: String,
    yesText: String,
    noText: String
) : Dialog(context) {

    private val mBinding: DialogDeviceBinding = DialogDeviceBinding.inflate(layoutInflater)

    private var mClickListener: OnClickListener? = null

    init {
        Log.i(TAG, "===init=== title = $title")
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            // Transparent window background so only the layout's own drawing shows; requestFeature
            // must precede setContentView.
            setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(mBinding.root)
        // 80% of the screen width, height wrapping the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        mBinding.tvTitle.text = title
        mBinding.tvContent.text = content
        mBinding.tvYes.text = yesText
        mBinding.tvNo.text = noText
        mBinding.tvYes.setOnClickListener {
            Log.i(TAG, "onYesClick --- 点击确定")
            mClickListener?.onYesClick(this)
            dismiss()
        }
        mBinding.tvNo.setOnClickListener {
            Log.i(TAG, "onNoClick --- 点击取消")
            mClickListener?.onNoClick(this)
            dismiss()
        }
    }

    /**
     * Returns this so it can be chained after the constructor; with no listener set, the buttons
     * just close the dialog.
     */
    fun setOnClickListener(listener: OnClickListener): DeviceDialog {
        mClickListener = listener
        return this
    }

    interface OnClickListener {
        fun onYesClick(dialog: DeviceDialog)
        fun onNoClick(dialog: DeviceDialog)
    }

    companion object {
        private const val TAG = "DeviceDialog"
    }
}
