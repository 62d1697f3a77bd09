/*
 * Runs the suspend tasks a DeviceController calls during a Bluetooth LE session. After connecting
 * it raises connection priority and asks for a larger MTU. After notifications are on it waits,
 * optionally sends a heartbeat, then sends a time sync. A no-response task resends the pending
 * command until the send count reaches the cap, then resets sending and clears the matching state
 * flag. Today's sleep and heart/breath-rate replies arrive as numbered packets whose payloads are
 * cut from hex strings into controller-owned lists. The packet that completes the sleep list
 * starts the average request, and the one that completes the average list uploads the report.
 */
package com.melrirex.mianchongsleep.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.util.Log
import com.lk.baselibrary.utils.HexUtil
import com.melrirex.mianchongsleep.utils.download.DownloadBinRequest
import com.melrirex.mianchongsleep.utils.download.DownloadInfoBean
import kotlinx.coroutines.delay

/**
 * Public tag shared by the retry and firmware-download logs, unlike the file-private TAG below.
 */
const val TAG_UPDATE = "DeviceController_update"

private const val TAG = "DeviceController"

private const val MTU_SIZE = 512//固件包、睡眠数据帧都大于默认MTU

private const val NO_RESPONSE_TIMEOUT = 2000L//下位机应答超时时间

private const val MAX_SEND_COUNT = 3//单帧最多发送次数

/**
 * 连接成功：提高连接优先级并申请更大的MTU
 */
@SuppressLint("MissingPermission")
suspend fun DeviceController.connectSuccessTask(gatt: BluetoothGatt) {
    Log.i(TAG, "===connectSuccessTask=== mac = ${bleDevice.mac}")
    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
    // requestMtu only reports whether the request was issued; the negotiated size comes back later
    // through the GATT callback, so the logged result is not the MTU in use.
    val result = gatt.requestMtu(MTU_SIZE)
    Log.i(TAG, "connectSuccessTask --- requestMtu($MTU_SIZE) = $result")
}

/**
 * 打开通知成功：开启心跳（需要时）并发送时间同步命令
 */
suspend fun notifySuccessTask(controller: DeviceController, isSendHeartbeat: Boolean) {
    Log.i(TAG, "===notifySuccessTask=== mac = ${controller.bleDevice.mac} --- isSendHeartbeat = $isSendHeartbeat")
    delay(500)//等待MTU协商完成
    // The heartbeat, when asked for, goes out before the time sync, and the time sync is sent
    // whether or not the flag is set.
    if (isSendHeartbeat) {
        controller.sendHeartbeatCommand()
    }
    controller.sendTimeSynchronization("notifySuccessTask")
}

/**
 * 发送心跳包（不等待应答，不影响当前命令的重发）
 */
suspend fun heartbeatTask(controller: DeviceController) {
    // Sends the frame built by getSendByteArray("02", null) straight through sendData, not through
    // doSendMessage, the path noResponseTask uses for resends.
    controller.sendData(getSendByteArray("02", null))
}

/**
 * 下位机未响应作业：超时未收到应答则重发，超过次数后放弃当前任务
 */
suspend fun noResponseTask(command: String, data: ByteArray?, controller: DeviceController) {
    // delay is cancellable, so if this coroutine is cancelled during the timeout, none of the
    // resend or give-up steps below run.
    delay(NO_RESPONSE_TIMEOUT)
    Log.i(TAG_UPDATE, "noResponseTask --- command = $command --- singleFrameSendCount = ${controller.singleFrameSendCount}")
    // Worked example with the cap of 3: a singleFrameSendCount of 2 resends the same command and
    // data through doSendMessage, while a count of 3 falls through to giving up.
    if (controller.singleFrameSendCount < MAX_SEND_COUNT) {
        Log.i(TAG_UPDATE, "noResponseTask --- 下位机未响应，重发")
        controller.doSendMessage(command, data)
        return
    }
    Log.i(TAG_UPDATE, "noResponseTask --- 下位机${MAX_SEND_COUNT}次未响应，放弃")
    // resetSend runs on every give-up, before the command-specific flags below are cleared.
    controller.resetSend()
    // Firmware commands also clear isDeviceManager and report a failed firmware state; any other
    // command only clears isDoAllData, and only when it is set.
    if (command.startsWith("F")) {//固件升级
        controller.isDeviceManager = false
        controller.updateFirewareState(false)
    } else if (controller.isDoAllData) {
        controller.updateIsDoAllData(false)
    }
}

/**
 * 应答中从 start 起的数据长度(2，低字节在前)，换算为十六进制字符数
 */
internal fun dataLengthAt(data: String, start: Int): Int =
    (HexUtil.hexToInt(data.substring(start, start + 2)) + HexUtil.hexToInt(data.substring(start + 2, start + 4)) * 256) * 2

/**
 * 当天数据应答中的数据段：总包数(1) 当前包序号(1) 数据长度(2) 数据
 */
private fun getPackageData(data: String): String {
    // The length field fills hex characters 16 to 19, so the payload starts at 20; a reply shorter
    // than the declared length makes substring throw.
    val length = dataLengthAt(data, 16)
    return data.substring(20, 20 + length)
}

/**
 * 按包序号存入当天数据（每包在 IO 线程上各自解析，先后不定），全部收到时返回 true
 */
private fun addPackage(list: ArrayList<String>, currentPackage: Int, allPackageNumber: Int, myData: String): Boolean =
    synchronized(list) {
        // Pads with empty strings so a packet that arrives before lower-numbered ones still gets
        // its own index: for 3 packets where index 2 lands first, the list becomes "", "", payload
        // and is not yet complete.
        while (list.size <= currentPackage) list.add("")
        list[currentPackage] = myData
        // Complete means exactly allPackageNumber slots with none empty, checked inside the same
        // lock as the write. A repeated index overwrites its slot, and a packet with an empty
        // payload leaves its slot looking missing.
        list.size == allPackageNumber && list.none { it.isEmpty() }
    }

/**
 * 解析当天睡眠数据，全部收到后获取心率/呼吸率数据
 */
suspend fun currentDaySleepDataTask(data: String, currentPackage: Int, controller: DeviceController, allPackageNumber: Int) {
    val myData = getPackageData(data)
    Log.i(TAG, "currentDaySleepDataTask --- 第${currentPackage}/${allPackageNumber}包 --- myData.length = ${myData.length}")
    // Only the call whose packet fills the last empty slot gets past this check; all others return
    // after storing their payload.
    if (!addPackage(controller.currentTempSleepList, currentPackage, allPackageNumber, myData)) {
        return
    }
    Log.i(TAG, "currentDaySleepDataTask --- 当天睡眠数据传输完成 --- isAllSleepNull = ${controller.isAllSleepNull}")
    if (controller.isDoAllData) {
        controller.updateIsDoAllData(false)
    }
    // isAllSleepNull selects startAverageTodayTask; otherwise startAverageTask is started.
    if (controller.isAllSleepNull) {
        controller.startAverageTodayTask()
    } else {
        controller.startAverageTask()
    }
}

/**
 * 解析当天心率/呼吸率数据，全部收到后上报
 */
suspend fun currentDayAverageDataTask(data: String, currentPackage: Int, controller: DeviceController, allPackageNumber: Int) {
    val myData = getPackageData(data)
    Log.i(TAG, "currentDayAverageDataTask --- 第${currentPackage}/${allPackageNumber}包 --- myData.length = ${myData.length}")
    if (!addPackage(controller.currentTempAverageList, currentPackage, allPackageNumber, myData)) {
        return
    }
    Log.i(TAG, "currentDayAverageDataTask --- 当天心率/呼吸率数据传输完成，上报数据")
    // Both completed lists go up together with the controller's two maps, so the sleep list must
    // still hold its packets when the average list finishes.
    controller.uploadSleepReport(
        sleepHashMap = controller.sleepHashMap,
        currentTempSleepList = controller.currentTempSleepList,
        averageHashMap = controller.averageHashMap,
        currentTempAverageList = controller.currentTempAverageList
    )
}

/**
 * 自动升级固件时的下载监听：下载完成后开始固件升级任务
 */
fun downloadBinListener(controller: DeviceController): DownloadBinRequest.DownloadBinListener =
    object : DownloadBinRequest.DownloadBinListener {
        override fun onDownloadProgress(completedPackets: Int, currentPacketIndex: Int, progressInfo: DownloadInfoBean?) {
            Log.i(TAG_UPDATE, "downloadBinListener --- onDownloadProgress --- completedPackets = $completedPackets")
        }

        // totalLength is narrowed to Int before startUpgradeTask receives the packets and
        // checksum.
        override fun onDownloadComplete(allBytes: List<ByteArray>, totalLength: Long, checksum: Byte) {
            Log.i(TAG_UPDATE, "downloadBinListener --- onDownloadComplete --- totalLength = $totalLength")
            controller.startUpgradeTask(allBytes, totalLength.toInt(), checksum)
        }

        override fun onDownloadFailed(binInfo: DownloadInfoBean, errMsg: String) {
            Log.i(TAG_UPDATE, "downloadBinListener --- onDownloadFailed --- errMsg = $errMsg")
            // Same cleanup as a firmware command that gets no reply in noResponseTask:
            // isDeviceManager false and firmware state reported as failed.
            controller.isDeviceManager = false
            controller.updateFirewareState(false)
        }
    }
