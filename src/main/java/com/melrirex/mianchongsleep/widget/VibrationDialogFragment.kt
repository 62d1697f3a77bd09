/*
 * Shows a fixed-size dialog for picking one of three vibration levels, numbered 1 to 3, and
 * reports the pick when confirmed. newInstance stores the starting level in the arguments, and
 * onViewCreated applies it through setMode, which marks at most one of the three buttons as
 * selected. Clicks from the bound layout go through ProxyClick. On confirm, the selected button is
 * read back as a number, or 0 if none is selected, and passed to the listener from setConfirmClick
 * before the dialog closes.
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
import androidx.fragment.app.DialogFragment
import com.lk.baselibrary.utils.dialog.DeviceUtils
import com.melrirex.mianchongsleep.databinding.DialogFragmentVibrationBinding

class VibrationDialogFragment : DialogFragment() {

    /**
     * Reads the level passed to newInstance and throws if the fragment has no arguments.
     */
    val mode: Int get() = requireArguments().getInt("mode")

    private var _binding: DialogFragmentVibrationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val mBinding get() = _binding ?: throw IllegalStateException("不能在onDestroyView()之后或onCreateView()之前访问绑定")

    private var mClickListener: OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The back key and outside taps don't close the dialog, so it closes only through the
            // cancel or confirm handlers in ProxyClick.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogFragmentVibrationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's click bindings call the methods of this object.
        mBinding.click = ProxyClick()
        setMode(mode)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Sets the dialog to a 347dp square.
            setLayout(DeviceUtils.dp2px(context, 347f), DeviceUtils.dp2px(context, 347f))
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setMode(mode: Int) {
        Log.i(TAG, "===setMode===设置模式===")
        // Calls made before the view exists or after it is destroyed are ignored.
        if (_binding == null) return
        Log.i(TAG, "setMode --- mode=$mode")
        mBinding.apply {
            // A value outside 1 to 3, such as 0, leaves all three buttons unselected.
            rbLow.isSelected = mode == 1
            rbMiddle.isSelected = mode == 2
            rbHigh.isSelected = mode == 3
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setConfirmClick(onClickListener: OnClickListener): VibrationDialogFragment {
        mClickListener = onClickListener
        return this
    }

    inner class ProxyClick {
        fun selectLowFrequency() {
            Log.i(TAG, "===selectLowFrequency===选择低频===")
            setMode(1)
        }

        fun selectMiddleFrequency() {
            Log.i(TAG, "===selectMiddleFrequency===选择中频===")
            setMode(2)
        }

        fun selectHighFrequency() {
            Log.i(TAG, "===selectHighFrequency===选择高频===")
            setMode(3)
        }

        fun onCancel() {
            Log.i(TAG, "===onCancel===点击取消===")
            dismiss()
        }

        fun onConfirm() {
            Log.i(TAG, "===onConfirm===点击确认===")
            // Because setMode selects at most one button, at most one branch matches; 0 results
            // when the dialog opened with 0 and no level was tapped.
            val mode = when {
                mBinding.rbLow.isSelected -> 1
                mBinding.rbMiddle.isSelected -> 2
                mBinding.rbHigh.isSelected -> 3
                else -> 0
            }
            Log.i(TAG, "onConfirm --- mode=$mode")
            mClickListener?.onConfirmClick(mode)
            dismiss()
        }
    }

    fun interface OnClickListener {
        /**
         * @param mode 0无；1低频；2中频；3高频。
         */
        fun onConfirmClick(mode: Int)
    }

    companion object {
        private const val TAG = "VibrationDialogFragment"

        fun newInstance(mode: Int): VibrationDialogFragment {
            // The key must match the one the mode getter reads.
            return VibrationDialogFragment().apply { arguments = Bundle().apply { putInt("mode", mode) } }
        }
    }
}
