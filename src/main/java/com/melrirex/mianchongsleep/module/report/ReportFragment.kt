/*
 * Drives the home sleep-report screen. It shows the latest night's score, durations, heart and
 * breath rates and weekly averages for the device selected under the stored account phone, then
 * compares this week's averages with the week before. Control starts when homeUpdateResult
 * delivers a device list to updateReportData, which resolves currentDevice through
 * updateDeviceName and requests the week's reports. The weekReportData observer fills latestReport
 * and weekReportList, renders the panels and, when a last-week date can be derived, triggers a
 * second request that lastWekReportData hands to compareAverage. compareAverage reads
 * weekReportList, so the current week must be handled before the earlier one.
 */
package com.melrirex.mianchongsleep.module.report

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMFragment
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.homeUpdateResult
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.AverageType
import com.melrirex.mianchongsleep.ble.AverageType3
import com.melrirex.mianchongsleep.ble.AverageType4
import com.melrirex.mianchongsleep.ble.AverageType5
import com.melrirex.mianchongsleep.ble.compareAverageTimeDiff
import com.melrirex.mianchongsleep.ble.convertTimeToDateTime
import com.melrirex.mianchongsleep.ble.formatDateAgo
import com.melrirex.mianchongsleep.ble.formatDateTime3
import com.melrirex.mianchongsleep.ble.formatNumberWithFloor
import com.melrirex.mianchongsleep.ble.getAverage
import com.melrirex.mianchongsleep.ble.getAverageTime
import com.melrirex.mianchongsleep.ble.getDataState
import com.melrirex.mianchongsleep.ble.getLastWeekDate
import com.melrirex.mianchongsleep.ble.getSleepDuration
import com.melrirex.mianchongsleep.ble.getSleepTimeStr
import com.melrirex.mianchongsleep.ble.isBetweenTime
import com.melrirex.mianchongsleep.databinding.FragmentReportBinding
import com.melrirex.mianchongsleep.module.device.SelectDeviceActivity
import com.melrirex.mianchongsleep.utils.setAverageDeepTime
import com.melrirex.mianchongsleep.widget.dialog.IllustrateDialog
import com.melrirex.mianchongsleep.widget.dialog.SwitchDeviceDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 首页报告界面
 */
class ReportFragment : BaseVMFragment<FragmentReportBinding, ReportViewModel>() {

    companion object {
        private const val TAG = "ReportFragment"
    }

    /**
     * Click handlers bound to the layout through mBinding.click in initView. Every navigation and
     * dialog handler first asks EventIntervalUtil.canOperate and returns when it refuses, which
     * throttles repeated taps; the two tab handlers at the end skip that check.
     */
    inner class ProxyClick {

        /**
         * 切换设备
         */
        fun switchDevice() {
            Log.i(TAG, "===switchDevice===点击切换设备===")
            if (!EventIntervalUtil.canOperate()) return
            val dialog = SwitchDeviceDialog(activity)
            dialog.show()
        }

        /**
         * 添加设备
         */
        fun addDevice() {
            Log.i(TAG, "===addDevice===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "addDevice --- 点击添加设备")
            // 跳转到设备选择页面
            val intent = Intent(activity, SelectDeviceActivity::class.java)
            startActivity(intent)
        }

        /**
         * 查看报告
         */
        fun viewReport() {
            Log.i(TAG, "===viewReport===点击查看睡眠报告===")
            if (!EventIntervalUtil.canOperate()) return
            // select_device holds a JSON map from account phone to the chosen DeviceBean. If
            // either stored string is empty, the report screen still opens, but without device or
            // date extras.
            val info = SPUtil.getValue("select_device", "") as String
            val accountPhone = SPUtil.getValue("account_phone", "") as String
            Log.i(TAG, "viewReport --- infoStr = $info --- accountPhone = $accountPhone")
            if (info.isEmpty() || accountPhone.isEmpty()) {
                val intent = Intent(activity, SleepReportActivity::class.java)
                startActivity(intent)
                return
            }

            // The type object from SelectedDeviceMapTypeForViewReport tells Gson to build a
            // HashMap<String, DeviceBean>, not an untyped map.
            val map = gson.fromJson<HashMap<String, DeviceBean>>(
                info, SelectedDeviceMapTypeForViewReport().type
            )
            // When the map has no entry for this phone, no screen is opened.
            if (map.containsKey(accountPhone)) {
                val device = map[accountPhone]
                Log.i(TAG, "viewReport --- device=$device")
                val intent = Intent(activity, SleepReportActivity::class.java)
                intent.putExtra("my_device", gson.toJson(device))
                // Sends the date of the latest report shown here, or an empty string when the week
                // had no typed report.
                intent.putExtra("my_date", latestReport?.date ?: "")
                startActivity(intent)
            }
        }

        /**
         * 查看健康数据
         */
        fun viewHealthData() {
            Log.i(TAG, "===viewHealthData===点击查看健康数据===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "viewHealthData --- latestReport = $latestReport")
            Log.i(TAG, "viewHealthData --- currentDevice = $currentDevice")
            val intent = Intent(activity, HealthDataActivity::class.java)
            // Both extras are Gson JSON; a null currentDevice or latestReport is serialized as the
            // text null.
            intent.putExtra("my_device", gson.toJson(currentDevice))
            intent.putExtra("day_response", gson.toJson(latestReport))
            startActivity(intent)
        }

        /**
         * 心率说明
         */
        fun heartIllustrate() {
            Log.i(TAG, "===heartIllustrate===点击心率说明===")
            if (!EventIntervalUtil.canOperate()) return
            val dialog = IllustrateDialog(activity, "illustrate_type_heart")
            dialog.show()
        }

        /**
         * 呼吸率说明
         */
        fun breathIllustrate() {
            Log.i(TAG, "===breathIllustrate===点击呼吸率说明===")
            if (!EventIntervalUtil.canOperate()) return
            val dialog = IllustrateDialog(activity, "illustrate_type_breath")
            dialog.show()
        }

        /**
         * 查看睡眠报告
         */
        fun gotoSleepData() {
            Log.i(TAG, "===gotoSleepData===")
            Log.i(TAG, "gotoSleepData --- 点击睡眠报告")
            // These tab handlers only set a view model flag, true for sleep data and false for the
            // trend view.
            mViewModel.selectSleepData.value = true
        }

        /**
         * 查看睡眠趋势
         */
        fun gotoSleepTrend() {
            Log.i(TAG, "===gotoSleepTrend===")
            Log.i(TAG, "gotoSleepTrend --- 点击睡眠趋势")
            mViewModel.selectSleepData.value = false
        }
    }

    /**
     * This week's daily reports. It stays null until a week with at least one typed report arrives
     * and is reset to null when an empty week arrives; compareAverage returns early while it is
     * null.
     */
    private var weekReportList:ArrayList<DaySleepReportResponse>? = null
    /**
     * The entry nearest the end of the week list whose reportType is set; it feeds the top panel,
     * the chart date and the date passed to SleepReportActivity.
     */
    private var latestReport: DaySleepReportResponse? = null
    /**
     * Set only by updateDeviceName from the stored selection; its sn is the serial used for every
     * report request.
     */
    private var currentDevice: DeviceBean? = null
    private val gson = Gson()

    /**
     * Binds the click handlers and view model to the layout. Pull-to-refresh requests the week's
     * reports only when currentDevice has a non-empty serial.
     */
    override fun initView(view: View) {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner

        // 初始化得分
        mBinding.progressView.setScore(null)

        mBinding.ivRefresh.setOnRefreshListener {

            Log.i(TAG, "initView --- 设置下拉刷新")
            Log.i(TAG, "initView --- currentDevice = $currentDevice")
            val sn = currentDevice?.sn ?: ""
            if (sn.isNotEmpty()) {

                mViewModel.getSleepReport(sn)
            }
        }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        Log.i(TAG, "===initViewObservable===")

        // Handles the current week's response. The week counts as empty when the response is null
        // or when no entry has a reportType, so entries without a type never make the screen show
        // data.
        mViewModel.weekReportData.observe(this) {

            Log.i(TAG, "initViewObservable --- weekReportData = $it")

            // The refresh indicator is finished on every emission, whether empty or not.
            mBinding.ivRefresh.finishRefresh()

            if (it == null || it.reportList.none { data -> data?.reportType != null }) {

                Log.i(TAG, "weekReportData --- 本周睡眠报告为空")

                // Clearing both fields makes a later compareAverage call return early instead of
                // comparing stale data.
                latestReport = null
                weekReportList = null

                val noData = getString(R.string.no_data)

                // 设置显示最新的'暂无数据'
                with(mBinding) {

                    // 设置本周无数据
                    tvDateStr.text = activity.getString(R.string.today)
                    // With no report, the header shows the current time, formatted to a yyyy-MM-dd
                    // HH:mm:ss string before formatDateTime3 renders it.
                    tvDate.text = formatDateTime3(activity, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
                    progressView.setScore(null)
                    tvSleepDuration.text = "--"
                    tvSleepDuration.setTextColor(Color.parseColor("#FFFFFF"))
                    tvDeepTime.text = "--"
                    tvDeepTime.setTextColor(Color.parseColor("#FFFFFF"))
                    tvRemTime.text = "--"
                    tvRemTime.setTextColor(Color.parseColor("#FFFFFF"))
                    // Empty lists go through the same setHeartBreathRate path as real data, which
                    // resets the heart and breath rows.
                    setHeartBreathRate(arrayListOf(), arrayListOf())
                    tvAverageFallSleep.text = String.format(getString(R.string.average_fall_sleep), "--")
                    tvAverageAwakeTime.text = String.format(getString(R.string.average_awake_time), "--")
                    tvCompareFallSleep.text = noData
                    tvCompareAwakeTime.text = noData
                    // The compare row stays visible with the no-data text. In the
                    // insufficient-data case, tvCompareTime replaces the row instead.
                    tvCompareTime.visibility = View.GONE
                    llCompare.visibility = View.VISIBLE
                    tvAverageDeepSleep.text = noData
                    tvCompareDeepSleep.text = noData
                    // Both chart values in the view model are nulled, so no series from an earlier
                    // week stays there.
                    mViewModel.sleepTrendData.value = null
                    mViewModel.deepSleepData.value = null
                }
            } else {

                // findLast picks the typed entry closest to the end of the list. With [A typed, B
                // untyped, C typed, D untyped], it returns C.
                latestReport = it.reportList.findLast { data ->

                    data?.reportType != null
                }

                Log.i(TAG, "weekReportData --- latestReport = $latestReport")

                // This branch is reached only when some entry has a reportType, so findLast finds
                // a value and this exit does not run here.
                latestReport ?: run {

                    Log.i(TAG, "weekReportData --- latestReport is empty")
                    return@observe
                }

                // 取本周的上周进行比对
                val date = latestReport?.date ?: ""
                // The latest report's date is the base for the comparison week. An empty result
                // skips the second request, so lastWekReportData does not emit for it.
                val lastWeekDate = getLastWeekDate(date)
                Log.i(TAG, "weekReportData --- lastWeekDate = $lastWeekDate")

                /**
                 * 如果要比对上周数据，就会有两次请求睡眠报告
                 */

                if (lastWeekDate.isNotEmpty()) {

                    // This is the second report request that the comment above mentions. The
                    // comparison is drawn only once lastWekReportData emits.
                    mViewModel.getSleepReport(currentDevice?.sn ?: "", lastWeekDate)
                }

                // 设置睡眠得分 睡眠/深睡/REM时长
                latestReport?.let { data ->

                    setHealthScore(data)
                    setHeartBreathRate(data.sleepHeartList, data.sleepBreathList)
                }

                // 设置睡眠趋势图表数据
                weekReportList = it.reportList
                // weekReportList must be assigned before last week's response is handled, because
                // compareAverage returns early while it is null. The whole list, typed and untyped
                // entries alike, goes to both chart setters.
                setSleepTrendData(weekReportList!!)

                // 设置深睡眠曲线图数据
                setDeepTrendData(weekReportList!!)

                /**
                 * 图表数据之后分为两种情况进行处理：
                 * 情况一：本周有数据但是没有上周数据
                 *         显示'数据不足，暂时无法比较'
                 *
                 * 情况二：本周和上周都包含数据
                 *         显示相应的比较结果
                 */
            }
        }

        // Handles last week's response. A null value means no comparison is possible, so
        // tvCompareTime replaces the compare row and the deep-sleep comparison shows insufficient
        // data.
        mViewModel.lastWekReportData.observe(this@ReportFragment) {

            Log.i(TAG, "initViewObservable --- lastWekReportData = $it")

            if (it == null) {

                Log.i(TAG, "lastWekReportData --- 上周睡眠报告为空")

                val insufficient = getString(R.string.insufficient_data)
                with(mBinding) {

                    tvCompareTime.visibility = View.VISIBLE
                    llCompare.visibility = View.GONE
                    tvCompareDeepSleep.text = insufficient
                }
            } else {

                // Only last week's list is passed; this week's side comes from the weekReportList
                // field.
                compareAverage(it.reportList)
            }
        }

        // Each device-list update from the shared homeUpdateResult cache restarts the whole load
        // path; the value is asserted non-null.
        homeUpdateResult.observe(this@ReportFragment) {

            Log.i(TAG, "initViewObservable --- homeUpdateResult = $it")

            updateReportData(it!!)
        }
    }

    /**
     * 设置健康得分，以及睡眠/深睡/REM时长
     */
    private fun setHealthScore(data: DaySleepReportResponse) {
        Log.i(TAG, "===setHealthScore===设置健康得分，以及睡眠/深睡/REM时长===")
        Log.i(TAG, "setHealthScore --- data = $data")
        with(mBinding) {

            // 设置报告时间
            tvDateStr.text = formatDateAgo(activity, data.date ?: "")
            tvDate.text = formatDateTime3(activity, data.date ?: "")

            // 设置健康得分
            progressView.setScore(data.score ?: 0)

            // 设置睡眠/深睡/REM时长
            setSleepDuration(data)
            // A missing deep or REM time counts as zero, which also places it in the low colour
            // band.
            setVariousTime(tvDeepTime, data.deepTime ?: 0)
            setVariousTime(tvRemTime, data.remTime ?: 0)
        }
    }

    /**
     * Colours the duration by its value. Above 540 is red, above 420 up to 540 is white, and
     * anything else is blue. For example, 480 is white and exactly 420 is blue.
     */
    private fun setSleepDuration(data: DaySleepReportResponse) {
        Log.i(TAG, "===setVariousTime===设置睡眠时长===")
        val sleepDuration = getSleepDuration(data)
        Log.i(TAG, "setVariousDuration --- sleepDuration = $sleepDuration")
        mBinding.tvSleepDuration.text = String.format(
            getString(R.string.value_h), formatNumberWithFloor(sleepDuration)
        )
        mBinding.tvSleepDuration.setTextColor(
            when {
                sleepDuration > 540 -> Color.parseColor("#FF3333")
                sleepDuration > 420 -> Color.parseColor("#FFFFFF")
                else -> Color.parseColor("#47B6FF")
            }
        )
    }

    /**
     * 设置深睡/REM时长
     */
    private fun setVariousTime(textView: TextView, value: Int) {
        Log.i(TAG, "===setVariousTime===设置深睡/REM时长===")
        Log.i(TAG, "setVariousTime --- value = $value")
        Log.i(TAG, "setVariousTime --- value = $value")
        textView.text = String.format(
            getString(R.string.value_h), formatNumberWithFloor(value)
        )
        // Values above 60 are white and values of 60 or less are blue. For example, 60 shows blue
        // and 61 shows white.
        textView.setTextColor(if (value > 60) Color.parseColor("#FFFFFF") else Color.parseColor("#47B6FF"))
    }

    /**
     * 设置心率呼吸率
     */
    private fun setHeartBreathRate(heartRateList: ArrayList<Int>?, breathRateList: ArrayList<Int>?) {
        Log.i(TAG, "===setHeartBreathRate===设置心率呼吸率===")
        // Passes fixed bounds to getDataState: 75 and 45 for heart rate, 10 and 20 for breathing.
        // The returned state supplies the label, value text, colours and background used below.
        val heartRateState = getDataState(activity, heartRateList, 75, 45)
        val breathARateState = getDataState(activity, breathRateList, 20, 10)
        Log.i(TAG, "setHeartBreathRate --- heartRateState = $heartRateState")
        Log.i(TAG, "setHeartBreathRate --- breathARateState = $breathARateState")
        with(mBinding) {
            tvHeartRateLevel.text = heartRateState.state
            tvHeartRateLevel.setTextColor(heartRateState.stateTextColor)
            tvHeartRateLevel.setBackgroundResource(heartRateState.background)
            tvHeartRateValue.text = heartRateState.result
            tvHeartRateValue.setTextColor(heartRateState.valueTextColor)
            tvBreathRateLevel.text = breathARateState.state
            tvBreathRateLevel.setTextColor(breathARateState.stateTextColor)
            tvBreathRateLevel.setBackgroundResource(breathARateState.background)
            tvBreathRateValue.text = breathARateState.result
            tvBreathRateValue.setTextColor(breathARateState.valueTextColor)
        }
    }

    /**
     * 设置睡眠趋势图表数据
     */
    private fun setSleepTrendData(dataList: ArrayList<DaySleepReportResponse>) {
        Log.i(TAG, "===setSleepTrendData===设置睡眠趋势数据===")
        // Both averages are computed over the whole week list passed in.
        val averageFallSleep = getAverage(dataList, AverageType3.FALL_SLEEP)
        val averageAwakeTime = getAverage(dataList, AverageType3.AWAKE_TIME)
        Log.i(TAG, "setSleepTrendData --- averageFallSleep = $averageFallSleep")
        Log.i(TAG, "setSleepTrendData --- averageAwakeTime = $averageAwakeTime")
        with(mBinding) {
            // 设置平均入睡/清醒时间
            tvAverageFallSleep.text = String.format(getString(R.string.average_fall_sleep), averageFallSleep)
            tvAverageAwakeTime.text = String.format(getString(R.string.average_awake_time), averageAwakeTime)
        }
        val selectTime = latestReport?.date ?: ""
        Log.i(TAG, "setSleepTrendData --- selectTime = $selectTime")
        // The trend chart value pairs the latest report's date, empty when there is none, with the
        // week list.
        mViewModel.sleepTrendData.value = Pair(selectTime, dataList)
    }

    /**
     * 设置深睡眠趋势数据
     */
    private fun setDeepTrendData(dataList: ArrayList<DaySleepReportResponse>) {
        Log.i(TAG, "===setDeepTrendData===设置深睡趋势===")

        // 深睡眠数据设置
        val deepTime = getSleepTimeStr(activity, getAverage(dataList, AverageType.DEEP_SLEEP_TIME))
        // The weekly average deep time is turned into text by getSleepTimeStr, then styled by
        // setAverageDeepTime.
        mBinding.tvAverageDeepSleep.text = setAverageDeepTime(activity, deepTime)
        val selectTime = latestReport?.date ?: ""

        Log.i(TAG, "setDeepTrendData --- deepTime = $deepTime")
        Log.i(TAG, "setDeepTrendData --- selectTime = $selectTime")
        // Unlike the trend chart value, the deep-sleep chart value is only updated when a date is
        // known.
        if (selectTime.isNotEmpty()) {

            mViewModel.deepSleepData.value = Triple(selectTime, AverageType4.DEEP_DURATION, dataList)
        }
    }

    /**
     * 比对平均入睡/清醒时间、深睡时长
     */
    private fun compareAverage(dataList: ArrayList<DaySleepReportResponse>) {
        // Compares this week's weekReportList against last week's dataList. It does nothing until
        // the current week has been loaded.
        Log.i(TAG, "===compareAverage===比较平均入睡/清醒时间、深睡时长===")
        Log.i(TAG, "compareAverage --- weekReportList = $weekReportList")
        // 本周报告为空
        weekReportList ?: return

        // --- 平均入睡/清醒时间比较 ---

        val fallSleepResult = compareAverageTimeDiff(activity, weekReportList!!, dataList, AverageType3.FALL_SLEEP)

        // Each result is a pair that compareTime reads: first true means later than last week, and
        // a second value of "0" means no change.
        val awakeTimeResult = compareAverageTimeDiff(activity, weekReportList!!, dataList, AverageType3.AWAKE_TIME)

        Log.i(TAG, "compareAverage --- fallSleepResult = $fallSleepResult")
        Log.i(TAG, "compareAverage --- awakeTimeResult = $awakeTimeResult")

        // 计算平均入睡时间
        val averageFallSleepTime = getAverageTime(weekReportList!!, AverageType5.FALL_SLEEP_TIME)

        // 计算平均下床时间
        val averageOffBedTime = getAverageTime(weekReportList!!, AverageType5.OFF_BED_TIME)

        // An average fall-asleep value below 20.0 counts as normal and selects green icons; 20.0
        // or more selects red.
        Log.i(TAG, "compareAverage --- averageFallSleepTime = $averageFallSleepTime")
        Log.i(TAG, "compareAverage --- averageOffBedTime = $averageOffBedTime")

        // 平均入睡时间比较
        val isFallSleepNormal = averageFallSleepTime < 20.0

        with(mBinding) {

            // 设置平均入睡时间比较
            compareTime(tvCompareFallSleep, fallSleepResult, isFallSleepNormal)

            // 计算平均清醒时间
            val averageAwakeTime = getAverage(weekReportList!!, AverageType3.AWAKE_TIME)

            // 判断平均起床时间是否在06:00~08:30之间
            val averageAwakeTimeStr = convertTimeToDateTime(averageAwakeTime)
            Log.i(TAG, "compareAverage --- averageAwakeTime = $averageAwakeTime")
            Log.i(TAG, "compareAverage --- averageAwakeTimeStr = $averageAwakeTimeStr")
            // The average awake value is converted to a time string and checked against 06:00 to
            // 08:30; the result decides green or red icons.
            val isAwakeTimeNormal = isBetweenTime(averageAwakeTimeStr, "06:00", "08:30")

            // 设置平均清醒时间比较
            compareTime(tvCompareAwakeTime, awakeTimeResult, isAwakeTimeNormal)

            // 平均深睡时间比较
            val lastDeepTime = getAverage(dataList, AverageType.DEEP_SLEEP_TIME)
            val deepTime = getAverage(weekReportList!!, AverageType.DEEP_SLEEP_TIME)
            Log.i(TAG, "compareAverage --- 上周深睡时长lastDeepTime = $lastDeepTime")
            Log.i(TAG, "compareAverage --- 本周深睡时长deepTime = $deepTime")
            // Gives the deep-sleep change as a percentage of last week's value, rounded. For
            // example, last 100 and this 80 gives 20, shown with a red down arrow. When last week
            // averaged zero, the value is fixed at 100 to avoid dividing by zero.
            val deepTimePercentage = if (lastDeepTime == 0) {

                100
            } else {

                ((abs(lastDeepTime.toDouble() - deepTime) / lastDeepTime.toDouble()) * 100).roundToInt()
            }

            // 显示比较图标和文字
            Log.i(TAG, "compareAverage --- deepTimePercentage = $deepTimePercentage")

            val compareResId = when {
                deepTime > lastDeepTime -> R.mipmap.green_up
                deepTime < lastDeepTime -> R.mipmap.red_down
                else -> R.mipmap.equal
            }
            val compareIcon = ContextCompat.getDrawable(activity, compareResId)
            // Equal averages show the equal text and icon, so the percentage only appears for a
            // real change.
            tvCompareDeepSleep.text = if (deepTime == lastDeepTime) {

                getString(R.string.equal_last_week)
            } else {

                String.format(getString(R.string.compare_deep_time), deepTimePercentage)
            }
            tvCompareDeepSleep.setCompoundDrawablesRelativeWithIntrinsicBounds(compareIcon, null, null, null)
        }
    }

    /**
     * 设置时间比较
     */
    private fun compareTime(
        textView: TextView,
        result: Pair<Boolean, String>,
        isNormal: Boolean
    ) {
        // Used by both time comparisons. It also hides tvCompareTime and shows the compare row,
        // undoing the insufficient-data state for this row.
        Log.i(TAG, "===compareTime===比较平均入睡/清醒时间===")
        Log.i(TAG, "compareTime --- result = $result")
        Log.i(TAG, "compareTime --- isNormal = $isNormal")
        with(mBinding) {

            tvCompareTime.visibility = View.GONE
            llCompare.visibility = View.VISIBLE

            // A difference text of exactly "0" counts as no change, whatever the flag says.
            if (result.second == "0") {

                textView.text = getString(R.string.equal_last_week)

                // 显示比较图标
                val compareIcon = ContextCompat.getDrawable(activity, R.mipmap.equal)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(compareIcon, null, null, null)
            } else {

                // A true flag reads as later and false as earlier. The seven_days_ago template is
                // filled with this word and the difference text.
                val earlyResult = if (result.first) {

                    activity.getString(R.string.late)
                } else {

                    activity.getString(R.string.early)
                }

                Log.i(TAG, "compareTime --- earlyResult = $earlyResult")

                // 显示比较结果
                textView.text = String.format(context.getString(R.string.seven_days_ago), earlyResult, result.second)

                // 显示比较图标
                val compareResId = if (isNormal) {

                    // The arrow direction follows result.first and the colour follows isNormal.
                    // For example, normal and later gives green up, while abnormal and earlier
                    // gives red down.
                    if (result.first) {

                        R.mipmap.green_up
                    } else {

                        R.mipmap.green_down
                    }
                } else {

                    if (result.first) {

                        R.mipmap.red_up
                    } else {

                        R.mipmap.red_down
                    }
                }

                with(textView) {

                    val compareIcon = ContextCompat.getDrawable(activity, compareResId)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(compareIcon, null, null, null)
                }
            }
        }
    }

    /**
     * 更新报告数据
     */
    fun updateReportData(deviceList: ArrayList<DeviceBean>) {
        Log.i(TAG, "===updateReportData===更新首页报告数据===")
        Log.i(TAG, "updateReportData --- deviceList.size = ${deviceList.size}")

        // Ignores updates that arrive while the fragment is not added; mBinding is checked as
        // well.
        if (isAdded && mBinding != null) {

            if (deviceList.isEmpty()) {

                Log.i(TAG, "updateReportData --- 无设备")
                // With no devices, the hasDevice flag is cleared, the switch label is disabled,
                // and no report request is made.
                mViewModel.hasDevice.value = false

                setNoDevice()
            } else {

                Log.i(TAG, "updateReportData --- 有设备")
                mViewModel.hasDevice.value = true

                // 初始化设备名
                updateDeviceName()

                // 初始化与加载数据
                Log.i(TAG, "updateReportData --- currentDevice = $currentDevice")
                // updateDeviceName runs first so currentDevice holds this account's selection
                // before its serial is read. If no selection is found, currentDevice keeps its
                // previous value, or stays null, and that serial or an empty one is sent.
                mViewModel.getSleepReport(currentDevice?.sn ?: "")
            }

        } else {
            Log.i(TAG, "updateReportData --- isAdded = $isAdded")
        }
    }

    /**
     * 更新设备名称
     */
    fun updateDeviceName() {
        Log.i(TAG, "===updateDeviceName===更新右上角设备名称===")
        // Same attachment guard as updateReportData.
        if (isAdded && mBinding != null) {

            val infoStr = SPUtil.getValue("select_device", "") as String
            val accountPhone = SPUtil.getValue("account_phone", "") as String
            Log.i(TAG, "updateDeviceName --- infoStr = $infoStr --- accountPhone = $accountPhone")
            if (infoStr.isNotEmpty() && accountPhone.isNotEmpty()) {

                val map = gson.fromJson<HashMap<String, DeviceBean>>(
                    infoStr, SelectedDeviceMapTypeForDeviceName().type
                )
                // An empty stored string, an empty phone, or a map without this phone all end in
                // setNoDevice, which leaves currentDevice unchanged.
                if (map.containsKey(accountPhone)) {

                    // 取这个手机号当前选择的设备
                    currentDevice = map[accountPhone]
                    Log.i(TAG, "updateDeviceName --- currentDevice = $currentDevice")
                    mBinding.tvSwitchDevice.text = currentDevice?.devicename ?: ""
                    mBinding.tvSwitchDevice.isEnabled = true
                } else {

                    setNoDevice()
                }
            } else {

                setNoDevice()
            }
        } else {

            Log.i(TAG, "updateDeviceName --- isAdded = $isAdded")
        }
    }

    /**
     * 设置暂无设备
     */
    private fun setNoDevice() {
        Log.i(TAG, "===setNoDevice===设置暂无设备===")
        // Only the label text and its enabled state change; currentDevice and hasDevice keep their
        // values.
        mBinding.tvSwitchDevice.text = getString(R.string.no_device)
        mBinding.tvSwitchDevice.isEnabled = false
    }
}
