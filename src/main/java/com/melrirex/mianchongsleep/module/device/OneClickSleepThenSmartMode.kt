/*
 * Suspend block that, for the device connected under the activity's MAC, sends the one-click sleep
 * packet (direction byte, 0x03, then HY_START) on command "20". It then waits 100 ms and sends a
 * configuration packet on the same command. If no device matches, nothing is sent.
 */
package com.melrirex.mianchongsleep.module.device

import com.melrirex.mianchongsleep.ble.HY_START
import com.melrirex.mianchongsleep.ble.mConnectedDevices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

//一键睡眠0.1S之后，发送"配置"==>"智能"
internal class OneClickSleepThenSmartMode(
    private val activity: DeviceOperateHyActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val macAddress: String = activity.mac
        val deviceController = mConnectedDevices[macAddress]
        if (deviceController != null) {
            //一键睡眠
            val controlData = byteArrayOf(deviceController.hyDirection, 0x03) + HY_START
            deviceController.sendCommand("20", controlData)
            delay(100)
            val smartMode = activity.setConfig(null, null, 0)
            //头倾斜，脚倾斜Value【0】
            val headAngleValue: Byte = 0x00
            val footAngleValue: Byte = 0x00
            // The packet is the direction byte, 0x14, the bytes from setConfig(null, null, 0),
            // then the head and foot bytes, so its length depends on what setConfig returns.
            val smartData = byteArrayOf(deviceController.hyDirection, 0x14) + smartMode + headAngleValue + footAngleValue
            deviceController.sendCommand("20", smartData)
        }
    }
}
