/*
 * Computes local-time day, week and month boundaries for reports. Each boundary starts from the
 * private calendar helper, which truncates a timestamp to midnight in the default time zone. Week
 * and month end times are the next period's start minus one second. Strings are parsed and
 * formatted with the patterns dateFormatYMDHMS and dateFormatYMD1 and the default locale.
 */
package com.lk.baselibrary.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 睡眠报告的日期工具：日 / 周(周一至周日) / 月 的起止时间戳
 */
object DateUtils {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    /** 一天的毫秒数 */
    fun getDay(): Long = DAY_MILLIS

    /** "yyyy-MM-dd HH:mm:ss" 转时间戳 */
    fun getStringToTimeStamp(time: String): Long = parse(time, dateFormatYMDHMS)

    /** "yyyy-MM-dd" 转时间戳 */
    fun getStringToTimeStamp2(time: String): Long = parse(time, dateFormatYMD1)

    /** 时间戳转 "yyyy-MM-dd HH:mm:ss" */
    fun conversionTime(time: Long): String = SimpleDateFormat(dateFormatYMDHMS, Locale.getDefault()).format(Date(time))

    /** 时间戳转 "yyyy-MM-dd" */
    fun conversionTimeYdm(time: Long): String = SimpleDateFormat(dateFormatYMD1, Locale.getDefault()).format(Date(time))

    /** 当天零点的时间戳 */
    fun getZeroClockTimestamp(time: Long): Long = calendar(time).timeInMillis

    /** 报告类型对应的天数：1 日, 2 周, 3 月 */
    fun getTimeType(type: String): Int = when (type) {
        "2" -> 7
        "3" -> 30
        else -> 1
    }

    /** 日期所在月的天数 */
    fun getDaysOfMonth(date: Date): Int =
        Calendar.getInstance().apply { time = date }.getActualMaximum(Calendar.DAY_OF_MONTH)

    /** 所在周的周一零点 */
    fun getWeekStartTime(time: Long): Long {
        val calendar = calendar(time)
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so (d + 5) % 7 maps Monday to 0 and
        // Sunday to 6; Wednesday gives 9 % 7 = 2, stepping back two days.
        val offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 // 周一为 0
        // Adding to DATE rolls across month and year boundaries.
        calendar.add(Calendar.DATE, -offset)
        return calendar.timeInMillis
    }

    /** 所在周的周日 23:59:59 */
    fun getWeekEndTime(time: Long): Long = getWeekStartTime(time) + 7 * DAY_MILLIS - 1000

    /** 所在月的 1 号零点 */
    fun getMonthStartTime(time: Long): Long = calendar(time).apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    /** 所在月最后一天的 23:59:59 */
    fun getMonthEndTime(time: Long): Long {
        val calendar = calendar(getMonthStartTime(time))
        calendar.add(Calendar.MONTH, 1)
        // This is midnight on the first of the next month minus 1000 ms, so for a 30-day month it
        // lands on day 30 at 23:59:59.
        return calendar.timeInMillis - 1000
    }

    /** 零点的日历 */
    private fun calendar(time: Long): Calendar = Calendar.getInstance().apply {
        // Calendar.getInstance uses the default zone, so every boundary moves with the device time
        // zone.
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Text that does not match the pattern makes parse throw ParseException, which reaches the
     * caller.
     */
    private fun parse(time: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(time)?.time ?: 0L
}
