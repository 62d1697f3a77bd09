/*
 * Drop-down list of Wi-Fi entries shown under an anchor view. The list is loaded once from
 * WiFiUtil when the window is built, so later shows display the same entries. Tapping a row passes
 * that row's item to the listener and closes the popup. showPopupWindow toggles: a call while the
 * popup is visible dismisses it instead of showing it again.
 */
package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.lk.baselibrary.bean.WiFiBean
import com.lk.baselibrary.utils.WiFiUtil
import com.lk.baselibrary.utils.dialog.DeviceUtils
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.WifiAdapter
import com.melrirex.mianchongsleep.databinding.PopupWindowWifiBinding

/**
 * <p> Wifi下拉列表 </p>
 */
class WifiPopupWindow(val context: Context) : PopupWindow(context) {

    private val mBinding = PopupWindowWifiBinding.inflate(LayoutInflater.from(context), null, false)
    private val wifiAdapter = WifiAdapter()
    private var onSelectResultListener: OnSelectResultListener? = null

    init {
        Log.i(TAG, "===init===")
        // Not focusable but touchable outside, so a tap beyond the list closes it while the screen
        // underneath keeps focus.
        isFocusable = false
        isOutsideTouchable = true
        contentView = mBinding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        wifiAdapter.setNewInstance(WiFiUtil.getWiFiList(context))
        mBinding.rvWifi.adapter = wifiAdapter
        mBinding.rvWifi.addItemDecoration(DividerItemDecoration(
            mBinding.rvWifi.context,
            DividerItemDecoration.VERTICAL
        ).apply {
            // The app's divider replaces the default one only if the drawable resolves.
            ContextCompat.getDrawable(mBinding.rvWifi.context, R.drawable.divider_wifi)?.let { setDrawable(it) }
        })
        wifiAdapter.setOnItemClickListener { _, _, position ->
            val item = wifiAdapter.getItem(position)
            Log.i(TAG, "init --- position = $position")
            Log.i(TAG, "init --- item = $item")
            onSelectResultListener?.onResult(item)
            dismiss()
        }
    }

    fun showPopupWindow(anchorView: View) {
        Log.i(TAG, "===showPopupWindow===显示Wifi下拉列表===")
        Log.i(TAG, "showPopupWindow --- isShowing = $isShowing")
        if (isShowing) {
            dismiss()
        } else {
            // Matches the anchor's width with a fixed 242 dp height, then shifts up 17 dp so the
            // list overlaps the anchor's bottom edge.
            width = anchorView.width
            height = DeviceUtils.dp2px(anchorView.context, 242f)
            showAsDropDown(anchorView, 0, -DeviceUtils.dp2px(anchorView.context, 17f))
        }
    }

    fun setOnSelectResultListener(onSelectResultListener: OnSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener
    }

    interface OnSelectResultListener {
        fun onResult(wifi: WiFiBean)
    }

    companion object {
        private const val TAG = "WifiPopupWindow"
    }
}
