/*
 * Reloads the device list inside the given scope, logs the result under the M30 tag, and then
 * navigates back to MainActivity.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import com.lk.baselibrary.managers.AppManager
import com.melrirex.mianchongsleep.ble.doQueryDeviceList
import com.melrirex.mianchongsleep.module.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AddDeviceM30ReloadDevicesAndReturnHome : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The async call is awaited immediately, so the back navigation happens only after a
        // successful query. A thrown error stops the block before that step.
        val def = scope.async { doQueryDeviceList() }
        val result = def.await()
        Log.i("AddDeviceM30Activity", "noLongerYour --- result = $result")
        AppManager.back2Activity(MainActivity::class.java)
    }

}
