/*
 * Turns raw device replies, given as hex strings, into values the app can use, and builds outgoing
 * command frames. Incoming results are read from fixed character offsets in the hex text.
 * Multi-packet sleep and heart/breath payloads are joined and split into a date plus two byte
 * arrays. getSendByteArray wraps a header, a command and data in 7E delimiters and escapes 7E and
 * 5E bytes. getSleepList runs the two payload parsers over stored and current packet lists and
 * merges the results by date into upload records. updateSyncState publishes a per-device flag
 * through the shared syncStateResult.
 */
package com.melrirex.mianchongsleep.ble

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.lk.baselibrary.bean.UploadSleepData
import com.lk.baselibrary.cache.syncStateResult
import com.lk.baselibrary.utils.HexUtil
import com.lk.baselibrary.utils.calculateChecksum
import com.lk.baselibrary.utils.toHexString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "DeviceController"

/**
 * 获取软件版本号
 */
fun String.getSoftwareVersion(): String {
    val softwareVersion = this
    Log.i(TAG, "===getSoftwareVersion===")
    Log.i(TAG, "getSoftwareVersion --- 获取软件版本号")
    Log.i(TAG, "getSoftwareVersion --- softwareVersion = $softwareVersion")
    // The input must be exactly 96 hex characters (48 bytes). Anything else logs and returns an
    // empty string; the also block returns from the function early.
    if (softwareVersion.length != 96)
        return "".apply { Log.i(TAG, "getSoftwareVersion --- 原始数据不对") }.also {
            return it
        }

    // Reversing the text lets the loop count trailing zero padding from the front. A "00" pair
    // stays "00" when reversed, and the even length keeps pairs aligned. Any nonzero byte still
    // reads as something other than "00".
    val softwareVersionReverse = softwareVersion.reversed()
    Log.i(TAG, "getSoftwareVersion --- softwareVersion = $softwareVersion")
    Log.i(TAG, "getSoftwareVersion --- softwareVersionReverse = $softwareVersionReverse")
    var index = 0
    var i = 0
    // Scans two characters at a time for the first pair that is not "00". If every byte is zero,
    // the loop ends without a break, so index stays 0 and nothing is dropped.
    while (i < softwareVersionReverse.length) {
        val str = softwareVersionReverse.substring(i, i + 2)
        if (str != "00") {
            index = i
            break
        }
        i += 2
    }
    Log.i(TAG, "getSoftwareVersion --- index = $index")
    // index is the number of trailing zero characters. For "4142" followed by 92 zeros, the first
    // nonzero pair in the reversed text is at i = 92, so dropLast(92) leaves "4142" for HexUtil to
    // turn into text.
    val newSoftwareVersion = softwareVersion.dropLast(index)
    val softwareVersionStr = HexUtil.hexStrToStr(newSoftwareVersion)
    Log.i(TAG, "getSoftwareVersion --- newSoftwareVersion = $newSoftwareVersion")
    Log.i(TAG, "getSoftwareVersion --- softwareVersionStr = $softwareVersionStr")
    return softwareVersionStr
}

/**
 * 获取当前日期字符串中每个字符的十六进制表示拼接成的字符串
 */
fun getToday16Str(): String {
    // 步骤 1: 获取当前日期的字符串表示
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // The pattern yields 10 characters, so the result is 20 hex characters long. That matches the
    // 20-character date field read by getSleepData and getAverageData.
    val dateString = dateFormat.format(Date())

    // 步骤 2: 将每个字符转换为两位十六进制字符串
    val utf16leBytes = dateString.map { char ->
        // 获取字符的 Unicode 码点
        val codePoint = char.code
        // Each character's code is written as lowercase hex padded to two digits. For example, '2'
        // becomes "32" and '-' becomes "2d".
        Integer.toHexString(codePoint).padStart(2, '0')
    }

    // 步骤 3: 拼接为十六进制字符串
    return utf16leBytes.joinToString("")
}


/**
 * 获取 睡眠数据
 */
fun getSleepData(dataList: ArrayList<String>?): Triple<String, IntArray, IntArray> {
    Log.i(TAG, "===getSleepData===获取睡眠数据===")
    // Null or empty input returns an empty date with empty arrays. Callers such as getSleepList
    // treat an empty first value as "no record".
    if (dataList.isNullOrEmpty()) {
        return Triple("", intArrayOf(), intArrayOf())
    }

    // Joins the packets in list order. The payload is only valid if the packets arrived and were
    // stored in sequence.
    val sb = StringBuilder()
    for (i in dataList.indices) {
        sb.append(dataList[i])
    }
    val result = sb.toString()
    Log.i(TAG, "getSleepData --- result.length = ${result.length}")

    // The joined hex must be exactly 5782 characters. The layout is 20 characters of date, 2
    // skipped characters, 2880 characters (1440 bytes) of stages, and 2880 characters (1440 bytes)
    // of snore values.
    if (result.length != 5782) {
        Log.i(TAG, "getSleepData --- result.length异常")
        return Triple("", intArrayOf(), intArrayOf())
    }

    // The first 10 bytes hold the date, each byte being the code of one character.
    val timeStr = result.take(20)

    // 直接使用 substring 截取其余部分
    val stagesStr = result.substring(22, 2902)
    val snoreStr = result.substring(2902)

    Log.i(TAG, "getSleepData --- timeStr = $timeStr")
    Log.i(TAG, "getSleepData --- stagesStr = $stagesStr")
    Log.i(TAG, "getSleepData --- snoreStr = $snoreStr")

    // Each hex pair becomes one character. For example, "3230" becomes "20".
    val timeResultStr = timeStr.chunked(2)
        .joinToString("") {
            it.toInt(16).toChar().toString()
        }
    Log.i(TAG, "getSleepData --- timeResultStr = $timeResultStr")

    // 睡眠分期
    val stagesHex = stagesStr.chunked(2)
    val stages = IntArray(stagesHex.size)
    Log.i(TAG, "getSleepData --- stagesHex.size = ${stagesHex.size}")
    var builder = StringBuilder()
    stagesHex.forEachIndexed { index, hexValue ->
        stages[index] = hexValue.toInt(16) and 0xFF
        builder.append(stages[index]).append(",")
    }
    // Drops the trailing comma. The length check guarantees at least one value, so the substring
    // end is never negative.
    Log.i(TAG, "getSleepData --- sleepData = ${builder.substring(0, builder.length - 1)}")

    // 打鼾
    val snoreHex = snoreStr.chunked(2)
    val snore = IntArray(snoreHex.size)
    Log.i(TAG, "getSleepData --- snoreHex.size = ${snoreHex.size}")
    builder = StringBuilder()
    snoreHex.forEachIndexed { index, hexValue ->
        snore[index] = hexValue.toInt(16) and 0xFF
        builder.append(snore[index]).append(",")
    }
    Log.i(TAG, "getSleepData --- snoreData = ${builder.substring(0, builder.length - 1)}")

    return Triple(timeResultStr, stages, snore)
}

/**
 * 获取 平均心率/呼吸率 数据
 */
fun getAverageData(dataList: ArrayList<String>?): Triple<String, IntArray, IntArray> {
    Log.i(TAG, "===getAverageData===获取平均心率/呼吸率数据===")
    if (dataList.isNullOrEmpty()) {
        return Triple("", intArrayOf(), intArrayOf())
    }

    val sb = StringBuilder()
    for (i in dataList.indices) {
        sb.append(dataList[i])
    }
    val result = sb.toString()
    Log.i(TAG, "getAverageData --- result = $result")

    // Uses the same 5782-character layout as getSleepData: a 20-character date, 2 skipped
    // characters, then 1440 heart-rate bytes and 1440 breath-rate bytes.
    if (result.length != 5782) {
        Log.i(TAG, "getAverageData --- result.length异常")
        return Triple("", intArrayOf(), intArrayOf())
    }

    val timeStr = result.take(20)
    // 直接使用 substring 截取其余部分
    val heartRateStr = result.substring(22, 2902)
    val breathRateStr = result.substring(2902)

    Log.i(TAG, "getAverageData --- timeStr = $timeStr")
    Log.i(TAG, "getAverageData --- heartRateStr = $heartRateStr")
    Log.i(TAG, "getAverageData --- breathRateStr = $breathRateStr")

    // 时间
    val timeResultStr = timeStr.chunked(2)
        .joinToString("") {
            it.toInt(16).toChar().toString()
        }
    Log.i(TAG, "getAverageData --- timeResultStr = $timeResultStr")

    // 心率
    var builder = StringBuilder()
    val heartRateHex = heartRateStr.chunked(2)
    val heartRate = IntArray(heartRateHex.size)
    Log.i(TAG, "getAverageData --- heartRateHex.size = ${heartRateHex.size}")
    heartRateHex.forEachIndexed { index, hexValue ->
        heartRate[index] = hexValue.toInt(16) and 0xFF
        builder.append(heartRate[index]).append(",")
    }
    Log.i(TAG, "getAverageData --- dataIntArray = $builder")
    Log.i(TAG, "getAverageData --- heartRateData = ${builder.substring(0, builder.length - 1)}")

    // 呼吸率
    builder = StringBuilder()
    val breathRateHex = breathRateStr.chunked(2)
    val breathRate = IntArray(breathRateHex.size)
    Log.i(TAG, "getAverageData --- breathRateHex.size = ${breathRateHex.size}")
    breathRateHex.forEachIndexed { index, hexValue ->
        breathRate[index] = hexValue.toInt(16) and 0xFF
        builder.append(breathRate[index]).append(",")
    }
    Log.i(TAG, "getAverageData --- dataIntArray = $builder")
    Log.i(TAG, "getAverageData --- breathRateData = ${builder.substring(0, builder.length - 1)}")

    return Triple(timeResultStr, heartRate, breathRate)
}

/**
 * Short -> 2 byte
 */
fun Short.toBytesLittleEndian(): ByteArray {
    // Writes the low byte first. For example, 0x1234 becomes [0x34, 0x12].
    return ByteBuffer.allocate(2)
        .order(ByteOrder.LITTLE_ENDIAN) // 设置为小端序
        .putShort(this)
        .array()
}

/**
 * Int -> 4 byte
 */
fun Int.toBytesLittleEndian4(): ByteArray {
    // Writes the low byte first. For example, 0x01020304 becomes [0x04, 0x03, 0x02, 0x01].
    return ByteBuffer.allocate(4)
        .order(ByteOrder.LITTLE_ENDIAN) // 设置为小端序
        .putInt(this)
        .array()
}

/**
 * 将字节数组转换为十六进制字符串
 */
fun ByteArray.toHex(): String =
    joinToString("") { "%02X".format(it) }

/**
 * 将十六进制字符串转换为字节数组的扩展函数
 *
 * @receiver 输入的十六进制字符串
 * @return 转换后的字节数组
 * @throws IllegalArgumentException 如果输入字符串长度为奇数
 */
fun String.hexToByteArray(): ByteArray {
    // 移除所有空格
    var startHex = this.replace(" ", "")

    // 确保输入字符串有效
    if (startHex.length % 2 != 0) {
        // Spaces are removed before this check, so "1A 2" fails here and "1A 2B" passes.
        throw IllegalArgumentException("Invalid hexadecimal string")
    }

    // Each output byte combines two hex digits as high nibble times 16 plus low nibble. For
    // example, "1A" gives (1 shl 4) + 10 = 26.
    return ByteArray(startHex.length / 2) {
        ((Character.digit(startHex[it * 2], 16) shl 4) +
                Character.digit(startHex[it * 2 + 1], 16)).toByte()
    }
}

/**
 * 获取整帧的字节数组
 * @param command 指令
 * @param data 数据
 */
fun getSendByteArray(command: String, data: ByteArray?): ByteArray {
    // ==================================== 拼接帧的数据段 ====================================
    val sb = StringBuilder()
    // Every frame body starts with the fixed header AAAA0101 followed by the command hex. These
    // are appended unescaped.
    sb.append("AAAA0101")
    sb.append(command)
    // dataSb holds the unescaped header, command and data. The checksum is computed over the bytes
    // before escaping, while sb later receives the escaped data.
    val dataSb = StringBuilder()
    dataSb.append(sb)
    if (data != null) {
        dataSb.append(HexUtil.byteToHex(data))
    }
    // ==================================== 拼接帧的数据段 ====================================
    val checkByteArray = HexUtil.hexToByte(dataSb.toString())
    // =========================================== 校验 ===========================================
    var str = toHexString(checkByteArray.calculateChecksum())
    Log.i(TAG, "getSendByteArray ---before--- checkSumStr = $str")
    // 7E marks the frame ends and 5E starts an escape, so a checksum equal to either is sent as
    // two bytes: 7E becomes 5E7D and 5E becomes 5E5D. All other values pass through unchanged.
    when (str) {
        "7E" -> {
            str = "5E7D"
        }

        "5E" -> {
            str = "5E5D"
        }
    }

    Log.i(TAG, "getSendByteArray ---after--- checkSumStr = $str")
    // =========================================== 校验 ===========================================
    // =========================================== 数据 ===========================================
    // 遍历数据后，需要将7E,5E进行转义
    if (data != null) {
        // The data is turned into space-separated hex byte strings, and each byte is escaped with
        // the same 7E/5E rule as the checksum. A data byte 7E therefore goes out as 5E7D.
        val dataListString = toHexString(data)
        val dataList = dataListString.split(" ")
        val dataStrSb = StringBuilder()
        val dataTempList = ArrayList<String>()
        for (dataStr in dataList) {
            when (dataStr) {
                "7E" -> {
                    Log.i(TAG, "doSendMessage --- 7E")
                    dataTempList.add("5E7D")
                }

                "5E" -> {
                    Log.i(TAG, "doSendMessage --- 5E")
                    dataTempList.add("5E5D")
                }

                else -> {
                    dataTempList.add(dataStr)
                }
            }
        }
        for (item in dataTempList) {
            dataStrSb.append(item)
        }
        sb.append(dataStrSb)
    }
    // =========================================== 数据 ===========================================
    // =========================================== 帧 ===========================================
    val frameSb = StringBuilder("7E")
        .append(sb)
        .append(str)
        .append("7E")
    // The final frame is 7E, header, command, escaped data, escaped checksum, 7E. With command
    // "01" and no data, it reads 7EAAAA010101, then the checksum, then 7E.
    Log.i("DeviceController_update", "getSendByteArray --- frameSb = $frameSb")

    // The whole frame text, including escapes and delimiters, is converted back to the bytes that
    // are sent.
    return HexUtil.hexToByte(frameSb.toString())
}

/**
 * 执行睡眠数据传输应答
 */
fun doSleepDataComplete(data: String): Boolean {
    Log.i(TAG, "===doSleepDataComplete===执行睡眠数据传输应答===")
    Log.i(TAG, "doSleepDataComplete --- data = $data")
    // Reads hex characters 12–13, which is the byte at offset 6 of the reply. A reply shorter than
    // 14 characters makes substring throw.
    val result = data.substring(12, 14)
    Log.i(TAG, "doSleepDataComplete --- result = $result")

    // Only "00" counts as success. "01" and any other value both return false and differ only in
    // the log.
    return if (result == "00") {
        Log.i(TAG, "doSleepDataComplete --- 执行睡眠数据传输应答成功")
        true
    } else if (result == "01") {
        Log.i(TAG, "doSleepDataComplete --- 执行睡眠数据传输应答失败")
        false
    } else {
        Log.i(TAG, "doSleepDataComplete --- else")
        false
    }
}

/**
 * 执行平均心率/呼吸率数据传输应答
 */
fun doAverageDataComplete(data: String): Boolean {
    Log.i(TAG, "===doAverageDataComplete===执行平均心率/呼吸率数据传输应答===")
    Log.i(TAG, "doAverageDataComplete --- data = $data")
    // Reads the same byte at offset 6 as doSleepDataComplete. Only "00" returns true.
    val result = data.substring(12, 14)
    Log.i(TAG, "doAverageDataComplete --- result = $result")

    return if (result == "00") {
        Log.i(TAG, "doAverageDataComplete --- 执行平均心率/呼吸率数据传输应答成功")
        true
    } else if (result == "01") {
        Log.i(TAG, "doAverageDataComplete --- 执行平均心率/呼吸率数据传输应答失败")
        false
    } else {
        Log.i(TAG, "doAverageDataComplete --- else")
        false
    }
}

/**
 * 获取启动升级应答结果
 */
fun getStartUpgradeResult(data: String): Boolean {
    Log.i(TAG, "===getStartUpgradeResult===")
    Log.i(TAG, "getStartUpgradeResult --- 执行启动升级应答结果")
    Log.i(TAG, "getStartUpgradeResult --- data = $data")
    // Reads the two bytes at offsets 6–7. Only "FFFF" means the erase failed; every other value,
    // such as "0000", returns true.
    val result = data.substring(12, 16)
    Log.i(TAG, "getStartUpgradeResult --- result = $result")

    return if (result == "FFFF") {
        Log.i(TAG, "getStartUpgradeResult --- 擦除失败")
        false
    } else {
        Log.i(TAG, "getStartUpgradeResult --- 擦除成功")
        true
    }
}

/**
 * 获取bin包传输应答结果
 */
fun getBinTransmissionResult(data: String): Boolean {
    Log.i(TAG, "===getBinTransmissionResult==")
    Log.i("DeviceController_update", "getBinTransmissionResult --- 执行bin包传输应答结果")
    Log.i("DeviceController_update", "getBinTransmissionResult --- data = $data")
    // Characters 12–17 hold a two-byte package number followed by a one-byte result. The package
    // number stays as hex text and is only logged.
    val result = data.substring(12, 18)
    val currentPackageNumber = result.take(4) // 当前包序号
    val updateResult = result.substring(4, 6) // 更新结果
    Log.i(TAG, "getBinTransmissionResult --- result = $result")
    Log.i(
        "DeviceController_update",
        "getBinTransmissionResult --- 第${currentPackageNumber}包bin包写入${if (updateResult == "01") "成功" else "失败"}"
    )

    // Only a result of "01" returns true. "FF" and any other value return false.
    return if (updateResult == "01") true
    else if (updateResult == "FF") false
    else false
}

/**
 * 获取启动更新应答结果
 */
fun getStartUpdateResult(data: String): Pair<Boolean, String> {
    Log.i(TAG, "===getStartUpdateResult===")
    Log.i(TAG, "getStartUpdateResult --- 获取启动更新应答结果")
    Log.i(TAG, "getStartUpdateResult --- data = $data")
    val result = data.substring(12, 14)
    Log.i("DeviceController_update", "getStartUpdateResult --- result = $result")

    // Maps the byte at offset 6 to a success flag and a message. Only "5A" succeeds; "00", "01"
    // and "02" are known failures, and any other value returns false with "else".
    return when (result) {
        "00" -> {
            Log.i("DeviceController_update", "getStartUpdateResult --- 收到bin文件的大小>96K或等于0，bin文件大小错误")
            Pair(false, "收到bin文件的大小>96K或等于0，bin文件大小错误")
        }

        "01" -> {
            Log.i("DeviceController_update", "getStartUpdateResult --- 备份区校验错误")
            Pair(false, "备份区校验错误")
        }

        "02" -> {
            Log.i("DeviceController_update", "getStartUpdateResult --- 升级使能码错误")
            Pair(false, "升级使能码错误")
        }

        "5A" -> {
            Log.i("DeviceController_update", "getStartUpdateResult --- 备份区校验成功，复位进入iap程序")
            Pair(true, "备份区校验成功，复位进入iap程序")
        }

        else -> {
            Log.i("DeviceController_update", "getStartUpdateResult --- else")
            Pair(false, "else")
        }
    }
}

/**
 * 获取是否同步心率/呼吸率数据
 * @param data 版本信息字符串
 */
fun getIsSyncAverage(data: String): Boolean {
    Log.i(TAG, "===getIsSyncAverage===获取是否同步心率/呼吸率数据===")
    Log.i(TAG, "getIsSyncAverage --- data = $data")

    // 统计 'V' 的数量并检查是否包含 '_'
    val vCount = data.count { it == 'V' }
    val hasUnderscore = data.contains("_")

    // 验证是否是有效的格式：至少两个 'V' 和一个 '_'
    if (vCount >= 2 && hasUnderscore) {
        val firstV = data.indexOf('V')
        val secondV = data.indexOf('V', firstV + 1)

        // 确保第二个 'V' 后有 '_'，且格式正确
        val underscoreIndex = data.lastIndexOf('_')
        // underscoreIndex is the last '_' in the whole string, so the version text may span
        // earlier underscores. Such text then fails the digit check below.
        if (underscoreIndex > secondV) {
            // 提取第二个 'V' 与最后一个 '_' 之间的版本号
            val versionString = data.substring(secondV + 1, underscoreIndex)

            // 验证数字部分只包含数字和点号
            if (versionString.matches(Regex("^[0-9.]+$"))) {
                // 解析版本号逻辑
                val parts = versionString.replace(".", "").toLong()
                Log.i(TAG, "getIsSyncAverage --- result = $parts")
                // For example, in "V2_V1.0.5_X" the second V is at index 3 and the last '_' is at
                // index 9. The version text "1.0.5" becomes 105, and 105 > 104 returns true. The
                // text "1.0.4" gives 104 and returns false.
                return parts > 104
            } else {
                Log.i(TAG, "getIsSyncAverage --- 无效的版本号格式: 只能包含数字和点号")
            }
        } else {
            Log.i(TAG, "getIsSyncAverage --- 无效的格式: 第二个'V'后必须有'_'")
        }
    } else {
        Log.i(TAG, "getIsSyncAverage --- 无效的格式: 字符串必须包含至少两个'V'和一个'_'")
    }

    // Any format failure falls through to false, so the caller treats the data as not syncable.
    return false
}

/**
 * 获取 睡眠List
 */
fun getSleepList(
    bleDevice: BleDevice,
    sleepHashMap: HashMap<Int, ArrayList<String>> = HashMap(), // 保存的睡眠数据
    currentTempSleepList: ArrayList<String> = ArrayList(), // 当前睡眠数据的临时列表
    averageHashMap: HashMap<Int, ArrayList<String>> = HashMap(), // 保存的心率/呼吸率数据
    currentTempAverageList: ArrayList<String> = ArrayList() // 当前睡眠心率/呼吸率数据的临时列表
): ArrayList<UploadSleepData> {
    val chipAddress = bleDevice.getChipAddress("uploadSleepReport")
    val sn = getDeviceSn(chipAddress)
    Log.i(TAG, "uploadSleepReport --- chipAddress = $chipAddress --- sn = $sn")

    // ======================================= 上报服务器实体集合 =======================================
    val uploadSleepDataList = ArrayList<UploadSleepData>()
    // ======================================= 上报服务器实体集合 =======================================
    // 遍历所有保存的睡眠数据
    for (i in sleepHashMap.keys.indices) {
        // Looks up keys 0 through size-1. Entries stored under keys outside that range are not
        // read.
        val currentSleepList = sleepHashMap[i]
        if (currentSleepList != null) {
            val sleepData = getSleepData(currentSleepList)
            // An empty date means getSleepData rejected the packet list, for example because of a
            // wrong total length. That day is skipped and no record is created.
            if (sleepData.first.isNotEmpty()) {
                Log.i(TAG, "uploadSleepReport ---所有睡眠--- i = $i --- ymd = ${sleepData.first}")
                val uploadSleepData = UploadSleepData().apply {
                    this.sn = sn
                    this.ymd = sleepData.first
                    this.sleepStageList = ArrayList(sleepData.second.toMutableList())
                    this.snoreList = ArrayList(sleepData.third.toMutableList())
                }
                // 添加到集合中
                uploadSleepDataList.add(uploadSleepData)
            }
        }
    }
    // 如果当天的睡眠数据temp里面有数据
    val sleepData = getSleepData(currentTempSleepList)
    // The current day's temporary list is parsed after the saved ones, so its record comes last in
    // the list.
    if (sleepData.first.isNotEmpty()) {
        Log.i(TAG, "uploadSleepReport ---当天睡眠--- i = ${sleepHashMap.keys.size} --- ymd = ${sleepData.first}")
        val uploadSleepData = UploadSleepData().apply {
            this.sn = sn
            this.ymd = sleepData.first
            this.sleepStageList = ArrayList(sleepData.second.toMutableList())
            this.snoreList = ArrayList(sleepData.third.toMutableList())
        }
        // 添加到集合中
        uploadSleepDataList.add(uploadSleepData)
    }

    // 遍历所有保存的心率/呼吸率数据
    for (i in sleepHashMap.keys.indices) {
        // The null check is on sleepHashMap[i], but the data parsed comes from averageHashMap[i].
        // A missing average entry yields an empty triple and is skipped.
        if (sleepHashMap[i] != null) {
            val averageData = getAverageData(averageHashMap[i])
            // Heart and breath arrays are only attached to an existing sleep record with the same
            // ymd; no record is created for an average-only day. If several records share a date,
            // find updates only the first.
            if (averageData.first.isNotEmpty() && uploadSleepDataList.isNotEmpty()) {
                // 搜索 `uploadSleepDataList` 中是否有与 `averageData.first` 同名的 ymd
                val matchingData = uploadSleepDataList.find { it.ymd == averageData.first }
                if (matchingData != null) {
                    Log.i(TAG, "uploadSleepReport ---所有心率呼吸率--- i = $i --- ymd = ${matchingData.ymd}")
                    // 更新匹配的 `UploadSleepData` 中的心率和呼吸率
                    matchingData.apply {
                        this.heartRateList = ArrayList(averageData.second.toMutableList())
                        this.breathRateList = ArrayList(averageData.third.toMutableList())
                    }
                }
            }
        }
    }
    // 如果当天的心率/呼吸率数据temp里面有数据
    val averageData = getAverageData(currentTempAverageList)
    // Handled last, so for a matching date the current day's heart and breath arrays replace any
    // that were set from the saved maps.
    if (averageData.first.isNotEmpty() && uploadSleepDataList.isNotEmpty()) {
        // 搜索 `uploadSleepDataList` 中是否有与 `averageData.first` 同名的 ymd
        val matchingData = uploadSleepDataList.find { it.ymd == averageData.first }
        if (matchingData != null) {
            Log.i(TAG, "uploadSleepReport ---当天心率呼吸率--- i = ${sleepHashMap.keys.size} --- ymd = ${matchingData.ymd}")
            // 更新匹配的 `UploadSleepData` 中的心率和呼吸率
            matchingData.apply {
                this.heartRateList = ArrayList(averageData.second.toMutableList())
                this.breathRateList = ArrayList(averageData.third.toMutableList())
            }
        }
    }
    // Each record carries the device sn, a date, and the stage and snore arrays. Heart and breath
    // arrays are present only when a matching average payload was found.
    return uploadSleepDataList
}

/**
 * 更新同步状态
 */
fun updateSyncState(
    bleDevice: BleDevice,
    flag: Boolean
) {
    val chipAddress = bleDevice.getChipAddress("updateSyncState")
    // Posts a new one-entry map from chip address to flag. It does not merge with any earlier
    // value, so each post carries only this device's state.
    syncStateResult.postValue(hashMapOf(Pair(chipAddress, flag)))
}
