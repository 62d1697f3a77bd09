/*
 * Turns sleep-report data from data binding into configured MPAndroidChart line charts. It covers
 * weekly or monthly snore duration with its paired intervene-count chart, average fall-asleep or
 * wake-up times, average sleep or deep-sleep durations, and heart-rate or breath-rate curves. Each
 * adapter gets a nullable payload; a null or unusable payload goes to setNoDataText, which clears
 * the chart and shows a message. Otherwise it builds Entry objects whose X is the day's position
 * in the report list, and a list of exactly seven counts as a week. It then sets axes, offsets,
 * markers and touch, and invalidates. The two average charts split their points at NaN gaps into
 * separately styled datasets through createDataSet, and plot them on a 0–6 right axis labelled
 * from a seven-item range list.
 */
package com.melrirex.mianchongsleep.bindingAdapter

import android.graphics.Color
import android.util.Log
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.utils.dialog.DeviceUtils
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.AverageType3
import com.melrirex.mianchongsleep.ble.AverageType4
import com.melrirex.mianchongsleep.ble.HealthType
import com.melrirex.mianchongsleep.ble.getAverageChartRange
import com.melrirex.mianchongsleep.ble.getAverageChartRange2
import com.melrirex.mianchongsleep.ble.getAverageChartRange3
import com.melrirex.mianchongsleep.ble.getChartSelect
import com.melrirex.mianchongsleep.ble.getChartY
import com.melrirex.mianchongsleep.ble.getFirstAndLastDayOfMonth
import com.melrirex.mianchongsleep.ble.getFirstAndLastDayOfWeek
import com.melrirex.mianchongsleep.ble.getSleepDuration
import com.melrirex.mianchongsleep.ble.getSleepTimeStr
import com.melrirex.mianchongsleep.ble.getSnoreIntervene
import com.melrirex.mianchongsleep.ble.getTotalSnore
import com.melrirex.mianchongsleep.widget.CustomLineChartMarkerView
import com.melrirex.mianchongsleep.widget.CustomLineChartRenderer
import com.melrirex.mianchongsleep.widget.CustomXAxisRenderer
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * @Description : 打鼾时长/打鼾干预次数、平均入睡时间/清醒时间、平均深睡时长/平均睡眠时长、心率/呼吸率折线图
 */
object LineChartBindingAdapter {

    /**
     * Log tag shared by every adapter in this object.
     */
    private const val TAG = "LineChartBindingAdapter"

    /**
     * 打鼾时长折线图
     */
    @BindingAdapter("weekMonthSnoreData")
    @JvmStatic
    fun initSnoreLineChart(
        lineChart: LineChart,
        data: Triple<String, ArrayList<DaySleepReportResponse?>, String>?
    ) {
        Log.i(TAG, "===initSnoreLineChart===初始化打鼾时长折线图===")
        Log.i(TAG, "initSnoreLineChart --- data = $data")

        val context = lineChart.context
        val noDataText = context.getString(R.string.sleep_relaxed)
        val noDataColor = Color.parseColor("#9E9D9D")

        // A null payload clears the chart and shows the relaxed message in grey. The method
        // returns before any listener setup, so listeners attached by an earlier binding of this
        // chart stay in place.
        if (null == data) {
            Log.i(TAG, "initSnoreLineChart --- null==data")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }

        // Payload layout: first is a date string passed to the week and month range helpers.
        // Second is the per-day reports in display order. Third is a type string forwarded
        // unchanged to getTotalSnore.
        val date = data.first
        val list = data.second
        val type = data.third

        val number = list.size

        // Week or month is decided only by list length. Exactly 7 reports gives week labels and
        // narrow side offsets; any other size, including an empty list, takes the month branch.
        val isWeek = (7 == number)

        // Both ranges are computed whatever the length. The X formatter later picks one by isWeek
        // and uses first and second as the leftmost and rightmost labels.
        val weekRange = getFirstAndLastDayOfWeek(date)
        val monthRange = getFirstAndLastDayOfMonth(date)

        Log.i(TAG, "initSnoreLineChart --- date = $date --- number = $number --- isWeek = $isWeek")
        Log.i(
            TAG,
            "initSnoreLineChart --- weekRange = $weekRange --- monthRange = $monthRange"
        )

        // X of each entry is the day's index in the list, so a null day leaves a hole in X rather
        // than shifting later days left.
        val entryList = ArrayList<Entry>()//打鼾原始Entry值
        var sum = 0
        var count = 0
        // Null days get no entry at all. A day without a snore list gets a y=0 entry that is not
        // counted in the average. Example with 7 days where index 2 is null, index 4 has no list
        // and the others total 10, 20, 30, 40 and 50: entries exist at x 0, 1, 3, 4, 5 and 6, sum
        // is 150 and count is 5.
        list.forEachIndexed { index, day ->
            if (null == day) {//全无数据
                return@forEachIndexed
            }
            if (null == day.sleepSnoreList) {
                entryList.add(Entry(index.toFloat(), 0f, ""))
                return@forEachIndexed
            }

            val snoreSum = getTotalSnore(type, day.sleepSnoreList!!)

            sum += snoreSum
            count += 1

            Log.i(TAG, "initSnoreLineChart --- index = $index --- snoreSum = $snoreSum")

            entryList.add(Entry(index.toFloat(), snoreSum.toFloat()))
        }

        // The average covers only days that had a snore list, and count 0 gives 0 instead of
        // dividing by zero. In the example above it is 150 / 5 = 30.
        var average = 0f
        if (0 == count) {
            average = 0f
        } else {
            val ave = sum.toFloat() / count
            average = ave
        }

        Log.i(TAG, "initSnoreLineChart --- sum = $sum --- count = $count")
        Log.i(TAG, "initSnoreLineChart --- average = $average")

        var maxY = 0f
        //打鼾数据+平均值
        entryList.forEachIndexed { index, it ->
            if (0f == average) {//平均值为0时不显示折线
                entryList[index].y = Float.NaN
            } else {
                entryList[index].y += average
                if (entryList[index].y > maxY) {
                    maxY = entryList[index].y
                }
            }
            Log.i(
                TAG, "initSnoreLineChart --- index = $index --- item = $it"
            )
        }
        Log.i(
            TAG, "initSnoreLineChart --- maxY = $maxY"
        )
        Log.i(TAG, "initSnoreLineChart --- entryList.size = ${entryList.size}")

        //打鼾实线
        val lineDataSet = LineDataSet(entryList, "打鼾时长(分钟)")
        lineDataSet.lineWidth = 4f//线条宽度
        lineDataSet.color = Color.WHITE//线条颜色
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER//线形圆角
        lineDataSet.setDrawValues(false)//不显示折线上点的值
        lineDataSet.setDrawCircles(false)//不显示折线的点
        lineDataSet.setDrawCircleHole(false)//是否绘制坐标点的圆心
        lineDataSet.setDrawVerticalHighlightIndicator(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)

        //将线集合添加到图表里面
        lineChart.data = LineData(lineDataSet)

        val xAxis = lineChart.xAxis
        xAxis.isEnabled = true//显示X轴
        // Half a slot of padding on each side keeps the first and last days off the chart edge.
        // For a week the X range is -0.5 to 6.5.
        xAxis.axisMinimum = -0.5f//X轴最小值
        xAxis.axisMaximum = number - 0.5f//X轴最大值（防止第一个或最后一个被剪切）
        xAxis.granularity = 1f//X轴刻度的间隔
        xAxis.textSize = 14f//刻度文本字体大小
        xAxis.textColor = Color.WHITE//刻度文本颜色
        xAxis.axisLineColor = Color.WHITE//X轴颜色
        xAxis.position = XAxis.XAxisPosition.BOTTOM//X轴显示位置（在底部）
        // Labels are placed only on the first and last index; every other tick is blank. Rounding
        // maps ticks such as 5.9999 to index 6. With a one-day list, index 0 matches the first
        // branch, so only the start label appears.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                val index = value.roundToInt()
                if (0 == index) {
                    if (isWeek) {
                        return weekRange.first
                    } else {
                        return monthRange.first
                    }
                } else if (index == number - 1) {
                    if (isWeek) {
                        return weekRange.second
                    } else {
                        return monthRange.second
                    }
                } else {
                    return ""
                }
            }
        }
        xAxis.setCenterAxisLabels(false)//坐标轴标签不居中
        xAxis.setDrawGridLines(false)//不显示X轴网格线
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘

        val axisLeft = lineChart.axisLeft
        axisLeft.isEnabled = true//是否显示左Y轴
        axisLeft.axisMinimum = 0f
        // Y always starts at 0 and gets 50 units of headroom above the highest shifted point. In
        // the example that is 0 to 130; with a zero average it is 0 to 50.
        axisLeft.axisMaximum = maxY + 50f
        axisLeft.axisLineColor = Color.TRANSPARENT//设置Y轴坐标线的颜色(Color.TRANSPARENT不显示)
        axisLeft.setDrawLabels(false)//是否显示坐标轴标签
        axisLeft.setDrawGridLines(false)//是否显示网格线

        //平均打鼾
        axisLeft.removeAllLimitLines()
        // The dashed line is placed at the raw average on the same Y units as the shifted points,
        // which puts it at the height of a zero-snore day.
        val averageLimitLine=LimitLine(average, "")
        averageLimitLine.lineWidth = 0.5f//线宽
        // 设置虚线样式的类型。 长度和间隔.单位:像素
        averageLimitLine.enableDashedLine(5f, 5f, 0f)
        averageLimitLine.lineColor = Color.parseColor("#4DFFFFFF")
        axisLeft.addLimitLine(averageLimitLine)

        if (isWeek) {
            val tvList = listOf<TextView>(
                lineChart.rootView.findViewById(R.id.tvSnoreWeek1),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek2),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek3),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek4),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek5),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek6),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek7)
            )

            setOnChartValueSelectedListener(lineChart, tvList)
        }

        // The parent must be a ConstraintLayout, otherwise the cast throws. The intervene chart is
        // looked up once among its children and captured by the listener below.
        val mGuide = lineChart.parent as ConstraintLayout
        val mInterveneChart = mGuide.findViewById<LineChart>(R.id.llSnoreIntervene)

        lineChart.legend.isEnabled = false//隐藏图例
        lineChart.description.isEnabled = false//是否显示右下角描述
        lineChart.axisRight.isEnabled = false//关闭右边Y轴
        lineChart.extraBottomOffset = 20f//增设的底部边距(防止文字超出背景)
        lineChart.setDoubleTapToZoomEnabled(false)//双击不缩放
        lineChart.setPinchZoom(false)//禁用双指缩放
        lineChart.setDrawBorders(false)//是否绘制边框
        lineChart.setScaleEnabled(false)//禁止缩放
        lineChart.setDrawGridBackground(false)//是否显示表格颜色
        lineChart.setTouchEnabled(true)//触摸使用
        // Left and right offsets match those set on the intervene chart (24 for a week, 50 for a
        // month), so both charts place each day at the same horizontal position. The negative top
        // pulls the plot area upward.
        lineChart.setExtraOffsets(
            if (isWeek) 24f else 50f,
            -10f,//-:使top继续上移
            if (isWeek) 24f else 50f,
            10f
        )//额外偏移量

        //选中打鼾时长时同步高亮干预次数图
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (null != e && null != h) {
                    // Both charts use the day index as X, so the entry at the same x in the
                    // intervene chart's first dataset is the matching day. If there is none,
                    // nothing is highlighted. Passing true makes the intervene chart fire its own
                    // selection listener as if it had been tapped.
                    val entry = mInterveneChart.data?.getDataSetByIndex(0)?.getEntriesForXValue(e.x)?.firstOrNull()
                    if (null != entry) {
                        mInterveneChart?.highlightValue(
                            Highlight(entry.x, entry.y, 0),
                            true
                        )
                    }
                }
            }

            // Clearing the selection here also clears the intervene chart's highlight.
            override fun onNothingSelected() {
                mInterveneChart?.highlightValue(null)
            }
        })

        // Stops the parent from taking over the gesture, for example a scrolling container
        // stealing horizontal drags. Returning false lets the chart still handle the touch for
        // highlighting.
        lineChart.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)

            false
        }

        // Forces a redraw with the new data, axes and listeners.
        lineChart.invalidate()
    }

    /**
     * 打鼾干预次数折线图
     */
    @BindingAdapter("weekMonthSnoreIntervene")
    @JvmStatic
    fun initInterveneLineChart(
        lineChart: LineChart,
        data: Triple<String, ArrayList<DaySleepReportResponse?>, String>?
    ) {
        Log.i(TAG, "===initInterveneLineChart===初始化鼾声干预次数折线图===")
        Log.i(TAG, "initInterveneLineChart --- data = $data")

        val context = lineChart.context
        val noDataText = context.getString(R.string.sleep_relaxed)
        val noDataColor = Color.parseColor("#9E9D9D")

        // Same null handling as the snore chart: grey relaxed message, and nothing below runs.
        if (null == data) {
            Log.i(TAG, "initInterveneLineChart --- null==data")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }

        val date = data.first
        val list = data.second
        val type = data.third

        val number = list.size

        val isWeek = (7 == number)

        val weekRange = getFirstAndLastDayOfWeek(date)
        val monthRange = getFirstAndLastDayOfMonth(date)

        Log.i(TAG, "initInterveneLineChart --- date = $date --- number = $number --- isWeek = $isWeek")
        Log.i(
            TAG,
            "initInterveneLineChart --- weekRange = $weekRange --- monthRange = $monthRange"
        )

        // countList and indexList grow together, so countList[i] belongs to list[indexList[i]].
        // Null days are skipped, and days without a snore list count as 0 interventions.
        val entryList = ArrayList<Entry>() //干预原始Entry值
        val countList = ArrayList<Int>() //干预原始值
        val indexList = ArrayList<Int>() //干预原始值对应的日期下标
        list.forEachIndexed { index, day ->
            if (null == day) {//全无数据
                return@forEachIndexed
            }

            if (null == day.sleepSnoreList) {
                countList.add(0)
                indexList.add(index)
                return@forEachIndexed
            }

            val snoreSum = getSnoreIntervene(day.sleepSnoreList!!)

            Log.i(TAG, "initInterveneLineChart --- index = $index --- snoreSum = $snoreSum")

            countList.add(snoreSum)
            indexList.add(index)
        }
        // maxOrNull is null only for an empty list, and that case returns just below, so the
        // fallback of 1 is never used for mapping.
        val max = countList.maxOrNull()?:1

        // When every day is null there is nothing to map, so the chart shows the no-data text.
        if (countList.isEmpty()) {
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }

        //原始值映射过程
        var snoreDate = ""
        var sleepTime = ""
        // Each count becomes count / (max + 1) + 0.3, capped at 1, so even zero-count days stand
        // 0.3 above the baseline. Example with max 4: counts 0, 2 and 4 map to 0.3, 0.7 and
        // min(1.1, 1) = 1.0. When max is 0, every point is 0.3.
        countList.forEachIndexed { index, item ->
            // 将次数映射到 0.3~1.0 的范围
            val mappedValue = ((if (max > 0) item / (max + 1f) else 0f) + 0.3f).coerceAtMost(1f)

            // indexList holds only non-null days, so this branch always runs and snoreDate and
            // sleepTime are recomputed for every entry.
            val snore = list[indexList[index]]
            if (null != snore) {
                // For a 19-character date, characters 5–6 and 8–9 are joined with a slash. For a
                // value laid out as YYYY-MM-DD hh:mm:ss this gives MM/DD; any other length leaves
                // the date blank.
                if (snore.date?.length == 19) {
                    snoreDate = snore.date!!.substring(5, 7) + "/" + snore.date!!.substring(8, 10)
                } else {
                    snoreDate = ""
                }
                // The duration in the label uses the same getTotalSnore computation and type
                // string as the snore chart. A missing list is treated as empty.
                val snoreValue = getTotalSnore(type, snore.sleepSnoreList ?: arrayListOf())
                sleepTime = getSleepTimeStr(context, snoreValue)

                Log.i(TAG, "initInterveneLineChart --- snoreDate=$snoreDate")
                Log.i(TAG, "initInterveneLineChart --- snoreValue=$snoreValue, item=$item")
            }
            // The entry keeps the true day index as X, so it lines up with the snore chart. Its
            // data is a two-line string: the date, then the duration and count. The marker
            // installed below receives this entry when it is highlighted.
            entryList.add(Entry(indexList[index].toFloat(), mappedValue, "$snoreDate\n$sleepTime  ${item}次"))
        }
        // The average is taken over mapped heights, not raw counts. In the example, (0.3 + 0.7 +
        // 1.0) / 3 ≈ 0.667.
        val sum = entryList.map { it.y }.sum()
        val average = if (countList.isEmpty()) 0f else sum / entryList.size.toFloat()

        Log.i(TAG, "initInterveneLineChart --- entryList.size = ${entryList.size}")

        //干预实线
        val lineDataSet = LineDataSet(entryList, "鼾声次数(次)")
        lineDataSet.lineWidth = 4f//线条宽度
        lineDataSet.color = Color.parseColor("#F96B07")//线条颜色
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER//线形圆角
        lineDataSet.setDrawValues(false)//不显示折线上点的值
        lineDataSet.setDrawCircles(false)//不显示折线的点
        lineDataSet.setDrawCircleHole(false)//是否绘制坐标点的圆心
        lineDataSet.setDrawVerticalHighlightIndicator(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)

        //将线集合添加到图表里面
        lineChart.data = LineData(lineDataSet)

        val xAxis = lineChart.xAxis
        // The X axis is hidden but keeps the same -0.5 to number-0.5 range as the snore chart, so
        // the x positions of both charts match.
        xAxis.isEnabled = false//是否显示X轴
        xAxis.axisMinimum = -0.5f//X轴最小值
        xAxis.axisMaximum = number - 0.5f//X轴最大值（防止第一个或最后一个被剪切）
        xAxis.setDrawLabels(false)//是否显示ValueFormatter设置的值
        xAxis.setDrawAxisLine(false)//是否绘制坐标线。即含有坐标的那条线
        xAxis.setDrawGridLines(false)//是否显示网格线

        val axisLeft = lineChart.axisLeft
        axisLeft.isEnabled = true//是否显示左Y轴
        axisLeft.axisMinimum = 0f
        // A fixed 0–1 Y range fits the mapped values exactly, because each mapped value is at
        // least 0.3 and at most 1.
        axisLeft.axisMaximum = 1f
        axisLeft.axisLineColor = Color.TRANSPARENT//设置Y轴坐标线的颜色(Color.TRANSPARENT不显示)
        axisLeft.setDrawLabels(false)//是否显示坐标轴标签
        axisLeft.setDrawGridLines(false)//是否显示网格线

        //平均干预
        // 映射 average 的值到限制线
        val mappedAverage = (average - 0.3f).coerceAtLeast(0f) // 转换为 0~0.7 范围

        axisLeft.removeAllLimitLines()
        val averageLimitLine = LimitLine(mappedAverage, "")
        averageLimitLine.lineWidth = 0.5f//线宽
        // 设置虚线样式的类型。 长度和间隔.单位:像素
        averageLimitLine.enableDashedLine(5f, 5f, 0f)
        averageLimitLine.lineColor = Color.parseColor("#4DFFFFFF")
        axisLeft.addLimitLine(averageLimitLine)

        // The snore chart forwards its selections here with callListener set to true, so this
        // week-label listener also runs when the user taps the snore chart.
        if (isWeek) {
            val tvList = listOf<TextView>(
                lineChart.rootView.findViewById(R.id.tvSnoreWeek1),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek2),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek3),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek4),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek5),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek6),
                lineChart.rootView.findViewById(R.id.tvSnoreWeek7)
            )

            setOnChartValueSelectedListener(lineChart, tvList)
        }

        lineChart.axisRight.isEnabled = false//关闭右边Y轴
        lineChart.legend.isEnabled = false//隐藏图例
        lineChart.description.isEnabled = false//是否显示右下角描述
        lineChart.extraBottomOffset = 20f//增设的底部边距(防止文字超出背景)
        lineChart.setDoubleTapToZoomEnabled(false)//双击不缩放
        // The marker is attached to this chart and drawn at highlighted entries. Its third
        // argument is true here and false on the two average charts.
        val mv = CustomLineChartMarkerView(context, R.layout.marker_view_line_chart, true)
        mv.setChartView(lineChart)
        lineChart.marker = mv//设置数据展示
        lineChart.setPinchZoom(false)//禁用双指缩放
        lineChart.setDrawBorders(false)//是否绘制边框
        lineChart.setScaleEnabled(false)//禁止缩放
        lineChart.setDrawGridBackground(false)//是否显示表格颜色
        lineChart.setTouchEnabled(true)//触摸使用
        // The top offset is converted from dp. Left and right repeat the snore chart's 24 or 50,
        // so the columns align.
        lineChart.extraTopOffset=DeviceUtils.dp2px(context, 20f).toFloat()
        lineChart.extraLeftOffset= if (isWeek) 24f else 50f
        lineChart.extraRightOffset= if (isWeek) 24f else 50f

        lineChart.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)

            false
        }

        lineChart.invalidate()
    }

    /**
     * 平均入睡时间/清醒时间（日）
     */
    @BindingAdapter("weekMonthAverageTime")
    @JvmStatic
    fun initAverageTimeLineChart(
        lineChart: LineChart,
        data: Triple<String, AverageType3, ArrayList<DaySleepReportResponse?>>?
    ) {
        Log.i(TAG, "===initAverageTimeLineChart===初始化周月报告平均入睡时间/清醒时间折线图===")

        val context = lineChart.context
        val noDataText = context.getString(R.string.no_data)
        val noDataColor = Color.parseColor("#B3FFFFFF")

        // A null payload shows the generic no-data text in translucent white.
        if (null == data) {
            Log.i(TAG, "initAverageTimeLineChart --- 无数据")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }

        // Payload layout differs from the snore charts: the average type is in the middle and the
        // report list is last.
        val date = data.first
        val type = data.second
        val list = data.third

        val number = list.size

        val isWeek = (7 == number)

        val weekRange = getFirstAndLastDayOfWeek(date)
        val monthRange = getFirstAndLastDayOfMonth(date)

        Log.i(
            TAG,
            "initAverageTimeLineChart --- date = $date --- number = $number --- isWeek = $isWeek"
        )
        Log.i(
            TAG,
            "initAverageTimeLineChart --- weekRange = $weekRange --- monthRange = $monthRange"
        )

        // The range supplies the seven right-axis labels for ticks 0 to 6. A null result, or any
        // size other than 7, would leave ticks without labels, so the method shows no-data
        // instead.
        val range = getAverageChartRange(list, type)//Y轴刻度

        if (null == range || range.size != 7) {//刻度数字不对应-显示无数据
            Log.i(TAG, "initAverageTimeLineChart --- range.size!=7")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }
        val entryList = ArrayList<Entry>()//Y轴原始Entry值
        // Null days produce no entry. A day whose chosen time string is missing or not 19
        // characters gets a NaN entry, which later splits the line.
        list.forEachIndexed { index, it ->
            if (null == it) {
                return@forEachIndexed
            }

            // The type selects which timestamp is plotted: fallSleep for FALL_SLEEP, wakeUp for
            // AWAKE_TIME.
            val data = when (type) {
                AverageType3.FALL_SLEEP -> it.fallSleep
                AverageType3.AWAKE_TIME -> it.wakeUp
            }

            if (null == data || data.length != 19) {
                entryList.add(Entry(index.toFloat(), Float.NaN, ""))
                return@forEachIndexed
            }

            Log.i(TAG, "initAverageTimeLineChart --- index = $index --- data = $data")
            // Characters 11–15 give hh:mm for a value laid out as YYYY-MM-DD hh:mm:ss.
            val time = data.substring(11, 16)

            // getChartY places the time on the 0–6 scale of range. A result of -1f is treated as
            // off the scale and becomes NaN, so that day breaks the line like a missing value.
            val y = getChartY(range, time)//数据合法性校验
            // The selection data is built from the day's date, the full timestamp and a flag that
            // is true only for FALL_SLEEP. It becomes the entry's data, which the marker receives.
            val select = getChartSelect(it.date, data, when (type) {
                AverageType3.FALL_SLEEP -> true
                AverageType3.AWAKE_TIME -> false
            })

            Log.i(TAG, "initAverageTimeLineChart --- y = $y --- select = $select")

            entryList.add(Entry(index.toFloat(), if (-1f == y) {
                Float.NaN
            } else y, select))
        }

        Log.i(TAG, "initAverageTimeLineChart --- entryList.size = ${entryList.size}")

        val dataSets = ArrayList<LineDataSet>()
        // 按 x 值排序
        val sortedEntries = entryList.sortedBy { it.x }

        // 将有数据的点分组
        var currentSegment = ArrayList<Entry>()
        // NaN entries end the current segment, and each segment becomes its own dataset, so the
        // line is not drawn across gaps. Example with y at x 0–6 of 2, 3, NaN, NaN, 4, NaN, 5: the
        // segments are [0, 1], [4] and [6]. Null days have no entry, so they do not break a
        // segment: with x 0, 1 and 3 present and day 2 null, one segment joins 1 to 3.
        for (entry in sortedEntries) {
            Log.i(TAG, "initAverageTimeLineChart --- x = ${entry.x} --- y = ${entry.y}")
            if (entry.y.isNaN()) {
                // 遇到无数据点，保存当前片段并开始新的片段
                if (currentSegment.isNotEmpty()) {
                    dataSets.add(createDataSet(currentSegment))
                    currentSegment = ArrayList()
                }
            } else {
                // 添加有数据的点到当前片段
                currentSegment.add(entry)
            }
        }
        // 处理循环结束后剩余的片段
        if (currentSegment.isNotEmpty()) {
            dataSets.add(createDataSet(currentSegment))
        }
        val lineDataSet = dataSets.toList()

        //将线集合添加到图表里面
        lineChart.data = LineData(lineDataSet)

        val xAxis = lineChart.xAxis
        xAxis.isEnabled = true//显示X轴
        xAxis.axisMinimum = -0.5f//X轴最小值
        xAxis.axisMaximum = number - 0.5f//X轴最大值（防止第一个或最后一个被剪切）
        xAxis.granularity = 1f//X轴刻度的间隔
        xAxis.textSize = 14f//刻度文本字体大小
        xAxis.textColor = Color.WHITE//刻度文本颜色
        xAxis.axisLineColor = Color.WHITE//X轴颜色
        xAxis.position = XAxis.XAxisPosition.BOTTOM//X轴显示位置(在底部)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                val index = value.roundToInt()
                if (0 == index) {
                    if (isWeek) {
                        return weekRange.first
                    } else {
                        return monthRange.first
                    }
                } else if (index == number - 1) {
                    if (isWeek) {
                        return weekRange.second
                    } else {
                        return monthRange.second
                    }
                } else {
                    return ""
                }
            }
        }
        xAxis.setCenterAxisLabels(false)//坐标轴标签不居中
        xAxis.setDrawGridLines(false)//不显示X轴网格线
        xAxis.setAvoidFirstLastClipping(true)//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘

        // Right-axis ticks at 0 through 6 (granularity 1) match the seven range labels. All
        // datasets plot against this axis through createDataSet.
        val axisRight = lineChart.axisRight
        axisRight.isEnabled = true//显示右边Y轴
        axisRight.axisMinimum = 0f
        axisRight.axisMaximum = 6f
        axisRight.granularity = 1f
        axisRight.textSize = 12f
        axisRight.textColor = Color.WHITE//刻度文本颜色
        axisRight.axisLineColor = Color.WHITE//Y轴颜色
        axisRight.setDrawGridLines(false)
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART//Y轴显示位置(在图表外部)
        axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                // toInt truncates, so only whole ticks map to a label, and anything outside 0–6 is
                // blank.
                return when (value.toInt()) {
                    0 -> {
                        range[0]
                    }
                    1 -> {
                        range[1]
                    }
                    2 -> {
                        range[2]
                    }
                    3 -> {
                        range[3]
                    }
                    4 -> {
                        range[4]
                    }
                    5 -> {
                        range[5]
                    }
                    6 -> {
                        range[6]
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        // For FALL_SLEEP the band's upper edge is where 00:00 falls on the scale. If 00:00 is off
        // the scale, the hour of the last label decides: 18 or later (for example a last label of
        // 22:00) puts the edge at the top, 6; an earlier hour (for example 03:00) puts it at the
        // bottom, 0.
        var upper = when (type) {
            AverageType3.FALL_SLEEP -> {
                var chartAverage=getChartY(range, "00:00")

                Log.i(TAG, "initAverageTimeLineChart --- upper = ${chartAverage}")

                if (-1f == chartAverage) {
                    val lastData = range[6]
                    val hourMinute = lastData.split(":")
                    if (hourMinute.isEmpty()) {
                        chartAverage
                    }
                    else{
                        val hour = hourMinute[0].toInt()
                        if (hour>=18){
                            6f
                        }
                        else{
                            0f
                        }
                    }
                } else chartAverage
            }
            AverageType3.AWAKE_TIME -> {
                // For AWAKE_TIME the band runs from the position of 06:00 up to the position of
                // 09:00. Either value may be -1f and is fixed up below.
                val chartAverage=getChartY(range, "09:00")
                chartAverage
            }
        }

        Log.i(TAG, "initAverageTimeLineChart --- upperBound = ${upper}")

        var lower = when (type) {
            AverageType3.FALL_SLEEP -> {
                0f
            }
            AverageType3.AWAKE_TIME -> {
                val chartAverage=getChartY(range, "06:00")
                chartAverage
            }
        }

        Log.i(TAG, "initAverageTimeLineChart --- lowerBound = ${lower}")

        // FALL_SLEEP keeps the upper value computed above. AWAKE_TIME overwrites it after the -1f
        // fix-ups.
        var maxUpper=upper
        //清醒时间上下限无效时的处理
        if (type==AverageType3.AWAKE_TIME){
            Log.i(TAG, "initAverageTimeLineChart --- 清醒upperBound = ${upper}")
            Log.i(TAG, "initAverageTimeLineChart --- 清醒lowerBound = ${lower}")
            // Fix-ups for -1f bounds. If both are -1, the band collapses to 0–0. If only upper is
            // -1, it becomes 6 (for example lower 2 gives 2–6). If only lower is -1, it becomes 0
            // (for example upper 4 gives 0–4).
            if (upper==-1f&&lower==-1f){//上下限为无效 -> 上下限恒为0：一直显示缩成一条线
                upper=0f
                lower=0f
            }
            else if (upper==-1f&&lower!=-1f){//上限为无效：上限恒为最大值 -> 缩成一条线
                upper=6f
            }
            else if (upper!=-1f&&lower==-1f){//下限为无效：下限恒为0 -> 缩成一条线
                lower=0f
            }
            Log.i(TAG, "initAverageTimeLineChart --- 最终upperBound = ${upper}")
            Log.i(TAG, "initAverageTimeLineChart --- 最终lowerBound = ${lower}")

            maxUpper=upper//修改上限
        }

        // The custom renderer receives the band's upper and lower positions on the 0–6 scale. It
        // is set after the data, and is replaced on every binding of this chart.
        val renderer = CustomLineChartRenderer(lineChart, maxUpper, lower)
        lineChart.setRenderer(renderer)

        // Week labels differ by type: asleep TextViews for FALL_SLEEP and awake TextViews for
        // AWAKE_TIME. This listener is the only selection listener set on this chart.
        if (isWeek) {
            val tvList = when (type) {
                AverageType3.FALL_SLEEP -> {
                    listOf<TextView>(
                        lineChart.rootView.findViewById(R.id.tvAsleepWeek1),
                        lineChart.rootView.findViewById(R.id.tvAsleepWeek2),
                        lineChart.rootView.findViewById(R.id.tvAsleepWeek3),
                        lineChart.rootView.findViewById(R.id.tvAsleepWeek4),
                        lineChart.rootView.findViewById(R.id.tvAsleepWeek5),
                        lineChart.rootView.findViewById(R.id.tvAsleepWeek6),
                        lineChart.rootView.findViewById(R.id.tvAsleepWeek7),
                    )
                }
                AverageType3.AWAKE_TIME -> {
                    listOf<TextView>(
                        lineChart.rootView.findViewById(R.id.tvAwakeWeek1),
                        lineChart.rootView.findViewById(R.id.tvAwakeWeek2),
                        lineChart.rootView.findViewById(R.id.tvAwakeWeek3),
                        lineChart.rootView.findViewById(R.id.tvAwakeWeek4),
                        lineChart.rootView.findViewById(R.id.tvAwakeWeek5),
                        lineChart.rootView.findViewById(R.id.tvAwakeWeek6),
                        lineChart.rootView.findViewById(R.id.tvAwakeWeek7)
                    )
                }
            }

            setOnChartValueSelectedListener(lineChart, tvList)
        }

        lineChart.legend.isEnabled = false//隐藏图例
        lineChart.axisLeft.isEnabled = false//是否显示左Y轴
        lineChart.description.isEnabled = false//是否显示右下角描述
        lineChart.setDoubleTapToZoomEnabled(false)//双击不缩放
        // The left offset is 30 for a week and 50 for a month. The right side stays at 10 because
        // the right axis labels sit outside the chart there.
        lineChart.setExtraOffsets(if (isWeek) 30f else 50f, 15f, 10f, 10f)//额外偏移量
        val mv = CustomLineChartMarkerView(context, R.layout.marker_view_line_chart, false)
        mv.setChartView(lineChart)
        lineChart.marker = mv//设置数据展示
        lineChart.setPinchZoom(false)//禁用双指缩放
        lineChart.setDrawBorders(false)//是否绘制边框
        lineChart.setScaleEnabled(false)//禁止缩放
        lineChart.setDrawGridBackground(false)//是否显示表格颜色
        lineChart.setTouchEnabled(true)//触摸使用

        lineChart.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)

            false
        }

        lineChart.invalidate()
    }

    /**
     * 平均睡眠时长/深睡时长（日）
     */
    @BindingAdapter("weekMonthAverageDuration")
    @JvmStatic
    fun initAverageDurationLineChart(
        lineChart: LineChart,
        data: Triple<String, AverageType4, ArrayList<DaySleepReportResponse?>>?
    ) {
        Log.i(TAG, "===initAverageDurationLineChart===初始化周月/首页报告平均睡眠/深睡时长折线图===")

        val context = lineChart.context
        val noDataText = context.getString(R.string.no_recent_sleep_data)
        val noDataColor = Color.parseColor("#B3FFFFFF")

        // A null payload, or an empty date string below, shows the recent-sleep no-data text.
        if (null == data) {
            Log.i(TAG, "initAverageDurationLineChart --- 无数据, data is null")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }

        val date = data.first
        //date为空时显示无数据
        if(date.isEmpty()){
            Log.i(TAG, "initAverageDurationLineChart --- 无数据, date is null")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }
        val type = data.second
        val list = data.third

        val number = list.size

        val isWeek = (7 == number)

        val weekRange = getFirstAndLastDayOfWeek(date)
        val monthRange = getFirstAndLastDayOfMonth(date)

        Log.i(
            TAG,
            "initAverageDurationLineChart --- date = $date --- number = $number --- isWeek = $isWeek"
        )
        Log.i(
            TAG,
            "initAverageDurationLineChart --- weekRange = $weekRange --- monthRange = $monthRange"
        )

        //Y轴刻度
        val range = when (type) {
            AverageType4.SLEEP_DURATION -> getAverageChartRange2(list)
            AverageType4.DEEP_DURATION -> getAverageChartRange3(list)
        }

        if (range.size != 7) {//刻度数字不对应-显示无数据
            Log.i(TAG, "initAverageDurationLineChart --- range.size!=7")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }
        val entryList = ArrayList<Entry>()//Y轴原始Entry值
        list.forEachIndexed { index, it ->
            if (null == it) {
                return@forEachIndexed
            }
            // A null deepTime marks the day as missing for both types, including SLEEP_DURATION,
            // and becomes a NaN gap.
            if (null == it.deepTime) {
                entryList.add(Entry(index.toFloat(), Float.NaN, ""))
                return@forEachIndexed
            }

            // SLEEP_DURATION plots getSleepDuration for the day. DEEP_DURATION plots deepTime,
            // which is already known to be non-null here.
            val data = when (type) {
                AverageType4.SLEEP_DURATION -> {
                    getSleepDuration(it)
                }
                AverageType4.DEEP_DURATION -> {
                    it.deepTime ?: 0
                }
            }

            Log.i(TAG, "initAverageDurationLineChart --- index = $index --- data = $data")
            // This overload of getChartY takes the numeric duration. As in the time chart, -1f
            // becomes NaN and breaks the line.
            var y = getChartY(range, data)//数据合法性校验
            val select = getChartSelect(context, it.date, data)

            Log.i(TAG, "initAverageDurationLineChart --- y = $y --- select = $select")

            entryList.add(Entry(index.toFloat(), if (-1f == y) {
                Float.NaN
            } else y, select))
        }

        Log.i(TAG, "initAverageDurationLineChart --- entryList.size = ${entryList.size}")

        val dataSets = ArrayList<LineDataSet>()
        // 按 x 值排序
        val sortedEntries = entryList.sortedBy { it.x }

        // 将有数据的点分组
        var currentSegment = ArrayList<Entry>()
        // Same NaN segmentation as the time chart: one dataset per contiguous run of valid days,
        // with null days skipped rather than splitting.
        for (entry in sortedEntries) {
            Log.i(TAG, "initAverageDurationLineChart --- x = ${entry.x} --- y = ${entry.y}")
            if (entry.y.isNaN()) {
                // 遇到无数据点，保存当前片段并开始新的片段
                if (currentSegment.isNotEmpty()) {
                    dataSets.add(createDataSet(currentSegment))
                    currentSegment = ArrayList()
                }
            } else {
                // 添加有数据的点到当前片段
                currentSegment.add(entry)
            }
        }
        // 处理循环结束后剩余的片段
        if (currentSegment.isNotEmpty()) {
            dataSets.add(createDataSet(currentSegment))
        }
        val lineDataSet = dataSets.toList()

        //将线集合添加到图表里面
        lineChart.data = LineData(lineDataSet)

        val xAxis = lineChart.xAxis
        xAxis.isEnabled = true//显示X轴
        xAxis.axisMinimum = -0.5f//X轴最小值
        xAxis.axisMaximum = number - 0.5f//X轴最大值（防止第一个或最后一个被剪切）
        xAxis.granularity = 1f//X轴刻度的间隔
        xAxis.textSize = 14f//刻度文本字体大小
        xAxis.textColor = Color.WHITE//刻度文本颜色
        xAxis.axisLineColor = Color.WHITE//X轴颜色
        xAxis.position = XAxis.XAxisPosition.BOTTOM//X轴显示位置(在底部)
        xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                val index = value.roundToInt()
                if (0 == index) {
                    if (isWeek) {
                        return weekRange.first
                    } else {
                        return monthRange.first
                    }
                } else if (index == number - 1) {
                    if (isWeek) {
                        return weekRange.second
                    } else {
                        return monthRange.second
                    }
                } else {
                    return ""
                }
            }
        }
        xAxis.setCenterAxisLabels(false)//坐标轴标签不居中
        xAxis.setDrawGridLines(false)//不显示X轴网格线
        xAxis.setAvoidFirstLastClipping(true)//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘

        val axisRight = lineChart.axisRight
        axisRight.isEnabled = true//显示右边Y轴
        axisRight.axisMinimum = 0f
        // The axis maximum is fixed at 6. Reassigning upper later changes only the renderer band,
        // not the axis.
        var upper = 6f
        axisRight.axisMaximum = upper
        axisRight.granularity = 1f
        axisRight.textSize = 12f
        axisRight.textColor = Color.WHITE//刻度文本颜色
        axisRight.axisLineColor = Color.WHITE//Y轴颜色
        axisRight.setDrawGridLines(false)
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART//Y轴显示位置(在图表外部)
        axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                return when (value.toInt()) {
                    0 -> {
                        range[0]
                    }
                    1 -> {
                        range[1]
                    }
                    2 -> {
                        range[2]
                    }
                    3 -> {
                        range[3]
                    }
                    4 -> {
                        range[4]
                    }
                    5 -> {
                        range[5]
                    }
                    6 -> {
                        range[6]
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
        // Only SLEEP_DURATION installs the band renderer, with edges at the scale positions of 600
        // and 360. Off-scale values fall back to the top (6) and the bottom (0). DEEP_DURATION
        // sets no renderer, so the chart keeps whichever renderer it already has.
        if (type==AverageType4.SLEEP_DURATION){
            val chartAverage=getChartY(range, 600)

            Log.i(TAG, "initAverageDurationLineChart --- upperBound = ${chartAverage}")

            upper = if (-1f != chartAverage) {
                chartAverage
            } else 6f

            val lower = getChartY(range, 360).let {
                Log.i(TAG, "initAverageDurationLineChart --- lowerBound = $it")
                if (-1f == it) {
                    0f
                } else it
            }

            val renderer = CustomLineChartRenderer(lineChart, upper, lower)
            lineChart.setRenderer(renderer)
        }

        // Week labels differ by type: time TextViews for sleep duration and sleep-data TextViews
        // for deep duration.
        if (isWeek) {
            val tvList = when (type) {
                AverageType4.SLEEP_DURATION -> {
                    listOf<TextView>(
                        lineChart.rootView.findViewById(R.id.tvTimeWeek1),
                        lineChart.rootView.findViewById(R.id.tvTimeWeek2),
                        lineChart.rootView.findViewById(R.id.tvTimeWeek3),
                        lineChart.rootView.findViewById(R.id.tvTimeWeek4),
                        lineChart.rootView.findViewById(R.id.tvTimeWeek5),
                        lineChart.rootView.findViewById(R.id.tvTimeWeek6),
                        lineChart.rootView.findViewById(R.id.tvTimeWeek7)
                    )
                }
                AverageType4.DEEP_DURATION -> {
                    listOf<TextView>(
                        lineChart.rootView.findViewById(R.id.tvSleepData1),
                        lineChart.rootView.findViewById(R.id.tvSleepData2),
                        lineChart.rootView.findViewById(R.id.tvSleepData3),
                        lineChart.rootView.findViewById(R.id.tvSleepData4),
                        lineChart.rootView.findViewById(R.id.tvSleepData5),
                        lineChart.rootView.findViewById(R.id.tvSleepData6),
                        lineChart.rootView.findViewById(R.id.tvSleepData7)
                    )
                }
            }

            setOnChartValueSelectedListener(lineChart, tvList)
        }

        lineChart.legend.isEnabled = false//隐藏图例
        lineChart.axisLeft.isEnabled = false//是否显示左Y轴
        lineChart.description.isEnabled = false//是否显示右下角描述
        lineChart.setDoubleTapToZoomEnabled(false)//双击不缩放
        // The left offset is 18 for a week and 50 for a month. The top offset is 0 here, against
        // 15 on the time chart.
        lineChart.setExtraOffsets(if (isWeek) 18f else 50f, 0f, 10f, 10f)//额外偏移量
        val mv = CustomLineChartMarkerView(context, R.layout.marker_view_line_chart, false)
        mv.setChartView(lineChart)
        lineChart.marker = mv//设置数据展示
        lineChart.setPinchZoom(false)//禁用双指缩放
        lineChart.setDrawBorders(false)//是否绘制边框
        lineChart.setScaleEnabled(false)//禁止缩放
        lineChart.setDrawGridBackground(false)//是否显示表格颜色
        lineChart.setTouchEnabled(true)//触摸使用

        lineChart.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)

            false
        }

        lineChart.invalidate()
    }

    /**
     * 创建一个线条数据集
     */
    private fun createDataSet(entries: List<Entry>): LineDataSet {
        // Every segment gets identical styling, so separate datasets look like one orange line
        // broken only at gaps. White circles keep single-point segments visible. The right axis
        // dependency is required because both average charts disable the left axis.
        val dataSet = LineDataSet(entries, "平均(分钟)")
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        dataSet.lineWidth = 4f
        dataSet.color = Color.parseColor("#F96B07")
        dataSet.mode = LineDataSet.Mode.LINEAR
        dataSet.circleRadius = 3f
        dataSet.setCircleColors(Color.WHITE)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(true)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawVerticalHighlightIndicator(false)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        return dataSet
    }

    //重置周文字颜色
    @JvmStatic
    internal fun resetWeekTextColor(tvList: List<TextView>?) {
        // Sets every week label to the same translucent white. A null list does nothing.
        tvList?.forEach {
            it.setTextColor(Color.parseColor("#80FFFFFF"))
        }
    }

    //设置周文字高亮
    private fun setOnChartValueSelectedListener(lineChart: LineChart, tvList: List<TextView>) {
        // Wraps the seven labels in a WeekLabelHighlightListener and makes it the chart's
        // selection listener, replacing any previous one.
        lineChart.setOnChartValueSelectedListener(WeekLabelHighlightListener(tvList))
    }

    /**
     * 心率/呼吸率折线图
     */
    @BindingAdapter("healthType", "healthEntryList", requireAll = true)
    @JvmStatic
    fun initHealthLineChart(
        lineChart: LineChart,
        type: Triple<HealthType, String, String>,
        entryList: ArrayList<Entry>?,
    ) {
        Log.i(TAG, "===initHealthLineChart===")
        Log.i(TAG, "initHealthLineChart --- 初始化心率/呼吸率折线图")
        val context = lineChart.context
        val noDataText = context.getString(R.string.no_data)
        val noDataColor = Color.parseColor("#B3FFFFFF")

        // Only a null entry list shows no-data. The type triple is non-null because both
        // attributes are required.
        if (null == entryList) {
            Log.i(TAG, "initHealthLineChart --- 无数据")
            setNoDataText(lineChart, noDataText, noDataColor)
            return
        }

        Log.i(TAG, "initHealthLineChart --- type = $type")
        Log.i(TAG, "initHealthLineChart --- entryList.size = ${entryList.size}")

        val redColor = Color.parseColor("#FA625C")
        val blueColor = Color.parseColor("#00BAAD")
        val alphaColor = Color.parseColor("#E5E5E5")
        val textColor = Color.parseColor("#808080")

        // The entries come from the caller as-is. The X axis below assumes their X values run from
        // 0 to size-1.
        val lineDataSet = LineDataSet(entryList, "时长(分钟)")
        lineDataSet.lineWidth = 1f//线条宽度
        // HEART_RATE and BREATH_RATE differ only in line colour, fill drawable and right-axis
        // labels.
        val color = when (type.first) {
            HealthType.HEART_RATE -> redColor

            HealthType.BREATH_RATE -> blueColor
        }
        lineDataSet.color = color//线条颜色
        lineDataSet.mode = LineDataSet.Mode.LINEAR//直线
        val drawable = when (type.first) {
            HealthType.HEART_RATE -> {
                ContextCompat.getDrawable(context, R.drawable.fade_heart_rate)
            }
            HealthType.BREATH_RATE -> {
                ContextCompat.getDrawable(context, R.drawable.fade_breath_rate)
            }
        }
        lineDataSet.fillDrawable = drawable
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawFilled(true)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawVerticalHighlightIndicator(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)

        //将线集合添加到图表里面
        lineChart.data = LineData(lineDataSet)

        val xAxis = lineChart.xAxis
        xAxis.isEnabled = true//显示X轴
        xAxis.axisMinimum = 0f//X轴最小值
        // The X range spans exactly from the first to the last entry, with no half-slot padding as
        // in the report charts.
        xAxis.axisMaximum = entryList.size - 1f//X轴最大值
        xAxis.granularity = 1f//X轴刻度的间隔
        xAxis.textSize = 12f//刻度文本字体大小
        xAxis.textColor = textColor//刻度文本颜色
        xAxis.axisLineWidth = 0.5f
        xAxis.axisLineColor = alphaColor//X轴颜色
        xAxis.position = XAxis.XAxisPosition.BOTTOM//X轴显示位置(在底部)
        // The formatter returns type.second for tick 0 and type.third for every other tick. With
        // two forced labels, the second one always lands on the last X value, so the chart shows a
        // start label and an end label. For 100 entries these are at 0 and 99.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                if (0f == value) {
                    return type.second
                } else {
                    return type.third
                }
            }
        }
        xAxis.setCenterAxisLabels(false)//坐标轴标签不居中
        xAxis.setDrawGridLines(false)//网格线是否显示
        xAxis.setAvoidFirstLastClipping(true)//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        xAxis.setLabelCount(2, true)

        // The left axis keeps only its line, as a frame edge: its labels are hidden by zero text
        // size and a transparent colour.
        val axisLeft = lineChart.axisLeft
        axisLeft.axisMinimum = 0f
        axisLeft.axisMaximum = 4f
        axisLeft.granularity = 1f
        axisLeft.isEnabled = true//显示左Y轴
        axisLeft.textSize = 0f
        axisLeft.textColor = Color.TRANSPARENT
        axisLeft.axisLineWidth = 0.5f
        axisLeft.axisLineColor = alphaColor//Y轴颜色
        axisLeft.setDrawGridLines(false)


        // The Y scale is fixed at 0–4, and the right axis turns ticks into real units. Heart rate
        // goes 0 to 200 in steps of 50, breath rate 0 to 40 in steps of 10. Caller entries must
        // already be scaled to that range: a heart-rate point at y=2 reads as 100.
        val axisRight = lineChart.axisRight
        axisRight.isEnabled = true//显示右边Y轴
        axisRight.axisMinimum = 0f
        axisRight.axisMaximum = 4f
        axisRight.granularity = 1f
        axisRight.textSize = 12f
        axisRight.textColor = textColor//刻度文本颜色
        axisRight.axisLineWidth = 0.5f
        axisRight.axisLineColor = alphaColor//Y轴颜色
        axisRight.gridLineWidth = 0.5f
        axisRight.gridColor = alphaColor
        axisRight.setDrawGridLines(true)
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART//Y轴显示位置(在图表外部)
        axisRight.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                return when (type.first) {
                    HealthType.HEART_RATE -> {
                        when (value.toInt()) {
                            0 -> {
                                "0"
                            }
                            1 -> {
                                "50"
                            }
                            2 -> {
                                "100"
                            }
                            3 -> {
                                "150"
                            }
                            4 -> {
                                "200"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                    HealthType.BREATH_RATE -> {
                        when (value.toInt()) {
                            0 -> {
                                "0"
                            }
                            1 -> {
                                "10"
                            }
                            2 -> {
                                "20"
                            }
                            3 -> {
                                "30"
                            }
                            4 -> {
                                "40"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                }
            }
        }

        lineChart.setDragEnabled(false)
        lineChart.legend.isEnabled = false//隐藏图例
        lineChart.description.isEnabled = false//是否显示右下角描述
        lineChart.setDoubleTapToZoomEnabled(false)//双击不缩放
        // The custom X renderer uses the left-axis transformer; both Y axes share the same 0–4
        // range.
        val renderer = CustomXAxisRenderer(
            context,
            lineChart.viewPortHandler,
            xAxis,
            lineChart.getTransformer(YAxis.AxisDependency.LEFT)
        )
        lineChart.setXAxisRenderer(renderer)
        lineChart.setExtraOffsets(10f, 0f, 10f, 10f)//额外偏移量
        lineChart.setPinchZoom(false)//禁用双指缩放
        lineChart.setDrawBorders(false)//是否绘制边框
        // Touch and drag are both off, so this chart is static and has no marker or selection.
        lineChart.setTouchEnabled(false)//禁止触摸
        lineChart.setScaleEnabled(false)//禁止缩放
        lineChart.setDrawGridBackground(false)//是否显示表格颜色

        lineChart.invalidate()
    }

    /**
     * 设置空数据
     */
    private fun setNoDataText(lineChart: LineChart, noDataText: String, noDataColor: Int) {
        // Setting data to null makes the chart draw noDataText in the given colour. Axis settings,
        // renderers and listeners from earlier bindings are left unchanged.
        lineChart.noDataText = noDataText
        lineChart.noDataTextColor = noDataColor
        lineChart.data = null
        lineChart.invalidate()
    }
}
