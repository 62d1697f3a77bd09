/*
 * Hides the soft keyboard when a touch lands outside the focused EditText, given the MotionEvent
 * and the current focus.
 */
package com.lk.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    /**
     * 点击输入框以外的区域时隐藏软键盘
     * @param currentFocus 当前获得焦点的 View
     */
    @JvmStatic
    fun hideKeyboard(event: MotionEvent, currentFocus: View?, activity: Activity) {
        // Focus on anything but an EditText, or no focus, leaves the keyboard alone.
        if (currentFocus !is EditText) return
        val rect = Rect()
        currentFocus.getGlobalVisibleRect(rect)
        // Raw coordinates are screen positions, matching the global visible rect.
        if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
}
