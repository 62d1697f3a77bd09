/*
 * A thread that waits five seconds, then copies the trimmed Wi-Fi name and password from the M30
 * screen into the Blufi parameters. It then configures them through the screen's Blufi client, if
 * one exists.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import blufi.espressif.params.BlufiConfigureParams

class DelayedWifiConfigureThread(private val configParams: BlufiConfigureParams, private val activity: AddDeviceM30Activity) : Thread() {

    override fun run() {
        super.run()
        try {
            // An interrupt during this wait jumps to the catch block, so no configuration is sent.
            sleep(5_000)
            this.configParams.setStaSSIDBytes(this.activity.mBinding.etWifiName.text.toString().trim().toByteArray())
            this.configParams.setStaPassword(this.activity.mBinding.etPassword.text.toString().trim())
            Log.i("AddDeviceM30Activity", "onMtuChanged --- params = $configParams")
            this.activity.mBlufiClient?.configure(configParams)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

}
