/*
 * Fills the monthly sleep report screen from one month's list of daily reports. setMonthData is
 * the entry point: it hides the whole scroll view when there is no data; otherwise it sets which
 * snore views are shown from the device model, pushes the month into the ViewModel's LiveData, and
 * then fills each section in turn. The bar chart's tap listener shares selectedMonthIndex with a
 * CustomBarChartRenderer and switches the headline figure between one day's sleep duration and the
 * monthly average. setAverageSleepDuration restores that average and is shared by the averages
 * section and the chart's deselect path.
 */
package com.melrirex.mianchongsleep.module.report

import android.graphics.Color
import android.util.Log
import android.view.View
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
import com.melrirex.mianchongsleep.databinding.FragmentMonthBinding
import com.melrirex.mianchongsleep.utils.setNewLine
import com.melrirex.mianchongsleep.utils.setNumberUnit
import com.melrirex.mianchongsleep.widget.CustomBarChartRenderer

class MonthFragment :
    BaseVMFragment<FragmentMonthBinding, MonthViewModel>() {

    companion object{
        private const val TAG = "MonthFragment"
    }

    /**
     * Position in the month's report list of the selected bar, or -1 when no bar is selected.
     * setSleepChart passes its current value to each new renderer, so a selection is not cleared
     * by a later setMonthData call.
     */
    private var selectedMonthIndex = -1
    /**
     * Orange used for the headline sleep duration, both for a selected day and for the monthly
     * average.
     */
    private val colorFF7A45 = Color.parseColor("#FF7A45")
    /**
     * Grey passed to the snore duration and snore intervention number spans.
     */
    private val color9E9D9D = Color.parseColor("#9E9D9D")


    override fun initView(mView: View) {
        Log.i(TAG, "===initView===")
        // Binds the ViewModel to the layout, and makes the view's lifecycle the LiveData owner so
        // layout bindings stop updating once the view is destroyed.
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    /**
     * selectTime is not parsed here; it is passed on to the ViewModel and the trend section. When
     * isNoData is true or the response is null, the scroll view is hidden but its old contents are
     * left as they were.
     */
    fun setMonthData(isNoData:Boolean, selectTime:String, monthReportData: WeekSleepReportResponse?){
        Log.i(TAG, "setMonthData --- isNoData = $isNoData --- monthReportData = $monthReportData")
        // Returns early when the fragment is not attached or has no binding, because every later
        // step uses mBinding and activity.
        if(!isAdded || mBinding == null){
            Log.i(TAG, "setMonthData --- mBinding为空")
            return
        }
        if (isNoData || monthReportData == null) {
            Log.i(TAG, "setMonthData --- 无数据")
            mBinding.nsvMonth.visibility = View.GONE
        } else {
            Log.i(TAG, "setMonthData --- 月报告数据monthReportData = $monthReportData")
            // The host must be SleepReportActivity; the cast fails with any other activity.
            val deviceBean = (activity as SleepReportActivity).myDevice
            Log.i(TAG, "setMonthData --- deviceBean = $deviceBean")
            val model = deviceBean?.model ?: ""
            // The snore card is shown only for models "1501" and "1201"; a missing device gives
            // "", so the card is hidden.
            mBinding.clSnore.visibility = if(model == "1501" || model == "1201") View.VISIBLE else View.GONE
            val monthReports = monthReportData.reportList
            mBinding.nsvMonth.visibility = View.VISIBLE
            //设置数据给ViewModel
            mViewModel.snoreSleepData.value = Triple(selectTime, monthReports, model)
            mViewModel.sleepData.value = Pair(selectTime, monthReports)
            //设置睡眠评分
            setSleepScore(monthReports)
            //设置睡眠图表
            setSleepChart(monthReports)
            //设置各种平均时间
            setVariousAverageTime(monthReports, model)
            //设置鼾声检测图表
            setSnoreChart(monthReports)
            //设置睡眠趋势图表
            setSleepTrendChart(selectTime, monthReports)
            // The advice text comes straight from the response and is set even when the report
            // list is empty.
            mBinding.tvSuggestion.text = monthReportData.advice
        }
    }

    /**
     * 设置睡眠评分
     * @param dataList 数据集合
     */
    private fun setSleepScore(dataList:ArrayList<DaySleepReportResponse>){
        Log.i(TAG, "===setSleepScore===设置睡眠评分===")
        if (dataList.isEmpty()) return
        // An empty list returns before this point, so the previous score stays on screen. The
        // score picks the colour of both the bar and the text: 85 gives color_47B6FF, 72 gives
        // color_00BAAD and 59 gives color_E33C64.
        val score = getAverage(dataList, AverageType.SCORE)
        Log.i(TAG, "setSleepScore --- score = $score")
        //设置进度条
        val progressColorInt = ContextCompat.getColor(
            activity,
            when {
                score >= 80 -> R.color.color_47B6FF
                score >= 60 -> R.color.color_00BAAD
                else -> R.color.color_E33C64
            }
        )
        mBinding.spbScore.setProgress(score, progressColorInt)
        // The text tiers are 90, 80 and 60, while the colour tiers are only 80 and 60. A score of
        // 93 and a score of 84 therefore share a colour but draw from different message lists.
        // random() picks a message again on every call, so the text can change when the same month
        // is shown again.
        val content = when {
            score >= 90 -> {
                listOf(
                    getString(R.string.month_90_1),
                    getString(R.string.month_90_2),
                    getString(R.string.month_90_3)
                ).random()
            }

            score >= 80 -> {
                listOf(
                    getString(R.string.month_80_1),
                    getString(R.string.month_80_2),
                    getString(R.string.month_80_3)
                ).random()
            }

            score >= 60 -> {
                listOf(
                    getString(R.string.month_60_1),
                    getString(R.string.month_60_2),
                    getString(R.string.month_60_3)
                ).random()
            }

            else -> {
                listOf(
                    getString(R.string.month_else_1),
                    getString(R.string.month_else_2),
                    getString(R.string.month_else_3)
                ).random()
            }
        }
        // The bar colour is passed for both colour arguments, so the message matches the progress
        // bar.
        val spannableString =
            setNewLine(content, 30, 16, progressColorInt, progressColorInt)
        mBinding.tvScoreState.text = spannableString
    }

    /**
     * 设置睡眠图表
     * @param dataList 数据集合
     */
    private fun setSleepChart(dataList:ArrayList<DaySleepReportResponse>){
        Log.i(TAG, "===setSleepChart===设置睡眠图表===")
        val barChart: BarChart = mBinding.bcSleepChart
        // A new renderer and a new listener are set on each call, so the listener uses this call's
        // dataList and renderer.
        val renderer = CustomBarChartRenderer(barChart, selectedMonthIndex)
        barChart.renderer = renderer
        //点击监听事件
        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                Log.i(TAG, "setSleepChart --- onValueSelected")
                // The entry's x is used directly as an index into dataList, so each bar's x must
                // equal its position in the list.
                val index = e.x.toInt()
                val value = e.y.toInt()
                Log.i(TAG, "setSleepChart --- entryX = $index --- entryY = $value")
                // 只允许选择有数据的柱子
                if (value > 0) {
                    // 更新选中索引（如果点击的是同一个，则取消选中）
                    selectedMonthIndex = if (selectedMonthIndex == index) -1 else index
                    Log.i(TAG, "setSleepChart --- selectedWeekIndex = $selectedMonthIndex")
                    // 更新渲染器状态
                    renderer.setSelectedIndex(selectedMonthIndex)
                    // 清除高亮效果
                    barChart.highlightValue(null)
                    barChart.invalidate()
                    // 如果是选中状态，显示选中的数据
                    if (selectedMonthIndex != -1) {
                        // 设置要高亮的点
                        barChart.highlightValue(
                            Highlight(
                                index.toFloat(),
                                0f,
                                0
                            )
                        )
                        val selectItem = dataList[selectedMonthIndex]
                        Log.i(TAG, "setSleepChart --- selectItem = $selectItem")
                        selectItem?.apply {
                            // The date is formatted only when the string is exactly 19 characters
                            // long; any other length shows an empty label.
                            mBinding.tvSelectDate.text =  if (date?.length == 19) formatDateTime2(date!!) else ""
                            // The heading switches from the monthly average to the selected day's
                            // own duration, which getSleepDuration computes from this one report.
                            mBinding.tvSleepDuration.text = getString(R.string.sleep_duration)
                            mBinding.tvAverageSleepTime.text = setNumberUnit(
                                getSleepTimeStr(
                                    activity,
                                    getSleepDuration(this)
                                ), 36, 20, colorFF7A45
                            )
                        }
                    }
                }
            }

            // Called by the chart when a tap hits no bar: it clears the selection in both the
            // field and the renderer, then puts back the monthly average text.
            override fun onNothingSelected() {
                // 取消选中状态
                Log.i(TAG, "setSleepChart --- onNothingSelected")
                selectedMonthIndex = -1
                renderer.setSelectedIndex(-1)
                barChart.invalidate() // 触发重绘
                //恢复显示平均睡眠时间
                setAverageSleepDuration(dataList)
            }
        })
    }

    /**
     * 设置各种平均时间
     * @param dataList 数据集合
     */
    private fun setVariousAverageTime(dataList:ArrayList<DaySleepReportResponse>, model: String){
        Log.i(TAG, "===setVariousAverageTime===设置各种平均值===")
        Log.i(TAG, "setVariousAverageTime --- model=$model")
        // On an empty month, every sleep-stage figure shows "--" and its ring shows 0. The nap and
        // snore fields are not reset and keep their earlier values.
        if (dataList.isEmpty()) {
            mBinding.apply {
                tvAverageSleepTime.text = "--"
                tvDeepSleepValue.text = "--"
                tvLightSleepValue.text = "--"
                tvRemValue.text = "--"
                tvAwakeCount.text = "--"
                cpbDeepSleep.setProgress(0)
                cpbLightSleep.setProgress(0)
                cpbRem.setProgress(0)
                cpAwake.setProgress(0)
            }
            return
        }
        // 平均值计算
        val deepTime = getAverage(dataList, AverageType.DEEP_SLEEP_TIME)
        val lightTime = getAverage(dataList, AverageType.LIGHT_SLEEP_TIME)
        val remTime = getAverage(dataList, AverageType.REM_TIME)
        val awakeTime = getAverage(dataList, AverageType.AWAKE_TIME)
        // 统计
        val deepTimeStr = getSleepTimeStr(activity, deepTime)
        val lightTimeStr = getSleepTimeStr(activity, lightTime)
        val remTimeStr = getSleepTimeStr(activity, remTime)
        // The average awake count is shown with a fixed unit suffix instead of going through
        // getSleepTimeStr.
        val awakeTimeStr = "${getAverage(dataList, AverageType.AWAKE_COUNT)}次"
        // getRadio turns the four average stage times into the four ring progress values, in the
        // order deep, light, REM, awake.
        val (deepPercentage, lightPercentage, remPercentage, awakePercentage) = getRadio(deepTime, lightTime, remTime, awakeTime)
        val smallSleepTime = getAverageSmallSleep(activity, dataList)
        val snoreTime = getAverageSnoreDuration(activity, dataList, model)
        val snoreIntervene = getAverageSnoreIntervene(dataList)
        Log.i(
            TAG,
            "setVariousAverageTime --- deepTime = $deepTime --- lightTime = $lightTime"
        )
        Log.i(
            TAG,
            "setVariousAverageTime --- remTime = $remTime --- awakeTime = $awakeTime"
        )
        Log.i(TAG, "setVariousAverageTime --- deepTimeStr = $deepTimeStr")
        Log.i(TAG, "setVariousAverageTime --- lightTimeStr = $lightTimeStr")
        Log.i(TAG, "setVariousAverageTime --- remTimeStr = $remTimeStr")
        Log.i(TAG, "setVariousAverageTime --- awakeTimeStr = $awakeTimeStr")
        Log.i(TAG, "setVariousAverageTime --- smallSleepTime = $smallSleepTime")
        Log.i(TAG, "setVariousAverageTime --- snoreTime = $snoreTime")
        //显示平均睡眠时间
        setAverageSleepDuration(dataList)
        mBinding.apply {
            tvDeepSleepValue.text = setNumberUnit(deepTimeStr, 18, 14)
            tvLightSleepValue.text = setNumberUnit(lightTimeStr, 18, 14)
            tvRemValue.text = setNumberUnit(remTimeStr, 18, 14)
            tvAwakeCount.text = setNumberUnit(awakeTimeStr, 18, 14)
            tvNapDurationValue.text = smallSleepTime
            // -1 is passed in the same argument position that takes a colour elsewhere; the unit
            // part is grey.
            tvAverageSnoreDuration.text = setNumberUnit(snoreTime, 36, 12, -1, color9E9D9D)
            tvAverageSnoreIntervene.text = setNumberUnit(snoreIntervene, 36, 12, -1, color9E9D9D)
            cpbDeepSleep.setProgress(deepPercentage)
            cpbLightSleep.setProgress(lightPercentage)
            cpbRem.setProgress(remPercentage)
            cpAwake.setProgress(awakePercentage)
            // The snore intervention views are shown only for model "1201", while the snore card
            // is also shown for "1501". Model 1501 therefore shows snore duration without
            // intervention.
            val visibility = if(model == "1201") View.VISIBLE else View.GONE
            mBinding.tvSnoreIntervene.visibility = visibility
            mBinding.tvAverageSnoreIntervene.visibility = visibility
            mBinding.tvSnoreDurationHint.visibility = visibility
            mBinding.tvSnoreInterveneHint.visibility = visibility
            mBinding.llSnoreIntervene.visibility = visibility
        }
    }

    /**
     * 鼾声检测图表
     * @param dataList 数据集合
     */
    private fun setSnoreChart(dataList:ArrayList<DaySleepReportResponse>) {
        Log.i(TAG, "===setSnoreChart===设置鼾声检测图表===")
        var sum = 0
        var count= 0
        // For each day, counts the entries equal to 1 in sleepSnoreList; days with a null list are
        // left out of both sum and count. Example: [1,0,1] and [0,0] give sum 2, count 2 and
        // average 1.0, so the no-snore messages are hidden.
        dataList.forEach { day ->
            day?.sleepSnoreList?.let { list ->
                val snoreCount = list.count { it == 1 }
                sum += snoreCount
                count++
            }
        }
        // An empty month, or one whose lists are all null, gives count 0 and an average of 0, so
        // the no-snore messages are shown.
        val average:Float = if(count == 0) 0f else sum/count.toFloat()
        val noSnore = average == 0f
        Log.i(TAG, "setSleepChart --- sum = $sum --- count = $count")
        Log.i(TAG, "setSleepChart --- average = $average --- noSnore= $noSnore")
        mBinding.tvNoSnore.visibility = if(noSnore) View.VISIBLE else View.GONE
        mBinding.tvSleepRelaxed.visibility = if(noSnore) View.VISIBLE else View.GONE
    }

    /**
     * 睡眠趋势图表
     * @param dataList 数据集合
     */
    private fun setSleepTrendChart(selectTime:String, dataList:ArrayList<DaySleepReportResponse>){
        Log.i(TAG, "===setSleepTrendChart===设置睡眠趋势图表===")
        // With no days, the three summary labels are hidden; the else branch shows them again for
        // the next non-empty month.
        if (dataList.isEmpty()) {
            mBinding.tvAverageFallSleep.visibility = View.GONE
            mBinding.tvAverageAwakeTime.visibility = View.GONE
            mBinding.tvAverageSleepDuration.visibility = View.GONE
            return
        } else {
            mBinding.tvAverageFallSleep.visibility = View.VISIBLE
            mBinding.tvAverageAwakeTime.visibility = View.VISIBLE
            mBinding.tvAverageSleepDuration.visibility = View.VISIBLE
        }
        Log.i(TAG, "setSleepTrendChart --- selectTime = $selectTime")
        // 平均入睡时间
        val averageFallSleep =  getAverage(dataList, AverageType3.FALL_SLEEP)
        // 平均清醒时间
        val averageAwakeTime = getAverage(dataList, AverageType3.AWAKE_TIME)
        // 平均睡眠时长
        val averageSleepDuration = getAverageSleepDuration(activity, dataList)
        Log.i(TAG, "setSleepTrendChart --- 平均入睡时间averageFallSleep = $averageFallSleep")
        Log.i(TAG, "setSleepTrendChart --- 平均清醒时间averageAwakeTime = $averageAwakeTime")
        Log.i(TAG, "setSleepTrendChart --- 平均睡眠时长averageSleepDuration = $averageSleepDuration")
        // The three formatted strings each take one averaged value.
        mBinding.tvAverageFallSleep.text =
            String.format(getString(R.string.month_fall_sleep), averageFallSleep)
        mBinding.tvAverageAwakeTime.text =
            String.format(getString(R.string.month_awake_time), averageAwakeTime)
        mBinding.tvAverageSleepDuration.text =
            String.format(getString(R.string.month_sleep_duration), averageSleepDuration)
        // 设置数据
        mViewModel.fallSleepData.value = Triple(selectTime, AverageType3.FALL_SLEEP, dataList)
        mViewModel.awakeTimeData.value = Triple(selectTime, AverageType3.AWAKE_TIME, dataList)
        mViewModel.sleepDurationData.value = Triple(selectTime, AverageType4.SLEEP_DURATION, dataList)
    }

    /**
     * 设置平均睡眠时长
     * @param dataList 数据集合
     */
    private fun setAverageSleepDuration(dataList:ArrayList<DaySleepReportResponse>){
        Log.i(TAG, "===setAverageSleepDuration===设置平均睡眠时长===")
        // 统计
        val sleepDurationStr = getSleepTimeStr(activity, getAverage(dataList, AverageType.SLEEP_TIME))
        Log.i(TAG, "setVariousAverageTime --- sleepDuration = $sleepDurationStr")
        mBinding.tvSelectDate.text = ""
        mBinding.tvSleepDuration.text = getString(R.string.average_sleep_duration)
        mBinding.tvAverageSleepTime.text = setNumberUnit(sleepDurationStr, 36, 20, colorFF7A45)
    }
}
