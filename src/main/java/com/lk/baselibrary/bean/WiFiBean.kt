/*
 * Mutable Wi-Fi network record whose fields default to empty strings and zero until assigned.
 */
package com.lk.baselibrary.bean

class WiFiBean {
    var ssid: String = ""
    var level: Int = 0
    var bssid: String = ""
    var rssi: Int = 0
    var channel: Int = 0
    var frequency: String = ""

    override fun toString(): String {
        return "WiFiBean(ssid='$ssid', level=$level, bssid='$bssid', rssi=$rssi, channel=$channel, frequency='$frequency')"
    }

}
