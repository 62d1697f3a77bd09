/*
 * Sends command "21" with the given bytes every 100 ms while the activity's isChangeState flag
 * stays true. It stops once the flag turns false or the scope is cancelled.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log

import com.melrirex.mianchongsleep.ble.mConnectedDevices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Description: DeviceOperateHyActivity的延时任务
 */
//isChangeState 为 true 时，每 100ms 重复发送一次调整指令，否则结束
internal class ResendWakeUpSwitchCommand(
    private val activity: DeviceOperateHyActivity,
    private val result: ByteArray
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            Log.i("DeviceOperateHyActivity", "adjustWakeUp --- isChangeState=${activity.isChangeState}")
            if (activity.isChangeState) {
                // The device is looked up on each pass, so a disconnect stops the sending without
                // ending the loop, and the loop still waits 100 ms between passes.
                val deviceController = mConnectedDevices[activity.mac]
                deviceController?.sendCommand("21", result)
                delay(100)
            } else {
                break
            }
        }
    }
}
