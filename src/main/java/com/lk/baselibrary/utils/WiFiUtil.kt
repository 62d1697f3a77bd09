/*
 * Builds Wi-Fi choices from the last system scan without starting a new one.
 */
package com.lk.baselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import com.lk.baselibrary.bean.WiFiBean

object WiFiUtil {

    /**
     * 扫描到的 Wi-Fi 列表：设备不支持 5G，只保留 2.4G 的网络，
     * 同名网络取信号最强的一个，按信号强弱排序
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun getWiFiList(context: Context): MutableList<WiFiBean> {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Frequencies from 2400 to 2500 MHz are kept, results are grouped by SSID so each name
        // keeps its strongest level, and the list is sorted strongest first.
        return wifiManager.scanResults.orEmpty()
            .filter { !it.SSID.isNullOrEmpty() && it.frequency in 2400..2500 }
            .groupBy { it.SSID }
            .map { (_, results) -> results.maxBy { it.level } }
            .sortedByDescending { it.level }
            .map {
                WiFiBean().apply {
                    ssid = it.SSID
                    bssid = it.BSSID ?: ""
                    rssi = it.level
                    // Buckets the RSSI into levels 0 to 4.
                    level = WifiManager.calculateSignalLevel(it.level, 5)
                    frequency = it.frequency.toString()
                    // 2.4G channels are 5 MHz apart from 2407, so 2412 gives 1 and 2462 gives 11.
                    channel = (it.frequency - 2407) / 5
                }
            }
            .toMutableList()
    }
}
