/*
 * Notice dialog that closes only through its acknowledge button, which stores false under
 * "is_first_time" before dismissing. It never reads that flag itself; the code that shows it
 * decides from the stored value.
 */
package com.melrirex.mianchongsleep.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.databinding.DialogFirstEnterBinding

/**
 * 首次进入 APP 的须知弹窗；点击"我已知晓"后不再弹出（SP is_first_time）
 */
class FirstEnterDialog(context: Context) : Dialog(context) {

    private val mBinding: DialogFirstEnterBinding = DialogFirstEnterBinding.inflate(layoutInflater)

    init {
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(mBinding.root)
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Back key and outside touches do not close it.
        setCancelable(false)
        mBinding.tvIamAware.setOnClickListener {
            Log.i(TAG, "onIamAware --- 我已知晓")
            SPUtil.putValue("is_first_time", false)
            dismiss()
        }
    }

    companion object {
        private const val TAG = "FirstEnterDialog"
    }
}
