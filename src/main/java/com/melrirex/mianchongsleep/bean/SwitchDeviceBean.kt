/*
 * Pairs a device with a mutable flag marking whether it is the selected one.
 */
package com.melrirex.mianchongsleep.bean

import com.lk.baselibrary.bean.DeviceBean

data class SwitchDeviceBean(
    var deviceBean: DeviceBean,
    var isSelect: Boolean
) {
    override fun toString(): String {
        return "SwitchDeviceBean(deviceBean=$deviceBean, isSelect=$isSelect)"
    }
}
