/*
 * Reads whether the activity's current device is online from the shared device-state map. It
 * passes that flag, the selected time, the device and the no-data value to the day fragment's
 * update.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log
import com.lk.baselibrary.cache.deviceStateResult
import kotlinx.coroutines.CoroutineScope

internal class UpdateM30DayFragment(
    private val activity: SleepReportActivity,
    private val dayFragment: DayFragment?,
    private val dayNoData: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chipAddress = activity.myDevice?.mac ?: ""
        Log.i("SleepReportActivity", "dayReportData --- chipAddress = $chipAddress")
        val deviceStateMap = deviceStateResult.value
        // A null map, or an address not in it, counts as offline.
        val online = deviceStateMap?.get(chipAddress) ?: false
        Log.i("SleepReportActivity", "dayReportData --- isOnline = $online")
        // With no day fragment, nothing is updated.
        dayFragment?.updateM30UI(activity.selectTime, activity.myDevice, online, dayNoData)
    }
}
