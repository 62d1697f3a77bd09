/*
 * Binds each SwitchDeviceBean to an item_switch_device row that shows the device name and a
 * selected or unselected mark.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.SwitchDeviceBean

/**
 * 切换设备 - 适配器
 */
class SwitchDeviceAdapter : BaseQuickAdapter<SwitchDeviceBean, BaseViewHolder>(R.layout.item_switch_device) {

    companion object {
        private const val TAG = "SwitchDeviceAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: SwitchDeviceBean) {
        Log.i(TAG, "==convert1===")

        holder.setText(R.id.tvDeviceName, item.deviceBean.devicename)
        // The mark follows isSelect at each bind, so a changed bean shows only once its row is
        // rebound.
        holder.setImageResource(R.id.ivDeviceSelect, if (item.isSelect) R.mipmap.switch_device_true else R.mipmap.switch_device_false)
    }
}
