/*
 * Lists added devices with their name, a version label built from the product model and the chip
 * address, and an icon that Glide loads from the entry's URL.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AddDeviceBean
import com.melrirex.mianchongsleep.ble.getChipAddress

/**
 * 蓝牙设备列表适配器
 */
class BluetoothDeviceAdapter : BaseQuickAdapter<AddDeviceBean, BaseViewHolder>(R.layout.item_ble_device) {

    companion object {
        private const val TAG = "BluetoothDeviceAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: AddDeviceBean) {
        Log.i(TAG, "===convert===")
        val productModel = item.productModel
        Log.i(TAG, "convert --- productModel = $productModel --- item = $item")
        holder.setText(R.id.tv_device_name, item.name)
        // The label joins the model's first two characters, characters 2–3, and the chip address;
        // model AB12 gives AB_12_ plus the address. The model needs at least four characters or
        // substring throws.
        holder.setText(
            R.id.tv_device_version,
            "${productModel.take(2)}_${productModel.substring(2, 4)}_${item.bleDevice.getChipAddress("convert")}"
        )
        Glide.with(context).load(item.iconUrl).into(holder.getView<ImageView>(R.id.iv_device))
    }
}
