/*
 * A suspend block that reloads the device list in the given scope, logs the result, and then
 * returns to MainActivity through AppManager.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import com.lk.baselibrary.managers.AppManager
import com.melrirex.mianchongsleep.ble.doQueryDeviceList
import com.melrirex.mianchongsleep.module.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AddDeviceHyReloadDevicesAndReturnHome : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Awaiting the async result at once makes this sequential, so navigation waits for the
        // query. An exception from the query surfaces at await and skips navigation.
        val def = scope.async { doQueryDeviceList() }
        val result = def.await()
        Log.i("AddDeviceHyActivity", "bindDeviceResult --- result = $result")
        AppManager.back2Activity(MainActivity::class.java)
    }

}
