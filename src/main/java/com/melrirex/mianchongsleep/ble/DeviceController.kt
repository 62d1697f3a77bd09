/*
 * Drives one sleep device over FastBle: it connects, turns on notifications, and turns each
 * notified hex frame into state changes, LiveData or EventBus posts, and follow-up commands. Every
 * outgoing command goes through sendCommand, which records the command code so that handlerData
 * can match the reply and cancel the pending no-response job. After a time-sync reply the
 * controller reports device info to the server and then takes one of two paths. One is the
 * firmware path: F1 starts it, F2 sends each packet, F3 finalizes, and F0 polls the version. The
 * other is the data chain: all sleep history (10/11), today's sleep (13), optional
 * heart-rate/respiration averages (15/16 then 18), and finally an upload followed by clear
 * commands 12/17. The shared flags isDeviceManager and isDoAllData stop the sleep handlers during
 * an upgrade and gate the hourly sync timer, and a disconnect resets every cursor, buffer, handler
 * and timer.
 */
package com.melrirex.mianchongsleep.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.cache.bleConnectState
import com.lk.baselibrary.cache.currentModeData
import com.lk.baselibrary.cache.firmwareUpdateResult
import com.lk.baselibrary.cache.homeUpdateResult
import com.lk.baselibrary.cache.hyBleCode
import com.lk.baselibrary.cache.hyTimeSyncResult
import com.lk.baselibrary.cache.isAddDeviceActivity
import com.lk.baselibrary.cache.saveAngleResult
import com.lk.baselibrary.cache.updateStateResult
import com.lk.baselibrary.cache.wakeUpData
import com.lk.baselibrary.cache.wakeUpResult
import com.lk.baselibrary.utils.HexUtil
import com.lk.baselibrary.utils.toHexString
import com.melrirex.mianchongsleep.utils.download.DownloadBinRequest
import com.melrirex.mianchongsleep.utils.download.DownloadThreadPool
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.TimeZone

/**
 * Holds the protocol state for one bleDevice; serviceUuid, notifyUuid and writeUuid choose the
 * GATT service and the characteristics that notify and sendData use. The mutable counters below
 * are read and written from the notify callback, from IO coroutines and from main-looper handlers,
 * with no locking in this class.
 */
class DeviceController(
    val bleDevice: BleDevice,
    private val serviceUuid: String,
    private val notifyUuid: String,
    private val writeUuid: String
) {


    /**
     * Every write and every no-response job is launched in this scope; the coroutine name only
     * labels them.
     */
    private val writeCoroutineScope = CoroutineScope(Dispatchers.IO + CoroutineName("BleWrite"))

    private val connectCoroutineScope = CoroutineScope(Dispatchers.IO)//用于连接成功后设备命令的初始化及启动心跳任务

    private val currentDataCoroutineScope = CoroutineScope(Dispatchers.IO)//用于解析当天睡眠数据

    private val currentAverageCoroutineScope = CoroutineScope(Dispatchers.IO)//解析当天心率呼吸率数据

    private val heartbeatCoroutineScope = CoroutineScope(Dispatchers.IO)//用于发送心跳命令

    private val averageDataCoroutineScope = CoroutineScope(Dispatchers.IO)//用于处理心率呼吸率的数据协程

    private val allDataCoroutineScope = CoroutineScope(Dispatchers.IO)//用于处理睡眠数据

    /**
     * Server calls (device info report, firmware query, sleep upload) run here, so network waits
     * do not hold up writes or frame parsing.
     */
    private val requestScope = CoroutineScope(Dispatchers.IO)

    var deviceBean: DeviceBean? = null//设备信息

    /**
     * The heartbeat runnable reposts itself on this handler; only removeCallbacksAndMessages in
     * deviceDisConnected stops it.
     */
    private val heartbeatHandler = Handler(Looper.getMainLooper())

    private val disConnectHandler = Handler(Looper.getMainLooper())//用于在设备断开连接后延迟清除缓存的蓝牙连接

    /**
     * Cleared by cancelNoResponseJob and deviceDisConnected, so anything posted here is dropped as
     * soon as a matching reply arrives or the link drops.
     */
    internal val writeHandler = Handler(Looper.getMainLooper())

    /**
     * packageNumber and dayNumber are the controller's own cursor for command 11; the day and
     * package in a reply are never read back, so each 11 reply is treated as the answer to the
     * last request.
     */
    private var packageNumber: Int = 0//解析后当前数据的包数

    private var dayNumber: Int = 0//解析后当前的天数

    /**
     * Code of the most recent command passed to sendCommand; handlerData calls resetSend only when
     * a reply carries this same code.
     */
    private var sendCommand: String = ""

    /**
     * Zeroed when sendCommand launches a new write and in resetSend; doSendMessage adds one after
     * every write, including writes that call doSendMessage directly.
     */
    internal var singleFrameSendCount = 0//单帧发送数量

    /**
     * At most one no-response job exists; startNoResponseJob cancels the previous one before it
     * launches another.
     */
    private var noResponseJob: Job? = null//用于结束下位机未响应作业

    /**
     * HashMap（key：天数；value：存储对应天数数据的ArrayList）
     */
    internal var sleepHashMap: HashMap<Int, ArrayList<String>> = HashMap()

    /**
     * Collects the payloads of the day now being transferred; when that day's last package
     * arrives, the list is stored in sleepHashMap and replaced with a new one, so a stored list is
     * never appended to again.
     */
    private var allTempSleepList = ArrayList<String>()//用于缓存所有的睡眠数据

    /**
     * Reset by doTodayTask just before command 13 asks for day 0.
     */
    internal var currentTempSleepList = ArrayList<String>()//用于缓存当天的睡眠数据

    /**
     * Set in startAllTask from the firmware version; when false, the average commands 15, 16, 18
     * and 17 are skipped and the upload follows straight after today's sleep data.
     */
    private var isSyncAverage = false //是否需要同步心率呼吸率数据

    private var averageDayNumber = 0//心率呼吸率数据当前传到第几天了

    private var averagePackageNumber = 0//心率呼吸率数据当前传到第几包了

    /**
     * Day index to the list of average payloads for that day, filled the same way as sleepHashMap.
     */
    internal var averageHashMap: HashMap<Int, ArrayList<String>> = HashMap()

    private var allTempAverageList = ArrayList<String>()//用于缓存所有的心率呼吸率数据

    internal var currentTempAverageList = ArrayList<String>()//用于缓存当天的心率呼吸率数据

    /**
     * Appended to by startUpgradeTask and cleared by initUpgradeTask; doSendBinData reads the
     * entry at currentOtaPacketIndex.
     */
    private var preBuildPackets = mutableListOf<ByteArray>()//用于存储所有的bin包（最新版本）

    private var totalOtaPacketCount = 0//bin包总包数（最新版本）

    private var currentOtaPacketIndex = 0//当前下发的bin包下标（最新版本）

    /**
     * -1 means no size has been set, and doStartUpdate refuses to send F3 while it is -1.
     */
    private var binTotalSize = -1//bin的大小

    /**
     * null means no checksum has been set; doStartUpdate also refuses to send F3 in that case.
     */
    private var binCheckSum: Byte? = null//bin的CheckSum

    /**
     * This counter and the two below count failed replies; each response handler stops the upgrade
     * once its counter is already above 3.
     */
    private var startUpgradeCount = 0//发送启动升级的次数（最新版本）

    private var startUpdateCount = 0//发送启动更新的次数（最新版本）

    private var binTransmissionCount = 0//传输bin包的次数（最新版本）

    /**
     * Runs the hourly sync runnable on the main looper.
     */
    private val syncDataHandler = Handler(Looper.getMainLooper())

    private var syncDataRunnable: Runnable? = null

    /**
     * Set by initUpgradeTask and writable from outside; each sleep and average reply handler
     * checks it first and stops its chain. It is cleared when the upgrade finishes or fails, and
     * on disconnect.
     */
    var isDeviceManager = false

    /**
     * Version the server reported; queryVersionResponse treats the upgrade as finished only once
     * the device reports exactly this string.
     */
    var latestFirmwareVersion = ""

    /**
     * Chosen on connect from the device name: 0x52 for both bedstead names, 0x00 for any other
     * name.
     */
    var hyDirection:Byte = 0x00

    /**
     * True from startAllTask until the chain ends or is stopped; the hourly timer skips its run
     * while this is true, and updateIsDoAllData mirrors every change into updateSyncState.
     */
    internal var isDoAllData = false


    companion object {

        private const val TAG = "DeviceController"

        /**
         * 1 × 60 × 60 × 1000 = 3,600,000 ms, that is one hour.
         */
        private const val SYNC_DATA_INTERVAL = 1 * 60 * 60 * 1000L

    }

    init {
        Log.i(TAG, "init --- mac = ${bleDevice.mac}")
        Log.i(TAG, "init --- bleDevice = $bleDevice")
        Log.i(TAG, "init --- serviceUuid = $serviceUuid")
        Log.i(TAG, "init --- notifyUuid = $notifyUuid")
        Log.i(TAG, "init --- writeUuid = $writeUuid")
    }

    /**
     * 连接蓝牙
     */
    @SuppressLint("MissingPermission")
    fun connect(from:String,isSendHeartbeat: Boolean = false) {
        Log.i(TAG, "===connect===连接蓝牙===")
        Log.i(TAG, "connect ---连接蓝牙--- from = $from")
        Log.i(TAG, "connect ---连接蓝牙--- mac = ${bleDevice.mac}")
        Log.i(TAG, "connect ---连接蓝牙--- bleDevice = $bleDevice")
        Log.i(TAG, "connect ---连接蓝牙--- isSendHeartbeat = $isSendHeartbeat")
        val bleManager = BleManager.getInstance()
        // Both onConnectFail and onDisConnected go through deviceDisConnected, so a failed attempt
        // clears the same state as a dropped link.
        bleManager.connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
                Log.i(TAG, "connect --- onStartConnect")
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                Log.i(TAG, "connect --- onConnectFail")
                deviceDisConnected()
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice?,
                gatt: BluetoothGatt,
                status: Int
            ) {
                Log.i(TAG, "connect --- onConnectSuccess")
                // connectSuccessTask runs on IO at the same time as the rest of this callback,
                // including notify; nothing here orders the two.
                connectCoroutineScope.launch(Dispatchers.IO) {
                    connectSuccessTask(gatt)
                }
                // The chip address is the key in every per-device LiveData map and the first half
                // of the EventBus code 6 pair (address, connected).
                val chipAddress = this@DeviceController.bleDevice.getChipAddress("onConnectSuccess")
                EventBus.getDefault().post(EventBusCode(6, Pair(chipAddress, true)))
                bleConnectState.postValue(hashMapOf(chipAddress to true))
                Log.i(TAG, "onConnectSuccess --- bleDevice.deviceName=${this@DeviceController.bleDevice.deviceName}")
                hyDirection = when (this@DeviceController.bleDevice.deviceName) {
                    "Bedstead_L" -> {
                        0x52.toByte()
                    }
                    "Bedstead_R" -> {
                        0x52.toByte()
                    }
                    else -> {
                        0x00.toByte()
                    }
                }
                // Notifications are enabled only after the connection succeeds; every reply frame
                // reaches handlerData through them.
                notify(isSendHeartbeat)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Log.i(TAG, "connect --- onDisConnected")
                deviceDisConnected()
            }
        })
    }

    /**
     * Runs on connect failure and on disconnect. It broadcasts the disconnected state, then clears
     * every sync cursor, buffer, pending handler and timer so that the next connection starts its
     * chains from the beginning.
     */
    private fun deviceDisConnected() {
        Log.i(TAG, "===deviceDisConnected===")
        val chipAddress = this@DeviceController.bleDevice.getChipAddress("deviceDisConnected")
        EventBus.getDefault().post(EventBusCode(6, Pair(chipAddress, false)))
        bleConnectState.postValue(hashMapOf(chipAddress to false))
        // The entry in mConnectedDevices is removed one second later, not at once.
        disConnectHandler.postDelayed({
            mConnectedDevices.remove(chipAddress)
        }, 1000)
        // Cancels any no-response job, so no command is retried after the link is gone.
        resetSend()
        heartbeatHandler.removeCallbacksAndMessages(null)
        writeHandler.removeCallbacksAndMessages(null)
        dayNumber = 0
        packageNumber = 0
        sleepHashMap = HashMap()
        allTempSleepList = ArrayList()
        currentTempSleepList = ArrayList()
        averageDayNumber = 0
        averagePackageNumber = 0
        averageHashMap = HashMap()
        allTempAverageList = ArrayList()
        currentTempAverageList = ArrayList()
        currentOtaPacketIndex = 0
        totalOtaPacketCount = 0
        startUpgradeCount = 0
        binTransmissionCount = 0
        startUpdateCount = 0
        cancelSyncDataTimer()
        // Clearing isDeviceManager here keeps the next connection's sync handlers from stopping at
        // their first check.
        if (isDeviceManager) {
            isDeviceManager = false
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
        }
        // Sync state is reported as false even when no sync was running.
        updateSyncState(bleDevice, false)
        // updateFirewareState(false) calls doAllTask only if isConnected still reads true at that
        // moment.
        updateFirewareState(false)
        firmwareUpdateResult.postValue(hashMapOf(chipAddress to false))
    }

    /**
     * 打开通知
     */
    @SuppressLint("MissingPermission")
    private fun notify(isSendHeartbeat: Boolean) {
        Log.i(TAG, "===notify===")
        Log.i(TAG, "notify ---打开通知--- mac = ${bleDevice.mac}")
        Log.i(TAG, "notify ---打开通知--- bleDevice = $bleDevice")
        Log.i(TAG, "notify ---打开通知--- isSendHeartbeat = $isSendHeartbeat")
        // Subscribes to notifyUuid under serviceUuid; a failure is only logged, and no command
        // replies arrive without this subscription.
        BleManager.getInstance().notify(
            bleDevice, serviceUuid, notifyUuid,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    Log.i(TAG, "notify --- onNotifySuccess")
                    Log.i(TAG, "notify ---onNotifySuccess--- mac = ${bleDevice.mac}")
                    Log.i(TAG, "notify ---onNotifySuccess--- bleDevice = $bleDevice")
                    Log.i(TAG, "notify ---onNotifySuccess--- isSendHeartbeat = $isSendHeartbeat")
                    // isSendHeartbeat comes unchanged from connect and is passed on to
                    // notifySuccessTask.
                    connectCoroutineScope.launch(Dispatchers.IO) {
                        notifySuccessTask(this@DeviceController,isSendHeartbeat)
                    }
                }

                override fun onNotifyFailure(exception: BleException?) {
                    Log.i(TAG, "notify --- onNotifyFailure")
                    Log.i(TAG, "notify ---onNotifyFailure--- mac = ${bleDevice.mac}")
                    Log.i(TAG, "notify ---onNotifyFailure--- bleDevice = $bleDevice")
                    Log.i(TAG, "notify ---onNotifyFailure--- exception = ${exception?.description}")
                }

                override fun onCharacteristicChanged(data: String?) {
                    Log.i(TAG, "notify --- onCharacteristicChanged")
                    Log.i(TAG, "notify ---onCharacteristicChanged--- mac = ${bleDevice.mac}")
                    Log.i(TAG, "notify ---onCharacteristicChanged--- bleDevice = $bleDevice")
                    // Each notified frame arrives as a hex string and goes to handlerData; null
                    // frames are ignored.
                    data?.let {
                        handlerData(it)
                    }
                }
            })
    }

    /**
     * Cancels any earlier runnable first, so repeated calls (each doAllTask makes one) leave a
     * single hourly loop. The first run comes one hour after the call.
     */
    fun startSyncDataTimer(version:String) {
        Log.i(TAG, "===startSyncDataTimer===开始1小时定时同步数据任务===")
        Log.i(TAG, "startSyncDataTimer --- 设备固件版本version = $version")
        cancelSyncDataTimer()
        syncDataRunnable = object : Runnable {
            override fun run() {
                val isConnected = isConnected
                Log.i(TAG, "startSyncDataTimer --- isConnected = $isConnected")
                Log.i(TAG, "startSyncDataTimer --- isDeviceManager  = $isDeviceManager")
                Log.i(TAG, "startSyncDataTimer --- isDoAllData  = $isDoAllData")
                // The full sync is skipped while disconnected, during an upgrade, or while a full
                // sync is already running, but the runnable still reposts itself below, so the
                // loop continues until cancelSyncDataTimer.
                if (isConnected && !isDeviceManager && !isDoAllData) {
                    Log.i(TAG, "startSyncDataTimer --- 执行1小时定时同步数据任务")
                    startAllTask(version)
                }
                syncDataHandler.postDelayed(this, SYNC_DATA_INTERVAL)
            }
        }
        syncDataHandler.postDelayed(syncDataRunnable!!, SYNC_DATA_INTERVAL)
    }

    /**
     * Removes the pending runnable and forgets it, so the loop stops.
     */
    private fun cancelSyncDataTimer() {
        Log.i(TAG, "===cancelSyncDataTimer===取消1小时定时同步数据任务===")
        syncDataRunnable?.let {
            syncDataHandler.removeCallbacks(it)
            syncDataRunnable = null
        }
    }

    /**
     * Asks BleManager each time it is read, so callers copy it into a local to log and test the
     * same value.
     */
    val isConnected
        get() = BleManager.getInstance().isConnected(bleDevice)

    /**
     * Reverses the byte escaping on the hex text, stepping two characters (one byte) at a time:
     * 5E7D becomes 7E, 5E5D becomes 5E, and anything else is copied. Example 7E5E7D01: at i=0 the
     * window 7E5E does not match, so 7E is copied; at i=2 the window 5E7D gives 7E and i becomes
     * 6; at i=6 the 01 is copied; the result is 7E7E01. Near the end the window is cut short by
     * minOf, so the last byte is copied as is.
     */
    private fun unescapeData(hex: String): String {
        val sb = StringBuilder()
        var i = 0
        while (i < hex.length) {
            when (hex.substring(i, minOf(i + 4, hex.length))) {
                "5E7D" -> { sb.append("7E"); i += 4 }
                "5E5D" -> { sb.append("5E"); i += 4 }
                else -> { sb.append(hex, i, minOf(i + 2, hex.length)); i += 2 }
            }
        }
        return sb.toString()
    }

    /**
     *  处理返回的数据
     */
    private fun handlerData(oldData: String) {
        // Checks run in this order: unescape, at least 12 hex characters (six bytes) so the prefix
        // substring cannot fail, leading 7E, then checksum. The sixth byte, characters 10–11 of
        // the prefix, is the command code that selects the branch.
        Log.i(TAG_UPDATE, "===handlerData===")
        Log.i(TAG, "handlerData ---处理数据--- mac = ${bleDevice.mac}")
        Log.i(TAG, "handlerData ---处理数据--- bleDevice = $bleDevice")
        Log.i(TAG, "handlerData ---处理数据--- oldData = $oldData")
        //处理转译符
        val data = unescapeData(oldData)
        Log.i(TAG, "handlerData ---处理数据--- data.length = ${data.length}")
        //判断数据长度，去除异常数据
        if (data.length < 12) {
            Log.i(TAG_UPDATE, "handlerData ---处理数据--- 数据长度：${data.length}异常")
            return
        }
        //判断数据是否以7E开头
        val dataPrefix = data.substring(0, 12)
        Log.i(TAG_UPDATE, "handlerData ---处理数据--- data = $data")
        Log.i(TAG, "handlerData ---处理数据--- dataPrefix = $dataPrefix")
        if (!dataPrefix.startsWith("7E")) {
            Log.i(TAG_UPDATE, "handlerData ---处理数据--- 不是7E开头就忽略")
            return
        }
        val dataLength = data.length
        Log.i(TAG, "handlerData ---处理数据--- dataLength = $dataLength")
        //判断校验和是否正确 7EAAAA1801176100BCDD7E
        val oldCode = data.substring(2, data.length - 4)
        val code = HexUtil.addHexString(oldCode)
        Log.i(TAG, "handlerData ---处理数据--- code = $code")
        // The computed value is upper-cased before comparing; on a mismatch the frame is dropped
        // with only a log line, and no pending command is reset.
        if (code!!.uppercase(Locale.ROOT) != data.substring(dataLength - 4, dataLength - 2)) {
            Log.i(TAG_UPDATE, "handlerData ---处理数据--- 校验码错误")
            return
        }
        Log.i(TAG_UPDATE, "handlerData ---处理数据--- 校验码正确")

        // Most branches first call resetSend when the reply's code equals the last sent command,
        // which ends the no-response wait; a reply for some other code is still handled but leaves
        // that wait in place.
        when {
            dataPrefix.endsWith("FF") -> { //错误上报
                Log.i(TAG, "handlerData ---COMMAND_ERROR--- 错误上报")
                // The byte after the prefix is only logged; an error report changes no state.
                val errorCommand = data.substring(12, 14)
                Log.i(TAG, "handlerData ---COMMAND_ERROR--- result = $errorCommand")
            }
            dataPrefix.endsWith("00") -> {//时间同步应答
                Log.i(TAG, "handlerData ---COMMAND_TIME_SYNCHRONIZATION--- 时间同步应答")
                if (sendCommand == "00") {
                    resetSend()
                }
                // Runs whether or not the time-sync command was the pending one.
                doTimeSynchronization(data)
            }
            dataPrefix.endsWith("01") -> {//配对码应答
                Log.i(TAG, "handlerData ---COMMAND_PAIRING_CODE--- 配对码应答")
                if (sendCommand == "01") {
                    resetSend()
                }
                val result = data.substring(12, 14)
                Log.i(TAG, "handlerData --- result = $result")
                // The pairing result byte is published twice: as EventBus code 3 and in hyBleCode
                // keyed by chip address.
                EventBus.getDefault().post(EventBusCode(3, result))
                val chipAddress = bleDevice.getChipAddress("COMMAND_PAIRING_CODE")
                hyBleCode.postValue(hashMapOf(chipAddress to result))

            }
            dataPrefix.endsWith("10") -> {//启动睡眠数据传输应答
                Log.i(TAG, "handlerData ---COMMAND_START--- 启动睡眠数据传输应答")
                if (sendCommand == "10") {
                    resetSend()
                }
                doSleepDataStart(data)
            }
            dataPrefix.endsWith("11") -> {//睡眠数据传输应答
                Log.i(TAG, "handlerData ---COMMAND_DATA_TRANSMISSION--- 睡眠数据传输应答")
                if (sendCommand == "11") {
                    resetSend()
                }
                doSleepDataTransmission(data)
            }
            dataPrefix.endsWith("12") -> {//睡眠数据传输完成应答
                Log.i(TAG, "handlerData ---COMMAND_COMPLETE--- 睡眠数据传输完成应答")
                if (sendCommand == "12") {
                    resetSend()
                }
                // The clear result is only logged; nothing else depends on it.
                val result = doSleepDataComplete(data)
                Log.i(
                    TAG,
                    "handlerData --- 清空设备所有睡眠数据${if (!result) "失败" else "成功"}"
                )
            }
            dataPrefix.endsWith("13") -> {//获取当天睡眠数据应答
                Log.i(TAG, "handlerData ---COMMAND_DAY_DATA--- 获取当天睡眠数据应答")
                if (sendCommand == "13") {
                    resetSend()
                }
                doCurrentDaySleepData(data)
            }
            dataPrefix.endsWith("14") -> {//获取实时数据应答
                Log.i(TAG, "handlerData ---COMMAND_REAL_TIME--- 获取实时数据应答")
                if (sendCommand == "14") {
                    resetSend()
                }
                // The four bytes at characters 12–19 are forwarded raw as EventBus code 4; nothing
                // is parsed here.
                EventBus.getDefault().post(EventBusCode(4, data.substring(12, 20)))
            }
            dataPrefix.endsWith("15") -> {//启动平均心率/呼吸率数据应答
                Log.i(TAG, "handlerData ---COMMAND_START_AVERAGE--- 启动平均心率/呼吸率数据传输")
                if (sendCommand == "15") {
                    resetSend()
                }
                val result = doAverageDataStart(data)
                Log.i(TAG, "handlerData --- result = $result")
                // A false result, which includes the device-manager bail-out inside
                // doAverageDataStart, ends the full-sync flag and falls back to the request for
                // today's averages.
                if (!result) {
                    Log.i(TAG, "handlerData --- 启动平均心率/呼吸率数据传输失败")
                    updateIsDoAllData(false)
                    startAverageTodayTask()
                }
            }
            dataPrefix.endsWith("16") -> {//平均心率/呼吸率数据传输应答
                Log.i(TAG, "handlerData ---COMMAND_TRANSMISSION_AVERAGE--- 平均心率/呼吸率数据传输")
                if (sendCommand == "16") {
                    resetSend()
                }
                doAverageDataTransmission(data)
            }
            dataPrefix.endsWith("17") -> {//平均心率/呼吸率数据传输完成应答
                Log.i(TAG, "handlerData ---COMMAND_COMPLETE_AVERAGE--- 平均心率/呼吸率数据传输完成")
                if (sendCommand == "17") {
                    resetSend()
                }
                val result = doAverageDataComplete(data)
                Log.i(
                    TAG,
                    "handlerData --- 清空设备平均心率/呼吸率数据${if (!result) "失败" else "成功"}"
                )
            }
            dataPrefix.endsWith("18") -> {//获取当天平均心率/呼吸率数据
                Log.i(TAG, "handlerData ---COMMAND_DAY_AVERAGE--- 获取当天平均心率/呼吸率数据")
                if (sendCommand == "18") {
                    resetSend()
                }
                doCurrentDayAverageData(data)
            }
            dataPrefix.endsWith("F0") -> {//获取软件版本号查询应答
                Log.i(TAG_UPDATE, "handlerData ---COMMAND_QUERY_VERSION--- 获取软件版本号查询应答")
                if (sendCommand == "F0") {
                    resetSend()
                }
                queryVersionResponse(data)
            }
            dataPrefix.endsWith("F1") -> {//获取启动升级应答
                Log.i(TAG_UPDATE, "handlerData ---COMMAND_START_UPGRADE--- 获取启动升级应答")
                // An F1 reply is handled only when F1 is the pending command; a stray F1 reply is
                // ignored, unlike the other codes.
                if (sendCommand == "F1") {
                    resetSend()
                    startUpgradeResponse(data)
                }
            }
            dataPrefix.endsWith("F2") -> {//获取bin包传输应答
                Log.i(TAG_UPDATE, "handlerData ---COMMAND_BIN_PACKET--- 获取bin包传输应答")
                if (sendCommand == "F2") {
                    resetSend()
                }
                binTransmissionResponse(data)
            }
            dataPrefix.endsWith("F3") -> {//获取启动更新应答
                Log.i(TAG_UPDATE, "handlerData ---COMMAND_START_UPDATE--- 获取启动更新应答")
                if (sendCommand == "F3") {
                    resetSend()
                }
                startUpdateResponse(data)
            }
            dataPrefix.endsWith("20")->{//床架控制数据
                Log.i(TAG_UPDATE,"handlerData ---COMMAND_HY_CONTROL--- 床架控制数据")
                if (sendCommand == "20") {
                    resetSend()
                }
                bedControlResponse(data)
            }
            dataPrefix.endsWith("21")->{//存储床架闹钟数据
                Log.i(TAG_UPDATE,"handlerData ---COMMAND_HY_SAVE_ALARM_CLOCK--- 存储床架闹钟数据")
                if (sendCommand == "21") {
                    resetSend()
                }
                bedSaveAlarmClickResponse(data)
            }
            dataPrefix.endsWith("22")->{//查询床架闹钟数据
                Log.i(TAG_UPDATE,"handlerData ---COMMAND_HY_QUERY_ALARM_CLOCK--- 查询床架闹钟数据")
                if (sendCommand == "22") {
                    resetSend()
                }
                bedQueryAlarmClickResponse(data)
            }
        }
    }

    /**
     * 执行时间同步应答
     */
    private fun doTimeSynchronization(oldData: String) {
        Log.i(TAG, "===doTimeSynchronization===执行时间同步应答===")
        Log.i(TAG, "doTimeSynchronization --- mac = ${bleDevice.mac}")
        Log.i(TAG, "doTimeSynchronization --- bleDevice = $bleDevice")
        Log.i(TAG, "doTimeSynchronization --- oldData = $oldData")

        // The payload lies between the six-byte header and the checksum plus closing byte.
        val data = oldData.substring(12, oldData.length - 4)

        val chipAddress = bleDevice.getChipAddress("doTimeSynchronization")
        // The first 96 hex characters (48 bytes) of the payload hold the version text that
        // getSoftwareVersion reads.
        val version = data.take(96).getSoftwareVersion()
        //芯片地址
        Log.i(TAG, "doTimeSynchronization ---当前设备的芯片地址--- chipAddress = $chipAddress")
        Log.i(TAG, "doTimeSynchronization ---当前设备的固件版本号--- version = $version")
        // If deviceBean is null the version is not stored, and the coroutine below returns at
        // once, so no sync or upgrade starts.
        deviceBean?.version = version
        setSoftwareNameToSp(chipAddress, version)

        // Characters 6–9 of the raw frame, that is bytes 3–4 of the header.
        val productModel = oldData.substring(6, 10)
        Log.i(TAG, "doTimeSynchronization --- productModel = $productModel")
        //如果在配网页面，就只做配网相关的操作，其它的数据不再上达
        Log.i(TAG, "doTimeSynchronization --- isAddDeviceActivity = $isAddDeviceActivity")
        // While the add-device screen is open, only the product model and device are handed over,
        // with no server calls and no sync.
        if (isAddDeviceActivity) {
            EventBus.getDefault().post(EventBusCode(2).apply {
                msg = productModel
                this.bleDevice = this@DeviceController.bleDevice
            })
            hyTimeSyncResult.value = Pair(productModel,bleDevice)
            return
        }

        requestScope.launch {
            //上报当前设备的固件信息
            val deviceBean = deviceBean?:return@launch
            // Both server calls are awaited one after the other; the info report result is only
            // logged, and the firmware query alone decides what comes next.
            val resultA = async {
                doUpdateDeviceInfo(deviceBean)
            }.await()
            Log.i(TAG, "doTimeSynchronization --- resultA = $resultA")
            Log.i(TAG, "doTimeSynchronization --- 上报当前设备的固件信息${if (resultA) "成功" else "失败"}")

            val resultB = async {
                doQueryFirmwareVersion(deviceBean)
            }.await()
            Log.i(TAG, "doTimeSynchronization --- resultB = $resultB")
            // A null query result or a matching version both lead to doAllTask. A different
            // version starts the upgrade path: initUpgradeTask sets isDeviceManager and the bin
            // download is queued, with the listener built from this controller.
            if (resultB != null) {
                val newVersion = resultB.version
                Log.i(TAG, "doTimeSynchronization --- newVersion = $newVersion")
                if (version == newVersion) {
                    doAllTask()
                }else {
                    latestFirmwareVersion = newVersion!!
                    //初始化固件升级任务
                    initUpgradeTask()
                    //下载升级固件
                    DownloadThreadPool.getInstance().addTask(
                        DownloadBinRequest(
                            MyApplication.getContext()!!,
                            resultB.url,
                            128,
                            downloadBinListener(this@DeviceController)
                        )
                    )
                }
            } else {
                doAllTask()
            }
        }
    }

    /**
     * 执行所有的任务
     */
    internal fun doAllTask() {
        // Needs a non-empty version in deviceBean, which doTimeSynchronization or
        // queryVersionResponse sets. It then restarts the hourly timer and runs one full sync at
        // once.
        Log.i(TAG, "===doAllTask===")
        val version = deviceBean?.version?:""
        Log.i(TAG, "doAllTask --- version = $version")
        if (version.isEmpty()) {
            return
        }
        Log.i(TAG, "doAllTask --- 开始1小时定时同步数据任务、启动所有睡眠数据传输")
        startSyncDataTimer(version)
        startAllTask(version)
    }

    /**
     * 执行启动睡眠数据传输应答
     */
    private fun doSleepDataStart(data: String): Boolean {
        // The status byte is at characters 12–13. 00 starts the history transfer at day 0, package
        // 0; any other value marks isAllSleepNull and skips straight to today's data. handlerData
        // ignores the returned Boolean.
        Log.i(TAG, "===doSleepDataStart===执行启动睡眠数据传输应答===")
        Log.i(TAG, "doSleepDataStart --- isDeviceManager = $isDeviceManager --- data = $data")
        if (isDeviceManager) {
            Log.i(TAG, "doSleepDataStart --- 进入设备管理页面，取消执行当前任务")
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
            return false
        }
        val result = data.substring(12, 14)
        Log.i(TAG, "doSleepDataStart --- result = $result")
        if (result == "00") {//启动睡眠数据传输成功
            Log.i(TAG, "doSleepDataStart --- 启动睡眠数据传输成功")
            isAllSleepNull = false
            dayNumber = 0
            packageNumber = 0
            // The payload of a command 11 request is [day, package], one byte each.
            sendCommand("11", byteArrayOf(dayNumber.toByte(), packageNumber.toByte()))//请求第x天第y包睡眠数据
            return true
        }
        //启动睡眠数据传输失败
        Log.i(TAG, "doSleepDataStart --- 启动睡眠数据传输失败")
        isAllSleepNull = true
        doTodayTask()
        return false
    }

    /**
     * 执行睡眠数据传输应答
     */
    private fun doSleepDataTransmission(data: String) {
        Log.i(TAG, "===doSleepDataTransmission===执行睡眠数据传输应答===")
        Log.i(TAG, "doSleepDataTransmission --- isDeviceManager = $isDeviceManager --- data = $data")
        if (isDeviceManager) {
            Log.i(TAG, "doSleepDataTransmission --- 进入设备管理页面，取消执行当前任务")
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
            return
        }
        // The byte at characters 14–15 is the total package count for the current day; 0 means the
        // device has no further days, which ends the history transfer.
        val allPackageNumber = HexUtil.hexToInt(data.substring(14, 16))
        Log.i(TAG, "doSleepDataTransmission --- 当前天数dayNumber = $dayNumber")
        Log.i(TAG, "doSleepDataTransmission --- 总包数allPackageNumber = $allPackageNumber")
        Log.i(TAG, "doSleepDataTransmission --- 当前包数packageNumber = $packageNumber")
        if (allPackageNumber == 0) {//传到x天y包数为0，说明x天睡眠数据都传输完成了
            // The finishing step runs on its own scope and checks isDeviceManager again, because
            // the flag can change before the coroutine runs; keySize is only logged, and the chain
            // always continues with doTodayTask.
            allDataCoroutineScope.launch {
                if (isDeviceManager) {
                    Log.i(TAG, "doSleepDataTransmission --- 进入设备管理页面，取消执行当前任务")
                    if (isDoAllData) {
                        updateIsDoAllData(false)
                    }
                    return@launch
                }
                Log.i(TAG, "doSleepDataTransmission --- 所有睡眠数据传输完成成功")
                val keySize = sleepHashMap.keys.size
                Log.i(TAG, "doSleepDataTransmission --- keySize = $keySize")
                if (keySize > 0) {
                    Log.i(TAG, "doSleepDataTransmission --- 有${keySize}天睡眠数据需要传输")
                } else {
                    Log.i(TAG, "doSleepDataTransmission --- 无睡眠数据需要传输")
                }
                doTodayTask()
            }
            return
        }
        //传到x天y包数不为0，说明x天还有y包数据没有传完，继续传
        Log.i(TAG, "doSleepDataTransmission --- packageNumber = $packageNumber")
        // dataLengthAt reads the payload length at character 18, and that value is used directly
        // as a span of hex characters. The payload starts at character 22, after eleven bytes.
        val allSleepNumber = dataLengthAt(data, 18)
        val myData = data.substring(22, allSleepNumber + 22)
        allTempSleepList.add(myData)
        Log.i(TAG, "doSleepDataTransmission --- sleepLength = $allSleepNumber")
        Log.i(TAG, "doSleepDataTransmission --- myData.length = ${myData.length}")
        Log.i(TAG, "doSleepDataTransmission --- tempSleepList.size = ${allTempSleepList.size}")
        // Example: a day with total 3 sends packages 0, 1 and 2; when packageNumber is 2 (3 − 1)
        // the list is stored under dayNumber and day+1 is requested from package 0. Otherwise
        // packageNumber is incremented before the request, so the request carries the next number.
        if (packageNumber == allPackageNumber - 1) {//传好y包
            Log.i(TAG, "doSleepDataTransmission --- 第${dayNumber}天睡眠数据传输完成")
            Log.i(TAG, "doSleepDataTransmission --- tempSleepList.size = ${allTempSleepList.size}")
            Log.i(TAG, "doSleepDataTransmission --- tempSleepList = $allTempSleepList")
            sleepHashMap[dayNumber] = allTempSleepList
            allTempSleepList = ArrayList()
            ++dayNumber
            packageNumber = 0
            // toByte keeps only the low 8 bits, so a day or package counter above 255 wraps in the
            // request.
            sendCommand(
                "11",
                byteArrayOf(dayNumber.toByte(), packageNumber.toByte())
            )//请求第x+1天第y包睡眠数据
        } else {//没传好y包，请求下一包数据
            Log.i(TAG, "doSleepDataTransmission --- 继续传输")
            sendCommand(
                "11",
                byteArrayOf(dayNumber.toByte(), (++packageNumber).toByte())
            )//请求第x天第y+1包睡眠数据
        }
    }

    /**
     * 请求当天睡眠数据
     */
    private fun doTodayTask() {
        // Used after the history ends or when the device refuses command 10; it resets the cursors
        // and today's buffer.
        Log.i(TAG, "===doTodayTask===同步当天睡眠数据===")
        dayNumber = 0
        packageNumber = 0
        currentTempSleepList = ArrayList()
        sendCommand("13", byteArrayOf(dayNumber.toByte()))//请求第0天数据
    }

    /**
     * Set by doSleepDataStart: true when the device refused command 10, false once it accepted.
     */
    internal var isAllSleepNull = false

    /**
     * 执行获取当天睡眠数据应答
     */
    private fun doCurrentDaySleepData(data: String) {
        Log.i(TAG, "===doCurrentDaySleepData==执行获取当天睡眠数据应答===")
        Log.i(
            TAG,
            "doCurrentDaySleepData --- isDeviceManager = $isDeviceManager --- data = $data"
        )
        if (isDeviceManager) {
            Log.i(TAG, "doCurrentDaySleepData --- 进入设备管理页面，取消执行当前任务")
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
            return
        }
        // In a 13 reply the total is at characters 12–13 and the current package at 14–15, unlike
        // the 11 replies.
        val allPackageNumber = HexUtil.hexToInt(data.substring(12, 14))
        val currentPackage = HexUtil.hexToInt(data.substring(14, 16))
        Log.i(TAG, "doCurrentDaySleepData --- 总包数allPackageNumber = $allPackageNumber")
        Log.i(TAG, "doCurrentDaySleepData --- 当前包数currentPackage = $currentPackage")
        Log.i(TAG, "doCurrentDaySleepData --- 所有睡眠数据是否为空isAllSleepNull = $isAllSleepNull")
        // Zero packages means today has no sleep data; the full-sync flag is cleared and the chain
        // moves on to the averages, or to the upload when averages are off.
        if (allPackageNumber == 0) {//传到x天y包数为0，说明x天睡眠数据都传输完成了
            //开启平均心率/呼吸率数据任务
            Log.i(TAG, "doCurrentDaySleepData --- 当天无睡眠数据")
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
            startAverageTask()
            return
        }
        // Non-empty data is handed to currentDaySleepDataTask together with this controller and
        // the parsed counts.
        currentDataCoroutineScope.launch {
            currentDaySleepDataTask(
                data,
                currentPackage,
                this@DeviceController,
                allPackageNumber
            )
        }
    }

    /**
     * 执行启动平均心率/呼吸率数据应答
     */
    private fun doAverageDataStart(data: String): Boolean {
        Log.i(TAG, "===doAverageDataStart=== 执行启动平均心率/呼吸率数据传输应答===")
        Log.i(
            TAG,
            "doAverageDataStart --- isDeviceManager = $isDeviceManager --- data = $data"
        )
        if (isDeviceManager) {
            Log.i(TAG, "doAverageDataStart --- 进入设备管理页面，取消执行当前任务")
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
            return false
        }
        // Only 00 starts the transfer, at day 0, package 0; 01 and any other value are logged and
        // return false to handlerData.
        val result = data.substring(12, 14)
        Log.i(TAG, "doAverageDataStart --- result = $result")
        when (result) {
            "00" -> {//启动平均心率/呼吸率数据传输成功
                Log.i(TAG, "doAverageDataStart --- 启动平均心率/呼吸率数据传输成功")
                averageDayNumber = 0
                averagePackageNumber = 0
                sendCommand(
                    "16",
                    byteArrayOf(averageDayNumber.toByte(), averagePackageNumber.toByte())
                )//请求第x天第y包平均心率/呼吸率数据
                return true
            }

            "01" -> {//启动平均心率/呼吸率数据传输失败
                Log.i(TAG, "doAverageDataStart --- 启动平均心率/呼吸率数据传输失败")
            }
            else -> {
                Log.i(TAG, "doAverageDataStart --- else")
            }
        }
        return false
    }

    /**
     * 执行平均心率/呼吸率数据传输应答
     */
    private fun doAverageDataTransmission(data: String) {
        Log.i(TAG, "===doAverageDataTransmission===执行平均心率/呼吸率数据传输应答===")
        Log.i(
            TAG,
            "doAverageDataTransmission --- isDeviceManager = $isDeviceManager --- data = $data"
        )
        if (isDeviceManager) {
            Log.i(TAG, "doAverageDataTransmission --- 进入设备管理页面，取消执行当前任务")
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
            return
        }
        // Same frame layout as a sleep 11 reply: the day's total at characters 14–15, the payload
        // length at 18, and the payload from 22.
        val allPackageNumber = HexUtil.hexToInt(data.substring(14, 16))
        Log.i(TAG, "doAverageDataTransmission --- 当前天数averageDayNumber = $averageDayNumber")
        Log.i(TAG, "doAverageDataTransmission --- 总包数allPackageNumber = $allPackageNumber")
        Log.i(TAG, "doAverageDataTransmission --- 当前包数averagePackageNumber = $averagePackageNumber")
        if (allPackageNumber == 0) {//传到x天y包数为0，说明x天平均心率/呼吸率数据都传输完成了
            // Checks isDeviceManager again once the coroutine runs; keySize is only logged, and
            // the cursors are reset before today's averages are requested.
            averageDataCoroutineScope.launch {
                if (isDeviceManager) {
                    Log.i(TAG, "doAverageDataTransmission --- 进入设备管理页面，取消执行当前任务")
                    if (isDoAllData) {
                        updateIsDoAllData(false)
                    }
                    return@launch
                }
                Log.i(TAG, "doAverageDataTransmission --- 所有平均心率/呼吸率数据传输完成成功")
                val keySize = averageHashMap.keys.size
                Log.i(TAG, "doAverageDataTransmission --- keySize = $keySize")
                if (keySize > 0) {
                    Log.i(TAG, "doAverageDataTransmission --- 有${keySize}天平均心率/呼吸率数据需要传输")
                } else {
                    Log.i(TAG, "doAverageDataTransmission --- 无平均心率/呼吸率数据需要传输")
                }
                averageDayNumber = 0
                averagePackageNumber = 0
                //请求0天数据
                Log.i(TAG, "doAverageDataTransmission --- 继续获取当天的平均心率/呼吸率数据")
                startAverageTodayTask()
            }
            return
        }
        //传到x天y包数不为0，说明x天还有y包数据没有传完，继续传
        Log.i(
            TAG,
            "doAverageDataTransmission --- averagePackageNumber = $averagePackageNumber"
        )
        val allSleepNumber = dataLengthAt(data, 18)
        val myData = data.substring(22, allSleepNumber + 22)
        allTempAverageList.add(myData)
        Log.i(TAG, "doAverageDataTransmission --- averageLength = $allSleepNumber")
        Log.i(TAG, "doAverageDataTransmission --- myData.length = ${myData.length}")
        Log.i(
            TAG,
            "doAverageDataTransmission --- allTempAverageList.size = ${allTempAverageList.size}"
        )
        // Example: total 2 gives packages 0 and 1; after package 1 the list is stored under
        // averageDayNumber and the next day is requested from package 0.
        if (averagePackageNumber == allPackageNumber - 1) {//传好y包
            Log.i(TAG, "doAverageDataTransmission --- 第${averageDayNumber}天睡眠数据传输完成")
            Log.i(
                TAG,
                "doAverageDataTransmission --- allTempAverageList = $allTempAverageList"
            )
            averageHashMap[averageDayNumber] = allTempAverageList
            allTempAverageList = ArrayList()
            ++averageDayNumber
            averagePackageNumber = 0
            sendCommand(
                "16",
                byteArrayOf(averageDayNumber.toByte(), averagePackageNumber.toByte())
            )//请求第x+1天第y包平均心率/呼吸率数据
        } else {//没传好y包，请求下一包数据
            Log.i(TAG, "doAverageDataTransmission --- 继续传输")
            sendCommand(
                "16",
                byteArrayOf(
                    averageDayNumber.toByte(),
                    (++averagePackageNumber).toByte()
                )
            )//请求第x天第y+1包平均心率/呼吸率数据
        }
    }

    /**
     * 执行获取当天心率/呼吸率数据应答
     */
    private fun doCurrentDayAverageData(data: String) {
        Log.i(TAG, "===doCurrentDayAverageData==执行获取当天心率/呼吸率数据应答===")
        Log.i(
            TAG,
            "doCurrentDayAverageData --- isDeviceManager = $isDeviceManager --- data = $data"
        )
        if (isDeviceManager) {
            Log.i(TAG, "doCurrentDayAverageData --- 进入设备管理页面，取消执行当前任务")
            if (isDoAllData) {
                updateIsDoAllData(false)
            }
            return
        }
        // Same offsets as the 13 reply: total at characters 12–13, current package at 14–15.
        val allPackageNumber = HexUtil.hexToInt(data.substring(12, 14))
        val currentPackage = HexUtil.hexToInt(data.substring(14, 16))
        Log.i(
            TAG,
            "doCurrentDayAverageData --- 总包数allPackageNumber = $allPackageNumber"
        )
        Log.i(
            TAG,
            "doCurrentDayAverageData --- 当前包数currentPackage = $currentPackage"
        )
        // Zero packages ends the chain: everything collected so far, sleep and averages, goes to
        // uploadSleepReport.
        if (allPackageNumber == 0) {//传到x天y包数为0，说明x天睡眠数据都传输完成了
            //上报数据
            Log.i(TAG, "doCurrentDayAverageData --- 当天无心率/呼吸率数据")
            uploadSleepReport(
                sleepHashMap = sleepHashMap,
                currentTempSleepList = currentTempSleepList,
                averageHashMap = averageHashMap,
                currentTempAverageList = currentTempAverageList
            )
            return
        }
        // Non-empty data is handed to currentDayAverageDataTask together with this controller and
        // the parsed counts.
        currentAverageCoroutineScope.launch {
            currentDayAverageDataTask(
                data,
                currentPackage,
                this@DeviceController,
                allPackageNumber
            )
        }
    }

    //------------------------固件更新--------------------------------------------

    /**
     * 执行获取启动升级应答
     */
    private fun startUpgradeResponse(data: String) {
        Log.i(TAG_UPDATE, "===startUpgradeResponse===")
        Log.i(TAG, "startUpgradeResponse --- 执行获取启动升级应答")
        Log.i(TAG, "startUpgradeResponse --- data = $data")
        // On success the packet index starts again at 0 and the first bin packet is sent.
        val result = getStartUpgradeResult(data)
        if (result) {
            currentOtaPacketIndex = 0//重置OTA包数据的序号
            doSendBinData()
        } else {
            Log.i(TAG, "startUpgradeResponse --- 收到启动升级应答失败")
            Log.i(TAG, "startUpgradeResponse --- startUpgradeCount = $startUpgradeCount")
            // Counter trace: failures 1 to 4 find the count at 0, 1, 2 and 3, so each one resends
            // F1 and raises the count; the fifth failure finds 4 > 3 and stops the upgrade.
            // updateFirewareState(false) then restarts doAllTask if the device is still connected.
            if (startUpgradeCount > 3) {
                Log.i(TAG_UPDATE, "startUpgradeResponse --- 收到3次FFFF")
                isDeviceManager = false
                updateFirewareState(false)
                return
            }
            startUpgradeCount++
            Log.i(TAG_UPDATE, "startUpgradeResponse --- 重发启动升级")
            Log.i(TAG, "startUpgradeResponse --- totalOtaPacketCount = $totalOtaPacketCount")
            // The resent F1 carries the same packet count as the first one, converted to a Short.
            val packetCountBytes = totalOtaPacketCount.toShort().toBytesLittleEndian()
            Log.i(
                TAG_UPDATE,
                "startUpgradeResponse --- packetCountBytes = ${packetCountBytes.toHexString(false)}"
            )
            sendCommand("F1", packetCountBytes)
        }
    }

    /**
     * 执行bin包传输应答
     */
    private fun binTransmissionResponse(data: String) {
        Log.i(TAG_UPDATE, "===binTransmissionResponse===")
        Log.i(TAG, "binTransmissionResponse --- 执行获取bin包传输应答")
        Log.i(TAG, "binTransmissionResponse --- data = $data")
        val result = getBinTransmissionResult(data)
        if (result) {
            // A successful reply moves to the next packet; after the last index, F3 is sent
            // through doStartUpdate.
            currentOtaPacketIndex++
            if (currentOtaPacketIndex < totalOtaPacketCount) {
                Log.i(TAG_UPDATE, "binTransmissionResponse --- 发送下一包bin包")
                Log.i(
                    TAG,
                    "binTransmissionResponse --- currentOtaPacketIndex = $currentOtaPacketIndex"
                )
                doSendBinData()
            } else {
                Log.i(TAG_UPDATE, "binTransmissionResponse --- 所有bin包都发完了")
                Log.i(
                    TAG_UPDATE,
                    "binTransmissionResponse --- currentOtaPacketIndex = $currentOtaPacketIndex"
                )
                doStartUpdate()
            }
        } else {
            Log.i(TAG, "doBinTransmission --- 收到bin包传输应答失败")
            Log.i(TAG, "doBinTransmission --- binTransmissionCount = $binTransmissionCount")
            // binTransmissionCount is reset only by initUpgradeTask and deviceDisConnected, so it
            // counts failures across the whole transfer, not per packet; a failed packet is resent
            // at the same index.
            if (binTransmissionCount > 3) {
                Log.i(TAG_UPDATE, "doBinTransmission --- 收到bin包传输3次FF")
                isDeviceManager = false
                updateFirewareState(false)
                return
            }
            binTransmissionCount++
            Log.i(TAG_UPDATE, "doBinTransmission --- 重发当前bin包")
            doSendBinData()
        }
    }

    /**
     * 发送当前包的数据
     */
    private fun doSendBinData() {
        Log.i(TAG_UPDATE, "===doSendBinData===")
        // An index at or past the end of preBuildPackets sends nothing.
        if (currentOtaPacketIndex >= preBuildPackets.size) {
            return
        }
        Log.i(
            TAG_UPDATE,
            "doSendBinData --- 发送第${currentOtaPacketIndex}包bin包传输数据"
        )
        val data = preBuildPackets[currentOtaPacketIndex]
        Log.i(TAG_UPDATE, "doSendBinData --- data = ${data.toHexString(false)}")
        sendCommand("F2", data)
    }

    /**
     * 执行启动升级
     */
    private fun doStartUpdate() {
        Log.i(TAG, "===doStartUpdate===执行启动升级===")
        Log.i(TAG, "doStartUpdate --- binTotalSize = ${binTotalSize}")
        Log.i(TAG, "doStartUpdate --- binCheckSum = ${binCheckSum}")
        // F3 is not sent until startUpgradeTask has set both the size and the checksum.
        if (binTotalSize == -1 || binCheckSum == null) {
            Log.i(TAG, "doStartUpdate --- OTA文件大小或者校验和错误")
            return
        }
        // Six bytes: 0xAA, four size bytes from toBytesLittleEndian4, then the checksum byte.
        val bytes = byteArrayOf(0xAA.toByte()) + binTotalSize.toBytesLittleEndian4() + binCheckSum!!
        Log.i(TAG, "doStartUpdate --- finalizeData = ${bytes.toHexString(false)}")
        sendCommand("F3", bytes)
    }

    /**
     * 执行获取启动更新应答
     */
    private fun startUpdateResponse(data: String) {
        Log.i(TAG_UPDATE, "===startUpdateResponse===执行获取启动更新应答===")
        Log.i(TAG, "startUpdateResponse --- data = $data")
        val result = getStartUpdateResult(data)
        Log.i(TAG, "startUpdateResponse --- result.first = ${result.first}")
        Log.i(TAG, "startUpdateResponse --- result.second = ${result.second}")
        // Success moves on to F0, the version query, which confirms the new firmware is running.
        if (result.first) {
            sendCommand("F0", null)
        } else {
            Log.i(TAG, "startUpdateResponse --- startUpdateCount = $startUpdateCount")
            // Same retry rule as F1: the fifth failure stops the upgrade, and each earlier failure
            // resends F3 with the stored size and checksum.
            if (startUpdateCount > 3) {
                Log.i(TAG_UPDATE, "startUpgradeResponse --- 收到3次启动升级失败")
                isDeviceManager = false
                updateFirewareState(false)
                return
            }
            startUpdateCount++
            Log.i(TAG_UPDATE, "startUpdateResponse --- 重发启动升级")
            doStartUpdate()
        }
    }

    /**
     * 执行获取软件版本号查询应答
     */
    private fun queryVersionResponse(data: String) {
        Log.i(TAG, "===queryVersionResponse===执行软件版本号查询应答===")
        // Characters 12–107 are the 48-byte version field.
        val version = data.substring(12, 108).getSoftwareVersion()
        Log.i(TAG, "queryVersionResponse --- softwareVersion = $version")
        Log.i(TAG, "queryVersionResponse --- latestFirmwareVersion = $latestFirmwareVersion")
        // A match finishes the upgrade. Any other version resends F0 at once, so polling continues
        // at the pace of the replies until the versions match.
        if (version == latestFirmwareVersion) {
            Log.i(TAG, "queryVersionResponse --- 已升级到最新")
            isDeviceManager = false
            deviceBean?.version = latestFirmwareVersion
            requestScope.launch {
                //上报床垫版本信息
                val deviceBean = deviceBean?:return@launch
                val chipAddress = deviceBean.mac
                Log.i(TAG, "queryVersionResponse --- chipAddress = $chipAddress")
                // Posting directly, rather than calling updateFirewareState(false), avoids that
                // method's own doAllTask call; doAllTask runs once below, and only if the device
                // is still connected.
                updateStateResult.postValue(hashMapOf(chipAddress to false))
                val result = async {
                    doUpdateDeviceInfo(deviceBean)
                }.await()
                Log.i(TAG, "queryVersionResponse --- result = $result")
                Log.i(
                    TAG,
                    "queryVersionResponse --- 上报当前设备的固件信息${if (result) "成功" else "失败"}"
                )
                // Success is posted 200 ms after the server report finishes.
                delay(200)
                firmwareUpdateResult.postValue(hashMapOf(chipAddress to true))
                setSoftwareNameToSp(chipAddress, latestFirmwareVersion)
                val isConnected = isConnected
                Log.i(TAG, "queryVersionResponse --- isConnected = $isConnected")
                //仍处于连接状态时，执行后续任务
                if (isConnected) {
                    doAllTask()
                }
            }
        } else {
            Log.i(TAG, "queryVersionResponse --- 正在升级中")
            sendCommand("F0", null)
        }
    }

    //------------------------写命令--------------------------------------------

    /**
     * 执行心跳命令
     */
    fun sendHeartbeatCommand() {
        // The first tick comes after 2 s and then every 2 s, each tick launching heartbeatTask; a
        // second call here starts a second loop, because nothing in this method removes the first
        // one.
        heartbeatHandler.postDelayed(object : Runnable {
            override fun run() {
                heartbeatCoroutineScope.launch(Dispatchers.IO) {
                    heartbeatTask(this@DeviceController)
                }
                heartbeatHandler.postDelayed(this, 1000 * 2L)
            }
        }, 1000 * 2L)
    }

    /**
     * 发送时间同步命令
     */
    fun sendTimeSynchronization(from:String) {
        Log.i(TAG, "===sendTimeSynchronization===发送时间同步命令===")
        Log.i(TAG, "sendTimeSynchronization ---发送时间同步命令--- from = $from")
        Log.i(TAG, "sendTimeSynchronization ---发送时间同步命令--- mac = ${bleDevice.mac}")
        Log.i(TAG, "sendTimeSynchronization ---发送时间同步命令--- bleDevice = $bleDevice")
        // Epoch seconds shifted by the zone's raw offset, with daylight saving ignored, so the
        // device receives local wall-clock seconds; at UTC+8 the offset of 28,800,000 ms adds
        // 28,800 s.
        val time = (System.currentTimeMillis() + TimeZone.getDefault().rawOffset) / 1000
        Log.i(TAG, "sendTimeSynchronization ---发送时间同步命令--- time = $time")
        // Four bytes, lowest first: 0x12345678 is sent as 78 56 34 12. Bits above 32 are dropped.
        val timeData = byteArrayOf(
            ((time and 0xFF)).toByte(),
            ((time shr 8) and 0xFF).toByte(),
            ((time shr 16) and 0xFF).toByte(),
            ((time shr 24) and 0xFF).toByte()
        )
        sendCommand("00", timeData)
    }

    /**
     * 发送数据
     */
    internal fun sendData(data: ByteArray) {
        // When the device is disconnected the frame is dropped without notice, yet doSendMessage
        // still arms the no-response job afterwards.
        if (!isConnected) {
            return
        }
        // The false argument is FastBle's split flag, so each frame goes out as one write.
        BleManager.getInstance().write(bleDevice, serviceUuid, writeUuid, data, false,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    val justWriteStr = justWrite?.toHexString(false) ?: ""
                    // Frames that start with this prefix are written without a log line.
                    if (!justWriteStr.startsWith("7EAAAA010102")) {
                        Log.i(
                            TAG_UPDATE,
                            "sendData ---onWriteSuccess--- mac = ${bleDevice.mac} --- justWrite = ${justWrite?.toHexString(false)}"
                        )
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    Log.i(
                        TAG_UPDATE,
                        "sendData ---onWriteFailure--- mac = ${bleDevice.mac} --- code = ${exception?.code} --- description = ${exception?.description}"
                    )
                }
            })
    }

    /**
     * 直接发送命令
     */
    fun sendCommand(command: String, data: ByteArray?) {
        // Logging is skipped only for command 20 with the payload 5200000000.
        if ("20" == command && data?.toHexString(false) != "5200000000") {
            Log.i(TAG, "===sendCommand===发送数据===")
            Log.i(TAG, "sendCommand --- command=$command")
            Log.i(TAG, "sendCommand --- data=${data?.toHexString(false)}")
        }
        // Recorded at once, before the coroutine writes, so that handlerData matches replies
        // against this latest command.
        sendCommand = command
        // Each call launches its own coroutine, so two calls in quick succession can interleave,
        // and the second one overwrites sendCommand.
        writeCoroutineScope.launch(Dispatchers.IO) {
            singleFrameSendCount = 0
            doSendMessage(command, data)
        }
    }

    /**
     * Frames the command with getSendByteArray, writes it, waits 10 ms, counts the write, then
     * arms a new no-response job. Calling it directly resends without zeroing
     * singleFrameSendCount.
     */
    internal suspend fun doSendMessage(command: String, data: ByteArray?) {
        Log.i(TAG_UPDATE, "===doSendMessage===")
        Log.i(
            TAG_UPDATE,
            "doSendMessage --- command=$command --- data=${data?.toHexString(false)}"
        )
        sendData(getSendByteArray(command, data))
        delay(10)
        singleFrameSendCount++
        startNoResponseJob(command, data)
    }

    private fun startNoResponseJob(command: String, data: ByteArray?) {
        // Cancels the earlier job first, so only the newest command is being watched.
        cancelNoResponseJob()
        noResponseJob = writeCoroutineScope.launch {
            noResponseTask(command, data, this@DeviceController)
        }
    }

    private fun cancelNoResponseJob() {
        // A null job, as before the first send, is only logged; writeHandler is cleared in either
        // case.
        noResponseJob?.let {
            if (!it.isCancelled) {
                it.cancel()
            }
        } ?: kotlin.run {
            Log.e(TAG, "cancelNoResponseJob ---取消下位机未响应作业--- noResponseJob is null")
        }
        writeHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 重置发送状态
     */
    internal fun resetSend() {
        Log.i(TAG, "===resetSend===")
        Log.i(TAG, "resetSend ---重置发送次数--- mac = ${bleDevice.mac}")
        Log.i(TAG, "resetSend ---重置发送次数--- bleDevice = $bleDevice")
        // Stops the watch on the pending command and zeroes the frame count; it does not clear
        // sendCommand.
        cancelNoResponseJob()
        singleFrameSendCount = 0
    }

    //------------------------断开蓝牙--------------------------------------------

    /**
     * 断开连接
     */
    @SuppressLint("MissingPermission")
    fun disconnect() {
        Log.i(TAG, "===disconnect===")
        Log.i(TAG, "disconnect ---断开连接--- mac = ${bleDevice.mac}")
        Log.i(TAG, "disconnect ---断开连接--- bleDevice = $bleDevice")
        // This method resets no controller state itself; clearCharacterCallback drops FastBle's
        // characteristic callbacks for this device.
        BleManager.getInstance().apply {
            disconnect(bleDevice)
            clearCharacterCallback(bleDevice)
        }
    }

    //------------------------初始化、更新数据任务--------------------------------------------
    /**
     * 初始化所有睡眠数据任务
     */
    private fun startAllTask(binVersion: String) {
        Log.i(TAG, "===startAllTask===初始化所有睡眠数据任务===")
        Log.i(
            TAG,
            "startAllTask --- mac = ${bleDevice.mac} --- bleDevice = $bleDevice"
        )
        Log.i(TAG, "startAllTask --- binVersion = $binVersion")
        // An empty version returns before any flag or buffer changes.
        if (binVersion.isEmpty()) {
            Log.i(TAG, "startAllTask --- binVersion不能为空")
            return
        }
        // This is the only place isSyncAverage is set, so each full sync reads it again from the
        // version.
        isSyncAverage = getIsSyncAverage(binVersion)
        Log.i(TAG, "startAllTask --- isSyncAverage = $isSyncAverage")
        dayNumber = 0
        packageNumber = 0
        sleepHashMap = HashMap()
        allTempSleepList = ArrayList()
        // The flag is raised before command 10 is sent, so the hourly timer skips its run while
        // this sync is in progress.
        updateIsDoAllData(true)
        sendCommand("10", null)//开启传输所有睡眠数据
    }

    /**
     * Keeps isDoAllData and the published sync state equal.
     */
    internal fun updateIsDoAllData(flag:Boolean) {
        Log.i(TAG,"updateIsDoAllData --- flag = $flag")
        isDoAllData = flag
        updateSyncState(bleDevice,flag)
    }

    /**
     * true marks an upgrade in progress, false marks its end; on false it also clears a stored
     * success flag for this chip, and while still connected it restarts doAllTask.
     */
    internal fun updateFirewareState(flag: Boolean) {
        Log.i(TAG,"updateFirewareState --- flag = $flag")
        val chipAddress = bleDevice.getChipAddress("updateFirewareState")
        updateStateResult.postValue(hashMapOf(chipAddress to flag))
        val firmwareUpdate = firmwareUpdateResult.value
        Log.i(TAG,"updateFirewareState --- firmwareUpdate = $firmwareUpdate")
        // A stale success value for this chip is reset to false so that it is not shown again.
        if (firmwareUpdate?.get(chipAddress) == true) {
            Log.i(TAG,"updateFirewareState --- firmwareUpdate改为false")
            firmwareUpdateResult.postValue(hashMapOf(chipAddress to false))
        }
        val isConnected = isConnected
        Log.i(TAG,"updateFirewareState --- isConnected = $isConnected")
        if (isConnected && !flag) {
            doAllTask()
        }
    }

    /**
     * 初始化所有心率呼吸率任务
     */
    internal fun startAverageTask() {
        Log.i(TAG, "===startAverageTask===开启平均心率//呼吸率数据任务===")
        Log.i(
            TAG,
            "startAverageTask --- mac = ${bleDevice.mac} --- bleDevice = $bleDevice"
        )
        Log.i(TAG, "startAverageTask --- isSyncAverage = $isSyncAverage")
        // With averages off, the upload starts at once from the collected sleep data.
        if (!isSyncAverage) {
            Log.i(TAG, "startAverageTask --- 不需要进行心率/呼吸率数据任务")
            uploadSleepReport(
                sleepHashMap = sleepHashMap,
                currentTempSleepList = currentTempSleepList,
                averageHashMap = averageHashMap,
                currentTempAverageList = currentTempAverageList
            )
            return
        }
        // The cursors and buffers are reset before command 15, so the 16 replies fill a new
        // averageHashMap.
        averageDayNumber = 0
        averagePackageNumber = 0
        averageHashMap = HashMap()
        allTempAverageList = ArrayList()
        sendCommand("15", null)//开启传输所有平均心率/呼吸率数据
    }

    /**
     * 初始化当天心率呼吸率任务
     */
    internal fun startAverageTodayTask() {
        Log.i(TAG, "===startAverageTodayTask===开启当天平均心率/呼吸率数据任务===")
        Log.i(
            TAG,
            "startAverageTodayTask --- mac = ${bleDevice.mac} --- bleDevice = $bleDevice"
        )
        Log.i(TAG, "startAverageTask --- isSyncAverage = $isSyncAverage")
        // With averages off, this also goes straight to the upload.
        if (!isSyncAverage) {
            Log.i(TAG, "startAverageTask --- 不需要进行当天心率/呼吸率数据任务")
            uploadSleepReport(
                sleepHashMap = sleepHashMap,
                currentTempSleepList = currentTempSleepList,
                averageHashMap = averageHashMap,
                currentTempAverageList = currentTempAverageList
            )
            return
        }
        currentTempAverageList = ArrayList()
        // The payload byte 0 asks for day 0 only.
        sendCommand("18", byteArrayOf(0))//请求0天数据
    }

    /**
     * 初始bin包数据
     */
    fun initUpgradeTask() {
        // Must run before startUpgradeTask, because startUpgradeTask appends to preBuildPackets
        // instead of replacing it; setting isDeviceManager here makes the sleep and average
        // handlers stop.
        Log.i(TAG, "===initUpgradeTask===初始化固件升级任务===")
        isDeviceManager = true
        startUpgradeCount = 0
        binTransmissionCount = 0
        preBuildPackets.clear()
        currentOtaPacketIndex = 0//重置OTA包数据的序号
        updateFirewareState(true)
    }

    /**
     * 开始固件升级任务
     * @param packets 升级固件的数据包
     * @param totalSize 升级固件的大小
     * @param checksum 升级固件的校验和
     */
    fun startUpgradeTask(
        packets: List<ByteArray>,
        totalSize: Int,
        checksum:Byte
    ) {
        Log.i(TAG, "===startUpgradeTask===开始固件升级任务===")
        Log.i(TAG, "startUpgradeTask --- totalSize = $totalSize")
        Log.i(TAG, "startUpgradeTask --- checksum = $checksum")
        binTotalSize = totalSize
        binCheckSum = checksum

        // The packets are appended, so any list left over from an earlier upgrade must already be
        // cleared.
        preBuildPackets.addAll(packets)
        totalOtaPacketCount = packets.size
        Log.i(TAG_UPDATE, "startUpgradeTask --- OTA包下载解析完成，总包数: $totalOtaPacketCount")
        // F1 carries the packet count converted to a Short, so counts above 32,767 wrap.
        sendCommand("F1", totalOtaPacketCount.toShort().toBytesLittleEndian())
    }

    /**
     * 把数据上报给服务器
     */
    internal fun uploadSleepReport(
        sleepHashMap: HashMap<Int, ArrayList<String>> = HashMap(),
        currentTempSleepList: ArrayList<String> = ArrayList(),
        averageHashMap: HashMap<Int, ArrayList<String>> = HashMap(),
        currentTempAverageList: ArrayList<String> = ArrayList()
    ) {
        Log.i(TAG, "===uploadSleepReport===上报睡眠数据到服务器===")
        Log.i(TAG, "uploadSleepReport --- sleepHashMap.keys.size = ${sleepHashMap.keys.size}")
        Log.i(TAG, "uploadSleepReport --- currentTempSleepList.size = ${currentTempSleepList.size}")
        Log.i(TAG, "uploadSleepReport --- averageHashMap.keys.size = ${averageHashMap.keys.size}")
        Log.i(TAG, "uploadSleepReport --- currentTempAverageList.size = ${currentTempAverageList.size}")
        // The upload list is built before the coroutine starts, from the collections passed in by
        // the caller.
        val list = getSleepList(
            bleDevice,
            sleepHashMap = sleepHashMap,
            currentTempSleepList = currentTempSleepList,
            averageHashMap = averageHashMap,
            currentTempAverageList = currentTempAverageList
        )
        //发送通知上报数据
        Log.i(TAG, "uploadSleepReport --- 发送通知上报数据")
        requestScope.launch {
            val result = async {
                doUploadSleepReport(list)
            }.await()
            Log.i(TAG, "uploadSleepReport --- result = $result")
            // A failed upload sends no clear command, so the data stays on the device for the next
            // sync.
            if (!result) {
                Log.i(TAG, "uploadSleepReport --- 数据上报失败")
                updateSyncState(bleDevice,false)
                return@launch
            }
            Log.i(TAG, "uploadSleepReport --- 数据上报成功")
            val list = getMyDeviceList("uploadSleepReport")
            // The two lists returned by getMyDeviceList are merged, first then second, into one
            // list for the home screen.
            val newList = ArrayList(list.first)
            newList.addAll(list.second)
            homeUpdateResult.postValue(newList)

            updateSyncState(bleDevice,false)
            // The 100 ms delays space out the clear commands; command 17 is sent only when
            // averages were synced.
            delay(100)
            sendCommand("12", null)//清空设备所有睡眠数据，以便睡眠数据重新归纳
            if (isSyncAverage) {
                delay(100)
                sendCommand("17", null)//清空设备所有平均心率/呼吸率数据，以便数据重新归纳
            }
        }
    }

    private fun bedControlResponse(data: String){
        Log.i(TAG,"===bedControlResponse===执行床架控制数据应答===")
        Log.i(TAG,"bedControlResponse --- data=$data")
        Log.i(TAG,"bedControlResponse --- chipAddress=${bleDevice.getChipAddress("bedControlResponse")}")
        // The sub-command byte is at characters 14–15.
        val command = data.substring(14,16)
        Log.i(TAG,"bedControlResponse --- command=$command")
        if(command == "00"){//走走停停模式
            // Two bytes at characters 16–19 are posted unparsed.
            val modeData = data.substring(16,20)
            currentModeData.postValue(modeData)
        } else if(command == "0C") {//记忆当前角度请求
            Log.i(TAG,"bedControlResponse --- 记忆当前角度请求")
            //00 无效 01 有效
            if(data[17]== '1') {
                saveAngleResult.postValue(true)
            }
        }
    }

    private fun bedSaveAlarmClickResponse(data: String){
        Log.i(TAG,"===bedSaveAlarmClickResponse===执行存储床架闹钟数据应答===")
        Log.i(TAG,"bedSaveAlarmClickResponse --- data=$data")
        // 01 posts true and any other value posts false.
        val result = data.substring(12,14)
        //00 失败 01 成功
        wakeUpResult.postValue(result == "01")
    }

    private fun bedQueryAlarmClickResponse(data: String){
        Log.i(TAG,"===bedQueryAlarmClickResponse===执行查询床架闹钟数据应答===")
        Log.i(TAG,"bedQueryAlarmClickResponse --- data=$data")
        // Characters 12–51 are 20 bytes, split below into five 4-byte alarm entries.
        val alarmClock = data.substring(12,52)
        Log.i(TAG,"bedQueryAlarmClickResponse --- alarmClock=$alarmClock")
        val wakeUp1 = data.substring(12,20).hexToByteArray()
        val wakeUp2 = data.substring(20,28).hexToByteArray()
        val wakeUp3 = data.substring(28,36).hexToByteArray()
        val wakeUp4 = data.substring(36,44).hexToByteArray()
        val wakeUp5 = data.substring(44,52).hexToByteArray()
        Log.i(TAG,"bedQueryAlarmClickResponse --- wakeUp1=${wakeUp1.toHex()}")
        Log.i(TAG,"bedQueryAlarmClickResponse --- wakeUp2=${wakeUp2.toHex()}")
        Log.i(TAG,"bedQueryAlarmClickResponse --- wakeUp3=${wakeUp3.toHex()}")
        Log.i(TAG,"bedQueryAlarmClickResponse --- wakeUp4=${wakeUp4.toHex()}")
        Log.i(TAG,"bedQueryAlarmClickResponse --- wakeUp5=${wakeUp5.toHex()}")
        // Entries keep their order in the frame, first to fifth.
        val wakeUpList = arrayListOf(wakeUp1,wakeUp2,wakeUp3,wakeUp4,wakeUp5)
        wakeUpData.postValue(wakeUpList)
    }

}
