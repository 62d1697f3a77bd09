/*
 * Click timing lives in performClick, which compares elapsed-realtime timestamps and always passes
 * the click on to normal RadioButton handling.
 */
package com.lk.baselibrary.customview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.RadioButton

/**
 * 可双击的 RadioButton：已选中的按钮在短时间内被再次点击时回调 [OnDoubleTapListener]（例如底部导航双击刷新）
 */
class DoubTapRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle
) : RadioButton(context, attrs, defStyleAttr) {

    fun interface OnDoubleTapListener {
        fun onDoubleTap(button: DoubTapRadioButton)
    }

    private var doubleTapListener: OnDoubleTapListener? = null
    private var lastTapTime = 0L

    fun setOnDoubleTapListener(listener: OnDoubleTapListener?) {
        doubleTapListener = listener
    }

    override fun performClick(): Boolean {
        // elapsedRealtime is not affected by changes to the wall clock.
        val now = SystemClock.elapsedRealtime()
        // isChecked is read before super.performClick, so a click on an unchecked button only
        // records its time; taps at 1000 ms and 1300 ms on a checked button give 300 < 500 and
        // fire.
        if (isChecked && now - lastTapTime < DOUBLE_TAP_TIMEOUT) {
            // Resetting to 0 makes a third quick tap start a new pair instead of firing again.
            lastTapTime = 0L
            doubleTapListener?.onDoubleTap(this)
        } else {
            lastTapTime = now
        }
        return super.performClick()
    }

    companion object {
        private const val DOUBLE_TAP_TIMEOUT = 500L
    }
}
