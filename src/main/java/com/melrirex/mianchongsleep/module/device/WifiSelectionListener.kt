/*
 * Receives the network chosen in the Wi-Fi popup and stores it on the M30 screen. The screen is
 * then asked to refresh its Wi-Fi name and password.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import com.lk.baselibrary.bean.WiFiBean
import com.melrirex.mianchongsleep.widget.WifiPopupWindow

class WifiSelectionListener(private val activity: AddDeviceM30Activity) : WifiPopupWindow.OnSelectResultListener {

    override fun onResult(wiFiBean: WiFiBean) {
        Log.i("AddDeviceM30Activity", "selectWifi --- wiFiBean = $wiFiBean")
        this.activity.wiFiBean = wiFiBean
        this.activity.setWifiNameAndPassword()

    }

}
