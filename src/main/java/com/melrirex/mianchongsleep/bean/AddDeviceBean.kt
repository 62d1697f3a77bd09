/*
 * Pairs a FastBle BleDevice with its name, type code, icon URL, link way and product model;
 * toString prints all six fields.
 */
package com.melrirex.mianchongsleep.bean

import com.clj.fastble.data.BleDevice

data class AddDeviceBean(
    val name: String,
    val typeCode: String,
    val iconUrl: String,
    val linkWay: String,
    val productModel: String,
    val bleDevice: BleDevice
) {
    override fun toString(): String {
        return "AddDeviceBean(name='$name', typeCode='$typeCode', iconUrl='$iconUrl', linkWay='$linkWay', productModel='$productModel', bleDevice=$bleDevice)"
    }
}
