/*
 * Runs the device-list query in a child coroutine of the given scope and waits for its result. It
 * then logs the result and finishes the activity, so the activity closes only after the query
 * returns.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log
import com.melrirex.mianchongsleep.ble.doQueryDeviceList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ReloadDevicesAndFinish(
    private val activity: SleepReportActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val deferred = scope.async {
            doQueryDeviceList()
        }
        val result = deferred.await()
        Log.i("SleepReportActivity", "noLongerYour --- result = $result")
        activity.finish()
    }
}
