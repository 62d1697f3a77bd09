/*
 * Gson-bound pair of deviceList and shareDeviceList, either of which may be null.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose
import com.lk.baselibrary.bean.DeviceBean
import java.util.ArrayList

data class AllDeviceListResponse(
    @Expose val deviceList: ArrayList<DeviceBean>?,
    @Expose val shareDeviceList: ArrayList<DeviceBean>?
)
