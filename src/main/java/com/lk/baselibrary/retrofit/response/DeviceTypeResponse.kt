/*
 * Holds one device type read from JSON by Gson, with its child types and a mutable selection flag
 * that defaults to false.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class DeviceTypeResponse(
    @Expose val id: String,
    @Expose val name: String,
    @Expose val typeCode: String,
    @Expose val children: ArrayList<DeviceTypeChildren>,
    var isSelect: Boolean =false
) {
    override fun toString(): String {
        return "DeviceTypeResponse(id='$id', name='$name', typeCode='$typeCode', children=$children, isSelect=$isSelect)"
    }
}
