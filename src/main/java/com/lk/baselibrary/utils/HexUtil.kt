package com.lk.baselibrary.utils

/**
 * 十六进制字符串与字节的转换（蓝牙帧数据用，字母均为大写）
 */
object HexUtil {

    /** 十六进制字符串转 Int，如 "1A" -> 26 */
    fun hexToInt(hex: String): Int = hex.trim().toInt(16)

    /** 字节数组转十六进制字符串（无空格） */
    fun byteToHex(bytes: ByteArray): String = bytes.toHexString(false)

    /** 十六进制字符串转字节数组，如 "7EAA" -> [0x7E, 0xAA] */
    fun hexToByte(hex: String): ByteArray {
        // Only spaces are removed; any other separator makes toInt(16) throw.
        val str = hex.replace(" ", "")
        // Odd length drops the last digit; non-hex characters throw NumberFormatException.
        return ByteArray(str.length / 2) { str.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    /** 十六进制字符串转 ASCII 字符串，如 "56312E30" -> "V1.0" */
    fun hexStrToStr(hex: String): String = String(hexToByte(hex), Charsets.US_ASCII)

    /** 校验和：各字节相加取低 8 位，返回两位十六进制字符串 */
    fun addHexString(hex: String): String = toHexString(hexToByte(hex).calculateChecksum())
}

/** 校验和：各字节相加取低 8 位 */
fun ByteArray.calculateChecksum(): Byte = fold(0) { sum, byte -> sum + (byte.toInt() and 0xFF) }.toByte()

/** 字节转两位十六进制字符串，如 0x7E -> "7E" */
fun toHexString(byte: Byte): String = String.format("%02X", byte.toInt() and 0xFF)

/** 字节数组转以空格分隔的十六进制字符串，如 "7E AA 01" */
fun toHexString(bytes: ByteArray): String = bytes.toHexString(true)

/** 字节数组转十六进制字符串，[hasSpace] 为 true 时字节之间以空格分隔 */
fun ByteArray.toHexString(hasSpace: Boolean): String =
    joinToString(if (hasSpace) " " else "") { toHexString(it) }
