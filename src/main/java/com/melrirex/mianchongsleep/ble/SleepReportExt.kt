package com.melrirex.mianchongsleep.ble

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.homeUpdateResult
import com.lk.baselibrary.retrofit.response.AllDeviceListResponse
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.DataState
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

private const val TAG = "SleepReportExt"

/**
 * Full timestamp layout; a string in this layout is 19 characters long, which getSleepTime,
 * getAverageChartRange and getSleepTrendRange check before slicing or parsing.
 */
private const val TIME_PATTERN_FULL = "yyyy-MM-dd HH:mm:ss"

private const val TIME_PATTERN_HM = "HH:mm"

/**
 * Month/day layout used for week and month bounds and for the first line of chart selection
 * labels.
 */
private const val TIME_PATTERN_MD1 = "MM/dd"

private const val TIME_PATTERN_MD2 = "M月d日"

private const val TIME_PATTERN_MD3 = "M月d日 周"



/**
 * 获取心率呼吸率状态
 */
fun getDataState(context: Context, dataList: ArrayList<Int>?, max: Int, min: Int): DataState {
    // Averages heart or breathing rate samples and classifies the average against max and min. A
    // null list, an empty list, or a list with no value in 1..220 all yield the "--" no-data state
    // with the nodata text and the shape_no_data dot.
    Log.i(TAG, "===getDataState===获取心率呼吸率状态===")
    Log.i(TAG, "getDataState --- max = $max --- min = $min")
    val stateText = context.getString(R.string.nodata)
    val dotRes = R.drawable.shape_no_data
    if (dataList == null) {
        Log.i(TAG, "getDataState --- 无数据")
        return DataState("--", stateText, Color.parseColor("#FFFFFF"), Color.parseColor("#66FFFFFF"), dotRes)
    } else {
        Log.i(TAG, "getDataState --- dataList.size = ${dataList.size}")
        // Values outside 1..220 are treated as gaps. Seeding previousValidItem with the first
        // valid value means leading gaps take that value and later gaps repeat the most recent
        // valid one, so once any valid value exists every entry of the list is counted.
        var previousValidItem = 0
        fun isValidItem(item: Int): Boolean {
            return item in 1..220
        }
        previousValidItem = dataList.firstOrNull { isValidItem(it) } ?: 0
        Log.i(TAG, "getDataState --- previousValidItem=$previousValidItem")
        var sum = 0
        var count = 0
        // Example: for [0, 60, 0, 70] the summed values are 60, 60, 60, 70, giving sum 250, count
        // 4 and an average of 62.5, which roundToInt turns into 63.
        dataList.forEach { item ->
            if (isValidItem(item)) {
                previousValidItem = item
            }
            if (previousValidItem > 0) {
                sum += previousValidItem
                count++
            }
        }
        Log.i(TAG, "getDataState --- sum = $sum --- count = $count")
        if (count == 0) {
            return DataState("--", stateText, Color.parseColor("#FFFFFF"), Color.parseColor("#66FFFFFF"), dotRes)
        }
        val average = (sum.toDouble() / count).roundToInt()
        Log.i(TAG, "getDataState --- average = $average")
        val normalText = context.getString(R.string.normal)
        val highText = context.getString(R.string.high)
        val lowText = context.getString(R.string.low)
        val colorText = ContextCompat.getColor(context, R.color.black)
        val normalRes = R.drawable.shape_normal
        val highRes = R.drawable.shape_high
        val lowRes = R.drawable.shape_low
        // The order of the branches matters: an average equal to max still counts as normal and
        // one equal to min falls to low, so normal covers the range above min up to and including
        // max.
        return when {
            average > max -> DataState(average.toString(), highText, Color.parseColor("#FF3333"), colorText, highRes)
            average > min -> DataState(average.toString(), normalText, Color.parseColor("#FFFFFF"), colorText, normalRes)
            else -> DataState(average.toString(), lowText, Color.parseColor("#47B6FF"), colorText, lowRes)
        }
    }
}

/**
 * 获取总打鼾时长
 */
fun getTotalSnore(model: String, snoreList: ArrayList<Int>): Int {
    // Counts entries that mark snoring for the given model: for "1501" only the value 1, for
    // "1201" the values 1 and 129; any other model yields 0. Each counted entry is later shown as
    // one minute by getTotalSnoreDuration and getAverageSnoreDuration.
    if (snoreList.isEmpty()) {
        return 0
    }
    return snoreList.count { item ->
        if (model == "1501") {
            item == 1
        } else if (model == "1201") {
            item == 1 || item == 129
        } else {
            false
        }
    }
}

/**
 * 获取总打鼾时长(字符串格式)
 */
fun getTotalSnoreDuration(context: Context, model: String, snoreList: ArrayList<Int>): String {
    // The entry count is passed straight to getSleepTimeStr as minutes, so 75 matching entries
    // become 1 hour and 15 minutes in the localized units.
    val totalSnore = getTotalSnore(model, snoreList)
    val snoreStr = getSleepTimeStr(context, totalSnore)
    Log.i(TAG, "getTotalSnoreDuration --- snoreStr = $snoreStr")
    return snoreStr
}

/**
 * 获取打鼾干预次数
 */
fun getSnoreIntervene(snoreList: ArrayList<Int>): Int {
    // Counts runs, not entries: the count rises only when a 128 or 129 starts the list or follows
    // any other value. For [0, 128, 129, 0, 128] there are two runs, so the result is 2.
    if (snoreList.isEmpty()) {
        return 0
    }
    var count = 0
    var inSnore = false
    for (item in snoreList) {
        val isSnore = item == 128 || item == 129
        if (isSnore && !inSnore) {
            count++
        }
        inSnore = isSnore
    }
    Log.i(TAG, "getSnoreIntervene --- count=$count")
    return count
}

/**
 * 获取睡眠时长文本(分钟数转为时/分)
 */
@SuppressLint("DefaultLocale")
fun getSleepTimeStr(context: Context, time: Int, needSpace: Boolean? = false): String {
    // Splits a minute count into hours and minutes and drops a zero part: 125 gives 2 plus the
    // hours text plus 5 plus the minutes text, 120 gives only the hours part, and 45 or 0 give
    // only the minutes part. needSpace inserts a space only when both parts are shown; null counts
    // as false.
    Log.i(TAG, "===getSleepTimeStr===获取睡眠时间===")
    Log.i(TAG, "getSleepTimeStr --- time = $time --- needSpace = $needSpace")
    val hour = time / 60
    val minute = time % 60
    val space = if (needSpace == true) " " else ""
    val hourStr = context.getString(R.string.hours)
    val minuteStr = context.getString(R.string.minutes)
    Log.i(TAG, "getSleepTimeStr --- hour = $hour --- minute = $minute")
    Log.i(TAG, "getSleepTimeStr --- hourStr = $hourStr --- minuteStr = $minuteStr")
    return if (hour == 0) {
        "${minute}${minuteStr}"
    } else if (minute == 0) {
        "${hour}${hourStr}"
    } else {
        "${hour}${hourStr}${space}${minute}${minuteStr}"
    }
}

/**
 * 截取时间中的时分(HH:mm)
 */
fun getSleepTime(timeStr: String?): String {
    // Relies on the fixed "yyyy-MM-dd HH:mm:ss" layout, where characters 11 to 15 are HH:mm. A
    // string that is null, empty or not exactly 19 characters long gives "--" without any further
    // check.
    return if (timeStr.isNullOrEmpty() || timeStr.length != 19) {
        "--"
    } else {
        timeStr.substring(11, 16)
    }
}

/**
 * 格式化时间
 */
fun formatDateTime(context: Context, input: String): String {
    // SimpleDateFormat.parse(String) throws ParseException on text it cannot read, so unreadable
    // input leaves this function as that exception rather than coming back unchanged.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val date = sdf.parse(input)
    return if (date == null) {
        input
    } else {
        formatDateTime(context, date)
    }
}

/**
 * 格式化时间
 */
fun formatDateTime(context: Context, inputDate: Date): String {
    // Compares only the yyyy-MM-dd part in the default time zone, so any time on the current
    // calendar day is labelled today and any time on the previous calendar day yesterday, however
    // many hours have passed.
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    // 获取当前时间
    val todayDate = Calendar.getInstance().time
    // 获取昨天时间
    val calendar = Calendar.getInstance()
    // Subtracting one DAY_OF_YEAR from the current Calendar also rolls back correctly across the
    // start of a month or year.
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    val yesterdayDate = calendar.time
    // 格式化日期部分用于比较
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val todayStr = dateFormat.format(inputDate)
    val yesterdayStr = dateFormat.format(inputDate)
    val todayRefStr = dateFormat.format(todayDate)
    val yesterdayRefStr = dateFormat.format(yesterdayDate)
    return when {
        // 判断是否是今天
        todayStr == todayRefStr -> {
            context.getString(R.string.today) + " " + sdf.format(inputDate)
        }
        // 判断是否是昨天
        yesterdayStr == yesterdayRefStr -> {
            context.getString(R.string.yesterday) + " " + sdf.format(inputDate)
        }
        else -> {
            // Older dates fall back to the M月d日 pattern formatted with the Japanese locale,
            // followed by a space and HH:mm.
            val sdf2 = SimpleDateFormat("M月d日", Locale.JAPANESE)
            sdf2.format(inputDate) + " " + sdf.format(inputDate)
        }
    }
}

/**
 * 格式化日期
 */
fun formatDateTime2(input: String): String {
    Log.i(TAG, "===formatDateTime2===格式化日期===")
    // Returns only month and day in the M月d日 pattern; a null parse result or any exception gives
    // an empty string.
    return try {
        // 解析原始时间
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("M月d日", Locale.getDefault())
        val date = inputFormat.parse(input) ?: return ""
        outputFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 格式化日期
 */
fun formatDateTime3(context: Context, input: String): String {
    Log.i(TAG, "===formatDateTime3===格式化日期===")
    Log.i(TAG, "formatDateTime3 --- input = $input")
    // An empty input returns early; otherwise the output is the month/day text with the 周 suffix
    // taken from the pattern, followed by the localized weekday string.
    if (input.isEmpty()) {
        return ""
    }
    return try {
        // 解析原始时间
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("M月d日 周", Locale.getDefault())
        val date = inputFormat.parse(input) ?: return ""
        Log.i(TAG, "formatDateTime3 --- date = $date")
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar numbers the week from Sunday, while the resources number Monday as week_1 and
        // Sunday as week_7, so each constant is mapped explicitly instead of by an offset.
        val weekDay = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> context.getString(R.string.week_7)
            Calendar.MONDAY -> context.getString(R.string.week_1)
            Calendar.TUESDAY -> context.getString(R.string.week_2)
            Calendar.WEDNESDAY -> context.getString(R.string.week_3)
            Calendar.THURSDAY -> context.getString(R.string.week_4)
            Calendar.FRIDAY -> context.getString(R.string.week_5)
            Calendar.SATURDAY -> context.getString(R.string.week_6)
            else -> ""
        }
        Log.i(TAG, "formatDateTime3 --- weekDay = $weekDay")
        outputFormat.format(date) + weekDay
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 格式化时间距离
 */
fun formatDateAgo(context: Context, input: String): String {
    Log.i(TAG, "===formatDateAgo===格式化日期===")
    Log.i(TAG, "formatDateAgo --- input = $input")
    // LocalDateTime.parse throws DateTimeParseException on input that does not match the full
    // pattern; only the empty string is screened before it.
    if (input.isEmpty()) {
        return ""
    }
    // 1. 解析输入字符串为 ZonedDateTime (使用系统默认时区)
    val formatter = DateTimeFormatter.ofPattern(TIME_PATTERN_FULL)
    val localDateTime = LocalDateTime.parse(input, formatter)
    val zonedDateTime = localDateTime.atZone(ZoneId.systemDefault())
    // 2. 获取当前时间 (系统默认时区)
    val now = ZonedDateTime.now()
    // 3. 计算天数差
    val days = ChronoUnit.DAYS.between(zonedDateTime, now)
    val months = ChronoUnit.MONTHS.between(zonedDateTime, now)
    val years = ChronoUnit.YEARS.between(zonedDateTime, now)
    Log.i(TAG, "formatDateAgo --- days = $days")
    Log.i(TAG, "formatDateAgo --- months = $months")
    Log.i(TAG, "formatDateAgo --- years = $years")
    // 4. 根据差值返回描述
    return when {
        days == 0L -> {
            context.getString(R.string.today)
        }
        days == 1L -> {
            context.getString(R.string.yesterday)
        }
        days in 2..6 -> {
            String.format(context.getString(R.string.days_ago), days)
        }
        days in 7..13 -> {
            context.getString(R.string.last_week)
        }
        days in 14..30 -> {
            val weeks = days / 7 // 计算完整周数
            String.format(context.getString(R.string.weeks_ago), weeks)
        }
        months == 1L -> {
            context.getString(R.string.last_month)
        }
        months < 12 -> {
            String.format(context.getString(R.string.months_ago), months)
        }
        years == 1L -> {
            context.getString(R.string.last_year)
        }
        years > 1 -> {
            String.format(context.getString(R.string.years_ago), years)
        }
        else -> {
            // 理论上不会执行到这里
            ""
        }
    }
}

/**
 * 获取指定日期上周的日
 */
fun getLastWeekDate(input: String): String {
    Log.i(TAG, "===getLastWeekDate===获取指定日期上周的日===")
    Log.i(TAG, "getLastWeekDate --- input = $input")
    // Moves back exactly seven days keeping the clock time and returns the same full layout; empty
    // or unparseable input gives an empty string.
    if (input.isEmpty()) {
        return ""
    }
    return try {
        val formatter = DateTimeFormatter.ofPattern(TIME_PATTERN_FULL)
        val result = LocalDateTime.parse(input, formatter).minusDays(7).format(formatter)
        Log.i(TAG, "getLastWeekDate --- result = $result")
        result
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 判断时间是否在制定区间内
 */
fun isBetweenTime(timeStr: String, startTime: String, endTime: String): Boolean {
    Log.i(TAG, "===isBetweenTime===判断时间是否在制定区间内===")
    Log.i(TAG, "isBetweenTime --- timeStr = $timeStr")
    Log.i(TAG, "isBetweenTime --- startTime = $startTime --- endTime = $endTime")
    // Only hour and minute take part, so the date inside timeStr is ignored. A ParseException from
    // timeStr, startTime or endTime is caught and gives false.
    if (timeStr.isEmpty()) {
        return false
    }
    // 1. 解析输入时间
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val timeFormat = SimpleDateFormat(TIME_PATTERN_HM, Locale.getDefault())
    return try {
        // 解析完整时间并提取时分
        val date = inputFormat.parse(timeStr) ?: return false
        Log.i(TAG, "isBetweenTime --- date = $date")
        val cal = Calendar.getInstance().apply { time = date }
        // 2. 解析起始和结束时间
        val startCal = parseTimeToCalendar(startTime, timeFormat)
        val endCal = parseTimeToCalendar(endTime, timeFormat)
        // 3. 计算总分钟数（从0:00到23:59）
        val currentMins = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
        val startMins = startCal.get(Calendar.HOUR_OF_DAY) * 60 + startCal.get(Calendar.MINUTE)
        val endMins = endCal.get(Calendar.HOUR_OF_DAY) * 60 + endCal.get(Calendar.MINUTE)
        // When start is before end the range is inclusive on both ends; otherwise it wraps
        // midnight, e.g. 22:00 to 07:00 is 1320 to 420 and 23:30 (1410) passes the start test.
        // Equal start and end take the wrapping branch, where every time passes.
        Log.i(TAG, "isBetweenTime --- startMins = $startMins --- endMins = $endMins")
        // 4. 处理跨天逻辑
        if (startMins < endMins) {
            // 同一天内的情况
            currentMins in startMins..endMins
        } else {
            // 跨天情况
            currentMins >= startMins || currentMins <= endMins
        }
    } catch (e: ParseException) {
        Log.i(TAG, "isBetweenTime --- ParseException")
        false
    }
}

// 辅助函数：解析时间字符串到Calendar
private fun parseTimeToCalendar(time: String, format: SimpleDateFormat): Calendar {
    // Throws IllegalArgumentException when parsing yields null. The date fields are pinned to the
    // epoch day so that only HOUR_OF_DAY and MINUTE carry information for isBetweenTime.
    val date = format.parse(time) ?: throw IllegalArgumentException("Invalid time format")
    val cal = Calendar.getInstance()
    cal.time = date
    // 重置日期到1970-01-01
    cal.set(Calendar.YEAR, 1970)
    cal.set(Calendar.MONTH, Calendar.JANUARY)
    cal.set(Calendar.DAY_OF_MONTH, 1)
    return cal
}

/**
 * 比较2个日期
 */
fun compareTimes(todayTime: String, yesterdayTime: String, todayBaseTime: String, yesterdayBaseTime: String): Boolean? {
    // Returns true when today's time lies further past its base than yesterday's time lies past
    // its own base, both measured by calculateOffset; null when a parse yields null. The strict
    // comparison means equal offsets give false.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val today = format.parse(todayTime) ?: return null
    val yesterday = format.parse(yesterdayTime) ?: return null
    val todayBase = format.parse(todayBaseTime) ?: return null
    val yesterdayBase = format.parse(yesterdayBaseTime) ?: return null
    val todayOffset = calculateOffset(today, todayBase)
    val yesterdayOffset = calculateOffset(yesterday, yesterdayBase)
    return todayOffset > yesterdayOffset
}

/**
 * 相比(本周/上周)
 */
fun compareTimes(context: Context, time: String, lastTime: String): Pair<Boolean, String> {
    Log.i(TAG, "===compareTime===比较本周数据和上周数据===")
    Log.i(TAG, "compareTime --- time = $time --- lastTime = $lastTime")
    // 1. 解析时间
    val timeFormat = SimpleDateFormat(TIME_PATTERN_HM, Locale.getDefault())
    // Both times are parsed as HH:mm onto the same epoch day; below, times before 18:00 are moved
    // 24 hours forward so a night runs from 18:00 to 17:59 and 01:00 sorts after 23:00.
    val baseDate = timeFormat.parse(lastTime) ?: return Pair(true, "")

    val targetDate = timeFormat.parse(time) ?: return Pair(true, "")

    val todayDate = timeFormat.parse("18:00") ?: return Pair(true, "")
    val dayMillis = 24 * 60 * 60 * 1000L
    // Example: lastTime 23:00 and time 01:00 give baseMillis at 23 h and targetMillis at 25 h, so
    // isEarly is false; because 01:00 is before 23:00 the late branch adds a day to 01:00 and
    // takes 25 h minus 23 h, 120 minutes.
    val targetMillis = targetDate.time + if (targetDate.before(todayDate)) dayMillis else 0L
    val baseMillis = baseDate.time + if (baseDate.before(todayDate)) dayMillis else 0L

    // 2. 判断逻辑
    val isEarly = targetMillis <= baseMillis

    // 3. 计算时间差（精确到分钟）
    val diffMillis = when {
        // A time equal to last week's counts as early with a difference of 0 minutes.
        isEarly -> {
            // 早到：直接比较
            baseMillis - targetMillis
        }
        targetDate.before(baseDate) -> {
            // 晚到（跨天情况）：目标时间 + 24小时
            (targetDate.time + dayMillis) - baseDate.time
        }
        else -> {
            // 晚到（同一天）
            targetDate.time - baseDate.time
        }
    }

    // Integer division drops leftover seconds; the minute count is formatted by getSleepTimeStr
    // and inserted together with the early or late prefix into the seven_days_ago text.
    val diffMinutes = (diffMillis / 60_000).toInt() // 转换为分钟数

    // 4. 格式化输出（第一个值为是否晚于上周）
    val daysText = getSleepTimeStr(context, diffMinutes)
    Log.i(TAG, "compareTime --- isEarly = $isEarly --- diffMinutes = $diffMinutes")
    Log.i(TAG, "compareTime --- result = $daysText")
    // The Boolean is true when the time is later than last week's and false when it is earlier or
    // equal.
    return if (isEarly){
        val prefix = context.getString(R.string.early)
        val value = String.format(context.getString(R.string.seven_days_ago), prefix, daysText)
        Pair(false, value)
    } else {
        val prefix = context.getString(R.string.late)
        val value = String.format(context.getString(R.string.seven_days_ago), prefix, daysText)
        Pair(true, value)
    }
}

/**
 * 计算时间偏移
 */
private fun calculateOffset(wakeTime: Date, baseTime: Date): Long {
    // A wake time before the base is measured from the same base moved back one day instead. With
    // a base of 18:00 on some day, a wake time of 07:00 that day gives 13 hours, while 19:00 gives
    // 1 hour.
    return if (wakeTime.before(baseTime)) {
        val oneDayLater = Calendar.getInstance().apply {
            time = baseTime
            add(Calendar.DAY_OF_YEAR, -1)
        }.time
        wakeTime.time - oneDayLater.time
    } else {
        wakeTime.time - baseTime.time
    }
}

/**
 * 获取在床时长
 */
fun getBedTime(context: Context, onBed: String?, offBed: String?): String {
    Log.i(TAG, "===getBedTime===获取在床时长===")
    Log.i(TAG, "getBedTime --- 上床时间onBed = $onBed --- 离床时间offBed = $offBed")
    // Returns "--" for a null time, a null parse result, any exception, or an off-bed time earlier
    // than on-bed; otherwise the whole minutes between them go through getSleepTimeStr, so 7 h 30
    // min 50 s shows as 7 hours 30 minutes.
    if (onBed == null || offBed == null) {
        return "--"
    }
    return try {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val startTimeDate = format.parse(onBed) ?: return "--"
        val endTimeDate = format.parse(offBed) ?: return "--"
        val diffMillis = endTimeDate.time - startTimeDate.time
        if (diffMillis < 0) {
            return "--"
        }
        getSleepTimeStr(context, diffMillis.toInt() / (60 * 1000))
    } catch (e: Exception) {
        "--"
    }
}

/**
 * 获取在床时间(小时为单位)
 */
fun getBedTimeHour(onBed: String?, offBed: String?): Float {
    // Gives the span in fractional hours, 90 minutes returning 1.5, with -1 as the sentinel for a
    // null or unparseable time, so callers must treat -1 as missing.
    val startTime = onBed
    val endTime = offBed
    return if (startTime == null || endTime == null) {
        -1f
    } else {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val startTimeDate = format.parse(startTime)
            val endTimeDate = format.parse(endTime)
            if (startTimeDate == null || endTimeDate == null) {
                -1f
            } else {
                val diff = endTimeDate.time - startTimeDate.time
                diff / (60 * 60 * 1000f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1f
        }
    }
}

/**
 * 获取前一天
 */
fun getPreviousDay(dateString: String): String {
    // 定义日期格式
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // 解析日期字符串
    val date = sdf.parse(dateString) ?: return ""
    // 设置到昨天的日历对象
    val calendar = Calendar.getInstance()
    // Adding -1 to DAY_OF_MONTH rolls into the previous month or year when needed and keeps the
    // clock time; a null parse result gives an empty string, while unreadable text throws
    // ParseException.
    calendar.time = date
    calendar.add(Calendar.DAY_OF_MONTH, -1)  // 减去一天
    // 转换为字符串
    return sdf.format(calendar.time)
}

/**
 * 获取当前周
 */
fun getFirstAndLastDayOfWeek(dateStr: String): Pair<String, String> {
    // 1. 解析日期字符串
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat(TIME_PATTERN_MD1, Locale.getDefault())
    val date = format.parse(dateStr) ?: return Pair("", "")
    // 2. 初始化日历并设置星期一为一周第一天
    val calendar = Calendar.getInstance().apply {
        time = date
        // Setting Monday as the first day of the week before moving DAY_OF_WEEK keeps both moves
        // inside one Monday-to-Sunday week: for a Wednesday the result is the Monday two days
        // earlier and the Sunday four days later, both as MM/dd.
        firstDayOfWeek = Calendar.MONDAY  // 设置星期一为一周起始
    }
    // 3. 获取当前周的星期一
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    val monday = outputFormat.format(calendar.time)
    // 4. 获取当前周的星期天
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    val sunday = outputFormat.format(calendar.time)
    return Pair(monday, sunday)
}

/**
 * 获取当前月
 */
fun getFirstAndLastDayOfMonth(dateStr: String): Pair<String, String> {
    // 1. 解析日期字符串
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat(TIME_PATTERN_MD1, Locale.getDefault())
    val date = format.parse(dateStr) ?: return Pair("", "")
    // 2. 初始化日历并设置日期
    val calendar = Calendar.getInstance().apply {
        time = date
    }
    // 3. 获取当月1号
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    // The calendar is changed in place: the first day is formatted before jumping to the last day,
    // where getActualMaximum gives 28 to 31 depending on the month and year already set.
    val firstDay = outputFormat.format(calendar.time)
    // 4. 获取当月最后一天
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    val lastDay = outputFormat.format(calendar.time)
    return Pair(firstDay, lastDay)
}

/**
 * Averages one field over the nights that have it, since a null field keeps the night out of both
 * sum and count. Duration types are floored while SCORE and AWAKE_COUNT are rounded, so scores 80
 * and 81 give 81 but deep times of 80 and 81 minutes give 80. An empty list or no usable night
 * gives 0.
 */
fun getAverage(dataList: ArrayList<DaySleepReportResponse>, type: AverageType): Int {
    Log.i(TAG, "===getAverage===获取平均值===")
    if (dataList.isEmpty()) {
        Log.i(TAG, "getAverage --- 原始数据为空")
        return 0
    }
    Log.i(TAG, "getAverage --- type = $type")
    var sum = 0
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null) {
            var needCount = false
            when(type){
                AverageType.SLEEP_TIME -> {
                    // SLEEP_TIME only needs mainSleepTime to be present; missing deep, light or
                    // REM values add 0. The nap part is totalSleepTime minus mainSleepTime, never
                    // below 0, the same formula as getSleepDuration.
                    if (null != item.mainSleepTime) {
                        sum += maxOf((item.totalSleepTime ?: 0) - (item.mainSleepTime ?: 0), 0) + // smallSleep
                                (item.deepTime ?: 0) +
                                (item.lightTime ?: 0) +
                                (item.remTime ?: 0)
                        needCount = true
                    }
                }
                AverageType.SCORE -> {
                    if (null != item.score) {
                        sum += (item.score ?: 0)
                        needCount = true
                    }
                }
                AverageType.DEEP_SLEEP_TIME -> {
                    if (null != item.deepTime) {
                        sum += (item.deepTime ?: 0)
                        needCount = true
                    }
                }
                AverageType.LIGHT_SLEEP_TIME -> {
                    if (null != item.lightTime) {
                        sum += (item.lightTime ?: 0)
                        needCount = true
                    }
                }
                AverageType.REM_TIME -> {
                    if (null != item.remTime) {
                        sum += (item.remTime ?: 0)
                        needCount = true
                    }
                }
                AverageType.AWAKE_TIME -> {
                    if (null != item.wakeTime) {
                        sum += (item.wakeTime ?: 0)
                        needCount = true
                    }
                }
                AverageType.AWAKE_COUNT -> {
                    if (null != item.wakeNum) {
                        sum += (item.wakeNum ?: 0)
                        needCount = true
                    }
                }
            }
            if (needCount) {
                count++
            }
        }
    }
    if (count == 0) {
        Log.i(TAG, "getAverage --- count=0")
        return 0
    }
    val average = when (type) {
        AverageType.SLEEP_TIME,
        AverageType.DEEP_SLEEP_TIME,
        AverageType.LIGHT_SLEEP_TIME,
        AverageType.REM_TIME,
        AverageType.AWAKE_TIME -> {
            Math.floor(sum.toDouble() / count).toInt()
        }
        AverageType.SCORE,
        AverageType.AWAKE_COUNT -> {
            (sum.toDouble() / count).roundToInt()
        }
    }
    Log.i(TAG, "getAverage --- sum = $sum --- count = $count")
    Log.i(TAG, "getAverage --- result = $average")
    return average
}

/**
 * 获取平均睡眠时长
 */
fun getAverageSleepDuration(context: Context, dataList: ArrayList<DaySleepReportResponse>): String {
    Log.i(TAG, "===getAverageSleepDuration==计算平均睡眠时长===")
    // A night counts only when deepTime is present, and its full duration then comes from
    // getSleepDuration. The mean is floored to whole minutes; an empty list or no qualifying night
    // gives "--".
    if (dataList.isEmpty()) {
        Log.i(TAG, "getAverageSleepDuration --- 原始数据为空")
        return "--"
    }
    var sum = 0
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null && null != item.deepTime) {
            sum += getSleepDuration(item)
            count++
        }
    }
    Log.i(TAG, "getAverageSleepDuration --- sum = $sum --- count = $count")
    if (count == 0) {
        return "--"
    }
    val average = Math.floor(sum.toDouble() / count).toInt()
    Log.i(TAG, "getAverageSleepDuration --- result = $average")
    return getSleepTimeStr(context, average)
}

/**
 * 获取平均小憩时长
 */
fun getAverageSmallSleep(context: Context, dataList: ArrayList<DaySleepReportResponse>): String {
    Log.i(TAG, "===getAverageSmallSleep===获取平均小憩===")
    // Averages nap minutes, totalSleepTime minus mainSleepTime clamped at 0, over nights that have
    // both fields: totals 500 and 480 with main sleep 450 and 470 give naps of 50 and 10 and a
    // result of 30 minutes. With no qualifying night the minutes0 text is returned instead of
    // "--".
    if (dataList.isEmpty()) {
        Log.i(TAG, "getAverageSmallSleep --- 原始数据为空")
        return context.getString(R.string.minutes0)
    }
    var sum = 0
    var count = 0
    for (item in dataList) {
        if (item == null) {
            continue
        }
        if (null == item.totalSleepTime) {
            continue
        }
        if (null == item.mainSleepTime) {
            continue
        }
        // The smallSleep list is only logged; its entries do not enter the sum.
        val len = item.smallSleep?.size
        Log.i(TAG, "getAverageSmallSleep --- item.smallSleep.size = $len")
        sum += maxOf((item.totalSleepTime ?: 0) - (item.mainSleepTime ?: 0), 0)
        count++
    }
    if (count == 0) {
        Log.i(TAG, "getAverageSmallSleep --- count=0")
        return context.getString(R.string.minutes0)
    }
    val average = Math.floor(sum.toDouble() / count).toInt()
    Log.i(TAG, "getAverageSmallSleep --- sum = $sum --- count = $count")
    Log.i(TAG, "getAverageSmallSleep --- result = $average")
    return getSleepTimeStr(context, average)
}

/**
 * 获取平均打鼾时长
 */
fun getAverageSnoreDuration(context: Context, dataList: ArrayList<DaySleepReportResponse>, model: String): String {
    Log.i(TAG, "===getAverageSnoreDuration===获取平均鼾声时长===")
    // Averages the per-night snore minutes from getTotalSnore over nights whose snore list is
    // present; an empty but present list still counts as a night with 0 minutes. The model string
    // decides which values count as snoring.
    if (dataList.isEmpty()) {
        Log.i(TAG, "getAverageSnoreDuration --- 原始数据为空")
        return context.getString(R.string.minutes0)
    }
    Log.i(TAG, "getAverageSnoreDuration --- model=$model")
    var sum = 0
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null && null != item.sleepSnoreList) {
            sum += getTotalSnore(model ,item.sleepSnoreList!!)
            count++
        }
    }
    if (count == 0) {
        Log.i(TAG, "getAverageSnoreDuration --- count=0")
        return context.getString(R.string.minutes0)
    }
    val average = Math.floor(sum.toDouble() / count).toInt()
    Log.i(TAG, "getAverageSnoreDuration --- sum = $sum --- count = $count")
    Log.i(TAG, "getAverageSnoreDuration --- result = $average")
    return getSleepTimeStr(context, average)
}

/**
 * 获取平均鼾声干预次数
 */
fun getAverageSnoreIntervene(dataList: ArrayList<DaySleepReportResponse>): String {
    Log.i(TAG, "===getAverageSnoreIntervene===获取平均鼾声干预次数===")
    // Averages the run counts from getSnoreIntervene, floored, and appends the literal 次 suffix
    // rather than a string resource; nights without a snore list are skipped.
    if (dataList.isEmpty()) {
        return "0次"
    }
    var sum = 0
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null && null != item.sleepSnoreList) {
            sum += getSnoreIntervene(item.sleepSnoreList!!)
            count++
        }
    }
    Log.i(TAG, "getAverageSnoreIntervene --- count=0")
    if (count == 0) {
        return "0次"
    }
    val average = Math.floor(sum.toDouble() / count).toInt()
    Log.i(TAG, "getAverageSnoreIntervene --- sum = $sum --- count = $count")
    return "${average}次"
}

/**
 * 获取平均入睡/清醒时间
 */
fun getAverage(dataList: List<DaySleepReportResponse?>, type: AverageType3): String {
    Log.i(TAG, "===getAverage===计算平均入睡/清醒时间===")
    // Averages fall-asleep or wake-up clock times as offsets from each report's reference point,
    // then adds the mean offset back onto 18:00. compareTimeDiff gives the absolute gap between
    // the event minus 30 seconds and the report date minus 6 hours, and -1, which excludes the
    // night, when a string is empty or yields null.
    if (dataList.isEmpty()) {
        Log.i(TAG, "getAverage --- 原始数据为空")
        return ""
    }
    Log.i(TAG, "getAverage --- type = $type")
    var sum = 0L
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null) {
            val fallSleepStr = when(type){
                AverageType3.FALL_SLEEP -> { item.fallSleep } // 入睡时间
                AverageType3.AWAKE_TIME -> { item.wakeUp } // 起床时间
            }
            val itemDate = item.date ?: ""
            // When item.date holds midnight of the report day the reference is 18:00 of the day
            // before: falling asleep at 23:30:30 gives 5 h 30 min (19,800,000 ms); with a second
            // night at 00:10:30 (22,200,000 ms) the mean of 21,000,000 ms added to 18:00 formats
            // as 23:50.
            val diff = compareTimeDiff(itemDate, fallSleepStr ?: "") // 毫秒
            Log.i(TAG, "getAverage --- data = $fallSleepStr")
            Log.i(TAG, "getAverage --- diff = $diff")
            if (-1L != diff ) {
                sum += diff
                count++
            }
        }
    }
    Log.i(TAG, "getAverage --- count = $count --- sum = $sum")
    if (count == 0) {
        return ""
    }
    // The mean is floored to whole milliseconds and kept as an Int, which holds spans far longer
    // than a day.
    val average = Math.floor(sum.toDouble() / count).toInt()
    Log.i(TAG, "getAverage --- average = $average")
    try {
        val dateFormat = SimpleDateFormat(TIME_PATTERN_HM, Locale.getDefault())
        val baseDate = dateFormat.parse("18:00") ?: return ""
        Log.i(TAG, "getAverage --- baseDate = $baseDate")
        // baseDate is 18:00 on the epoch day in the default zone. The modulo and the negative
        // fix-up shift only by whole days, so they never change the HH:mm that is formatted.
        var finalMillis = (baseDate.time + average) % (24 * 60 * 60 * 1000)
        Log.i(TAG, "getAverage --- finalMillis = $finalMillis")
        // 处理负数时间
        if (finalMillis < 0) {
            finalMillis += (24 * 60 * 60 * 1000)
        }
        val result = dateFormat.format(Date(finalMillis))
        Log.i(TAG, "getAverage --- result = $baseDate")
        return result
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 获取平均入寝/起床时长
 */
fun getAverageTime(dataList: ArrayList<DaySleepReportResponse>, type: AverageType5): Double {
    Log.i(TAG, "===getAverageTime===计算平均入寝/起床时长===")
    // Averages fallSleepTime or offBedTime over nights where the field is present; a stored value
    // of -1 is treated the same as a missing one. The result is not rounded, and 0.0 stands for no
    // data.
    if (dataList.isEmpty()) {
        Log.i(TAG, "getAverageTime --- 原始数据为空")
        return 0.0
    }
    var sum = 0
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null) {
            val value = when(type){
                AverageType5.FALL_SLEEP_TIME -> { item.fallSleepTime } // 入寝时长
                AverageType5.OFF_BED_TIME -> { item.offBedTime } // 起床时长
            }
            val currentValue = value ?: -1
            if (-1 != currentValue) {
                sum += currentValue
                count++
            }
        }
    }
    Log.i(TAG, "getAverageTime --- sum = $sum --- count = $count")
    if (count == 0) {
        return 0.0
    }
    val average = sum.toDouble() / count
    Log.i(TAG, "getAverageTime --- result = $average")
    return average
}

/**
 * 计算某一天的睡眠时长
 */
fun getSleepDuration(data: DaySleepReportResponse): Int {
    // Total minutes slept: deep, light and REM plus the nap part, totalSleepTime minus
    // mainSleepTime clamped at 0, with missing fields counted as 0. For deep 90, light 240, REM
    // 60, total 420 and main 400 the result is 390 + 20 = 410.
    Log.i(TAG, "===getSleepDuration===计算某一天的睡眠时长===")
    Log.i(TAG, "getSleepDuration --- data = $data")
    val deepTime = data.deepTime ?: 0
    val lightTime = data.lightTime ?: 0
    val remTime = data.remTime ?: 0
    val smallSleepTime = maxOf((data.totalSleepTime ?: 0) - (data.mainSleepTime ?: 0), 0)
    Log.i(TAG, "getSleepDuration --- deepTime = $deepTime --- lightTime = $lightTime")
    Log.i(TAG, "getSleepDuration --- remTime = $remTime --- smallSleepTime = $smallSleepTime")
    return deepTime + lightTime + remTime + smallSleepTime
}

/**
 * 获取平均深睡时长
 */
fun getAverageDeepTime(context: Context, dataList: ArrayList<DaySleepReportResponse>): String {
    Log.i(TAG, "===getAverageDeepTime===计算平均深睡时长===")
    // Unlike the other duration averages here this one rounds to the nearest minute, so deep times
    // of 80 and 81 give 81 rather than 80.
    if (dataList.isEmpty()) {
        Log.i(TAG, "getAverageDeepTime --- 原始数据为空")
        return "--"
    }
    var sum = 0
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null && null != item.deepTime) {
            sum += item.deepTime ?: 0
            count++
        }
    }
    Log.i(TAG, "getAverageDeepTime --- sum = $sum --- count = $count")
    if (count == 0) {
        return "--"
    }
    val average = (sum.toDouble() / count).roundToInt()
    Log.i(TAG, "getAverageDeepTime --- result = $average")
    return getSleepTimeStr(context, average)
}

/**
 * 获取图表Y轴平均入睡/清醒范围
 */
fun getAverageChartRange(dataList: List<DaySleepReportResponse?>, type: AverageType3): ArrayList<String>? {
    // Builds seven y-axis labels for fall-asleep or wake-up times. When every usable night lies
    // strictly inside the preset window, 18:00 to 04:00 across midnight or 05:00 to 10:00, the
    // preset labels are returned; otherwise labels are rebuilt from 18:00 to cover the latest
    // time, and null means no night yielded an offset.
    Log.i(TAG, "===getAverageChartRange===获取入睡/清醒时间的范围列表===")
    Log.i(TAG, "getAverageChartRange --- type = $type")
    // 1. 设置时间范围
    val inputFormat = SimpleDateFormat(TIME_PATTERN_FULL, Locale.getDefault())
    val timeFormat = SimpleDateFormat(TIME_PATTERN_HM, Locale.getDefault())

    val start = when(type){
        AverageType3.FALL_SLEEP -> {
            "18:00" // 入睡
        }
        AverageType3.AWAKE_TIME -> {
            "05:00" // 清醒
        }
    }

    val end = when(type){
        AverageType3.FALL_SLEEP -> {
            "04:00" // 入睡
        }
        AverageType3.AWAKE_TIME -> {
            "10:00" // 清醒
        }
    }
    Log.i(TAG, "getAverageChartRange --- start = $start --- end = $end")
    if (start.isEmpty() || end.isEmpty()) {
        Log.i(TAG, "getAverageChartRange --- start/end is empty")
        return null
    }
    val startDate = timeFormat.parse(start) ?: return null
    val endDate = timeFormat.parse(end) ?: return null
    // 2. 构建分钟差数据列表
    val minutesList = mutableListOf<Int>()
    var allWithInRange = true
    dataList.forEachIndexed { index, item ->
        if (null != item) {
            Log.i(TAG, "getAverageChartRange --- item = $item")
            val data = when(type){
                AverageType3.FALL_SLEEP -> {
                    item.fallSleep // 入睡
                }
                AverageType3.AWAKE_TIME -> {
                    item.wakeUp // 清醒
                }
            }
            // Nights with a missing or non-19-character time, or a missing or short date, are
            // skipped without affecting allWithInRange, whereas a parse exception on the time
            // marks the set as out of range.
            if (data.isNullOrEmpty() || data.length != 19) {
                return@forEachIndexed
            }
            Log.i(TAG, "getAverageChartRange --- data = $data")
            val fullTime = try {
                inputFormat.parse(data)
            } catch (e: Exception) {
                Log.i(TAG, "getAverageChartRange --- parse error: ${e.message}")
                allWithInRange = false
                return@forEachIndexed
            } ?: return@forEachIndexed
            // 仅保留时分
            val time = try {
                // Formatting and re-parsing as HH:mm moves the time onto the epoch day so it can
                // be compared with startDate and endDate, which were parsed the same way.
                timeFormat.parse(timeFormat.format(fullTime))
            } catch (e: Exception) {
                Log.i(TAG, "getAverageChartRange --- time format error: ${e.message}")
                allWithInRange = false
                return@forEachIndexed
            } ?: return@forEachIndexed
            val date = item.date
            if (date.isNullOrEmpty()) {
                return@forEachIndexed
            }
            if (date.length < 10) {
                return@forEachIndexed
            }
            // 解析数据中的日期部分
            val reportDate = try {
                // Appending 00:00:00 lets a date-only value parse; SimpleDateFormat.parse(String)
                // reads from the start and ignores trailing text, so a full timestamp parses as
                // well, and the hour is overwritten with 18:00 below in either case.
                inputFormat.parse("$date 00:00:00")
            } catch (e: Exception) {
                Log.i(TAG, "getAverageChartRange --- reportDate format error: ${e.message}")
                null
            } ?: return@forEachIndexed
            // 计算前一天18:00时间
            val baseTimeCal = Calendar.getInstance().apply {
                this.time = reportDate
                add(Calendar.DAY_OF_YEAR, -1) // 前一天
                set(Calendar.HOUR_OF_DAY, 18)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // 计算分钟差
            val baseTime = baseTimeCal.time
            val totalMinutes = ((fullTime.time - baseTime.time) / (1000 * 60)).toInt()
            // In the range test below both bounds are exclusive, so a time of exactly 18:00 or
            // 04:00 counts as out of range; the fall-asleep window wraps midnight and uses the OR
            // test, the wake-up window uses the AND test.
            minutesList.add(totalMinutes)
            // 3. 检查时间是否在范围内
            val inRange = if (startDate.before(endDate)) {
                // 同一天内的时间范围（如09:00-10:00）
                time.after(startDate) && time.before(endDate)
            } else {
                // 跨天的时间范围（如22:00-07:00）
                time.after(startDate) || time.before(endDate)
            }
            Log.i(TAG, "getAverageChartRange --- inRange = $inRange, totalMinutes = $totalMinutes, currentTime = ${timeFormat.format(time)}")
            if (!inRange) {
                allWithInRange = false
            }
        }
    }
    Log.i(TAG, "getAverageChartRange --- allInRange = $allWithInRange, minutesList size = ${minutesList.size}")
    // 4. 根据所有数据是否在范围内返回不同结果
    if (allWithInRange && minutesList.isNotEmpty()) {
        Log.i(TAG, "getAverageChartRange --- 所有数据都在范围内")
        // The preset labels split each window into six equal steps: 100 minutes for 18:00 to 04:00
        // and 50 minutes for 05:00 to 10:00.
        return when(type){
            AverageType3.FALL_SLEEP -> {
                // 入睡
                arrayListOf("18:00", "19:40", "21:20", "23:00",
                    "00:40", "02:20", "04:00")
            }
            AverageType3.AWAKE_TIME -> {
                // 清醒
                arrayListOf("05:00", "05:50", "06:40", "07:30",
                    "08:20", "09:10", "10:00")
            }
        }
    } else if (minutesList.isEmpty()) {
        Log.i(TAG, "getAverageChartRange --- timeList is empty")
        return null
    } else {
        // 实际最大值
        val maxMinutes = minutesList.maxOrNull() ?: 0
        Log.i(TAG, "getAverageChartRange --- maxMinutes = $maxMinutes")
        // 最大值向上取整到整点
        val actualMin = 0
        // The top is the latest offset rounded to the nearest hour plus one more hour. Example: a
        // latest offset of 700 minutes gives ((730 / 60) + 1) * 60 = 780, an interval of 130, and
        // labels 18:00, 20:10, 22:20, 00:30, 02:40, 04:50, 07:00.
        val actualMax = maxOf(((maxMinutes + 30) / 60 + 1) * 60, maxMinutes)
        Log.i(TAG, "getAverageChartRange --- actualMin = $actualMin --- finalMax = $actualMax")
        // 计算间隔（总时间分成6份）
        val totalMinutes = actualMax - actualMin
        val interval = totalMinutes / 6
        Log.i(TAG, "getAverageChartRange --- totalMinutes = $totalMinutes --- interval = $interval")
        // 生成时间范围列表
        val rangeList = ArrayList<String>()
        for (i in 0 until 7) {
            val timeMinutes = interval * i
            // 计算小时和分钟
            val hour = timeMinutes / 60
            val minute = timeMinutes % 60
            // Labels start at 18:00 for both types because every offset is measured from the
            // previous day's 18:00; adding 18 and taking the result modulo 24 wraps the hours past
            // midnight.
            val adjustedHour = (hour + 18) % 24
            val timeStr = String.format("%02d:%02d", adjustedHour, minute)
            rangeList.add(timeStr)
        }
        rangeList.forEach { item ->
            Log.i(TAG, "getAverageChartRange --- result = $item")
        }
        return rangeList
    }
}

/**
 * 获取图表Y轴平均睡眠时长范围
 */
fun getAverageChartRange2(dataList: List<DaySleepReportResponse?>): ArrayList<String> {
    // Sleep-duration axis: if the longest night is under 720 minutes, including an empty list, the
    // fixed 0h to 12h labels in 2-hour steps are used. Otherwise the top is the hours rounded up
    // plus one, e.g. 750 minutes gives 13 + 1 = 14 and, through getRange, labels 0h, 2.3h, 4.7h,
    // 7h, 9.3h, 11.7h, 14h.
    Log.i(TAG, "==getAverageChartRange2===获取睡眠时长的范围列表===")
    val items = arrayListOf<Int>()
    dataList.forEachIndexed { index, item ->
        if (item != null) {
            items.add(getSleepDuration(item))
        }
    }
    val maxMinutes = items.maxOrNull() ?: 0
    Log.i(TAG, "getAverageChartRange2 --- maxMinutes = $maxMinutes")
    if (maxMinutes < 720) {
        return arrayListOf("0h","2h","4h","6h","8h","10h","12h")
    }
    val maxValue = ceil(maxMinutes / 60.0) + 1
    return getRange(maxValue / 6,maxValue)
}

/**
 * 获取图表Y轴平均深睡时长范围
 */
fun getAverageChartRange3(dataList: List<DaySleepReportResponse?>): ArrayList<String> {
    // Deep-sleep axis: the top is the longest deep time in hours rounded up plus one, split into
    // six, so 100 minutes gives 3 and labels 0h, 0.5h, 1h, 1.5h, 2h, 2.5h, 3h. With no deep times
    // the top is 1h.
    Log.i(TAG, "===getAverageChartRange3===获取深睡时长的范围列表===")
    val items = arrayListOf<Int>()
    dataList.forEachIndexed { index, item ->
        if (item != null && null != item.deepTime) {
            items.add(item.deepTime ?: 0)
        }
    }
    val minMinutes = items.minOrNull() ?: 0
    val maxMinutes = items.maxOrNull() ?: 0
    Log.i(TAG, "getAverageChartRange3 --- minMinutes = $minMinutes --- maxMinutes = $maxMinutes")
    val minValue = floor(minMinutes / 60.0)
    val maxValue = ceil(maxMinutes / 60.0) + 1
    Log.i(TAG, "getAverageChartRange3 --- ceilMin = $minValue --- ceilMax = $maxValue")
    return getRange(maxValue / 6, maxValue)
}

/**
 * 获取睡眠趋势范围列表
 */
fun getSleepTrendRange(dataList: List<DaySleepReportResponse?>): ArrayList<String>? {
    // Builds y-axis labels for a chart holding both fall-asleep and wake-up times; only nights
    // with both times as 19-character strings are checked and collected. If no such night breaks
    // the 22:00 to 08:00 window, including when none qualifies, the preset labels in 100-minute
    // steps are returned; null comes when a parse yields null, or when a night was out of range
    // yet no minutes were collected.
    Log.i(TAG, "===getSleepTrendRange===获取睡眠趋势的范围列表===")
    val fullFormat = SimpleDateFormat(TIME_PATTERN_FULL, Locale.getDefault())
    val timeFormat = SimpleDateFormat(TIME_PATTERN_HM, Locale.getDefault())
    val start = "22:00" // 入睡时间范围--绝对时间
    val end = "08:00" // 起床时间范围--绝对时间
    Log.i(TAG, "getSleepTrendRange --- start = $start --- end = $end")
    val startDate = timeFormat.parse(start) ?: return null // "22:00" -> 1970/1/1 22:00
    val endDate = timeFormat.parse(end) ?: return null // "08:00" -> 1970/1/1 08:00
    // 构建时间分钟列表
    val timeList = mutableListOf<Int>()
    var allWithInRange = true
    dataList.forEach { item ->
        if (item != null) {
            Log.i(TAG, "getSleepTrendRange --- item = $item")
            val data1 = item.fallSleep // 入睡时间
            val data2 = item.wakeUp // 起床时间
            if (data1?.isNotEmpty() == true && data1.length == 19
                && data2?.isNotEmpty() == true && data2.length == 19
                ) {
                try {
                    Log.i(TAG, "getSleepTrendRange --- data1 = $data1 --- data2 = $data2")
                    // 转换为时间对象
                    val fullTimeStart = fullFormat.parse(data1) ?: return null
                    val fullTimeEnd = fullFormat.parse(data2) ?: return null
                    // 转换为当天时间：1970/1/1 HH:mm
                    val currentTimeStart = timeFormat.parse(timeFormat.format(fullTimeStart)) ?: return null
                    val currentTimeEnd = timeFormat.parse(timeFormat.format(fullTimeEnd)) ?: return null
                    // 计算分钟差：入睡时间
                    val calStart = Calendar.getInstance().apply { time = fullTimeStart }
                    val startMinutes = calStart.get(Calendar.HOUR_OF_DAY) * 60 + calStart.get(Calendar.MINUTE)
                    // 0 ~ 1440
                    // 计算分钟差：起床时间
                    val calEnd = Calendar.getInstance().apply { time = fullTimeEnd }
                    // Both times become minutes since midnight; values before 22:00 are then moved
                    // one day forward, so every collected value lies in 1320 to 2879 and a night
                    // from 23:00 (1380) to 07:00 (420 + 1440 = 1860) keeps its order.
                    val endMinutes = calEnd.get(Calendar.HOUR_OF_DAY) * 60 + calEnd.get(Calendar.MINUTE)
                    // 调整跨天逻辑
                    val adjustedStart = if (startMinutes < 22 * 60) startMinutes + 1440 else startMinutes
                    // 0 ~ 1440 + 1440
                    val adjustedEnd = if (endMinutes < 22 * 60) endMinutes + 1440 else endMinutes
                    // 0 ~ 1440 + 1440
                    timeList.add(adjustedStart)
                    timeList.add(adjustedEnd)
                    // 检查时间是否在范围内
                    val inRange1 = if (startDate.before(endDate)) {
                        // Window bounds are exclusive, so exactly 22:00 or 08:00 counts as
                        // outside; since 22:00 is after 08:00 on the epoch day, the OR test is the
                        // one that runs.
                        currentTimeStart.after(startDate) && currentTimeStart.before(endDate)
                    } else {
                        currentTimeStart.after(startDate) || currentTimeStart.before(endDate)
                    }
                    val inRange2 = if (startDate.before(endDate)) {
                        currentTimeEnd.after(startDate) && currentTimeEnd.before(endDate)
                    } else {
                        currentTimeEnd.after(startDate) || currentTimeEnd.before(endDate)
                    }
                    Log.i(TAG, "getSleepTrendRange --- inRange1 = $inRange1 --- inRange2 = $inRange2")
                    if (!inRange1 || !inRange2) {
                        allWithInRange = false
                    }
                } catch (e: Exception) {
                    allWithInRange = false
                }
            }
        }
    }
    Log.i(TAG, "getSleepTrendRange --- allInRange = $allWithInRange")
    // 返回结果
    if (allWithInRange) {
        Log.i(TAG, "getSleepTrendRange --- 所有值都在范围之内")
        return arrayListOf("22:00", "23:40", "01:20", "03:00", "04:40", "06:20", "08:00")
    } else {
        if (timeList.isEmpty()) {
            Log.i(TAG, "getSleepTrendRange --- timeList is empty")
            return null
        }
        val minMinutes = timeList.minOrNull() ?: 0
        val maxMinutes = timeList.maxOrNull() ?: 0
        // One hour of margin is added on each side and the result clamped to 0..2520 minutes
        // before rounding outward to whole hours.
        var actualMin = minMinutes - 60
        var actualMax = maxMinutes + 60
        actualMin = maxOf(actualMin, 0) // 确保不小于0
        actualMax = minOf(actualMax, 42 * 60) // 确保不超过42小时
        Log.i(TAG, "getSleepTrendRange --- minMinutes = $actualMin --- maxMinutes = $actualMax")
        // 向下取整到整点
        var flooredMin = (actualMin / 60) * 60
        // 向上取整到整点
        var ceilMax = if (actualMax % 60 == 0) {
            actualMax // 已经是整点
        } else {
            (actualMax / 60 + 1) * 60
        }
        Log.i(TAG, "getSleepTrendRange --- flooredMin = $flooredMin --- ceilMax = $ceilMax")
        // 计算总小时数和间隔
        val totalHours = (ceilMax - flooredMin) / 60
        // 默认按1小时间隔
        val interval = if (totalHours > 0) (ceilMax - flooredMin) / 6 else 60
        // The span is a whole number of hours, so dividing it by 6 gives an exact step that ends
        // on ceilMax. Example: 21:00 (2700) and 09:00 (1980) give 1920 to 2760, step 140, and
        // labels 08:00, 10:20, 12:40, 15:00, 17:20, 19:40, 22:00.
        Log.i(TAG, "getSleepTrendRange --- totalHours = $totalHours --- interval = $interval")
        val rangeList = ArrayList<String>()
        // 生成时间范围
        var currentMinute = flooredMin
        while (currentMinute <= ceilMax) {
            val adjustedMinute = currentMinute % 1440
            val hour = adjustedMinute / 60
            val minute = adjustedMinute % 60
            val timeStr = String.format("%02d:%02d", hour, minute)
            rangeList.add(timeStr)
            currentMinute += interval
            // The size check stops the loop after eleven labels whatever the step.
            if (rangeList.size > 10) break // 安全限制防止无限循环
        }
        // 确保包含最大值
        val adjustedMax = ceilMax % 1440
        val maxHour = adjustedMax / 60
        val maxMinute = adjustedMax % 60
        val maxTimeStr = String.format("%02d:%02d", maxHour, maxMinute)
        if (rangeList.lastOrNull() != maxTimeStr) {
            rangeList.add(maxTimeStr)
        }
        rangeList.forEach { item ->
            Log.i(TAG, "getSleepTrendRange --- result = $item")
        }
        return rangeList
    }
}

/**
 * 格式化范围列表
 */
@SuppressLint("DefaultLocale")
private fun getRange(interval: Double, max: Double) : ArrayList<String> {
    // Labels are 0h, then interval times 1 to 5, then max, each with at most one decimal and no
    // trailing .0; DecimalFormat rounds half-even by default, so 2.333 becomes 2.3 and 4.667
    // becomes 4.7.
    val formatter = DecimalFormat("#.#") // 保留最多1位小数
    val result = arrayListOf<String>()
    result.add("0h")
    for (i in 1..5){
        result.add("${formatter.format(interval * i)}h")
    }
    result.add("${formatter.format(max)}h")
    Log.i(TAG, "getRange --- result = ${result}")
    return result
}

/**
 * 获取图表Y轴指定入睡/清醒范围数据
 * @param rangeList 时间列表，例如["18:00", "20:00", "22:00", "00:00", "02:00", "04:00", "06:00"]
 * @param targetTime 目标时间字符串，格式"HH:mm"
 * @return 对应的Y轴浮点数值
 */
fun getChartY(rangeList: ArrayList<String>, targetTime: String): Float {
    // Maps an HH:mm time to a fractional index into rangeList: an exact label match returns its
    // index, otherwise the first pair of neighbouring labels that encloses the time gives the
    // pair's index plus the share of the gap. Returns -1 when a label or the target cannot be
    // parsed or no pair encloses the target.
    Log.i(TAG, "===getChartY===获取入睡/清醒时间对应范围内Y轴的值===")
    Log.i(TAG, "getChartY --- targetTime = $targetTime")
    Log.i(TAG, "getChartY --- rangeList = $rangeList")
    val sdf = SimpleDateFormat(TIME_PATTERN_HM, Locale.getDefault())
    // 解析时间列表（注意处理解析失败情况）
    val timeList = rangeList.mapNotNull {
        sdf.parse(it).also { date ->
            if (date == null) Log.i(TAG, "getChartY --- 解析失败: $it") }
    }.takeIf { it.size == rangeList.size } ?: run {
        Log.i(TAG, "getChartY --- 有时间解析失败")
        return -1f
    }
    // 解析目标时间
    val target = sdf.parse(targetTime) ?: run {
        Log.i(TAG, "getChartY --- 目标时间解析失败")
        return -1f
    }
    // Labels are parsed onto the epoch day, so a list running past midnight ends with an earlier
    // time than it starts with, which marks it as cross-day.
    val isCrossDay = timeList.last().before(timeList.first())  // 是否跨天
    val timeList2 = timeList.toMutableList()
    Log.i(TAG, "getChartY --- isCrossDay = $isCrossDay")
    if (isCrossDay) {
        val crossTime = timeList.filter { it.before(timeList.last()) }.map {
            Date(it.time + 24 * 60 * 60 * 1000)
        }
        timeList2.addAll(crossTime)
    }
    // 精确匹配
    timeList.indexOfFirst { it == target }.takeIf { it != -1 }?.let {
        return it.toFloat()  // 直接使用匹配索引
    }
    // 跨天区间匹配
    for (i in 0 until timeList.size - 1) {
        val start = timeList[i]
        val end = timeList[i + 1]
        // A pair crosses midnight when the list is cross-day, its start is at or after 12:00 and
        // its end before 12:00; its gap is measured through midnight. With the preset 18:00 to
        // 04:00 labels, 23:50 falls in 23:00 to 00:40 at index 3, gap 100 minutes, position 50,
        // result 3.5, and 01:00 gives 4.2.
        val isCrossingMidnight = isCrossDay && start.hours >= 12 && end.hours < 12
        val isInRange = if (isCrossingMidnight) {
            target >= start || target <= end  // 跨天判断逻辑
        } else {
            target >= start && target <= end  // 普通区间判断
        }
        Log.i(TAG, "getChartY --- i = $i --- isInRange = $isInRange")
        Log.i(TAG, "getChartY --- start = $start --- end = $end")
        Log.i(TAG, "getChartY --- isCrossingMidnight = $isCrossingMidnight")
        if (isInRange) {
            // 时间差计算（毫秒）
            val interval = if (isCrossingMidnight) {
                (24 * 60 * 60 * 1000) - start.time + end.time  // 24h - start + end
            } else {
                end.time - start.time
            }
            Log.i(TAG, "getChartY --- interval = $interval")
            val position = if (isCrossingMidnight) {
                if (target >= start) {
                    target.time - start.time
                } else {
                    (24 * 60 * 60 * 1000) - start.time + target.time  // 跨天后半段
                }
            } else {
                target.time - start.time
            }

            val result = i + (position.toFloat() / interval)
            Log.i(TAG, "getChartY --- position = $position --- result = $result")
            return result
        }
    }
    return -1f  // 未找到区间
}

@SuppressLint("DefaultLocale")
fun getChartY(rangeList: ArrayList<String>, targetTime: Int): Float {
    // Maps a minute count onto the index scale of hour labels such as "2.3h": 450 minutes is 7.5
    // hours, between 6 and 8 at index 3, giving 3 + 0.75 = 3.75. Values below the first or above
    // the last label give -1, and a value exactly on a label is matched by the earlier pair, so 8
    // hours gives 4.0.
    Log.i(TAG, "===getChartY===获取睡眠/深睡时长对应范围内Y轴的值===")
    // 1. 范围列表转数值
    val hourList = rangeList.map {
        // Each label must be a number followed by h, as produced by getRange and the fixed lists;
        // other text makes toFloat throw.
        it.replace("h", "").toFloat()
    }
    // 2. 转换为小时浮点值
    val hoursValue = targetTime / 60f
    Log.i(TAG, "getChartY --- targetHour = $hoursValue")
    Log.i(TAG, "getChartY --- hourList = $hourList")
    // 3. 边界检查
    if (hoursValue < hourList.first() || hoursValue > hourList.last()) {
        Log.i(TAG, "getChartY --- 不在列表范围内")
        return -1f
    }
    // 4. 线性插值
    for (i in 0 until hourList.size - 1) {
        val startValue = hourList[i]
        val endValue = hourList[i + 1]
        if (hoursValue >= startValue && hoursValue <= endValue) {
            val rangeStartIndex = i.toFloat()
            val rangeEndIndex = (i + 1).toFloat()
            // 防止除零错误
            if (startValue == endValue) {
                return -1f
            }
            // 归一化计算
            val normalizedValue = (hoursValue - startValue) / (endValue - startValue)
            return rangeStartIndex + (rangeEndIndex - rangeStartIndex) * normalizedValue
        }
    }
    return (hourList.size - 1).toFloat()
}

/**
 * 获取入睡/清醒时间选中的值
 */
fun getChartSelect(dateStr: String?, targetTime: String, isFallSleep: Boolean? = null): String {
    Log.i(TAG, "===getChartSelect===获取入睡/清醒时间选中的值===")
    Log.i(TAG, "getChartSelect --- dateStr = $dateStr --- targetTime = $targetTime")
    Log.i(TAG, "getChartSelect --- isFallSleep = $isFallSleep")
    // 1. 输入校验
    if (dateStr.isNullOrEmpty() || targetTime.isEmpty() || isFallSleep == null) {
        Log.i(TAG, "getChartSelect --- dateStr/targetTime/isFallSleep is empty")
        return ""
    }
    // 2. 日期格式
    val dateFormat = SimpleDateFormat(TIME_PATTERN_FULL, Locale.getDefault())
    val monthDayFormat = SimpleDateFormat(TIME_PATTERN_MD1, Locale.getDefault())
    val timeFormat = SimpleDateFormat(TIME_PATTERN_HM, Locale.getDefault())
    // 3. 安全解析日期
    val itemDate = dateFormat.parse(dateStr) ?: return ""
    val targetDate = dateFormat.parse(targetTime) ?: return ""
    // 4. 使用Calendar直接比较
    val itemCal = Calendar.getInstance().apply { time = itemDate }
    val targetCal = Calendar.getInstance().apply { time = targetDate }
    // 5. 生成日期显示（始终显示MM/dd格式）
    val result1 = monthDayFormat.format(itemDate)
    Log.i(TAG, "getChartSelect --- result1 = $result1")
    // 6. 生成时间显示
    val isSameDay = isSameDay(itemCal, targetCal)
    // When the event falls on another calendar day than the report date, the event's own MM/dd and
    // 入睡 or 醒来 precede the time, so a fall-asleep time on the evening before shows that earlier
    // day.
    val result2 = if (isSameDay) {
        // 同一天显示HH:mm
        timeFormat.format(targetDate)
    } else {
        // 不同天显示"MM/dd入睡/醒来 HH:mm"
        "${monthDayFormat.format(targetDate)}${if (isFallSleep) "入睡" else "醒来"} ${timeFormat.format(targetDate)}"
    }
    Log.i(TAG, "getChartSelect --- result2 = $result2")
    // 包含图表方框换行符
    return "$result1\n$result2"
}

/**
 * 获取睡眠时长选中的值
 */
fun getChartSelect(context: Context, dateStr: String?, sleepDuration: Int): String {
    // 1. 输入校验
    if (dateStr.isNullOrEmpty()) {
        // Two-line label: the report's MM/dd, then the duration text from getSleepTimeStr; a null
        // or empty date gives an empty string.
        Log.i(TAG, "getChartSelect --- dateStr is empty")
        return ""
    }
    val dateFormat = SimpleDateFormat(TIME_PATTERN_FULL, Locale.getDefault())
    val monthDayFormat = SimpleDateFormat(TIME_PATTERN_MD1, Locale.getDefault())
    // 2. 安全解析日期
    val itemDate = dateFormat.parse(dateStr) ?: return ""
    // 3. 生成日期显示（始终显示MM/dd格式）
    val result1 = monthDayFormat.format(itemDate)
    return "$result1\n${getSleepTimeStr(context, sleepDuration)}"
}

// 判断两个日期是否是同一天
private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    // Compares the year, month and day-of-month fields of each calendar in its own zone; the time
    // of day is ignored.
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
}

/**
 * Stores the total of own and shared devices under device_count, then either clears this account's
 * selection when there are none or hands the merged list to the list overload. Own devices come
 * before shared ones, so the fallback choice there picks an own device first when one qualifies.
 */
fun setDeviceSp(allDevice: AllDeviceListResponse) {
    Log.i(TAG, "===setDeviceSp===设置设备SP===")
    val deviceList = allDevice.deviceList
    val shareDeviceList = allDevice.shareDeviceList
    val deviceListSize = deviceList?.size ?: 0
    val shareDeviceListSize = shareDeviceList?.size ?: 0
    val allDeviceSize = deviceListSize + shareDeviceListSize
    Log.i(TAG, "setDeviceSp --- deviceListSize = $deviceListSize")
    Log.i(TAG, "setDeviceSp --- shareDeviceListSize = $shareDeviceListSize")
    Log.i(TAG, "setDeviceSp --- allDeviceSize = $allDeviceSize")
    SPUtil.putValue("device_count", allDeviceSize)
    if (allDeviceSize == 0) {
        // clearDevice assigns this empty list to homeUpdateResult, except when it returns early
        // because no map is stored or no account is set.
        val deviceList = ArrayList<DeviceBean>()
        clearDevice(deviceList)
        return
    }
    val allDeviceList = ArrayList<DeviceBean>()
    if (deviceListSize > 0) {
        allDeviceList.addAll(deviceList!!)
    }
    if (shareDeviceListSize > 0) {
        allDeviceList.addAll(shareDeviceList!!)
    }
    setDeviceSp(allDeviceList)
}

/**
 * Keeps the select_device map, JSON from account phone to DeviceBean, in step with the current
 * device list, then assigns the list to homeUpdateResult.
 */
fun setDeviceSp(deviceList: ArrayList<DeviceBean>) {
    Log.i(TAG, "===setDeviceSp===设置设备SP===")
    // 1. 准备数据和依赖
    val gson = Gson()
    val infoStr = SPUtil.getValue("select_device", "") as String
    val accountPhone = SPUtil.getValue("account_phone", "") as String
    // Fallback choice: the first device with a non-empty sn and a non-null devicename, or null
    // when none qualifies.
    val firstDevice = deviceList.firstOrNull { it.sn.isNotEmpty() && it.devicename != null }
    Log.i(TAG, "setDeviceSp --- infoStr = $infoStr --- accountPhone = $accountPhone")
    Log.i(TAG, "setDeviceSp --- firstDevice = $firstDevice")
    // 2. 逻辑判断
    if (infoStr.isEmpty()) {
        // 首次存入->直接添加
        Log.i(TAG, "setDeviceSp --- 首次存入->直接添加")
        // On the first write nothing is stored unless both an account and a fallback device exist.
        if (accountPhone.isNotEmpty() && firstDevice != null) {
            // 3.1 空数据初始化
            val map = hashMapOf(accountPhone to firstDevice)
            val mapStr = gson.toJson(map)
            SPUtil.putValue("select_device", mapStr)
        }
    } else {
        // 非首次存储->更新选中设备
        Log.i(TAG, "setDeviceSp --- 非首次存储->更新选中设备")
        // 解析现有配置
        val type = object : TypeToken<HashMap<String, DeviceBean>>() {}.type
        val map = gson.fromJson<HashMap<String, DeviceBean>>(infoStr, type)
        // 情况1：更新现有账号
        if (accountPhone in map) {
            Log.i(TAG, "setDeviceSp --- 当前已存在")
            // 2.1 判断当前选中设备列表是否还有该设备
            val currentDevice = map[accountPhone]
            Log.i(TAG, "setDeviceSp --- currentDevice = $currentDevice")
            // contains relies on DeviceBean equality against the copy deserialized from storage;
            // when it fails and there is no fallback device, the old entry is kept.
            val isContains = deviceList.contains(currentDevice)
            Log.i(TAG, "setDeviceSp --- contains = $isContains")
            if (isContains) {
                // 2.1.1 仍然存在则无需操作
            } else {
                // 2.1.2 设备已解绑->更新为第一个设备
                if (null != firstDevice){
                    map[accountPhone] = firstDevice
                }
            }
        }
        // 情况2：插入新账号
        else {
            Log.i(TAG, "setDeviceSp --- 当前不存在")
            // 2.2 插入新数据
            if (null != firstDevice){
                map[accountPhone] = firstDevice
            }
        }
        // 2.3 更新
        val deviceStr = gson.toJson(map)
        // The map is written back even when unchanged, keeping the entries of other accounts
        // exactly as they were parsed.
        SPUtil.putValue("select_device", deviceStr)
    }
    homeUpdateResult.value = deviceList
}

fun clearDevice(deviceList: ArrayList<DeviceBean>) {
    Log.i(TAG, "===clearDevice===清空某个账号的当前设备===")
    // 1. 准备数据和依赖
    val gson = Gson()
    val infoStr = SPUtil.getValue("select_device", "") as String
    val accountPhone = SPUtil.getValue("account_phone", "") as String
    Log.i(TAG, "clearDevice --- infoStr = $infoStr --- accountPhone = $accountPhone")
    // Returns before touching homeUpdateResult when no map is stored or no account is set;
    // otherwise only this account's entry is removed, other accounts stay, and deviceList is then
    // assigned.
    if (infoStr.isEmpty() || accountPhone.isEmpty()) {
        return
    }
    // 解析现有配置
    val type = object : TypeToken<HashMap<String, DeviceBean>>() {}.type
    val map = gson.fromJson<HashMap<String, DeviceBean>>(infoStr, type)
    // 情况1：对应账号存在
    if (accountPhone in map) {
        // 1.1 删除账号
        map.remove(accountPhone)
        // 1.2 更新
        val deviceStr = gson.toJson(map)
        SPUtil.putValue("select_device", deviceStr)
    }
    homeUpdateResult.value = deviceList
}

/**
 * 转化为百分比（总和为100）
 */
fun getRadio(deep: Int, light: Int, rem: Int, awake: Int): ArrayList<Int> {
    // Turns four durations into whole percentages that sum to exactly 100: each share is
    // truncated, then the shortfall, between 0 and 3, goes one point each to the shares with the
    // largest fractional parts. All zeros give four zeros.
    Log.i(TAG, "====getRadio===获取深睡/浅睡/REM/清醒比例===")
    Log.i(TAG, "getRadio --- 原始deep = $deep --- 原始light = $light")
    Log.i(TAG, "getRadio --- 原始rem = $rem --- 原始awake = $awake")
    val total = deep + light + rem + awake
    Log.i(TAG, "getRadio --- total = $total")
    if (total == 0) {
        return arrayListOf(0, 0, 0, 0)
    }
    // 1. 计算初始百分比
    val percentages = listOf(
        deep / total.toDouble() * 100,
        light / total.toDouble() * 100,
        rem / total.toDouble() * 100,
        awake / total.toDouble() * 100
    )
    Log.i(TAG, "getRadio --- 1deep = ${percentages[0]} --- 1light = ${percentages[1]}")
    Log.i(TAG, "getRadio --- 1rem = ${percentages[2]} --- 1awake = ${percentages[3]}")
    // Example: 1, 1, 1, 0 give 33.33 three times and 0, truncated to 33, 33, 33, 0 with sum 99;
    // the single point goes to the first of the equal fractions because the sort keeps input order
    // on ties, giving 34, 33, 33, 0.
    val rounded = percentages.map { it.toInt() }
    val result = arrayListOf(rounded[0], rounded[1], rounded[2], rounded[3]) // 取整结果
    Log.i(TAG, "getRadio --- 2deep = ${percentages[0]} --- 2light = ${percentages[1]}")
    Log.i(TAG, "getRadio --- 2rem = ${percentages[2]} --- 2awake = ${percentages[3]}")
    // 2. 计算需要调整的单位数
    val sum = result.sum()
    val remainder = 100 - sum
    // 3. 根据小数部分排序（降序）
    val fractional = percentages
        .mapIndexed { index, value -> index to (value - value.toInt()) }
        .sortedByDescending { it.second }
    // 4. 调整最大的remainder个项（可能超过实际项数）
    Log.i(TAG, "getRadio --- remainder = $remainder")
    Log.i(TAG, "getRadio --- fractional.size = ${fractional.size}")
    val adjustCount = minOf(remainder, fractional.size)
    for (i in 0 until adjustCount) {
        val index = fractional[i].first
        result[index] += 1
    }
    Log.i(TAG, "getRadio --- 结果deep = ${result[0]} --- 结果light = ${result[1]}")
    Log.i(TAG, "getRadio --- 结果rem = ${result[2]} --- 结果awake = ${result[3]}")
    return result
}

/**
 * 一分钟后的日期
 */
fun addOneMinute(dateTimeStr: String): String {
    // 定义时间格式（与输入一致）
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // 解析字符串为LocalDateTime
    val dateTime = LocalDateTime.parse(dateTimeStr, formatter)
    // 加1分钟
    val newDateTime = dateTime.plusMinutes(1)
    // 转换为相同格式的字符串
    return newDateTime.format(formatter)
}

/**
 * 格式化小时和分钟，只显示最多一位小数
 * @param number 输入的数字
 * @return 格式化后的字符串
 */
fun formatNumberWithFloor(number: Int): String {
    // 计算结果
    val result = number / 60.0
    // 向下取整到0.1
    val floored = kotlin.math.floor(result * 10) / 10  // 保留一位小数，向下取整
    // 格式化为字符串
    val formattedString = floored.toString()
    // 检查是否有多余的 .0，如果有则移除
    return if (formattedString.endsWith(".0")) {
        // Hours are truncated, not rounded, to one decimal: 95 minutes is 1.583 hours and shows as
        // 1.5, while 120 minutes shows as 2 once the trailing .0 is removed.
        formattedString.dropLast(2) // 移除 .0
    } else {
        formattedString // 保留原样
    }
}

/**
 * 获取过滤后的设备
 */
fun getNewDeviceData(deviceData: AllDeviceListResponse?): AllDeviceListResponse {
    // Keeps only devices whose model is "1201", "1301" or "1501", in their original order, and
    // caches both filtered lists as JSON under device_list and share_device_list for
    // getMyDeviceList. A null response still overwrites both caches with empty lists.
    Log.i(TAG, "===getNewDeviceData===获取筛选后的设备===")
    Log.i(TAG, "getNewDeviceData --- deviceData = $deviceData")
    // 1. 过滤数据
    val newDeviceList = ArrayList<DeviceBean>()
    val newShareDeviceList = ArrayList<DeviceBean>()
    deviceData?.also { list ->
        val deviceListSize = list.deviceList?.size ?: 0
        Log.i(TAG, "getNewDeviceData --- deviceList.size=$deviceListSize")
        list.deviceList?.forEach { item ->
            when (item.model) {
                "1201",
                "1301",
                "1501" -> {
                    newDeviceList.add(item)
                }
                else -> {}
            }
        }
        val shareDeviceListSize = list.shareDeviceList?.size ?: 0
        Log.i(TAG, "getNewDeviceData --- shareDeviceList.size=$shareDeviceListSize")
        list.shareDeviceList?.forEach { item ->
            when (item.model) {
                "1201",
                "1301",
                "1501" -> {
                    newShareDeviceList.add(item)
                }
                else -> {}
            }
        }
    }
    Log.i(TAG, "getNewDeviceData --- newDeviceList.size=${newDeviceList.size}")
    if (newDeviceList.isNotEmpty()) {
        newDeviceList.forEachIndexed { index, item ->
            Log.i(TAG, "getNewDeviceData ---deviceList--- index = $index --- item = $item")
        }
    }
    Log.i(TAG, "getNewDeviceData --- newShareDeviceList.size=${newShareDeviceList.size}")
    if (newShareDeviceList.isNotEmpty()) {
        newShareDeviceList.forEachIndexed { index, item ->
            Log.i(TAG, "getNewDeviceData ---shareDeviceList--- index = $index --- item = $item")
        }
    }
    val newDeviceData = AllDeviceListResponse(newDeviceList, newShareDeviceList)
    Log.i(TAG, "getNewDeviceData --- newDeviceData = $newDeviceData")
    // 2. 缓存设备列表
    val gson = Gson()
    val deviceListStr = gson.toJson(newDeviceData.deviceList)
    SPUtil.putValue("device_list", deviceListStr)
    // 3. 缓存分享设备列表
    val shareDeviceListStr = gson.toJson(newDeviceData.shareDeviceList)
    SPUtil.putValue("share_device_list", shareDeviceListStr)
    return newDeviceData
}

/**
 * 比较2个时间之间的时间差(毫秒)
 */
fun compareTimeDiff(time1: String, time2: String): Long {
    // Returns the absolute gap in milliseconds between time2 minus 30 seconds and time1 minus 6
    // hours; -1 is the sentinel for an empty string or a null parse result, and callers skip it.
    // Unreadable text throws ParseException instead.
    Log.i(TAG, "===compareTimeDiff===比较2个时间差===")
    Log.i(TAG, "compareTimeDiff --- time1 = $time1 --- time2 = $time2")
    if (time1.isEmpty() || time2.isEmpty()) {
        return -1L
    }
    // 1. 定义日期格式
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // 2. 解析日期时间字符串为Date对象
    val date1 = format.parse(time1) ?: return -1L
    Log.i(TAG, "compareTimeDiff ---before--- date1 = $date1")
    // 3. 判断时间，time1减6小时
    val calendar = Calendar.getInstance().apply {
        time = date1
        // With time1 at midnight of a report day this reference becomes 18:00 of the day before,
        // the same 18:00 base that getAverage adds the mean back onto.
        add(Calendar.HOUR_OF_DAY, -6)
    }
    val date11 = calendar.time
    Log.i(TAG, "compareTimeDiff ---after--- date1 = $date11")
    // 4. 判断时间，time2减30秒
    val date2 = format.parse(time2) ?: return -1L
    val calendar2 = Calendar.getInstance().apply {
        time = date2
        add(Calendar.SECOND, -30)
    }
    val date22 = calendar2.time
    Log.i(TAG, "compareTimeDiff --- date2 = $date22")
    // 5. 获取两个时间戳的差值（毫秒）
    val exactTimeDiff = abs(date22.time - date11.time)
    return exactTimeDiff
}

/**
 * 比较平均入睡/清醒时间差
 */
fun compareAverageTimeDiff(context: Context, dataList: ArrayList<DaySleepReportResponse>, lastDataList: ArrayList<DaySleepReportResponse>, type: AverageType3)
        : Pair<Boolean, String> {
    // Compares this week's mean offset with last week's, each built per night by compareTimeDiff
    // and floored to whole minutes. The Boolean is true when this week's offset is larger or the
    // two are equal; the text is the absolute difference from getSleepTimeStr, or "0" when equal.
    val typeStr = if (type == AverageType3.FALL_SLEEP) "入睡" else "清醒"
    Log.i(TAG, "===compareAverageTimeDiff===比较平均${typeStr}时间差===")
    var sum = 0L
    var count = 0
    dataList.forEachIndexed { index, item ->
        if (item != null) {
            val data = when (type) {
                AverageType3.FALL_SLEEP -> { item.fallSleep }
                AverageType3.AWAKE_TIME -> { item.wakeUp }
            } ?: ""
            val itemDate = item.date ?: ""
            val diff = compareTimeDiff(itemDate, data) // 毫秒
            Log.i(TAG, "compareAverageTimeDiff --- data = $data")
            Log.i(TAG, "compareAverageTimeDiff --- diff = $diff")
            if (-1L != diff ) {
                sum += diff
                count++
            }
        }
    }
    Log.i(TAG, "compareAverageTimeDiff --- 本周count = $count --- 本周sum = $sum")
    // A week with no usable night counts as 0 minutes in the comparison.
    val average = if (0 == count) 0 else {
        // sum / count is Long division, so milliseconds are truncated before conversion to
        // minutes. Example: 19,800,000 and 20,400,000 ms average to 20,100,000 ms, 335 minutes;
        // against last week's 330 the result is (true, 5 minutes).
        Math.floor(sum / count / (1000 * 60.0)).toInt() // 平均时间差(分钟)
    }
    var lastSum = 0L
    var lastCount = 0
    lastDataList.forEachIndexed { index, item ->
        if (item != null) {
            val data = when (type) {
                AverageType3.FALL_SLEEP -> { item.fallSleep }
                AverageType3.AWAKE_TIME -> { item.wakeUp }
            } ?: ""
            val itemDate = item.date ?: ""
            val diff = compareTimeDiff(itemDate, data) // 毫秒
            Log.i(TAG, "compareAverageTimeDiff --- data = $data")
            Log.i(TAG, "compareAverageTimeDiff --- diff = $diff")
            if (-1L != diff ) {
                lastSum += diff
                lastCount++
            }
        }
    }
    Log.i(TAG, "compareAverageTimeDiff --- 上周count = $lastCount --- 上周sum = $lastSum")
    val lastAverage = if (0 == lastCount) 0 else {
        Math.floor(lastSum / lastCount / (1000 * 60.0)).toInt() // 平均时间差(分钟)
    }
    Log.i(TAG, "compareAverageTimeDiff --- 本周平均${typeStr}diff average = $average")
    Log.i(TAG, "compareAverageTimeDiff --- 上周平均${typeStr}diff lastAverage = $lastAverage")
    val diff = average - lastAverage // 负值表示缩短，正值为延长
    Log.i(TAG, "compareAverageTimeDiff --- diff = $diff")
    if (diff == 0){
        return Pair(true, "0")
    } else {
        val result = getSleepTimeStr(context, abs(diff))
        Log.i(TAG, "compareAverageTimeDiff --- result = $result")
        return Pair(diff > 0, result)
    }
}

/**
 * 将HH:mm时间转换为今天的完整日期时间
 */
fun convertTimeToDateTime(timeStr: String): String {
    // Combines today's date with the hour and minute of an HH:mm string, zeroing seconds and
    // milliseconds. If parsing yields null, calendarTime keeps the current time and its hour and
    // minute are used; unreadable text is caught and the current timestamp, seconds included, is
    // returned.
    return try {
        // 1. 获取当前日期
        val currentDate = Date()
        val calendarToday = Calendar.getInstance()
        calendarToday.time = currentDate
        // 2. 解析输入的时间字符串 (格式 HH:mm)
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val parsedTime = timeFormat.parse(timeStr)
        // 3. 获取解析后的时间字段
        val calendarTime = Calendar.getInstance()
        if (parsedTime != null) {
            calendarTime.time = parsedTime
        }
        // 4. 将解析出的时和分应用到今天日期
        calendarToday.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY))
        calendarToday.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE))
        calendarToday.set(Calendar.SECOND, 0)
        calendarToday.set(Calendar.MILLISECOND, 0)
        // 5. 格式化结果
        val resultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        resultFormat.format(calendarToday.time)
    } catch (e: Exception) {
        // 异常处理 - 返回当前时间
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }
}

/**
 * 获取我的设备列表
 */
fun getMyDeviceList(fromStr: String): Pair<ArrayList<DeviceBean>, ArrayList<DeviceBean>> {
    // Reads back the JSON arrays cached by getNewDeviceData or updateDeviceVersion, giving an
    // empty list for a missing key; fromStr only appears in the log.
    Log.i(TAG, "getMyDeviceList --- fromStr = $fromStr")
    val deviceListStr = SPUtil.getValue("device_list", "") as String
    val shareDeviceListStr = SPUtil.getValue("share_device_list", "") as String
    Log.i(TAG, "getMyDeviceList --- deviceListStr = $deviceListStr")
    Log.i(TAG, "getMyDeviceList --- shareDeviceListStr = $shareDeviceListStr")
    val gson = Gson()
    var deviceList = ArrayList<DeviceBean>()
    var shareDeviceList = ArrayList<DeviceBean>()
    if (deviceListStr.isNotEmpty()) {
        val type = object : TypeToken<ArrayList<DeviceBean>>() {}.type
        deviceList = gson.fromJson<ArrayList<DeviceBean>>(deviceListStr, type)
    }
    if (shareDeviceListStr.isNotEmpty()) {
        val type = object : TypeToken<ArrayList<DeviceBean>>() {}.type
        shareDeviceList = gson.fromJson<ArrayList<DeviceBean>>(shareDeviceListStr, type)
    }
    if (deviceList.isNotEmpty()) {
        deviceList.forEachIndexed { index, item ->
            Log.i(TAG, "getMyDeviceList ---deviceList--- index = $index --- item = $item")
        }
    }
    if (shareDeviceList.isNotEmpty()) {
        shareDeviceList.forEachIndexed { index, item ->
            Log.i(TAG, "getMyDeviceList ---shareDeviceList--- index = $index --- item = $item")
        }
    }
    return Pair(deviceList, shareDeviceList)
}

/**
 * 更新本地固件版本
 */
fun updateDeviceVersion(deviceBean: DeviceBean) {
    Log.i(TAG, "===updateDeviceVersion===更新本地固件版本信息===")
    Log.i(TAG, "updateDeviceVersion --- deviceBean = $deviceBean")
    // Copies the version into the first cached device in each list whose mac, model and
    // prefixVersion all match, then rewrites both caches. The objects are freshly deserialized by
    // Gson, so device objects held elsewhere in memory keep their old version.
    val deviceLists = getMyDeviceList("updateDeviceVersion")
    val deviceList = deviceLists.first
    val shareDeviceList = deviceLists.second
    for (item in deviceList) {
        if (item.mac == deviceBean.mac && item.model == deviceBean.model
            && item.prefixVersion == deviceBean.prefixVersion) {
            item.version = deviceBean.version
            Log.i(TAG, "updateDeviceVersion --- 更新deviceList")
            break
        }
    }
    for (item in shareDeviceList) {
        if (item.mac == deviceBean.mac && item.model == deviceBean.model
            && item.prefixVersion == deviceBean.prefixVersion) {
            item.version = deviceBean.version
            Log.i(TAG, "updateDeviceVersion --- shareDeviceList")
            break
        }
    }
    if (deviceList.isNotEmpty()) {
        deviceList.forEachIndexed { index, item ->
            Log.i(TAG, "updateDeviceVersion ---deviceList--- index = $index --- item = $item")
        }
    }
    if (shareDeviceList.isNotEmpty()) {
        shareDeviceList.forEachIndexed { index, item ->
            Log.i(TAG, "updateDeviceVersion ---shareDeviceList--- index = $index --- item = $item")
        }
    }
    val gson = Gson()
    val deviceListStr = gson.toJson(deviceList)
    SPUtil.putValue("device_list", deviceListStr)
    val shareDeviceListStr = gson.toJson(shareDeviceList)
    SPUtil.putValue("share_device_list", shareDeviceListStr)
}

/**
 * Takes per-minute snore values with a start and an end HH:mm, splits the span into ten segments,
 * deals the values into them minute by minute, and returns ten flags where 1 marks a segment in
 * which a 128/129 run begins.
 */
fun calculateSegmentResult(value: Triple<ArrayList<Int>, String, String>): ArrayList<Int> {
    // 步骤1：创建时间分段 ----------------------------------------
    val segmentList = createTimeSegment(value.second, value.third)
    // 步骤2：数据映射 --------------------------------------------
    val segmentData = mapDataToSegment(value.first, segmentList)
    // 步骤3：打鼾干预分析 ----------------------------------------
    val result = analyzeSnoreIntervene(segmentData)
    Log.i(TAG, "calculateSegmentResult --- result=$result")
    return result
}

/**
 * 创建时间分段（共10段）
 */
fun createTimeSegment(startTime: String, endTime: String): ArrayList<Triple<Date, Date, Int>> {
    // 时间格式
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    // 解析起始时间
    var start = timeFormat.parse(startTime) ?: return arrayListOf()
    // 解析结束时间
    var end = timeFormat.parse(endTime) ?: return arrayListOf()
    // 处理跨天情况
    if (end.before(start)) {
        // An end earlier than the start is taken as the next day, so 22:00 to 06:00 spans 480
        // minutes; both times sit on the epoch day after parsing.
        end = Calendar.getInstance().apply{
            time = end
            add(Calendar.DATE, 1)
        }.time
    }
    val result = ArrayList<Triple<Date, Date, Int>>()
    // 步骤1：计算总分钟数
    val totalMinutes = (end.time - start.time) / 60000

    // 步骤2：基础参数计算
    val baseMinutesPerSegment = totalMinutes / 10
    // Each of the first nine segments covers baseMinutesPerSegment minutes counted inclusively,
    // and the last takes the rest plus one so it ends exactly on the end time. Example: 22:00 to
    // 06:00 gives 48 per segment, 22:00-22:47, 22:48-23:35 and so on, the ninth ending 05:11 and
    // the last running 05:12-06:00 over 49 minutes.
    val lastSegmentExtra = totalMinutes - baseMinutesPerSegment * 9 + 1

    // 步骤3：生成前9段
    for (i in 0 until 9) {
        val currentEnd = Calendar.getInstance().apply {
            time = start
            add(Calendar.MINUTE, (baseMinutesPerSegment - 1).toInt()) // -1分钟
        }.time
        result.add(Triple(start, currentEnd, i))
        // 更新下一段起始时间（从当前结束时间+1分钟开始）
        start = Calendar.getInstance().apply {
            time = currentEnd
            add(Calendar.MINUTE, 1)
        }.time
    }
    // 步骤4：生成最后一段
    val lastEnd = Calendar.getInstance().apply {
        time = start
        add(Calendar.MINUTE, (lastSegmentExtra - 1).toInt()) // -1分钟
    }.time
    result.add(Triple(start, lastEnd, 9))
    return result
}

/**
 * 映射数据
 */
private fun mapDataToSegment(data: ArrayList<Int>, segmentList: ArrayList<Triple<Date, Date, Int>>): ArrayList<ArrayList<Int>> {
    val result = ArrayList<ArrayList<Int>>()

    // Each segment takes as many values as it has inclusive minutes, in order; once data runs out
    // the rest is padded with 0, and values beyond the last segment are dropped. Empty data gives
    // an empty list, which analyzeSnoreIntervene turns into ten zeros.
    if (data.isNotEmpty()){
        var index = 0
        segmentList.forEachIndexed { _, item ->
            val duration = ((item.second.time - item.first.time) / 60000 + 1).toInt()
            val segmentData = ArrayList<Int>()
            for (i in 0 until duration) {
                if (index < data.size) {
                    segmentData.add(data[index])
                    index++
                } else {
                    segmentData.add(0)
                }
            }
            result.add(segmentData)
        }
    }
    return result
}

/**
 * 分析打鼾干预
 */
private fun analyzeSnoreIntervene(data: ArrayList<ArrayList<Int>>): ArrayList<Int> {
    // Ten zero flags are created first, one per segment built by createTimeSegment.
    val result = ArrayList<Int>()
    for (i in 0 until 10) {
        result.add(0)
    }
    var previousResult = -1
    // snoringFlag persists across segment boundaries, so a run that starts in one segment and
    // continues into the next flags only the first: a segment ending with 128 followed by one
    // holding 129, 0 flags only the first, but a later fresh 128 in the second segment flags it
    // too.
    var snoringFlag = false
    for (i in data.indices) {
        val segment = data[i]
        var response = 0
        for (value in segment) {
            // 步骤1：严格判定鼾声干预 value == 128 || value == 129
            val detect = value == 128 || value == 129
            // 步骤2：遇到非干预值时重置状态
            if (detect) {
                if (!snoringFlag) {
                    snoringFlag = true
                    response = 1
                }
            } else if (snoringFlag) {
                snoringFlag = false
            }
        }
        if (previousResult != i) {
            if (response == 1) {
                result[i] = 1
                previousResult = i
            }
        }
    }
    return result
}
