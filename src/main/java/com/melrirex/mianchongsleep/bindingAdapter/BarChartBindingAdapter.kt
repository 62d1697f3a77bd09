/*
 * Configures MPAndroidChart bar charts through data-binding adapters: a stacked chart of daily
 * sleep stages for a week or month, a floating-bar chart of wake-up times for a week, and a
 * snore-count chart whose bars can be tapped. Each adapter first checks its input and, when the
 * input is null or unusable, shows a no-data message through setNoDataText and returns. Otherwise
 * it sets the axes, builds entries and a data set, sets chart options and ends with invalidate.
 * Functions from the ble package supply date labels, y positions and segmented counts. The snore
 * chart keeps its tap selection in the object-level selectIndex across binds and reports it
 * through onBarSelectedListener.
 */
package com.melrirex.mianchongsleep.bindingAdapter

import android.graphics.Color
import android.util.Log
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.AverageType3
import com.melrirex.mianchongsleep.ble.calculateSegmentResult
import com.melrirex.mianchongsleep.ble.createTimeSegment
import com.melrirex.mianchongsleep.ble.getAverage
import com.melrirex.mianchongsleep.ble.getChartY
import com.melrirex.mianchongsleep.ble.getFirstAndLastDayOfMonth
import com.melrirex.mianchongsleep.ble.getFirstAndLastDayOfWeek
import com.melrirex.mianchongsleep.ble.getSleepTrendRange
import com.melrirex.mianchongsleep.widget.CustomYAxisRenderer
import com.melrirex.mianchongsleep.widget.FloatingBarRenderer
import com.melrirex.mianchongsleep.widget.TopBarChartRenderer
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A singleton holding static binding adapters, so any state in it, such as selectIndex and
 * onBarSelectedListener, is shared by every chart bound through it.
 */
object BarChartBindingAdapter {

    private const val TAG = "BarChartBindingAdapter"

    /**
     * 初始化睡眠条形图
     * @param barChart 图表
     * @param data //包含两个参数：first为 String：日期，second为 ArrayList<DaySleepReportResponse?>：每日睡眠报告列表
     */
    @BindingAdapter("weekMonthData")
    @JvmStatic
    fun initSleepBarChart(barChart: BarChart, data: Pair<String, ArrayList<DaySleepReportResponse?>>?) {
        Log.i(TAG, "===initSleepBarChart==")
        Log.i(TAG, "initSleepBarChart --- 初始化睡眠条形图")
        //获取上下文
        val context = barChart.context
        Log.i(TAG, "initSleepBarChart --- data = $data")

        val noData = context.getString(R.string.no_data)
        // ARGB colour string with a partial alpha byte, giving the no-data text a translucent
        // white.
        val noDataTextColor = "#B3FFFFFF".toColorInt()
        // Null input clears the chart data and returns before any axis is touched, so axis
        // settings from an earlier bind stay on the chart.
        if (null==data) {
            Log.i(TAG, "initSleepBarChart --- null==data")
            setNoDataText(barChart, noData, noDataTextColor)
            return
        }


        //当前日期
        val date: String = data.first
        //获取睡眠数据
        val value: ArrayList<DaySleepReportResponse?> = data.second
        //获取每周或每月的数据量
        val number: Int = value.size

        //判断是周还是月
        val isWeek: Boolean = if (7 == number) true else false
        // Both ranges are computed on every bind. The x-axis formatter uses only the one that
        // matches isWeek: a list of exactly 7 days counts as a week, and any other size, including
        // 0, counts as a month.
        val weekDate: Pair<String, String> = getFirstAndLastDayOfWeek(date)
        val monthData: Pair<String, String> = getFirstAndLastDayOfMonth(date)
        Log.i(TAG, "initSleepBarChart --- date = $date --- number = $number --- isWeek = $isWeek")
        Log.i(TAG, "initSleepBarChart --- weekRange = $weekDate --- monthRange = $monthData")


        val xAxis = barChart.xAxis
        // The range runs from -0.5 to number-0.5, so a bar centred on each integer index has half
        // a unit of room on each side. For example, 7 days give -0.5 to 6.5.
        xAxis.setAxisMinimum(-0.5f) // 确保有足够的空间
        xAxis.setAxisMaximum(number - 0.5f) // 添加0.5的空间
        xAxis.textSize = 14f
        xAxis.setGranularity(1f)
        xAxis.isEnabled = true
        xAxis.yOffset = 10f
        xAxis.textColor = Color.WHITE
        xAxis.axisLineColor = Color.WHITE
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The formatter rounds the axis value to the nearest index and labels only the first and
        // last index, with the start and end of the week or month. Every other position is blank.
        // With a single day, the 0 branch matches first and the end date is never shown.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val i = value.roundToInt()
                return when (i) {
                    0 -> {
                        if (isWeek) weekDate.first
                        else monthData.first
                    }
                    number - 1 -> {
                        if (isWeek) weekDate.second
                        else monthData.second
                    }
                    else -> ""
                }
            }
        }
        xAxis.setCenterAxisLabels(false) //标签不居中
        xAxis.setDrawGridLines(false)
        xAxis.setAvoidFirstLastClipping(true)//不让其伸出屏幕

        val yAxis = barChart.axisLeft
        //启用左侧Y轴
        yAxis.setEnabled(true)
        // The y axis starts at 0 and draws no labels, so it only sets the bar scale and holds the
        // average limit line.
        yAxis.setAxisMinimum(0f) // this replaces setStartAtZero(true)
        yAxis.axisLineColor = Color.TRANSPARENT
        yAxis.setDrawGridLines(false)
        yAxis.setDrawLabels(false)

        val list = ArrayList<BarEntry>()

        // The running total of the daily values and the number of days that contribute to it. The
        // hour and minute formatting below treats these values as minutes.
        var averageTime = 0f
        var count = 0

        // A null day adds no entry. Entries use the list index as x, so a null day leaves an empty
        // slot instead of shifting later bars left.
        value.forEachIndexed { index, data ->
            if (null!=data){
                //深睡
                val v1 = data.deepTime ?:0
                //浅睡
                val v2 = data.lightTime ?:0
                //快速眼动
                val v3 = data.remTime ?:0
                //清醒
                val v4 = data.wakeTime ?:0
                //卧床时间  保留总卧床时间与主睡眠时间之间的差值
                val totalSleepTime =  data.totalSleepTime ?:0
                val mainSleepTime = data.mainSleepTime ?:0
                // The time in bed outside main sleep, clamped to 0 when mainSleepTime is larger
                // than totalSleepTime.
                val v5 = max(totalSleepTime-mainSleepTime,0)

                Log.i(TAG, "initSleepBarChart --- index = $index --- v1 = $v1 --- v2 = $v2 --- v3 = $v3 --- v4 = $v4 --- v5 = $v5")
                // Stack order is deep, light, REM, wake, then extra bed time. Each stack index
                // takes the colour at the same position in the colours list.
                list.add(BarEntry(index.toFloat(), floatArrayOf(v1.toFloat(),v2.toFloat(),v3.toFloat(),v4.toFloat(),v5.toFloat())))
                // Only days with a non-null deepTime count toward the average. The sum leaves out
                // wake time. For example, deep 90, light 200, REM 60, wake 20 and extra 30 add
                // 380.
                if (null!= data.deepTime){
                    averageTime += (v1+v2+v3+v5).toFloat()
                    count++
                }
            }
        }
        Log.i(TAG, "initSleepBarChart --- sum = $averageTime --- count = $count")

        // Old limit lines are removed first so a rebind never stacks a second average line. When
        // no day counts, the chart has no line at all.
        yAxis.removeAllLimitLines()
        if (count > 0) {
            // The average is floored. For example, 1000 over 3 days gives 333, which is 5 hours
            // and 33 minutes.
            val average: Int = floor(averageTime.toDouble() / count).toInt()
            val averageHH: Int = average / 60
            val averageMM: Int = average % 60
            Log.i(TAG, "initSleepBarChart --- average = $average")
            Log.i(TAG, "initSleepBarChart --- averageHH = $averageHH")
            Log.i(TAG, "initSleepBarChart --- averageMM = $averageMM")
            val sb = StringBuilder()
            // A zero part is left out, so 480 gives only the hour part. An average under one
            // minute gives an empty label.
            sb.append(if (averageHH==0) "" else "$averageHH${context.getString(R.string.hours)}")
                .append(if (averageMM==0) "" else "$averageMM${context.getString(R.string.minutes)}")
            Log.i(TAG, "initSleepBarChart --- result = $sb")
            val limitLine = LimitLine(average.toFloat(), sb.toString())
            limitLine.setLineWidth(2f)
            limitLine.lineColor = "#FF8D1A".toColorInt()
            yAxis.addLimitLine(limitLine)

            // 获取限制线标签背景 Drawable
            val drawable = ContextCompat.getDrawable(context, R.mipmap.bg_barchart_limitline)?.mutate()
            // The left-axis renderer is replaced only when the background drawable loads. The
            // drawable is mutated so its state is not shared with other users of the same
            // resource.
            if (drawable!=null) {
                // 创建自定义渲染器并设置给图表
                val customRenderer = CustomYAxisRenderer(
                    context,
                    barChart.viewPortHandler,
                    barChart.axisLeft,
                    barChart.getTransformer(YAxis.AxisDependency.LEFT),
                    drawable
                )
                barChart.setRendererLeftYAxis(customRenderer)
            }
        }


        Log.i(TAG, "initSleepBarChart --- entries.size = " + list.size)


        // The data set label and the five stack labels are empty, one for each stack value in an
        // entry.
        val dataSet = BarDataSet(list, "")
        dataSet.setDrawValues(false)
        // Highlighting stays enabled, but alpha 0 means a selected bar draws no visible highlight
        // overlay.
        dataSet.setHighLightAlpha(0)
        dataSet.setStackLabels(arrayOf("", "", "","",""))
        dataSet.isHighlightEnabled = true
        // Each base colour is rebuilt with alpha 77 out of 255 while its RGB parts are kept.
        val colors = listOf(
            "#47B6FF".toColorInt(), // 蓝色 系数索引 0
            "#E15063".toColorInt(), // 红色 系数索引 1
            "#FFC300".toColorInt(), // 橙色 系数索引 2
            "#FF7A45".toColorInt(), // 深橙色 系数索引 3
            "#A5D63F".toColorInt()  // 绿色 系数索引 4
        ).map { Color.argb(77, Color.red(it), Color.green(it), Color.blue(it)) } // 设置约30%不透明度
        dataSet.colors = colors


        val data = BarData(dataSet)
        data.setHighlightEnabled(true)
        // Bars take 0.4 of each x unit, which leaves a 0.6 gap between neighbours.
        data.barWidth = 0.4f

        //图表设置数据
        barChart.setData(data)


        // The legend stays enabled, but it uses the EMPTY form and the labels are blank.
        barChart.legend.apply {
            isEnabled= true
            form = Legend.LegendForm.EMPTY
        }
        //禁止拖拽
        barChart.setDragEnabled(false)
        //隐藏描述
        barChart.description.isEnabled = false

        barChart.apply {
            //隐藏右边 的坐标轴
            axisRight.isEnabled = false
            //禁止双击缩放
            setDoubleTapToZoomEnabled(false)
            //禁止XY轴同时缩放
            setPinchZoom(false)
            setDrawBorders(false) //不绘制边框
            setDrawMarkers(false)//选中点不显示markerView
            setFitBars(true) //两端的柱子完整显示
            //禁止缩放
            setScaleEnabled(false)
            //动画执行
            animateY(0)
            animateX(0)
            //表格内部的横线和纵线
            setDrawGridBackground(false)
            //可以触摸
            setTouchEnabled(true)
            setHardwareAccelerationEnabled(false)
            //设置额外偏移
            extraTopOffset = 20f
            extraLeftOffset = 0f
            extraRightOffset = 0f
            extraBottomOffset = 15f
            invalidate()
        }
    }


    /**
     * Shared by all three adapters. Setting null data makes the chart draw the no-data text in the
     * given colour, and invalidate forces the redraw.
     */
    private fun setNoDataText(barChart: BarChart, noData: String, noDataTextColor: Int) {
        barChart.setNoDataText(noData)
        barChart.setNoDataTextColor(noDataTextColor)
        barChart.setData(null)
        barChart.invalidate()
    }


    /**
     * 初始化睡眠趋势条形图
     * @param barChart 图表
     * @param data //包含两个参数：first为 String：日期，second为 ArrayList<DaySleepReportResponse?>：每日睡眠报告列表
     */
    @BindingAdapter("sleepTrendList")
    @JvmStatic
    fun initSleepTrendBarChart(barChart: BarChart, data: Pair<String, ArrayList<DaySleepReportResponse?>>?) {

        Log.i(TAG, "===initSleepTrendBarChart===初始化首页报告中的睡眠趋势条形图===")
        Log.i(TAG, "initSleepTrendBarChart --- data = $data")

        val noData = barChart.context.getString(R.string.no_recent_sleep_trend)
        val noDataTextColor = "#B3FFFFFF".toColorInt()

        if (null==data) {
            Log.i(TAG, "initSleepTrendBarChart --- 无数据")
            setNoDataText(barChart, noData, noDataTextColor)
            return
        }

        //当前日期
        val date: String = data.first
        //获取睡眠数据
        val dailySleepDate: ArrayList<DaySleepReportResponse?> = data.second
        //获取每周的数据量
        val number: Int = dailySleepDate.size

        //获取本周的首末日期
        val weekRange: Pair<String, String> = getFirstAndLastDayOfWeek(date)
        Log.i(TAG, "initSleepTrendBarChart --- date = $date --- number = $number")
        Log.i(TAG, "initSleepTrendBarChart --- weekRange = $weekRange")

        // 准备需要显示的Y轴相关数据
        val range: ArrayList<String>? = getSleepTrendRange(dailySleepDate)
        if (null==range || range.isEmpty() || range.size != 7){
            Log.i(TAG, "initSleepTrendBarChart --- range.size!=7")
            setNoDataText(barChart, noData, noDataTextColor)
            return
        }
        val list = ArrayList<BarEntry>()


        // Holds one value per day, in list order, including null days. It is index-aligned with
        // the bar x positions, which lets the renderer pair each bar with its starting y.
        var fallSleep = ArrayList<Float>()
        dailySleepDate.forEachIndexed { index, data ->
            if (null!=data){
                val wakeUpData = data.wakeUp
                val fallSleepData = data.fallSleep
                // Accepts only 19-character timestamps. substring(11, 16) takes the HH:mm slice of
                // a yyyy-MM-dd HH:mm:ss string.
                if (null!=wakeUpData && wakeUpData.length==19){
                    Log.i(TAG, "initSleepTrendBarChart --- index = $index --- wakeUpData = $wakeUpData")
                    val wakeUp = wakeUpData.substring(11, 16)
                    var y = getChartY(range, wakeUp)
                    Log.i(TAG, "initSleepTrendBarChart --- y = $y")
                    // A -1 from getChartY becomes NaN, so no bar is drawn for that day. A day with
                    // a bad timestamp also gets a NaN entry. Null days get no entry.
                    list.add(BarEntry(index.toFloat(), if (-1f == y) {Float.NaN} else {y}))
                }else{
                    list.add(BarEntry(index.toFloat(), Float.NaN))
                }
                if (null!=fallSleepData && fallSleepData.length==19){
                    //获取入睡数据
                    val fall = fallSleepData.substring(11, 16)
                    // Unlike the wake-up value, the raw getChartY result is stored here without
                    // the -1 check.
                    fallSleep.add(getChartY(range, fall))
                }else{
                    fallSleep.add(Float.NaN)
                }
            } else {
                fallSleep.add(Float.NaN)
            }
        }
        Log.i(TAG, "initSleepTrendBarChart --- fallSleepList.size = " + fallSleep.size)
        // fallSleep has one element per day, so this replacement with seven zeros happens whenever
        // the list is not exactly a week long.
        if (fallSleep.size !=7) { fallSleep = ArrayList(floatArrayOf(0f,0f,0f,0f,0f,0f,0f).toList()) }
        for (fall in fallSleep) {
            Log.i(TAG, "initSleepTrendBarChart --- fallSleep = $fall")
        }


        // Translucent white shared by the x and right axis lines.
        val axisLineColor = "#80FFFFFF".toColorInt()

        val xAxis = barChart.xAxis
        xAxis.setAxisMinimum(-0.5f) // 确保有足够的空间
        xAxis.setAxisMaximum(number - 0.5f) // 添加0.5的空间
        xAxis.textSize = 14f
        xAxis.granularity = 1f
        xAxis.isEnabled = true
        xAxis.yOffset = 10f
        xAxis.textColor = Color.WHITE
        xAxis.axisLineColor = axisLineColor
        //X轴显示在底部
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //X轴标签自定义
        xAxis.valueFormatter = object : ValueFormatter() {
            // Only the first and last indices get the week start and end dates, the same as in the
            // stacked chart.
            override fun getFormattedValue(value: Float): String {
                val i = value.roundToInt()
                return when (i) {
                    0 -> weekRange.first
                    number - 1 -> weekRange.second
                    else -> ""
                }
            }
        }
        xAxis.setCenterAxisLabels(false) //标签不居中
        xAxis.setDrawGridLines(false)// 垂直网格线
        xAxis.setAvoidFirstLastClipping(true)//不让其伸出屏幕


        // A fixed 0 to 6 scale with step 1 gives seven ticks. Each tick is one slot of range, and
        // getChartY maps times onto this same scale.
        val rightAxis = barChart.axisRight
        rightAxis.setEnabled(true)
        rightAxis.axisMinimum = 0f
        rightAxis.axisMaximum = 6f
        rightAxis.granularity = 1f
        rightAxis.textSize = 12f
        rightAxis.textColor = Color.WHITE
        rightAxis.axisLineColor = axisLineColor
        rightAxis.setDrawGridLines(false)// 水平网格线
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        rightAxis.valueFormatter = object : ValueFormatter() {
            // The value is truncated, so for example 3.0 shows range[3]. Values outside 0 to 6
            // show nothing.
            override fun getFormattedValue(value: Float): String {
                val i = value.toInt()
                return when (i) {
                    0 -> range[0]
                    1 -> range[1]
                    2 -> range[2]
                    3 -> range[3]
                    4 -> range[4]
                    5 -> range[5]
                    6 -> range[6]
                    else -> ""
                }
            }
        }



        // Average fall-asleep and wake-up times as strings. An empty string means no average, and
        // then no line is added.
        val average = getAverage(dailySleepDate, AverageType3.FALL_SLEEP)
        val awake = getAverage(dailySleepDate, AverageType3.AWAKE_TIME)
        Log.i(TAG, "initSleepTrendBarChart --- fallSleepAverage = $average")
        Log.i(TAG, "initSleepTrendBarChart --- wakeUpAverage = $awake")
        // Cleared before adding, so repeated binds do not pile up lines.
        rightAxis.removeAllLimitLines() // 清除之前的辅助线


        if (average.isNotEmpty()){
            // The average time is placed on the same 0 to 6 scale as the bars. Both lines share
            // one translucent colour and carry no label.
            val avgY = getChartY(range, average)
            rightAxis.addLimitLine(LimitLine(avgY, "").apply {
                lineWidth = 2f
                lineColor = "#33F96B07".toColorInt()
            })
        }
        if (awake.isNotEmpty()){
            val awakeY = getChartY(range, awake)
            rightAxis.addLimitLine(LimitLine(awakeY, "").apply {
                lineWidth = 2f
                lineColor = "#33F96B07".toColorInt()
            })
        }

        val dataSet : BarDataSet = BarDataSet(list,"")
        // Bars are measured against the right axis because the left axis is disabled further down.
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        dataSet.setColor("#F96B07".toColorInt())
        dataSet.setDrawValues(false)

        //BarData 能添加多个 BarDataSet
        val barData = BarData(dataSet)
        // Each bar is 0.4 of an x unit wide.
        barData.barWidth = 0.4f

        //图表设置数据
        barChart.data = barData

        // 设置自定义渲染器，入睡数据作为柱子的起点
        barChart.renderer = FloatingBarRenderer(
            barChart,
            barChart.animator,
            barChart.viewPortHandler,
            fallSleep

        )
        //设置Y轴动画
        barChart.animateY(1000, Easing.EaseInOutQuad)

        //禁止拖拽
        barChart.setDragEnabled(false)
        //设置图例不可见
        barChart.legend.isEnabled = false
        //隐藏描述
        barChart.description.isEnabled = false
        barChart.axisLeft.isEnabled = false
        barChart.apply {
            //禁止双击缩放
            setDoubleTapToZoomEnabled(false)
            //禁止XY轴同时缩放
            setPinchZoom(false)
            //隐藏边界
            setDrawBorders(false)
            //选中点不显示markerView
            setDrawMarkers(false)

            // Touch is off, so this chart never reports a selection.
            setFitBars(true)
            //禁止触摸
            setTouchEnabled(false)
            //禁止缩放
            setScaleEnabled(false)
            //动画执行
            animateY(0)
            animateX(0)
            //表格内部的横线和纵线
            setDrawGridBackground(false)
            //设置额外偏移
            extraTopOffset = 20f
            extraLeftOffset = 10f
            extraRightOffset = 10f
            extraBottomOffset = 15f
            invalidate()
        }

    }



    //当前选中的列索引
    private var selectIndex: Int? = null
    //柱子选中回调：时间段与数值
    var onBarSelectedListener: ((timeRange: String, value: Int) -> Unit)? = null

    /**
     * 初始化打鼾坐标图
     * @param barChart 图表
     * @param data //包含三个参数：first为 ArrayList<Int>：打鼾次数，second为 String：开始时间，third为 String：结束时间
     */
    @BindingAdapter("sleepIntervene")
    @JvmStatic
    fun initSnoreInterveneBarChart(barChart: BarChart, data: Triple<ArrayList<Int>, String, String>?) {
        // The input holds per-interval snore counts plus the start and end time strings used for
        // the end labels.
        Log.i(TAG, "===initSnoreInterveneBarChart===初始化健康数据中的鼾声干预柱状图===")

        //获取上下文
        val context = barChart.context
        val noDataTextColor = "#B3FFFFFF".toColorInt()
        val noData = context.getString(R.string.no_recent_sleep_trend)

        // Catches both a null Triple and an empty count list.
        if (data?.first.isNullOrEmpty()) {
            setNoDataText(barChart, noData, noDataTextColor)
            return
        }
        Log.i(TAG, "initSnoreInterveneBarChart --- data = $data")
        if (null==data?.first) {
            Log.i(TAG, "initSnoreInterveneBarChart --- 无数据")
            setNoDataText(barChart, noData, noDataTextColor)
            return
        }
        val startTime = data.second
        val endTime = data.third
        Log.i(TAG, "initSnoreInterveneBarChart --- startTime=$startTime, endTime=$endTime")



        //获取分段鼾声次数
        val dataList: ArrayList<Int> = calculateSegmentResult(data)
        // The y maximum is rounded up to a tier. For example, 7 gives 10, 15 gives 20, 20 gives
        // 50, 99 gives 100, 100 stays 100 and 123 gives 130. An empty list gives 0, which maps to
        // 10.
        val max = dataList.maxOrNull() ?: 0
        val maxValue =  when {
            max <= 10 -> 10
            max < 20 -> 20
            max < 50 -> 50
            max < 100 -> 100
            else -> ((max + 9) / 10) * 10
        }

        Log.i(TAG, "initSnoreInterveneBarChart --- dataList=" + dataList)
        Log.i(TAG, "initSnoreInterveneBarChart --- maxValue=" + maxValue)


        val axisLineColor = "#E5E5E5".toColorInt()
        val gridLineColor = "#4CFFFFFF".toColorInt()


        // 生成时间段的字符串表示，用于显示给用户
        val timeSegments = createTimeSegment(startTime,endTime)
        val timeRanges = ArrayList<String>()
        timeSegments.forEach { (startDate, endDate) ->
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val startStr = sdf.format(startDate)
            val endStr = sdf.format(endDate)
            timeRanges.add("$startStr - $endStr")
        }
        // Clears earlier data, and with it any highlight, before the chart is set up again.
        barChart.clear()


        val number = dataList.size

        val xAxis = barChart.xAxis

        //启用X轴
        xAxis.setEnabled(true)
        xAxis.setAxisMinimum(-0.5f) // 确保有足够的空间
        xAxis.setAxisMaximum(number - 0.5f) // 添加0.5的空间
        xAxis.setTextColor(Color.WHITE)
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        //X轴网格线颜色
        xAxis.setGridColor(gridLineColor)
        xAxis.setGridLineWidth(1f)//线的宽度
        xAxis.setAxisLineColor(gridLineColor)//轴线颜色
        xAxis.setAxisLineWidth(1f)//轴线宽度
        // 字体大小
        xAxis.textSize = 12f
        xAxis.setTextColor(axisLineColor)
        xAxis.granularity = 1f
        // The value plus 0.5, truncated, turns tick positions into boundary numbers. With 4 bars
        // the ticks sit at -0.5, 0.5, 1.5, 2.5 and 3.5, which become 0 to 4. Boundary 0 shows
        // startTime and boundary number shows endTime.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val i = (value+0.5).toInt()
                return when (i) {
                    0 -> startTime
                    number -> endTime
                    else -> ""
                }
            }
        }
        // Forcing number+1 labels spreads them evenly from -0.5 to number-0.5. That puts ticks and
        // grid lines on the borders between bars, which the formatter above relies on.
        xAxis.setLabelCount(number + 1, true) // 设置标签数量（包括0和最大值）
        //X轴文字不居中
        xAxis.setCenterAxisLabels(false)
        xAxis.setDrawLabels(true)//drawLabels
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(true)//drawGridLines
        xAxis.setAvoidFirstLastClipping(true)//不让其伸出屏幕
        xAxis.setDrawLimitLinesBehindData(false)//在数据图形前面绘制限制线



        val yAxis = barChart.axisLeft
        //启用左侧Y轴
        yAxis.setEnabled(true)
        yAxis.setAxisMinimum(0f)
        yAxis.setAxisMaximum(maxValue.toFloat())
        //Y轴轴线颜色
        yAxis.axisLineColor = gridLineColor
        yAxis.axisLineWidth = 1f

        // 字体大小
        yAxis.textSize = 12f
        yAxis.setTextColor(axisLineColor)
        // All y labels are blank, and only one forced label is kept, so the axis shows just its
        // line.
        yAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }
        yAxis.setDrawLabels(true) // 显示标签（内容为空）
        yAxis.setDrawAxisLine(true) // 显示轴线
        yAxis.setDrawGridLines(false) // 不显示网格线
        yAxis.setLabelCount(1, true) // 设置标签数量




        // One entry per segment, with x equal to the segment index so it matches timeRanges.
        val list = ArrayList<BarEntry>()
        // 遍历处理后的打鼾数据
        dataList.forEachIndexed { index, snoreCount ->
            // 对于每个数据段，创建一个条目，显示该段的打鼾次数
            val entry = BarEntry(index.toFloat(), snoreCount.toFloat())
            list.add(entry)
        }

        val dataSet = BarDataSet(list, "")
        dataSet.color = "#47B6FF".toColorInt()
        dataSet.setDrawValues(false)


        val data = BarData(dataSet)
        // A width above 1 makes neighbouring bars overlap slightly and leaves no gap between them.
        data.barWidth = 1.05f

        barChart.setData(data)


        // Each bind resets the shared selection. isClearing is local to this bind and captured by
        // both listeners below.
        selectIndex = null
        var isClearing = false
        barChart.renderer = TopBarChartRenderer(barChart)

        barChart.apply {
            //可以左右拖动
            setDragEnabled(true)
            legend.isEnabled = false
            //隐藏描述
            description.isEnabled = false
            //隐藏右边 的坐标轴
            axisRight.isEnabled = false
            //禁止双击缩放
            setDoubleTapToZoomEnabled(false)
            //禁止XY轴同时缩放
            setPinchZoom(false)
            //隐藏边界
            setDrawBorders(false)
            //选中点不显示markerView
            setDrawMarkers(false)

            setFitBars(true)
            //可以触摸
            setTouchEnabled(true)
            //禁止缩放
            setScaleEnabled(false)
            //动画执行
            animateY(0)
            animateX(0)
            //表格内部的横线和纵线
            setDrawGridBackground(false)

            //设置额外偏移
            extraTopOffset = 20f
            extraLeftOffset = 10f
            extraRightOffset = 10f
            extraBottomOffset = 15f

            // A second tap on the selected column clears the selection and reports ("", -1). A tap
            // on any other column stores its index and reports its time range and truncated count.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e == null || isClearing) return

                    val x = e.x.toInt()
                    val value = e.y.toInt()
                    val timeRange = timeRanges.getOrElse(x){ "" }

                    // 再次点击同一列则清空选中状态
                    if (selectIndex != null && selectIndex == x) {
                        Log.i(TAG, "initSnoreInterveneBarChart --- 再次点击同一列清空选中状态")
                        // Set before highlightValue(null), so selection callbacks that come during
                        // the clear are ignored. Only the next ACTION_DOWN sets it back to false.
                        isClearing = true // 立即标记清除中
                        selectIndex = null
                        highlightValue(null)
                        onBarSelectedListener?.invoke("", -1)
                        // 延迟100ms后再次标记清除中
                        postDelayed({ isClearing = true }, 100)
                        return
                    }
                    Log.i(TAG, "initSnoreInterveneBarChart --- 点击新列，更新选中状态")
                    selectIndex = x
                    onBarSelectedListener?.invoke(timeRange, value)
                }

                override fun onNothingSelected() {

                }
            })

            // 触摸事件处理
            setOnTouchListener { _, event ->
                when (event.action) {
                    // The flag is reset and the bar under the finger is highlighted with its
                    // callback on, which runs onValueSelected. The parent is asked not to
                    // intercept so a scrolling container keeps out of the gesture.
                    MotionEvent.ACTION_DOWN -> {
                        isClearing = false // 重置清除標記
                        val highlight = getHighlightByTouchPoint(event.x, event.y)
                        highlight?.let { highlightValue(it, true) }
                        getParent().requestDisallowInterceptTouchEvent(true)
                    }
                    // Repeats the selection from the current highlight, but only if the chart is
                    // not clearing and the column differs from selectIndex. This way a column
                    // already stored by onValueSelected is not reported twice. Interception is
                    // then handed back to the parent.
                    MotionEvent.ACTION_UP -> {
                        if (highlighted != null && highlighted.isNotEmpty()) {
                            val highlight = highlighted[0]
                            val entry = barData.getEntryForHighlight(highlight)
                            entry?.let {
                                // 直接调用OnChartValueSelectedListener的onValueSelected逻辑
                                if (!isClearing) { // 防止在清除过程中触发选中
                                    val x = it.x.toInt()
                                    val value = it.y.toInt()
                                    val timeRange = timeRanges.getOrElse(x){ "" }

                                    // 防止重复选中同一列
                                    if ((selectIndex == null) || (selectIndex != x)) {
                                        selectIndex = x
                                        onBarSelectedListener?.invoke(timeRange, value)
                                    }
                                }
                            }
                        }
                        getParent().requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false lets the chart's own touch handling, including dragging, still
                // run after this listener.
                false
            }
            invalidate()
        }
    }

}
