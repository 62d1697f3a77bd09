/*
 * Holds one real-time reading sent over the websocket; every field is nullable and defaults to
 * null when not given.
 */
package com.lk.baselibrary.websocket

/**
 * websocket实时数据格式
 *
 * */
data class RealTimeResponse(
    val mac: String? = null,//设备的mac地址
    val sn: String? = null,//序列号
    val type: String? = null,//数据的类型
    val state: Int? = null,//状态
    val heart: Int? = null,//心率数据
    val breath: Int? = null,//呼吸数据
    val snoring: Int? = null,
) {
    /**
     * String fields are wrapped in quotes, so a missing value prints as 'null' in quotes.
     */
    override fun toString(): String {
        return "RealTimeResponse(mac='$mac', sn='$sn', type='$type', state=$state, heart=$heart, breath=$breath, snoring=$snoring)"
    }
}
