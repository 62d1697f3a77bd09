/*
 * Pairs a fixed Wi-Fi name with a password that can be reassigned.
 */
package com.lk.baselibrary.bean

data class Wifi(val wifiName: String, var wifiPassword: String) {
    override fun toString(): String {
        return "Wifi(wifiName='$wifiName', wifiPassword=$wifiPassword)"
    }
}
