/*
 * Formats, parses and does arithmetic on dates, times and durations for display. Most timestamp
 * formatting goes through dataFormat, which keeps one SimpleDateFormat per thread and changes its
 * pattern on each call as needed. The weekday helpers map Calendar.DAY_OF_WEEK to English or
 * Chinese names in the device's default time zone. The duration helpers split "H:mm" strings or
 * divide seconds and minutes with integer arithmetic. Many helpers log their inputs and
 * intermediate values through LogUtil.
 */
package com.lk.baselibrary.utils

import com.lk.baselibrary.utils.dialog.LogUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val TAG = "TimeUtil"

/**
 * The patterns below are passed to dataFormat or getTime; since formatting uses Locale.CHINA, the
 * E and EEEE fields print Chinese weekday names.
 */
const val dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss"
const val dateFormatYMD1 = "yyyy-MM-dd"// 2018-02-07
const val dateFormatYMD2 = "yyyy/MM/dd"// 2018/02/07
const val dateFormatYMD3 = "yyyyMMdd"// 20180207
const val dateFormatYMD4 = "yyyy.MM.dd"// 2018.02.07
const val dateFormatYMD5 = "yyyy年MM月"// 当前年月
const val dateFormatMDE = "MM月dd日 E"// 02月07日 星期
const val FORMAT_TIME_1 = "HH:mm:ss"// 时分秒
const val FORMAT_TIME_2 = "HH:mm"   // 时分
const val FORMAT_WEEKDAY_1 = "EEEE"   // 星期
const val FORMAT_WEEKDAY_2 = "E"      // 星期
const val FORMAT_ALL = "yyyy年MM月dd日 HH时mm分ss秒 EEEE"

/**
 * 每个线程缓存的日期格式
 */
private val DataLocal = ThreadLocal<SimpleDateFormat>()

/**
 * Returns this thread's cached formatter, set to the requested pattern; a null or empty pattern
 * falls back to dateFormatYMDHMS. The instance is shared by every call on the same thread, so a
 * returned formatter must be used before the next dataFormat call with another pattern changes it.
 */
fun dataFormat(formatStr: String?): SimpleDateFormat {
    val pattern = if (!formatStr.isNullOrEmpty()) formatStr else dateFormatYMDHMS
    val cached = DataLocal.get()
    if (cached == null) {
        // The first call on a thread creates the instance; later calls reuse it, so each thread
        // allocates only one formatter.
        DataLocal.set(SimpleDateFormat(pattern, Locale.CHINA))
    } else if (cached.toPattern() != pattern) {
        // 复用本线程的实例时切换到本次请求的格式
        cached.applyPattern(pattern)
    }
    // Reads the slot again because the branch above may have just filled it.
    return DataLocal.get()!!
}

/**
 *
 * @param time [Long] 时间戳，为空时取当前时间
 * @return [String] 返回星期的英文名
 */
private fun getEnglishWeekday(time: Long?): String {
    val calendar = Calendar.getInstance()

    val tim = time ?: System.currentTimeMillis()

    calendar.time = Date(tim)
    // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the else branch only matters
    // if the calendar returns something outside that range.
    return when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "Sunday"
        Calendar.MONDAY -> "Monday"
        Calendar.TUESDAY -> "Tuesday"
        Calendar.WEDNESDAY -> "Wednesday"
        Calendar.THURSDAY -> "Thursday"
        Calendar.FRIDAY -> "Friday"
        Calendar.SATURDAY -> "Saturday"
        else -> ""
    }
}

/**
 *
 * @param time [Long] 时间戳，为空时取当前时间
 * @return [String] 返回“星期几”
 */
private fun getChineseWeekday2(time: Long?): String {
    val calendar = Calendar.getInstance()

    val tim = time ?: System.currentTimeMillis()

    calendar.time = Date(tim)
    return when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "星期日"
        Calendar.MONDAY -> "星期一"
        Calendar.TUESDAY -> "星期二"
        Calendar.WEDNESDAY -> "星期三"
        Calendar.THURSDAY -> "星期四"
        Calendar.FRIDAY -> "星期五"
        Calendar.SATURDAY -> "星期六"
        else -> ""
    }
}

/**
 *
 * @param time [Long] 时间戳，为空时取当前时间
 * @return [String] 返回在星期几
 */
fun weekDayCn(time: Long?): String {
    val calendar = Calendar.getInstance()

    val tim = time ?: System.currentTimeMillis()

    calendar.time = Date(tim)
    return when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "周日"
        Calendar.MONDAY -> "周一"
        Calendar.TUESDAY -> "周二"
        Calendar.WEDNESDAY -> "周三"
        Calendar.THURSDAY -> "周四"
        Calendar.FRIDAY -> "周五"
        Calendar.SATURDAY -> "周六"
        else -> ""
    }
}

/**
 * 转化当前时间
 *
 * @param formatStr 格式
 * @return 当前时间字符串
 */
fun currentTime(formatStr: String): String {
    // Uses the thread-local formatter, so the pattern is applied to this thread's shared instance.
    return dataFormat(formatStr).format(Date(System.currentTimeMillis()))
}

// 转化当前完整时间
fun currentTime(): String {
    return currentTime(dateFormatYMDHMS)
}

/**当前年月*/
fun currentYearMonth(): String {
    return currentTime(dateFormatYMD5)
}

/**
 * Each of these passes null so the weekday helper uses the current time.
 */
fun currentWeekDayUs() = getEnglishWeekday(null)
fun currentWeekDayCn() = weekDayCn(null)
fun currentWeekDayCn2() = getChineseWeekday2(null)

/**
 * 时间戳转化String
 *
 * @param time      时间戳
 * @param formatStr 格式
 * @return 返回对应格式的时间字符串
 */
fun getTime(time: Long, formatStr: String?): String {
    // A null or empty formatStr formats with dateFormatYMDHMS.
    return dataFormat(formatStr).format(Date(time))
}

/**
 * 根据日期判断星期几(英文)
 */
fun getWeekDayUs(time: Long): String {
    return getEnglishWeekday(time)
}

/**
 * 根据日期判断星期几
 * @param time 时间戳
 * @return 中文星期
 */
fun getWeekDayCn(time: Long): String {
    return weekDayCn(time)
}

/**
 * 判断今天是否是同一天
 *
 * @param day        传入的 时间  "2018-03-09 17:14:48"
 * @param dataFormat 格式
 */
@Throws(ParseException::class)
fun isToday(day: String, dataFormat: String): Boolean {
    // Both calendars use the default time zone, so "today" means the device's local date.
    val cal = Calendar.getInstance() // 当前日期
    val now = System.currentTimeMillis()
    cal.time = Date(now)
    val pre = Calendar.getInstance() // 传入的时间
    // Parses with the thread-local formatter switched to the caller's pattern; input that does not
    // match throws ParseException to the caller.
    val predate = dataFormat(dataFormat).parse(day)
    pre.time = predate!!
    // Matching year and day-of-year means the same calendar date; the year check is needed because
    // the day-of-year number repeats every year.
    return (pre.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (pre.get(Calendar.DAY_OF_YEAR)
            - cal.get(Calendar.DAY_OF_YEAR) == 0)
}


/**
 * 计算时间差
 */
fun getTimeDifferent(startDate: Date, endDate: Date): Long {
    // Milliseconds from startDate to endDate; negative when endDate is earlier.
    val diff = endDate.time - startDate.time
    return diff
}

/**
 * 时间戳毫秒数转化为时分
 *
 * @param time
 * @return
 */
fun timestampToTime(time: Long): String {
    // Renders only hours and minutes in 24-hour form, for example 14:05.
    return dataFormat(FORMAT_TIME_2).format(Date(time))
}

/**
 * 时间戳毫秒数转化为日期 [dateFormatYMD4] = yyyy.MM.dd
 *
 * @param time
 * @return
 */
fun timestampToDate(time: Long): String {
    // Builds a new formatter on each call instead of using the thread-local one; the output
    // matches dateFormatYMD4.
    val format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    return format.format(Date(time))
}


/**
 * Returns the span between two millisecond timestamps as Chinese text in days, hours and minutes,
 * or "" if parsing fails.
 */
fun getTimeDifference(beginTime: Long, endTime: Long): String {
    LogUtil.i(TAG, "getTimeDifference --- 计算两个时间戳之间的时间差")
    LogUtil.i(TAG, "getTimeDifference --- beginTime = $beginTime")
    LogUtil.i(TAG, "getTimeDifference --- endTime = $endTime")

    // 时间格式
    val style = "yyyy-MM-dd HH:mm:ss"
    // 时间戳转换为时间
    val begin = SimpleDateFormat(style, Locale.CHINA).format(beginTime)
    // Formatting and re-parsing through a seconds-level pattern drops the millisecond part of both
    // timestamps before the difference is taken.
    val end = SimpleDateFormat(style, Locale.CHINA).format(endTime)

    // 解析时间
    val format = SimpleDateFormat(style, Locale.CHINA)
    try {
        // 时间戳转换为时间
        val d1 = format.parse(begin)
        val d2 = format.parse(end)
        if (d1 != null && d2 != null) {
            // 毫秒ms
            val diff = d2.time - d1.time

            // Integer division truncates, so leftover seconds are dropped. Example: 90,061,000 ms
            // gives 1 day, 1 hour and 1 minute.
            val diffDays = diff / (24 * 60 * 60 * 1000)
            val diffHours = (diff - diffDays * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
            val diffMinutes = (diff - diffDays * (24 * 60 * 60 * 1000) - diffHours * (60 * 60 * 1000)) / (60 * 1000)
            LogUtil.i(TAG, "getTimeDifference --- days = $diffDays")
            LogUtil.i(TAG, "getTimeDifference --- hours = $diffHours")
            LogUtil.i(TAG, "getTimeDifference --- minutes = $diffMinutes")

            // The day and hour parts are left out when they are zero, but minutes are always
            // shown, so a 45-second gap gives "0 分钟".
            return if (diffDays == 0L) {
                if (diffHours == 0L) {
                    "$diffMinutes 分钟"
                } else {
                    "$diffHours 时 $diffMinutes 分钟"
                }
            } else {
                if (diffHours == 0L) {
                    "$diffDays 天 $diffMinutes 分钟"
                } else {
                    "$diffDays 天 $diffHours 时 $diffMinutes 分钟"
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}


/**
 * 计算两个时长的和
 */
fun getDurationSum(duration1: String, duration2: String): String {
    LogUtil.i(TAG, "getDurationSum --- 计算两个时间的和")
    LogUtil.i(TAG, "getDurationSum --- duration1 = $duration1")
    LogUtil.i(TAG, "getDurationSum --- duration2 = $duration2")
    val duration_1 = duration1.split(":")
    val duration_2 = duration2.split(":")
    var hour1 = duration_1[0].toInt()
    val hour2 = duration_2[0].toInt()
    var minute1 = duration_1[1].toInt()
    val minute2 = duration_2[1].toInt()

    LogUtil.i(TAG, "getDurationSum --- hour1 = $hour1")
    LogUtil.i(TAG, "getDurationSum --- minute1 = $minute1")
    LogUtil.i(TAG, "getDurationSum --- hour2 = $hour2")
    LogUtil.i(TAG, "getDurationSum --- minute2 = $minute2")

    var hourSum = hour1 + hour2
    var minuteSum = minute1 + minute2
    LogUtil.i(TAG, "getDurationSum --- hourSum = $hourSum")
    LogUtil.i(TAG, "getDurationSum --- minuteSum = $minuteSum")
    // Carries 60 only once, so each minute part is assumed to be under 60. Example: 1:45 + 2:30
    // gives 3 hours and 75 minutes, which becomes "4:15". Minutes are not zero-padded, so 5
    // minutes prints as ":5".
    if (minuteSum >= 60) {
        minuteSum -= 60
        hourSum += 1
    }
    LogUtil.i(TAG, "getDurationSum ---最终--- hourSum = $hourSum")
    LogUtil.i(TAG, "getDurationSum ---最终--- minuteSum = $minuteSum")
    return "$hourSum:$minuteSum"
}



















/**
 * 获取上一周的第一天, 周日为第一天
 * @param time 时间
 * @param isLast 是否为上一周
 */
fun getWeekFirstDay(time: Date, isLast: Boolean): Date {
    LogUtil.i(TAG, "getWeekFirstDay --- 获取上一周的第一天")
    LogUtil.i(TAG, "getWeekFirstDay --- isLast =$isLast")

    val style = "yyyy-MM-dd HH:mm:ss"
    // 时间戳转换为时间
    val format = SimpleDateFormat(style, Locale.CHINA)
    val current = format.format(time)

    LogUtil.i(TAG, "getWeekFirstDay --- time = $time")
    LogUtil.i(TAG, "getWeekFirstDay --- current = $current")

    val calendar = Calendar.getInstance()
    calendar.time = time //当前日期

    // Sunday = 1 through Saturday = 7.
    val offset = calendar.get(Calendar.DAY_OF_WEEK)//这一天是周几
    // With isLast, Wednesday (4) moves by -10 days to the Sunday of the previous week. Otherwise
    // it moves by 8 - 4 = +4 to the next Sunday; a Sunday input moves 7 days either way.
    val amount = if (isLast) {
        - (offset + 6) //上一周周日的偏移量
    } else {
        8 - offset
    }
    LogUtil.i(TAG, "getWeekFirstDay --- offset = $offset")
    LogUtil.i(TAG, "getWeekFirstDay --- amount = $amount")

    calendar.add(Calendar.DATE, amount)// 偏移
    val result = calendar.time
    val resultTime = format.format(result)

    LogUtil.i(TAG, "getWeekFirstDay --- result = $result")
    LogUtil.i(TAG, "getWeekFirstDay --- resultTime = $resultTime")

    return result
}

/**
 * 获取这一周的最后一天, 周六为最后一天
 * @time 时间
 */
fun getWeekLastDay(time: Date): Date {
    LogUtil.i(TAG, "getWeekLastDay --- 获取一周的最后一天")
    LogUtil.i(TAG, "getWeekLastDay --- time = $time")

    val style = "yyyy-MM-dd HH:mm:ss"
    // 时间戳转换为时间
    val format = SimpleDateFormat(style, Locale.CHINA)

    val calendar = Calendar.getInstance()
    calendar.time = time //当前日期

    // Adds six days with no weekday check, so the result is that week's Saturday only when the
    // input is a Sunday, such as one returned by getWeekFirstDay.
    calendar.add(Calendar.DATE, 6)// 偏移
    val result = calendar.time
    val resultTime = format.format(result)
    LogUtil.i(TAG, "getWeekLastDay --- result = $result")
    LogUtil.i(TAG, "getWeekLastDay --- resultTime = $resultTime")
    return result
}


/**
 * Example: 3725 s gives 1 hour and 2 minutes, "1h2min". A zero part is left out, so inputs under
 * 60 s return "". Leftover seconds are dropped.
 */
fun secondToTime(second: Int): String {
    LogUtil.i(TAG, "secondToTime --- 将秒转化为时分")
    LogUtil.i(TAG, "secondToTime --- second = $second")
    val hour: Int = second / 3600    // 小时
    val minute: Int = (second - hour * 3600) / 60   // 分钟
    LogUtil.i(TAG, "secondToTime --- hour = $hour")
    LogUtil.i(TAG, "secondToTime --- minute = $minute")
    val hourStr = if (hour == 0) "" else "${hour}h"
    val minuteStr = if (minute == 0) "" else "${minute}min"
    LogUtil.i(TAG, "secondToTime --- hourStr = $hourStr")
    LogUtil.i(TAG, "secondToTime --- minuteStr = $minuteStr")
    return  hourStr + minuteStr
}

/**
 * Same split as secondToTime but with no padding: 3725 s gives "1:2".
 */
fun secondToTime2(second: Int): String {
    LogUtil.i(TAG, "secondToTime --- 将秒转化为时分")
    LogUtil.i(TAG, "secondToTime --- second = $second")
    val hour: Int = second / 3600    // 小时
    val minute: Int = (second - hour * 3600) / 60   // 分钟
    LogUtil.i(TAG, "secondToTime --- hour = $hour")
    LogUtil.i(TAG, "secondToTime --- minute = $minute")
    return  "$hour:$minute"
}

/**
 * 秒转化为小时，返回float类型
 * @second 秒
 */
fun secondToHour(second: Int): Float {
    LogUtil.i(TAG, "secondToHour --- 将秒转化为时")
    LogUtil.i(TAG, "secondToHour --- second = $second")
    // Float division keeps the fraction before CommonUtil.oneDecimalPlace is applied; 5400 s gives
    // 1.5.
    val hour = second / 3600F
    return CommonUtil.oneDecimalPlace(hour)
}

/**
 * 分钟转化为小时，返回float类型
 * @minute 分钟
 */
fun minuteToHour(minute: Int): Float {
    LogUtil.i(TAG, "minuteToHour --- 将分钟转化为时")
    LogUtil.i(TAG, "minuteToHour --- minute = $minute")
    val hour = minute / 60F
    return CommonUtil.oneDecimalPlace(hour)
}

/**
 * 将分钟转化为格式为“xx小时xx分钟”的字符串
 * @param value 分钟
 */
fun minuteToString(value: Int): String {
    LogUtil.i(TAG, "minuteToString --- 将分钟转化为格式为“xx小时xx分钟”的字符串")
    LogUtil.i(TAG, "minuteToString --- value = $value")
    val hour = value / 60
    // Minutes left over after whole hours: 135 gives 2 hours 15 minutes.
    val minute = value - hour * 60
    LogUtil.i(TAG, "minuteToString --- hour = $hour")
    LogUtil.i(TAG, "minuteToString --- minute = $minute")
    return if (hour == 0) {
        "${minute}分钟"
    } else {
        if (minute == 0) {
            "${hour}小时"
        } else {
           "${hour}小时${minute}分钟"
        }
    }
}

/**
 * 将时间转化为小时
 * @time 时间 8:00
 */
fun timeToHour(time: String?): Float {
    LogUtil.i(TAG, "timeToHour --- 将时间转化为小时")
    LogUtil.i(TAG, "timeToHour --- time = $time")
    if (time != null && time.contains(":")) {
        val t = time.split(":")
        var hour = t[0].toInt()
        // Hours before noon are moved forward by 24 so that after-midnight times sort after
        // evening ones: "1:30" gives 25.5, while "23:00" gives 23.0.
        if (hour < 12) hour += 24
        val minute = t[1].toInt()
        LogUtil.i(TAG, "timeToHour --- hour = $hour")
        LogUtil.i(TAG, "timeToHour --- minute = $minute")
        val result = hour + (minute / 60F)
        LogUtil.i(TAG, "timeToHour --- result = $result")
        return CommonUtil.oneDecimalPlace(result)
    } else {
        // Null input, or a string with no colon, returns 0.
        return 0F
    }
}
/**
 * 将时间转化为小时
 * @time 时间 8:00
 */
fun timeToHour2(time: String?): Float {
    LogUtil.i(TAG, "timeToHour2 --- 将时间转化为小时")
    LogUtil.i(TAG, "timeToHour2 --- time = $time")
    if (time != null && time.contains(":")) {
        val t = time.split(":")
        var hour = t[0].toInt()
        val minute = t[1].toInt()
        LogUtil.i(TAG, "timeToHour2 --- hour = $hour")
        LogUtil.i(TAG, "timeToHour2 --- minute = $minute")
        // Unlike timeToHour, there is no shift for hours before noon, and the value is returned
        // without rounding.
        val result = hour + (minute / 60F)
        LogUtil.i(TAG, "timeToHour2 --- result = $result")
        return result
    } else {
        return 0F
    }
}

/**
 * 根据总的入睡时间求平均入睡时间
 */
fun sumToAverage(sleepBeginList: ArrayList<String>): String{
    LogUtil.i(TAG, "sumToAverage --- 根据总的入睡时间求平均入睡时间")
    LogUtil.i(TAG, "sumToAverage --- sleepBeginList.size = ${sleepBeginList.size}")
    if (sleepBeginList.isEmpty()) return ""
    var sumMinute = 0
    sleepBeginList.forEach {
        val t = it.split(":")
        val hour = t[0].toInt()
        // Uses the same before-noon +24 shift as timeToHour, so averaging "23:30" and "1:30" gives
        // 1410 + 1530 = 2940 minutes.
        sumMinute += (if (hour < 12) hour + 24 else hour) * 60 + t[1].toInt()
    }
    LogUtil.i(TAG, "sumToAverage --- sumMinute = $sumMinute")
    // Integer average, then modulo 24 to return to clock time: 2940 / 2 = 1470 minutes, which is
    // hour 24 % 24 = 0 and minute 30, so the result is "0:30". Minutes are not zero-padded.
    val averageHour = ((sumMinute / sleepBeginList.size) / 60) % 24
    val averageMinute = (sumMinute / sleepBeginList.size) % 60
    LogUtil.i(TAG, "sumToAverage --- averageHour = $averageHour")
    LogUtil.i(TAG, "sumToAverage --- averageMinute = $averageMinute")
    return "$averageHour:$averageMinute"
}


/**
 * 将时间转化为带有AM和PM的
 * @time 时间 8:00
 */
fun timeToAp(time: String): String {
    LogUtil.i(TAG, "timeToAp --- 将时间转化为带有AM和PM的")
    LogUtil.i(TAG, "timeToAp --- time = $time")
    // Input with no colon returns "". A non-numeric part makes toInt throw.
    if (!time.contains(":")) return ""
    val t = time.split(":")
    var hour = t[0].toInt()
    val minute = t[1].toInt()

    // Hours 0 to 11 are AM and everything else, including 12, is PM.
    val ap = if (hour in 0..11) "AM" else "PM"
    LogUtil.i(TAG, "timeToAp --- ap = $ap")

    // Only hours above 12 are reduced, so 13:05 becomes "01:05PM", 12:00 stays "12:00PM", and 0:05
    // becomes "00:05AM".
    hour = if (hour > 12) hour - 12 else hour

    val hourPadding = if (hour < 10) "0" else ""
    val minutePadding = if (minute < 10) "0" else ""

    LogUtil.i(TAG, "timeToAp --- hourPadding = $hourPadding")
    LogUtil.i(TAG, "timeToAp --- minutePadding = $minutePadding")
    LogUtil.i(TAG, "timeToAp --- hour = $hour")
    LogUtil.i(TAG, "timeToAp --- minute = $minute")

    val result = hourPadding + hour + ":" + minutePadding + minute + ap
    LogUtil.i(TAG, "timeToAp --- result = $result")

    return result
}

/**
 * 判断两个日期是否为同一天
 */
fun isSameDate(date: Calendar, compareDate: Calendar): Boolean {
    // Compares year, month and day-of-month fields, each read in its own Calendar's time zone.
    return date[Calendar.YEAR] == compareDate[Calendar.YEAR] && date[Calendar.MONTH] == compareDate[Calendar.MONTH] && date[Calendar.DAY_OF_MONTH] == compareDate[Calendar.DAY_OF_MONTH]
}
