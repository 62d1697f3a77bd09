/*
 * Shows a dialog with no title at 85% of the screen width on a transparent window. Tapping the
 * confirm view stores the illustrate_dialog_hy flag as true through SPUtil, then dismisses the
 * dialog.
 */
package com.melrirex.mianchongsleep.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.databinding.DialogFragmentDeviceBindHyBinding

/**
 * 床（1201）绑定说明弹窗；点击"我已知晓"后不再弹出（SP illustrate_dialog_hy）
 */
class HyDeviceBindDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentDeviceBindHyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val mBinding get() = _binding ?: throw IllegalStateException("不能在onDestroyView()之后或onCreateView()之前访问绑定")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Touches outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogFragmentDeviceBindHyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvIamAware.setOnClickListener {
            Log.i(TAG, "onIamAware --- 我已知晓，不再显示")
            SPUtil.putValue("illustrate_dialog_hy", true)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window is sized each time the dialog starts. A 1080px screen width gives 918px.
            setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            // The transparent window background means only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment lives on.
        _binding = null
    }

    companion object {
        private const val TAG = "HyDeviceBindDialogFragment"

        fun newInstance(): HyDeviceBindDialogFragment {
            return HyDeviceBindDialogFragment()
        }
    }
}
