/*
 * Turns a week of per-day sleep reports into the weekly report screen. The host activity calls
 * setWeekData, which shows or hides the scroll view, hands the list to the ViewModel's value
 * holders for the data-bound charts, and then fills the score, sleep bar chart, averages, snore
 * summary and trend texts in that order. The tapped bar is tracked in selectedWeekIndex, which is
 * shared by the chart listener, the custom renderer and the seven weekday labels. The headline
 * sleep-duration views hold either the weekly average or the tapped day's figure, and each path
 * overwrites the other.
 */
package com.melrirex.mianchongsleep.module.report

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lk.baselibrary.base.BaseVMFragment
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.retrofit.response.WeekSleepReportResponse
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.AverageType
import com.melrirex.mianchongsleep.ble.AverageType3
import com.melrirex.mianchongsleep.ble.AverageType4
import com.melrirex.mianchongsleep.ble.formatDateTime2
import com.melrirex.mianchongsleep.ble.getAverage
import com.melrirex.mianchongsleep.ble.getAverageSleepDuration
import com.melrirex.mianchongsleep.ble.getAverageSmallSleep
import com.melrirex.mianchongsleep.ble.getAverageSnoreDuration
import com.melrirex.mianchongsleep.ble.getAverageSnoreIntervene
import com.melrirex.mianchongsleep.ble.getRadio
import com.melrirex.mianchongsleep.ble.getSleepDuration
import com.melrirex.mianchongsleep.ble.getSleepTimeStr
import com.melrirex.mianchongsleep.databinding.FragmentWeekBinding
import com.melrirex.mianchongsleep.utils.setNewLine
import com.melrirex.mianchongsleep.utils.setNumberUnit
import com.melrirex.mianchongsleep.widget.CustomBarChartRenderer

// 周报告
class WeekFragment : BaseVMFragment<FragmentWeekBinding, WeekViewModel>() {
    companion object {
        private const val TAG = "WeekFragment"
    }

    /**
     * -1 means no bar is selected. A tap on the same bar sets it back to -1. It is not reset when
     * new data arrives, so setSleepChart passes the last value to a newly created renderer.
     */
    private var selectedWeekIndex = -1          // 选中的柱状图索引

    /**
     * Colour for the large sleep-duration figure, used for both the average and the single-day
     * value.
     */
    private val colorFF7A45: Int = Color.parseColor("#FF7A45")

    /**
     * Passed with white to setNumberUnit for the average snore duration and snore intervention
     * figures.
     */
    private val color9E9D9D: Int = Color.parseColor("#9E9D9D")

    override fun initView(view: View) {
        Log.i(TAG, "===initView===")
        // Binding the ViewModel and the view's lifecycle owner lets layout expressions read the
        // values that setWeekData and setSleepTrendChart assign.
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    /* ===== 设置周报告 ===== */
    fun setWeekData(isNoData: Boolean, selectTime: String, data: WeekSleepReportResponse?) {
        Log.i(TAG, "setWeekData --- isNoData = $isNoData --- weekReportData = $data")
        // Data that arrives before the fragment is attached, or after its binding is gone, is
        // dropped without any UI change.
        if (!isAdded || mBinding == null) {
            Log.i(TAG, "setWeekData --- mBinding为空")
            return
        }
        // Both conditions must hold. A non-null response flagged as no-data still hides the whole
        // report.
        if (!isNoData && data != null) {
            Log.i(TAG, "setWeekData --- 周报告数据weekReportData = $data")
            // The fragment must be hosted by SleepReportActivity, because the cast throws
            // otherwise. A missing device gives an empty model string.
            val deviceBean = (activity as SleepReportActivity).myDevice
            Log.i(TAG, "setWeekData --- deviceBean = $deviceBean")
            val model = deviceBean?.model ?: ""
            // The snore section appears only for models "1501" and "1201". An empty model hides
            // it.
            mBinding.clSnore.visibility = if (model == "1501" || model == "1201") View.VISIBLE else View.GONE
            val dataList = data.reportList
            mBinding.nsvWeek.visibility = View.VISIBLE
            // 设置ViewModel中的数据
            mViewModel.snoreSleepData.value = Triple(selectTime, dataList, model)
            mViewModel.sleepData.value = Pair(selectTime, dataList)
            // Each setter below reads the same list. setVariousAverageTime writes the average
            // duration headline, which the chart listener later replaces or restores.
            setSleepScore(dataList)                                 // 设置睡眠评分
            setSleepChart(dataList)                                 // 设置睡眠图表
            setVariousAverageTime(dataList, model)                  // 设置各种平均值
            setSnoreChart(dataList)                                 // 设置鼾声检测图表
            setSleepTrendChart(selectTime, dataList)                // 设置睡眠趋势图表
            mBinding.tvSuggestion.text = data.advice
        } else {
            Log.i(TAG, "setWeekData --- 无数据")
            mBinding.nsvWeek.visibility = View.GONE
        }
    }

    /* ===== 设置睡眠评分 ===== */
    private fun setSleepScore(dataList: ArrayList<DaySleepReportResponse>) {
        Log.i(TAG, "===setSleepScore===设置睡眠评分===")
        // With an empty list the previous score, colour and text stay on screen.
        if (dataList.isEmpty()) return

        // 当前周的睡眠评分
        val score = getAverage(dataList, AverageType.SCORE)
        Log.i(TAG, "setSleepScore --- score = $score")

        // 设置进度条的颜色
        val color = ContextCompat.getColor(
            activity as Context,
            if (score >= 80) R.color.color_47B6FF else if (score >= 60) R.color.color_00BAAD else R.color.color_E33C64
        )
        mBinding.spbScore.setProgress(score, color)

        // 设置右侧关于睡眠评分的描述语
        val strArray =
            if (score >= 90) listOf(
                getString(R.string.week_90_1),
                getString(R.string.week_90_2),
                getString(R.string.week_90_3)
            ).random() else if (score >= 80) listOf(
                getString(R.string.week_80_1),
                getString(R.string.week_80_2),
                getString(R.string.week_80_3)
            ).random() else if (score >= 60) listOf(
                getString(R.string.week_60_1),
                getString(R.string.week_60_2),
                getString(R.string.week_60_3)
            ).random() else listOf(
                getString(R.string.week_else_1),
                getString(R.string.week_else_2),
                getString(R.string.week_else_3)
            ).random()
        mBinding.tvScoreState.text = setNewLine(
            strArray, 30, 16, color, color
        )
    }


    /* ===== 设置睡眠图表 ===== */
    private fun setSleepChart(dataList: ArrayList<DaySleepReportResponse>) {
        Log.i(TAG, "===setSleepChart===设置睡眠图表===")

        val barChart = mBinding.bcSleepChart

        /* 自定义BarChart渲染器 */
        val customRenderer = CustomBarChartRenderer(barChart, selectedWeekIndex)
        barChart.renderer = customRenderer

        /* 监听柱状图选择 */
        barChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {

            /* 柱状图按下的回调 */
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                Log.i(TAG, "setSleepChart --- onValueSelected")
                // The bar's x value is used directly as an index into dataList, and y is truncated
                // to an int.
                val entryX = entry.x.toInt()
                val entryY = entry.y.toInt()
                Log.i(TAG, "setSleepChart --- entryX = $entryX --- entryY = $entryY")

                // Bars whose value truncates to 0 are ignored. For example, y = 0.6 becomes 0, so
                // empty days cannot be selected.
                if (entryY > 0) {
                    // Tapping toggles the selection. With 2 selected, tapping x = 2 gives -1, and
                    // tapping x = 4 gives 4.
                    selectedWeekIndex = if (selectedWeekIndex == entryX) -1 else entryX
                    Log.i(TAG, "setSleepChart --- selectedWeekIndex = $selectedWeekIndex")

                    // 更新选中的索引
                    customRenderer.setSelectedIndex(selectedWeekIndex)
                    // 更新周数据的UI
                    updateWeekTextColor(barChart, selectedWeekIndex)
                    // 清除所有高亮并重新绘制
                    barChart.highlightValue(null)
                    barChart.invalidate()
                    // 如果有选中项，使用 highlightValue 高亮显示指定数据点
                    if (selectedWeekIndex != -1) {
                        barChart.highlightValue(Highlight(entryX.toFloat(), 0f, 0))
                        // Bar x values must be valid indexes into dataList, or this lookup throws.
                        val selectItem = dataList[selectedWeekIndex]  // 获取选中的数据
                        Log.i(TAG, "setSleepChart --- selectItem = $selectItem")
                        selectItem?.let {
                            // 日期
                            mBinding.tvSelectDate.text =
                                it.date.let { date -> if (date != null && date.length == 19) formatDateTime2(date) else "" }
                            // 睡眠时长
                            mBinding.tvSleepDuration.text = getString(R.string.sleep_duration)
                            // 睡眠时长数据
                            mBinding.tvAverageSleepTime.text = setNumberUnit(
                                getSleepTimeStr(activity as Context, getSleepDuration(it)),
                                36, 20, colorFF7A45
                            )
                        }
                    }
                }
            }

            /* 取消选择点的回调 */
            override fun onNothingSelected() {
                Log.i(TAG, "setSleepChart --- onNothingSelected")
                // Clearing resets the renderer and the labels, and restores the weekly average
                // headline in place of the single day's figure.
                selectedWeekIndex = -1
                // 传入-1表示清除选中状态
                customRenderer.setSelectedIndex(-1)
                // 更新周数据的UI
                updateWeekTextColor(barChart, -1)
                // 重绘图表
                barChart.invalidate()
                // 设置平均的睡眠时长
                setAverageSleepDuration(dataList)
            }
        })
    }

    /* ===== 更新星期文字的颜色 ===== */
    private fun updateWeekTextColor(barChart: BarChart, selectedIndex: Int) {
        Log.i(TAG, "===updateWeekTextColor===")
        Log.i(TAG, "updateWeekTextColor --- selectedIndex = $selectedIndex")
        // 获取颜色值
        val context = barChart.context
        val selectedColor = ContextCompat.getColor(context, R.color.white)           // 选中的颜色为白色
        val unselectedColor = ContextCompat.getColor(context, R.color.white_80)      // 未选中的颜色为白色80%

        // 获取所有 TextView
        val textViews = listOf(
            barChart.rootView.findViewById<TextView>(R.id.tvSleepWeek1),
            barChart.rootView.findViewById<TextView>(R.id.tvSleepWeek2),
            barChart.rootView.findViewById<TextView>(R.id.tvSleepWeek3),
            barChart.rootView.findViewById<TextView>(R.id.tvSleepWeek4),
            barChart.rootView.findViewById<TextView>(R.id.tvSleepWeek5),
            barChart.rootView.findViewById<TextView>(R.id.tvSleepWeek6),
            barChart.rootView.findViewById<TextView>(R.id.tvSleepWeek7)
        )

        // 根据选中状态更新颜色
        for ((index, textView) in textViews.withIndex()) {
            // List position 0 to 6 maps to tvSleepWeek1 to tvSleepWeek7. For example, index 3
            // whitens tvSleepWeek4, and -1 leaves all seven at 80% white.
            val color = if (index == selectedIndex) selectedColor else unselectedColor
            textView.setTextColor(color)
        }
    }

    /* ===== 设置各种平均值 ===== */
    private fun setVariousAverageTime(dataList: ArrayList<DaySleepReportResponse>, model: String) {
        Log.i(TAG, "===setVariousAverageTime===设置各种平均值===")
        Log.i(TAG, "setVariousAverageTime --- model=$model")
        // 如果数据为空，全部以"--"填充
        if (dataList.isEmpty()) {
            mBinding.tvAverageSleepTime.text = "--"
            mBinding.tvDeepSleepValue.text = "--"
            mBinding.tvLightSleepValue.text = "--"
            mBinding.tvRemValue.text = "--"
            mBinding.tvAwakeCount.text = "--"
            mBinding.cpbDeepSleep.setProgress(0)
            mBinding.cpbLightSleep.setProgress(0)
            mBinding.cpbRem.setProgress(0)
            mBinding.cpAwake.setProgress(0)
            return
        }

        // 计算各种平均值
        val deepTime = getAverage(dataList, AverageType.DEEP_SLEEP_TIME)
        val lightTime = getAverage(dataList, AverageType.LIGHT_SLEEP_TIME)
        val remTime = getAverage(dataList, AverageType.REM_TIME)
        val awakeTime = getAverage(dataList, AverageType.AWAKE_TIME)

        // 转换为时长字符串
        val deepTimeStr = getSleepTimeStr(activity as Context, deepTime)
        val lightTimeStr = getSleepTimeStr(activity as Context, lightTime)
        val remTimeStr = getSleepTimeStr(activity as Context, remTime)
        // The awake entry is a count, not a duration, so it skips getSleepTimeStr and gets a
        // literal suffix instead of a resource string.
        val awakeTimeStr = "${getAverage(dataList, AverageType.AWAKE_COUNT)}次"
        // 计算深睡、浅睡、快速眼动睡眠、清醒的进度
        val radio = getRadio(deepTime, lightTime, remTime, awakeTime)
        // 小睡时长
        val smallSleepTime = getAverageSmallSleep(activity as Context, dataList)
        // 打鼾时长
        val snoreTime = getAverageSnoreDuration(activity as Context, dataList, model)
        // 打鼾干预
        val snoreIntervene = getAverageSnoreIntervene(dataList)

        Log.i(TAG, "setVariousAverageTime --- deepTime = $deepTime --- lightTime = $lightTime")
        Log.i(TAG, "setVariousAverageTime --- remTime = $remTime --- awakeTime = $awakeTime")
        Log.i(TAG, "setVariousAverageTime --- deepTimeStr = $deepTimeStr")
        Log.i(TAG, "setVariousAverageTime --- lightTimeStr = $lightTimeStr")
        Log.i(TAG, "setVariousAverageTime --- remTimeStr = $remTimeStr")
        Log.i(TAG, "setVariousAverageTime --- awakeTimeStr = $awakeTimeStr")
        Log.i(TAG, "setVariousAverageTime --- smallSleepTime = $smallSleepTime")
        Log.i(TAG, "setVariousAverageTime --- snoreTime = $snoreTime")

        // 平均睡眠时长
        setAverageSleepDuration(dataList)
        mBinding.let {
            // 睡眠各种数据平均值
            it.tvDeepSleepValue.text = setNumberUnit(deepTimeStr, 18, 14)
            it.tvLightSleepValue.text = setNumberUnit(lightTimeStr, 18, 14)
            it.tvRemValue.text = setNumberUnit(remTimeStr, 18, 14)
            it.tvAwakeCount.text = setNumberUnit(awakeTimeStr, 18, 14)
            it.tvNapDurationValue.text = smallSleepTime

            // 平均打鼾时长和平均打鼾干预
            it.tvAverageSnoreDuration.text =
                setNumberUnit(snoreTime, 36, 12, Color.WHITE, color9E9D9D)
            it.tvAverageSnoreIntervene.text =
                setNumberUnit(snoreIntervene, 36, 12, Color.WHITE, color9E9D9D)

            // 设置进度条
            it.cpbDeepSleep.setProgress(radio[0])
            it.cpbLightSleep.setProgress(radio[1])
            it.cpbRem.setProgress(radio[2])
            it.cpAwake.setProgress(radio[3])

            // 是否显示打鼾干预UI
            val snoreInterveneVis = model == "1201"
            it.tvSnoreIntervene.visibility = if (snoreInterveneVis) View.VISIBLE else View.GONE
            it.tvAverageSnoreIntervene.visibility =
                if (snoreInterveneVis) View.VISIBLE else View.GONE
            it.tvSnoreDurationHint.visibility = if (snoreInterveneVis) View.VISIBLE else View.GONE
            it.tvSnoreInterveneHint.visibility = if (snoreInterveneVis) View.VISIBLE else View.GONE
            it.llSnoreIntervene.visibility = if (snoreInterveneVis) View.VISIBLE else View.GONE
        }
    }

    /* ===== 设置鼾声检测图表 ===== */
    private fun setSnoreChart(dataList: ArrayList<DaySleepReportResponse>) {
        Log.i(TAG, "===setSnoreChart===设置鼾声检测图表===")
        // For each day that has a snore list, the entries equal to 1 are counted. The average is
        // the total divided by the number of such days, and null days or null lists are skipped.
        var sum = 0
        var count = 0
        dataList.forEach { item ->
            item?.let {
                if (it.sleepSnoreList != null) {
                    val counts = it.sleepSnoreList!!.count { number -> number == 1 }
                    sum += counts
                    count++
                }
            }
        }
        // For example, lists [1,0,1] and [0,0] plus a null day give sum 2, count 2 and average
        // 1.0, so the no-snore text is hidden. An empty list gives count 0 and average 0, so the
        // no-snore text is shown.
        val average: Float = if (count == 0) 0f else sum.toFloat() / count
        // Any single 1 in any day makes the average positive, so the no-snore hint appears only
        // when no day recorded a 1.
        val noSnore: Boolean = average == 0f
        Log.i(TAG, "setSleepChart --- sum = $sum --- count = $count")
        Log.i(TAG, "setSleepChart --- average = $average --- noSnore= $noSnore")
        mBinding.tvNoSnore.visibility = if (noSnore) View.VISIBLE else View.GONE
        mBinding.tvSleepRelaxed.visibility = if (noSnore) View.VISIBLE else View.GONE
    }

    /* ===== 设置睡眠趋势图表 ===== */
    private fun setSleepTrendChart(
        selectTime: String,
        dataList: ArrayList<DaySleepReportResponse>
    ) {
        Log.i(TAG, "===setSleepTrendChart===设置睡眠趋势图表===")
        // 如果数据为空，隐藏子布局
        if (dataList.isEmpty()) {
            mBinding.let {
                it.tvAverageFallSleep.visibility = View.GONE
                it.tvAverageAwakeTime.visibility = View.GONE
                it.tvAverageSleepDuration.visibility = View.GONE
            }
            return
        }
        Log.i(TAG, "setSleepTrendChart --- selectTime = $selectTime")
        // 显示子视图
        mBinding.let {
            it.tvAverageFallSleep.visibility = View.VISIBLE
            it.tvAverageAwakeTime.visibility = View.VISIBLE
            it.tvAverageSleepDuration.visibility = View.VISIBLE
        }

        // 计算各种平均值
        val averageFallSleep = getAverage(dataList, AverageType3.FALL_SLEEP)
        val averageAwakeTime = getAverage(dataList, AverageType3.AWAKE_TIME)
        val averageSleepDuration =
            getAverageSleepDuration(activity as Context, dataList)

        Log.i(TAG, "setSleepTrendChart --- 平均入睡时间averageFallSleep = $averageFallSleep")
        Log.i(TAG, "setSleepTrendChart --- 平均清醒时间averageAwakeTime = $averageAwakeTime")
        Log.i(TAG, "setSleepTrendChart --- 平均睡眠时长averageSleepDuration = $averageSleepDuration")

        mBinding.let {
            // Each resource string is a format pattern that takes the averaged value as its only
            // argument.
            it.tvAverageFallSleep.text =
                String.format(getString(R.string.week_fall_sleep), averageFallSleep)
            it.tvAverageAwakeTime.text =
                String.format(getString(R.string.week_awake_time), averageAwakeTime)
            it.tvAverageSleepDuration.text =
                String.format(getString(R.string.week_sleep_duration), averageSleepDuration)
        }

        // 更新ViewModel中的睡眠趋势数据
        mViewModel.fallSleepData.value =
            Triple(selectTime, AverageType3.FALL_SLEEP, dataList)
        mViewModel.awakeTimeData.value =
            Triple(selectTime, AverageType3.AWAKE_TIME, dataList)
        mViewModel.sleepDurationData.value =
            Triple(selectTime, AverageType4.SLEEP_DURATION, dataList)
    }

    /* ===== 设置平均睡眠时间的数据 ===== */
    private fun setAverageSleepDuration(dataList: ArrayList<DaySleepReportResponse>) {
        // Called from setVariousAverageTime on each data load and from onNothingSelected, so the
        // headline always returns to the week's average SLEEP_TIME.
        Log.i(TAG, "===setAverageSleepDuration===设置平均睡眠时长===")
        val sleepDuration = getSleepTimeStr(
            activity as Context,
            getAverage(dataList, AverageType.SLEEP_TIME)
        )
        Log.i(TAG, "setVariousAverageTime --- sleepDuration = $sleepDuration")
        mBinding.let {
            it.tvSelectDate.text = ""
            it.tvSleepDuration.text = getString(R.string.average_sleep_duration)
            it.tvAverageSleepTime.text = setNumberUnit(sleepDuration, 36, 20, colorFF7A45)
        }
    }
}
