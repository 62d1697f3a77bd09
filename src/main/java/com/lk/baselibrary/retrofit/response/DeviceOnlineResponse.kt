package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

/**
 * 判断设备在线
 * */
data class DeviceOnlineResponse(

    /**设备是否在线*/
    @Expose
    val online : Boolean

)
