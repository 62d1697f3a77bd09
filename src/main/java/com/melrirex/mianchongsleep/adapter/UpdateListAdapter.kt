/*
 * Lists devices on the update screen, showing each one's name and model plus one shared target
 * version, all formatted into string resources.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.bean.DeviceBean
import com.melrirex.mianchongsleep.R

/**
 * 设备更新 - 适配器
 */
class UpdateListAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_update_list) {

    companion object {
        private const val TAG = "UpdateListAdapter"
    }

    var newVersion: String = ""

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert --- item = $item")

        holder.setText(R.id.tvDeviceName, item.devicename)
        holder.setText(R.id.tvDeviceModel, String.format(context.getString(R.string.device_model2), item.modelName))

        // Every row shows the same newVersion, read at bind time.
        holder.setText(R.id.tvUpdateVersion, String.format(context.getString(R.string.update_version), newVersion))
    }

    fun updateNewVersion(version: String) {
        // Only stores the value, so rows already on screen keep the old text until the caller
        // makes the adapter rebind them.
        this.newVersion = version
    }
}
