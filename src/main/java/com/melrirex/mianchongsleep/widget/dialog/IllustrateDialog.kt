/*
 * Explanation dialog whose title, picture and text are picked from resources by the type string,
 * and which closes from its single button. The title text gets the same leading icon for every
 * type.
 */
package com.melrirex.mianchongsleep.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.databinding.DialogIllustrateBinding

/**
 * 说明弹窗（心率 / 呼吸率 / REM）
 *
 * @param type "illustrate_type_heart"、"illustrate_type_breath" 或 "illustrate_type_rem"
 */
class IllustrateDialog(context: Context, type: String) : Dialog(context) {

    private val mBinding: DialogIllustrateBinding = DialogIllustrateBinding.inflate(layoutInflater)

    init {
        Log.i(TAG, "===init=== type = $type")
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(mBinding.root)
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        // Only TYPE_HEART and TYPE_BREATH are matched; TYPE_REM and any other string fall through
        // to the REM content.
        val (title, image, content) = when (type) {
            TYPE_HEART -> Triple(R.string.heart_rate, R.mipmap.illustrate_heart, R.string.illustrate_heart)
            TYPE_BREATH -> Triple(R.string.breath_rate, R.mipmap.illustrate_breath, R.string.illustrate_breath)
            else -> Triple(R.string.rem, R.mipmap.illustrate_rem, R.string.illustrate_rem)
        }
        mBinding.tvTitle.setText(title)
        // A start-side drawable, so it sits on the left in LTR layouts and on the right in RTL
        // ones.
        mBinding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.illustrate, 0, 0, 0)
        mBinding.ivTitle.setImageResource(image)
        mBinding.tvIllustrate.setText(content)
        // No callback; the button only closes the dialog.
        mBinding.tvIamAware.setOnClickListener { dismiss() }
    }

    companion object {
        private const val TAG = "IllustrateDialog"
        const val TYPE_HEART = "illustrate_type_heart"
        const val TYPE_BREATH = "illustrate_type_breath"
        const val TYPE_REM = "illustrate_type_rem"
    }
}
