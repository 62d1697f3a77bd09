/*
 * Helpers around the BLE layer. The adapter getter and the scan-record parser produce the chip
 * address that keys most other state here. Per-chip software versions, sync flags and serial
 * numbers are each kept as one JSON map string in SPUtil under "hardware_version",
 * "device_sync_state" and "device_sn"; each setter reads the whole map, merges one or more entries
 * and writes the map back, which the matching getter then parses. The rest are standalone helpers:
 * a 12-byte phone identifier, a countdown text to the next alarm, a decoder for four alarm bytes,
 * and de-duplicated appends to the shared cacheDeviceList.
 */
package com.melrirex.mianchongsleep.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.icu.util.Calendar
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.cacheDeviceList
import com.lk.baselibrary.utils.HexUtil
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.bean.WakeUpBean

import java.lang.reflect.Type
import java.nio.charset.Charset
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

private const val TAG: String = "BleExt"

/**
 * Top-level map from a string key to its DeviceController, shared by every caller in the process;
 * as a ConcurrentHashMap, single get/put calls from different threads need no extra locking.
 */
val mConnectedDevices = ConcurrentHashMap<String, DeviceController>()

/**
 * These three-byte commands are top-level `val` arrays, so their contents can still be changed; a
 * caller that writes into one alters it for every later sender.
 */
val HY_START = byteArrayOf(0x00, 0x00, 0x00)

val HY_CONTINUE = byteArrayOf(0x02, 0x00, 0x00)

val HY_RELEASE = byteArrayOf(0x01, 0x00, 0x00)

/**
 * On Android 12 (S) and later the adapter comes from the BluetoothManager system service; earlier
 * versions use the deprecated static getter, which is why the deprecation warning is suppressed.
 * The result is null when the phone has no Bluetooth adapter.
 */
@Suppress("DEPRECATION")
fun getBluetoothAdapter(activity: Activity): BluetoothAdapter? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val manager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        manager.adapter
    } else {
        BluetoothAdapter.getDefaultAdapter()
    }
}

/**
 * 从原始广播包中解析获得蓝牙芯片地址
 * @param bleDevice 蓝牙设备
 * @param fromStr 从哪里调起
 */
fun BleDevice?.getChipAddress(fromStr: String): String {
    // The receiver is nullable so callers can pass a scan result straight in; null, an empty scan
    // record or a record of the wrong size all produce "" rather than an exception, and fromStr is
    // only logged.
    val bleDevice = this
    Log.i(TAG, "===getChipAddress===")
    Log.i(TAG, "getChipAddress --- 获取蓝牙设备芯片地址")
    Log.i(TAG, "getChipAddress --- bleDevice = $bleDevice")
    Log.i(TAG, "getChipAddress --- fromStr = $fromStr")
    if (bleDevice == null) {
        Log.i(TAG, "getChipAddress --- 设备为空，无法获取芯片地址")
        return ""
    }
    Log.i(TAG, "getChipAddress --- bleDevice.scanRecord = ${bleDevice.scanRecord}")
    if (bleDevice.scanRecord == null || bleDevice.scanRecord.isEmpty()) {
        Log.i(TAG, "getChipAddress --- bleDevice.scanRecord.isEmpty")
        return ""
    } else {
        val manufacturerData = HexUtil.byteToHex(bleDevice.scanRecord)
        Log.i(TAG, "getChipAddress --- manufacturerData = $manufacturerData")
        // Every index below works on the hex string, so one record byte spans two characters. The
        // length byte sits at characters 6–7, so the string must reach index 8 before it is read.
        if (manufacturerData.length < 8) {
            Log.i(TAG, "getChipAddress --- manufacturerData.length<8")
            return ""
        }
        val str = manufacturerData.substring(6, 8)
        val chipAddressLength = HexUtil.hexToInt(str)
        Log.i(TAG, "getChipAddress --- chipAddressLength = $chipAddressLength")
        // A length below 2 would give an end index of 10 or less, so no address bytes could
        // follow.
        if (chipAddressLength < 2) {
            Log.i(TAG, "getChipAddress --- chipAddressLength<2")
            return ""
        }
        // Only records that are exactly 124 hex characters long are accepted. This is checked
        // after the length byte, so a short record still logs its length first.
        if (manufacturerData.length != 124) {
            Log.i(TAG, "getChipAddress --- manufacturerData.length!=124")
            return ""
        }
        // The address starts at character 10 and covers (length − 1) bytes. Example: a length byte
        // of 0x07 gives end = 10 + 6 × 2 = 22, so characters 10–21, six bytes, are returned. A
        // large length byte such as 0xFF gives 518, which the next check rejects.
        val chipAddressEndIndex = 10 + (chipAddressLength - 1) * 2
        if (chipAddressEndIndex > manufacturerData.length) {
            Log.i(TAG, "getChipAddress --- >manufacturerData.length")
            return ""
        }
        val chipAddress = manufacturerData.substring(10, chipAddressEndIndex)
        Log.i(TAG, "getChipAddress --- chipAddress = $chipAddress")
        return chipAddress
    }
}

/**
 * 从SP中读取设备当前的软件版本号
 * @param chipAddress 蓝牙芯片地址
 * @return 软件版本号
 */
fun getSoftwareNameFromSp(chipAddress: String): String {
    Log.i(TAG, "===getSoftwareNameFromSp===获取设备当前软件版本号===")
    Log.i(TAG, "getSoftwareNameFromSp --- chipAddress = $chipAddress")
    val hardwareVersionStr: String = SPUtil.getValue("hardware_version", "") as String
    Log.i(TAG, "getSoftwareNameFromSp --- hardwareVersionStr = $hardwareVersionStr")
    // An empty SP value means no version has ever been stored. A stored map without this chip
    // address, or with a null value for it, also yields "".
    if (hardwareVersionStr.isNotEmpty()) {
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        val softwareVersionMap: HashMap<String, String> = Gson().fromJson(hardwareVersionStr, type)
        if (softwareVersionMap.containsKey(chipAddress)) {
            return softwareVersionMap[chipAddress] ?: ""
        }
    }
    return ""
}

/**
 * Read-modify-write of the "hardware_version" map. If nothing is stored yet, a one-entry map is
 * created. Otherwise the chip's entry is added or replaced. The full map is serialised and written
 * back every time, even when the stored version already matched, so entries for other chips are
 * kept.
 */
fun setSoftwareNameToSp(chipAddress: String, softwareVersion: String) {
    Log.i(TAG, "===setSoftwareNameToSp===存储设备当前软件版本号===")
    Log.i(TAG, "setSoftwareNameToSp --- chipAddress = $chipAddress --- softwareVersion = $softwareVersion")
    val hardwareVersionData = SPUtil.getValue("hardware_version", "") as String
    Log.i(TAG, "setSoftwareNameToSp --- hardwareVersionData = $hardwareVersionData")
    val gson = Gson()
    if (hardwareVersionData.isEmpty()) {
        val hardwareVersionMap: HashMap<String, String> = HashMap()
        hardwareVersionMap[chipAddress] = softwareVersion
        val hardwareVersionStr = gson.toJson(hardwareVersionMap)
        Log.i(TAG, "setSoftwareNameToSp --- hardwareVersionStr = $hardwareVersionStr")
        SPUtil.putValue("hardware_version", hardwareVersionStr)
    } else {
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        val hardwareVersionMap: HashMap<String, String> = gson.fromJson(hardwareVersionData, type)
        if (hardwareVersionMap.containsKey(chipAddress)) {
            //芯片地址存在，需要看一下存储的软件版本号是否一致，不一致，进行更新
            if (hardwareVersionMap.getValue(chipAddress) != softwareVersion) {
                Log.i(TAG, "setSoftwareNameToSp --- 软件版本号不一致，进行更新")
                hardwareVersionMap[chipAddress] = softwareVersion
            }
        } else {
            Log.i(TAG, "setSoftwareNameToSp --- 软件版本号不存在，就新增")
            hardwareVersionMap[chipAddress] = softwareVersion
        }
        val hardwareVersionStr = gson.toJson(hardwareVersionMap)
        Log.i(TAG, "setSoftwareNameToSp --- hardwareVersionStr = $hardwareVersionStr")
        SPUtil.putValue("hardware_version", hardwareVersionStr)
    }
}

/**
 * 通过芯片地址从SP中读取设备当前同步的状态
 * @param chipAddress 蓝牙芯片地址
 * @return 同步状态，不存在时为false
 */
fun getSyncStateFromSp(chipAddress: String): Boolean {
    Log.i(TAG, "===getMacAddressFromSp===通过芯片地址获取设备当前的同步状态===")
    Log.i(TAG, "getMacAddressFromSp --- chipAddress = $chipAddress")
    val deviceSyncStateData: String = SPUtil.getValue("device_sync_state", "") as String
    Log.i(TAG, "getMacAddressFromSp --- deviceSyncState = $deviceSyncStateData")
    // A chip that has never been recorded reads as not synced (false), the same as an explicit
    // false.
    if (deviceSyncStateData.isNotEmpty()) {
        val type: Type = object : TypeToken<HashMap<String, Boolean>>() {}.type
        val deviceSyncStateMap: HashMap<String, Boolean> = Gson().fromJson(deviceSyncStateData, type)
        if (deviceSyncStateMap.containsKey(chipAddress)) {
            return deviceSyncStateMap[chipAddress] ?: false
        }
    }
    return false
}

/**
 * Same merge pattern as setSoftwareNameToSp but on the "device_sync_state" map of Boolean values;
 * the whole map is rewritten on every call, and other chips' flags are left untouched.
 */
fun setSyncStateToSp(chipAddress: String, syncState: Boolean) {
    Log.i(TAG, "===setMAcAddressToSp===存储设备芯片地址对应的同步状态===")
    Log.i(TAG, "setMAcAddressToSp --- chipAddress = $chipAddress --- syncState = $syncState")
    val deviceSyncStateData = SPUtil.getValue("device_sync_state", "") as String
    Log.i(TAG, "setMAcAddressToSp --- deviceSyncStateData = $deviceSyncStateData")
    val gson = Gson()
    if (deviceSyncStateData.isEmpty()) {
        val deviceSyncStateMap: HashMap<String, Boolean> = HashMap()
        deviceSyncStateMap[chipAddress] = syncState
        val deviceSyncStateStr = gson.toJson(deviceSyncStateMap)
        Log.i(TAG, "setMAcAddressToSp --- deviceSyncStateStr = $deviceSyncStateStr")
        SPUtil.putValue("device_sync_state", deviceSyncStateStr)
    } else {
        val type: Type = object : TypeToken<HashMap<String, Boolean>>() {}.type
        val deviceSyncStateMap: HashMap<String, Boolean> = gson.fromJson(deviceSyncStateData, type)
        if (deviceSyncStateMap.containsKey(chipAddress)) {
            //芯片地址存在，需要看一下存储的同步状态是否一致，不一致，进行更新
            if (deviceSyncStateMap.getValue(chipAddress) != syncState) {
                Log.i(TAG, "setMAcAddressToSp --- MAC物理地址不一致，进行更新")
                deviceSyncStateMap[chipAddress] = syncState
            }
        } else {
            Log.i(TAG, "setMAcAddressToSp --- MAC物理地址不存在，就新增")
            deviceSyncStateMap[chipAddress] = syncState
        }
        val deviceSyncStateStr = gson.toJson(deviceSyncStateMap)
        Log.i(TAG, "setMAcAddressToSp --- deviceSyncStateStr = $deviceSyncStateStr")
        SPUtil.putValue("device_sync_state", deviceSyncStateStr)
    }
}

/**
 * 通过芯片地址获取设备SN
 * @param chipAddress 蓝牙芯片地址
 * @return 芯片地址对应的SN号
 */
fun getDeviceSn(chipAddress: String): String {
    Log.i(TAG, "===getDeviceSn===通过芯片地址获取设备SN===")
    Log.i(TAG, "getDeviceSn --- chipAddress = $chipAddress")
    val deviceSnStr = SPUtil.getValue("device_sn", "") as String
    Log.i(TAG, "getDeviceSn --- deviceSnStr = $deviceSnStr")
    // Reads the map written by setDeviceSn; the key is whatever DeviceBean.mac held when it was
    // stored, so callers must pass that same string as chipAddress.
    if (deviceSnStr.isNotEmpty()) {
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        val deviceSnMap: HashMap<String, String> = Gson().fromJson(deviceSnStr, type)
        if (deviceSnMap.containsKey(chipAddress)) {
            return deviceSnMap[chipAddress] ?: ""
        }
    }
    return ""
}

/**
 * Merges the whole list into the "device_sn" map in one write, keyed by each bean's mac with its
 * sn as value. Stored entries for devices missing from the list stay in place. When two beans
 * share a mac, the later one wins. An empty list on an empty store writes an empty JSON object.
 */
fun ArrayList<DeviceBean>.setDeviceSn() {
    val deviceList = this
    Log.i(TAG, "===setDeviceSn===设置当前设备芯片地址对应的SN===")
    val deviceSnData = SPUtil.getValue("device_sn", "") as String
    Log.i(TAG, "setDeviceSn --- deviceSnData = $deviceSnData")
    val gson = Gson()
    if (deviceSnData.isEmpty()) {
        val deviceSnMap: HashMap<String, String> = HashMap()
        for(deviceBean in deviceList) {
            deviceSnMap[deviceBean.mac] = deviceBean.sn
        }
        val deviceSnStr = gson.toJson(deviceSnMap)
        Log.i(TAG, "setDeviceSn --- deviceSnStr = $deviceSnStr")
        SPUtil.putValue("device_sn", deviceSnStr)
    } else {
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        val deviceSnMap: HashMap<String, String> = gson.fromJson(deviceSnData, type)
        for(deviceBean in deviceList) {
            val chipAddress = deviceBean.mac
            val sn = deviceBean.sn
            if (deviceSnMap.containsKey(chipAddress)) {
                //芯片地址存在，需要看一下存储的SN是否一致，不一致，进行更新
                if (deviceSnMap.getValue(chipAddress) != sn) {
                    Log.i(TAG, "setDeviceSn --- SN不一致，进行更新")
                    deviceSnMap[chipAddress] = sn
                }
            } else {
                Log.i(TAG, "setDeviceSn --- SN不存在，就新增")
                deviceSnMap[chipAddress] = sn
            }
        }

        val deviceSnStr = gson.toJson(deviceSnMap)
        Log.i(TAG, "setDeviceSn --- deviceSnStr = $deviceSnStr")
        SPUtil.putValue("device_sn", deviceSnStr)
    }
}
/**
 * Builds a 12-byte phone identifier from the UTF-8 bytes of Settings.Secure.ANDROID_ID.
 */
fun getDeviceUniqueId(context: Context): ByteArray {
    Log.i(TAG, "===getDeviceUniqueId===")
    Log.i(TAG, "getDeviceUniqueId --- 获取设备唯一标识符")
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    Log.i(TAG, "getDeviceUniqueId --- androidId = $androidId")
    val uuidBytes = androidId.toByteArray(Charset.forName("UTF-8"))
    // copyOfRange(0, 12) needs at least 12 bytes and throws IndexOutOfBoundsException on a shorter
    // ID; longer IDs are cut to their first 12 bytes.
    return uuidBytes.copyOfRange(0, 12)
}


/**
 * Returns text for the time until the next alarm, such as "1天23小时30分钟". timeStr must be
 * "HH:mm:ss", and weekList holds days numbered 1 = Monday through 7 = Sunday. Days and hours are
 * left out when zero, minutes are always shown and seconds are dropped. An empty list, or no
 * future match, gives "0分钟".
 */
fun getTimeDifference(timeStr: String, weekList: ArrayList<Int>): String {
    Log.i(TAG, "===getTimeDifference===获取时间差===")
    Log.i(TAG, "getTimeDifference --- timeStr=$timeStr, weekList.size=${weekList.size}")
    if (weekList.isEmpty()) {
        return "0分钟"
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Log.i(
            TAG, "getTimeDifference --- " +
                    "Android12+，使用java.time"
        )
        val time = LocalTime.parse(
            timeStr,
            DateTimeFormatter.ofPattern("HH:mm:ss")
        )

        val now = LocalDateTime.now()
        val today = now.toLocalDate()
        // DayOfWeek.value already uses 1 = Monday … 7 = Sunday, matching weekList, so the two can
        // be compared directly.
        val nowDayOfWeek = now.dayOfWeek.value
        val nowTime = now.toLocalTime()

        // Each weekday maps to its next occurrence at the alarm time. Example: now is Wednesday
        // (3) 08:00 and time is 07:30:00 with weekList [1, 5]. Monday is 1 < 3, so 7 − 3 + 1 = 5
        // days ahead. Friday is 5 > 3, so 2 days ahead. Friday 07:30 is nearest: 47 h 30 min,
        // shown as "1天23小时30分钟".
        val nextDateTimeList = weekList.map { dayOfWeek ->
            val targetDate = when {
                dayOfWeek > nowDayOfWeek -> today.plusDays((dayOfWeek - nowDayOfWeek).toLong())
                dayOfWeek < nowDayOfWeek -> today.plusDays((7 - nowDayOfWeek + dayOfWeek).toLong())
                else -> {
                    // On today's weekday the alarm counts for today only if its time is still
                    // strictly ahead; at or after it, the occurrence moves to the same day next
                    // week.
                    if (time > nowTime) {
                        today
                    } else {
                        today.plusWeeks(1)
                    }
                }
            }
            LocalDateTime.of(targetDate, time)
        }
        //严格获取未来最近的时间
        val nearestFuture = nextDateTimeList
            .filter { it.isAfter(now) }
            .minByOrNull { Duration.between(now, it) }
        if (nearestFuture == null) {
            return "0分钟"
        }
        val duration = Duration.between(now, nearestFuture)
        // toDays gives whole days. toHoursPart and toMinutesPart give only the remainders (0–23
        // and 0–59), so the three parts add back up to the duration without double-counting.
        val day = duration.toDays()

        val hour = duration.toHoursPart()
        val minute = duration.toMinutesPart()
        Log.i(TAG, "getTimeDifference --- duration=$duration")
        Log.i(TAG, "getTimeDifference --- day=$day, hour=$hour, minute=$minute")
        return with(StringBuilder()) {
            if (day > 0) {
                append("${day}天")
            }
            if (hour > 0) {
                append("${hour}小时")
            }
            append("${minute}分钟")
            toString()
        }
    } else {
        Log.i(TAG, "getTimeDifference --- Android12以下")
        // This branch repeats the java.time logic with Calendar. timeStr must split into at least
        // three integer fields, or parsing or indexing throws.
        val array = timeStr.split(":").map { it.toInt() }
        val hour = array[0]
        val minute = array[1]
        val second = array[2]

        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based. Adding 0 keeps it zero-based, which is what the
        // calendar.set calls below expect.
        val nowMonth = calendar.get(Calendar.MONTH) + 0
        val nowDate = calendar.get(Calendar.DATE)
        val nowHour = calendar.get(Calendar.HOUR_OF_DAY)
        val nowMinute = calendar.get(Calendar.MINUTE)
        val nowSecond = calendar.get(Calendar.SECOND)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. This maps it to the same 1 =
        // Monday … 7 = Sunday scale as weekList, e.g. Sunday (1) → 7 and Monday (2) → 1.
        val day = if (dayOfWeek == Calendar.SUNDAY) {
            7
        } else {
            dayOfWeek - 1
        }
        val nextDay = weekList.map {
            val list = if (it > day) {
                Calendar.getInstance().let { calendar ->
                    calendar.set(nowYear, nowMonth, nowDate)
                    calendar.add(Calendar.DAY_OF_MONTH, it - day)
                    arrayOf(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                }
            } else if (it < day) {
                Calendar.getInstance().let { calendar ->
                    calendar.set(nowYear, nowMonth, nowDate)
                    calendar.add(Calendar.DAY_OF_MONTH, 7 - day + it)
                    arrayOf(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                }
            } else {
                // This hour → minute → second cascade compares the alarm time with now field by
                // field; the `>=` tests are reached only after `>` failed, so they mean equal.
                // Only a time strictly ahead keeps today; an exact match or an earlier time moves
                // to the same weekday next week.
                if (hour > nowHour) {
                    //周几相同，且时间还未到，则返回当天时间
                    arrayOf(
                        nowYear,
                        nowMonth,
                        nowDate
                    )
                } else if (hour >= nowHour) {
                    if (minute > nowMinute) {
                        //周几相同，且时间还未到，则返回当天时间
                        arrayOf(
                            nowYear,
                            nowMonth,
                            nowDate
                        )
                    } else if (minute >= nowMinute) {
                        if (second > nowSecond) {
                            //周几相同，且时间还未到，则返回当天时间
                            arrayOf(nowYear, nowMonth, nowDate)
                        } else {
                            Calendar.getInstance().let { calendar ->
                                calendar.set(nowYear, nowMonth, nowDate)
                                // Adding 7 to DAY_OF_WEEK moves the date forward exactly one week,
                                // rolling over month and year as needed.
                                calendar.add(Calendar.DAY_OF_WEEK, 7)
                                arrayOf(
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH)
                                )
                            }
                        }
                    } else {
                        Calendar.getInstance().let { calendar ->
                            calendar.set(nowYear, nowMonth, nowDate)
                            calendar.add(Calendar.DAY_OF_WEEK, 7)
                            arrayOf(
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            )
                        }
                    }
                } else {
                    Calendar.getInstance().let { calendar ->
                        calendar.set(nowYear, nowMonth, nowDate)
                        calendar.add(Calendar.DAY_OF_WEEK, 7)
                        arrayOf(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                }
            }
            // A fresh instance keeps the current milliseconds, and set() does not clear them.
            // Zeroing them makes the target land exactly on the alarm second.
            Calendar.getInstance().let { calendar ->
                calendar.set(list[0], list[1], list[2], hour, minute, second)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar
            }
        }
        // `now` is read from the calendar taken at the start, so every candidate is measured
        // against the same instant.
        val now = calendar.time
        val nearestDay = nextDay.filter {
            it.time.after(now)
        }.minByOrNull {
            it.timeInMillis - now.time
        }
        if (nearestDay == null) {
            return "0分钟"
        }
        val diff = nearestDay.timeInMillis - now.time
        if (diff < 0) {
            return "0分钟"
        }
        // Days are whole days; hours and minutes are reduced mod 24 and mod 60 to leave
        // remainders. Example: a diff of 90 061 000 ms is 1 day, 1 h, 1 min, which gives
        // "1天1小时1分钟".
        val day1 = TimeUnit.MILLISECONDS.toDays(diff)
        val hour1 = TimeUnit.MILLISECONDS.toHours(diff) % 24
        val minute1 = TimeUnit.MILLISECONDS.toMinutes(diff) % 60

        Log.i(TAG, "getTimeDifference --- day=$day1, hour=$hour1, minute=$minute1")
        return with(StringBuilder()) {
            if (day1 > 0) {
                append("${day1}天")
            }
            if (hour1 > 0) {
                append("${hour1}小时")
            }
            append("${minute1}分钟")
            toString()
        }
    }
}

/**
 * 获取闹钟数据
 *
 * @param data 原始数据
 * @return 闹钟数据
 */
fun getWakeUpData(data: ByteArray): WakeUpBean {
    Log.i(TAG, "===获取闹钟数据===getWakeUpData===")
    Log.i(TAG, "getWakeUpData --- data=${data.toHex()}")
    // Needs at least four bytes. Byte 0 is the hour, 1 the minute, 2 the on/off and weekday flags,
    // and 3 the alarm id. Bytes are signed, so a value of 0x80 or more reads as negative.
    var hour = data[0]
    var minute = data[1]
    val week = data[2]
    // 最高位为开关状态，0x40~0x01 依次对应周一至周日
    val isOpen = (week.toInt() and 0x80) != 0
    // Kotlin's infix `and` binds tighter than `==`, so each test masks first and then compares.
    // Example: a flag byte of 0xC1 gives isOpen = true and weekDays "1,7,", trailing comma
    // included.
    val weekDays = StringBuilder().apply {
        append(if (week.toInt() and 0x40 == 0x40) "1," else "")
        append(if (week.toInt() and 0x20 == 0x20) "2," else "")
        append(if (week.toInt() and 0x10 == 0x10) "3," else "")
        append(if (week.toInt() and 0x08 == 0x08) "4," else "")
        append(if (week.toInt() and 0x04 == 0x04) "5," else "")
        append(if (week.toInt() and 0x02 == 0x02) "6," else "")
        append(if (week.toInt() and 0x01 == 0x01) "7," else "")
    }
    val index = data[3]

    // Out-of-range values, including negative bytes from values of 0x80 or more, fall back to 0
    // rather than failing. The id in byte 3 is not range-checked and can come out negative.
    if (hour !in 0..23) {
        hour = 0
    }
    if (minute !in 0..59) {
        minute = 0
    }
    Log.i(TAG, "getWakeUpData --- hour=$hour,minute=$minute,isOpen=$isOpen")
    Log.i(TAG, "getWakeUpData --- week={$weekDays},id=$index")
    return WakeUpBean(
        id = index.toInt(),
        hour = hour.toInt(),
        minute = minute.toInt(),
        isOpen = isOpen,
        week = weekDays.toString()
    )
}

/**
 * Appends a scanned device to the shared cacheDeviceList unless one with the same mac is already
 * present; a null device is ignored.
 */
fun addCacheDevice(bleDevice: BleDevice?) {
    Log.i(TAG, "===addCacheDevice===添加设备到缓存列表===")
    bleDevice?.let { device ->
        Log.i(TAG, "addCacheDevice --- cacheDeviceList.size=${cacheDeviceList.size}")
        if (cacheDeviceList.isEmpty()) {
            Log.i(TAG, "addCacheDevice --- 初始新增bleDevice")
            cacheDeviceList.add(device)
        } else {
            // Matching is by mac string only, so a later scan of a known device does not replace
            // the cached BleDevice; the `?.` allows null entries in the list.
            val isNoExist = cacheDeviceList.none {
                it?.mac == device.mac
            }
            Log.i(TAG, "addCacheDevice --- isNoExist=$isNoExist")
            if (isNoExist) {
                Log.i(TAG, "addCacheDevice --- 新增bleDevice")
                cacheDeviceList.add(device)
            }
        }
    }
}
