/*
 * Renders one day's sleep report on the sleep report screen and decides which status panel covers
 * it. The host calls updateSyncUI, updateFirmwareUI or updateM30UI with the selected time, the
 * device and a data status code. These pick one of three mutually exclusive panels (syncing,
 * disconnected, abnormal) or the no-data state, and every such path ends in setTodayData(true,
 * null), which hides the report scroll view. When a report arrives, setTodayData(false, data)
 * stores it in todayReport and fills each section; setYesterdayData must run after that, because
 * it compares the previous report against todayReport to choose the up, down or equal arrows.
 * Cross-screen state flows through the shared dayNoData, updateStateResult and mConnectedDevices
 * values, and the click handlers read todayReport and the host's myDevice.
 */
package com.melrirex.mianchongsleep.module.report

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMFragment
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.bean.SleepPeriod
import com.lk.baselibrary.bean.SmallSleep
import com.lk.baselibrary.cache.dayNoData
import com.lk.baselibrary.cache.updateStateResult
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.RestingTimeAdapter
import com.melrirex.mianchongsleep.ble.addOneMinute
import com.melrirex.mianchongsleep.ble.compareTimeDiff
import com.melrirex.mianchongsleep.ble.compareTimes
import com.melrirex.mianchongsleep.ble.formatDateTime
import com.melrirex.mianchongsleep.ble.getBedTime
import com.melrirex.mianchongsleep.ble.getBedTimeHour
import com.melrirex.mianchongsleep.ble.getDataState
import com.melrirex.mianchongsleep.ble.getRadio
import com.melrirex.mianchongsleep.ble.getSleepTime
import com.melrirex.mianchongsleep.ble.getSleepTimeStr
import com.melrirex.mianchongsleep.ble.getSnoreIntervene
import com.melrirex.mianchongsleep.ble.getTotalSnore
import com.melrirex.mianchongsleep.ble.getTotalSnoreDuration
import com.melrirex.mianchongsleep.ble.isBetweenTime
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.FragmentDayBinding
import com.melrirex.mianchongsleep.utils.setNumberUnit
import com.melrirex.mianchongsleep.widget.SleepCycleView
import com.melrirex.mianchongsleep.widget.dialog.IllustrateDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fragment holds no view model logic of its own; the host pushes all data in through the
 * public methods. Several methods cast activity to SleepReportActivity to read myDevice, so the
 * fragment only works while hosted by that activity; anywhere else the cast throws.
 */
class DayFragment : BaseVMFragment<FragmentDayBinding, ViewModel>() {

    companion object {
        private const val TAG = "DayFragment"
    }

    // 今天日报告数据
    private var todayReport: DaySleepReportResponse? = null

    override fun initView(view: View?) {
        // ProxyClick is bound for the layout's click expressions. viewLifecycleOwner ties binding
        // observation to the fragment's view, not to the fragment, so bindings stop updating once
        // the view is destroyed.
        Log.i(TAG, "===initView===")

        // 设置视图模型
        mBinding.click = ProxyClick()
        // 设置生命周期所有者
        mBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initData() {
        // Nothing is loaded here; the report and status are pushed in later through the update and
        // set methods.
        Log.i(TAG, "===initData===")
    }

    /**
     * 处理同步状态
     *
     * @param selectTime   选中的时间
     * @param myDevice     设备
     * @param isSyncing    是否同步
     * @param code         数据状态码
     */
    fun updateSyncUI(selectTime: String, myDevice: DeviceBean?, isSyncing: Boolean, code: Int) {
        // Decision order: a date other than today goes straight to showCodeData; today with no
        // connection shows the disconnected panel; today, connected and syncing shows the syncing
        // panel; today, connected and idle falls back to showCodeData.
        Log.i(TAG, "===updateSyncUI===")
        Log.i(TAG, "updateSyncUI --- isSyncing = $isSyncing --- code = $code")

        // 选中的时间是否是今天
        val date = if (selectTime.length == 19) selectTime.substring(0, 10) else ""
        // isToday is true only when selectTime has exactly 19 characters (the yyyy-MM-dd HH:mm:ss
        // form) and its first ten characters equal the current date, formatted in the device's
        // default locale and time zone. Any other length yields an empty date, which never
        // matches.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val isToday = date == today
        // 是否连接设备
        val isConnect = isDeviceConnected(myDevice)
        Log.i(TAG, "updateSyncUI --- date = $date --- today = $today")
        Log.i(TAG, "updateSyncUI --- selectTime = $selectTime --- isToday = $isToday")

        // Each branch makes exactly one of clSyncing, clInterruption and clAbnormal visible and
        // hides the other two, so the panels never overlap.
        if (isToday) {
            Log.i(TAG, "updateSyncUI --- isConnect = $isConnect")
            if (isConnect) {
                Log.i(TAG, "updateSyncUI --- isSyncing = $isSyncing")
                // 是否在同步数据
                if (isSyncing) {
                    // dayNoData is a shared observable flag. It is cleared whenever a status panel
                    // is shown and set to true only in showNoData.
                    dayNoData.value = false
                    // 同步动画
                    mBinding.tvSync.animation = AnimationUtils.loadAnimation(context, R.anim.loading)
                    // updateFirmwareUI reuses this same syncing panel with firmware text, so
                    // tvStatus is the only view that tells the two states apart.
                    mBinding.tvStatus.text = getString(R.string.start_sync_data)
                    // 显示同步中View
                    mBinding.clSyncing.visibility = View.VISIBLE
                    mBinding.clInterruption.visibility = View.GONE
                    mBinding.clAbnormal.visibility = View.GONE

                    // Hides the report scroll view while the panel is up. todayReport is left as
                    // it was.
                    setTodayData(true, null)
                } else {
                    // Connected but not syncing: the status code alone decides between the
                    // abnormal panel and the no-data state.
                    showCodeData(myDevice, code)
                }
            } else {
                // The disconnected texts here are the 1501 strings; updateM30UI shows the same
                // panel with the 1301 strings.
                dayNoData.value = false
                // 清空动画
                mBinding.tvSync.clearAnimation()
                // 断开连接
                mBinding.tvInterruption1.text = getString(R.string.connection_interruption_1501)
                mBinding.tvInterruption2.text = getString(R.string.reconnect_sync_1501)
                // 显示断开连接View
                mBinding.clInterruption.visibility = View.VISIBLE
                mBinding.clAbnormal.visibility = View.GONE
                mBinding.clSyncing.visibility = View.GONE

                setTodayData(true, null)
            }
        } else {
            // For any day other than today the connection state is not consulted at all.
            showCodeData(myDevice, code)
        }
    }

    /**
     * 处理固件升级状态
     *
     * @param selectTime  选中的时间
     * @param myDevice    设备
     * @param isFirmware  是否在升级固件
     * @param code        数据状态码
     */
    fun updateFirmwareUI(selectTime: String, myDevice: DeviceBean?, isFirmware: Boolean, code: Int) {
        // Firmware upgrade takes precedence over syncing. When no upgrade is running, control
        // passes to updateSyncUI, which repeats the date and connection checks, so the same call
        // can end in any of the sync states.
        Log.i(TAG, "===updateFirmwareUI===")
        Log.i(TAG, "updateFirmwareUI --- isFirmware = $isFirmware --- code = $code")

        // 选中的时间是否是今天
        val date = if (selectTime.length == 19) selectTime.substring(0, 10) else ""
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val isToday = date == today
        // 是否连接设备
        val isConnect = isDeviceConnected(myDevice)
        Log.i(TAG, "updateFirmwareUI --- date = $date --- today = $today")
        Log.i(TAG, "updateFirmwareUI --- selectTime = $selectTime --- isToday = $isToday")

        if (isToday) {
            Log.i(TAG, "updateFirmwareUI --- isConnect = $isConnect")
            if (isConnect) {
                Log.i(TAG, "updateFirmwareUI --- isFirmware = $isFirmware")
                if (isFirmware) { // 固件升级
                    dayNoData.value = false
                    // 同步动画
                    mBinding.tvSync.animation = AnimationUtils.loadAnimation(context, R.anim.loading)
                    mBinding.tvStatus.text = getString(R.string.firmware_upgrading)
                    // 显示同步中View
                    mBinding.clSyncing.visibility = View.VISIBLE
                    mBinding.clInterruption.visibility = View.GONE
                    mBinding.clAbnormal.visibility = View.GONE

                    setTodayData(true, null)
                } else {
                    // The sync flag comes from the shared updateStateResult map, keyed by MAC
                    // address. A null device gives an empty key, and a missing entry or an unset
                    // map both count as not syncing.
                    val mac = myDevice?.mac ?: ""
                    // 是否在同步数据
                    val isSyncData = updateStateResult.value?.get(mac) ?: false
                    Log.i(TAG, "updateFirmwareUI --- isSyncing = $isSyncData")
                    updateSyncUI(selectTime, myDevice, isSyncData, code)
                }
            } else {
                // Same disconnected panel and texts as in updateSyncUI, because this branch is
                // only reached for the connection-checked device path.
                dayNoData.value = false
                // 清空动画
                mBinding.tvSync.clearAnimation()
                // 断开连接
                mBinding.tvInterruption1.text = getString(R.string.connection_interruption_1501)
                mBinding.tvInterruption2.text = getString(R.string.reconnect_sync_1501)
                // 显示断开连接View
                mBinding.clInterruption.visibility = View.VISIBLE
                mBinding.clAbnormal.visibility = View.GONE
                mBinding.clSyncing.visibility = View.GONE

                setTodayData(true, null)
            }
        } else {
            // 非今日状态
            showCodeData(myDevice, code)
        }
    }

    /**
     * Chooses between the abnormal panel and the no-data state from the status code alone. Callers
     * reach it for past days and for today once the device is connected and idle, or online.
     */
    private fun showCodeData(myDevice: DeviceBean?, code: Int) {
        Log.i(TAG, "showCodeData --- myDevice = $myDevice --- code = $code")

        // 数据状态码为10083时显示异常View
        if (code == 10083) {
            // Only model 1501 gets the 1501 manual text and the placement hint views. A null
            // device or any other model gets the 1301 text with the hints hidden.
            val model = myDevice?.model ?: ""
            dayNoData.value = false
            if (model == "1501") {
                mBinding.tvAccordingToManual.text = getString(R.string.according_to_manual_1501)

                mBinding.tvPlacementIndication.visibility = View.VISIBLE
                mBinding.tvPlacementPosition.visibility = View.VISIBLE
            } else {
                mBinding.tvAccordingToManual.text = getString(R.string.according_to_manual_1301)

                mBinding.tvPlacementIndication.visibility = View.GONE
                mBinding.tvPlacementPosition.visibility = View.GONE
            }
            // 清空动画
            mBinding.tvSync.clearAnimation()
            // 显示异常View
            mBinding.clAbnormal.visibility = View.VISIBLE
            mBinding.clInterruption.visibility = View.GONE
            mBinding.clSyncing.visibility = View.GONE

            // Even with the abnormal panel shown, the report scroll view is hidden, so abnormal
            // data never appears beside a report.
            setTodayData(true, null)
        } else {
            // Every code other than 10083 ends in the no-data state here, whatever its meaning.
            showNoData()
        }
    }

    private fun showNoData() {
        // The only place that sets dayNoData to true. All three status panels are hidden, so the
        // layout shows whatever is bound to the no-data flag.
        dayNoData.value = true
        // 清空动画
        mBinding.tvSync.clearAnimation()
        // 隐藏异常、断开连接和同步中View
        mBinding.clAbnormal.visibility = View.GONE
        mBinding.clInterruption.visibility = View.GONE
        mBinding.clSyncing.visibility = View.GONE

        setTodayData(true, null)
    }

    /**
     * A device counts as connected only if it is non-null, has a non-empty MAC and is present in
     * mConnectedDevices with isConnected true. For example, a known MAC that is missing from the
     * map returns false.
     */
    private fun isDeviceConnected(deviceBean: DeviceBean?): Boolean {
        if (deviceBean == null) {
            return false
        }
        val macAddress = deviceBean.mac
        if (macAddress.isEmpty()) {
            return false
        }
        val device = mConnectedDevices[macAddress]
        return if (device != null) {
            device.isConnected
        } else false
    }

    /**
     * 处理在线状态
     *
     * @param selectTime   选中的时间
     * @param myDevice     设备
     * @param isOnline     是否在线
     * @param code         数据状态码
     */
    fun updateM30UI(selectTime: String, myDevice: DeviceBean?, isOnline: Boolean, code: Int) {
        // Unlike updateSyncUI, the online flag comes from the caller instead of the connection
        // map, and there is no syncing or firmware panel. Online today, or any other day, goes to
        // showCodeData. Offline today shows the disconnected panel with the 1301 texts.
        Log.i(TAG, "===updateM30UI===")
        Log.i(TAG, "updateM30UI --- isOnline = $isOnline --- code = $code")

        // 选中的时间是否是今天
        val date = if (selectTime.length == 19) selectTime.substring(0, 10) else ""
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val isToday = date == today
        Log.i(TAG, "updateM30UI --- date = $date --- today = $today")
        Log.i(TAG, "updateM30UI --- selectTime = $selectTime --- isToday = $isToday")

        if (isToday) {
            if (isOnline) {
                showCodeData(myDevice, code)
            } else {
                dayNoData.value = false
                // 清空动画
                mBinding.tvSync.clearAnimation()
                // 断开连接
                mBinding.tvInterruption1.text = getString(R.string.connection_interruption_1301)
                mBinding.tvInterruption2.text = getString(R.string.reconnect_sync_1301)
                // 显示断开连接View
                mBinding.clInterruption.visibility = View.VISIBLE
                mBinding.clAbnormal.visibility = View.GONE
                mBinding.clSyncing.visibility = View.GONE

                setTodayData(true, null)
            }
        } else {
            // 非今日状态
            showCodeData(myDevice, code)
        }
    }

    /**
     * 设置今天日报告数据
     */
    fun setTodayData(isNoData: Boolean, data: DaySleepReportResponse?) {
        // Entry point for drawing a report. With isNoData true it only hides the scroll view.
        // Otherwise it stores the report and fills every section in turn, hiding all status panels
        // so that real data always replaces them.
        Log.i(TAG, "===setTodayData===今天日报告数据===")
        Log.i(TAG, "setTodayData --- isAdded = $isAdded")

        // Host calls can arrive before the fragment is attached or after it is detached. In that
        // case nothing is drawn and todayReport is not updated.
        if (!isAdded || mBinding == null) {
            Log.i(TAG, "setTodayData --- mBinding为空")
            return
        }

        // Returns before todayReport is assigned, so a previously stored report stays in place and
        // is still used by setYesterdayData and the click handlers.
        if (isNoData) {
            Log.i(TAG, "setTodayData --- 无数据")
            mBinding.nsvDay.visibility = View.GONE
            return
        }

        // Stored before the null check. A null report with isNoData false therefore clears
        // todayReport but leaves the views untouched.
        todayReport = data
        if (data == null) {
            Log.i(TAG, "setTodayData --- 今天日报告数据为空")
            return
        }

        Log.i(TAG, "setTodayData --- 日报告数据dayReportData = $data")
        Log.i(TAG, "setTodayData --- sleepPeriod.size = ${data.sleepPeriod?.size}")
        Log.i(TAG, "setTodayData --- smallSleep.size = ${data.smallSleep?.size}")
        Log.i(TAG, "setTodayData --- sleepHeartList.size = ${data.sleepHeartList?.size}")
        Log.i(TAG, "setTodayData --- sleepBreathList.size = ${data.sleepBreathList?.size}")
        Log.i(TAG, "setTodayData --- sleepSnoreList.size = ${data.sleepSnoreList?.size}")

        // From here on, each section reads only data, and each setter handles its own null fields,
        // so the order of the following calls does not matter to their results.
        mBinding.nsvDay.visibility = View.VISIBLE
        // 隐藏异常、断开连接和同步中View
        mBinding.clAbnormal.visibility = View.GONE
        mBinding.clInterruption.visibility = View.GONE
        mBinding.clSyncing.visibility = View.GONE
        // AI智能管家
        showAiSleepManager()
        // 睡眠评分
        setSleepScore(data.score)
        // 睡眠时间
        setSleepTime(data.mainSleepTime, data.totalSleepTime, data.smallSleep)
        // 主睡眠周期表
        setSleepPeriod(data)
        // 深睡/浅睡/REM/清醒
        setSleepStage(data)
        // 入寝时间/入睡时间/在床时长/起床时间/清醒时间/睡眠时长
        setVariousTime(data)
        // 心率呼吸率
        setHeartBreathRate(data.sleepHeartList, data.sleepBreathList)
        // 鼾声时长
        setSnore(data.sleepSnoreList)
        // 小憩时光
        setRestingTime(data.smallSleep)
        // A missing suggestion shows empty text instead of keeping an earlier report's advice.
        mBinding.tvSleepAdviceContent.text = data.suggestion ?: ""
    }

    /**
     * 设置昨天日报告数据
     */
    fun setYesterdayData(data: DaySleepReportResponse?) {
        // Sets the comparison arrows next to today's values. A null report hides all of them, and
        // a missing todayReport leaves them as they were. Both bedtime arrows use compareTime1,
        // both clock-time arrows use compareTime2, and both duration arrows use compareTime3.
        Log.i(TAG, "===setYesterdayData===昨天日报告数据===")

        if (!isAdded || mBinding == null) {
            Log.i(TAG, "setYesterdayData --- mBinding为空")
            return
        }

        Log.i(TAG, "setYesterdayData --- 昨天日报告数据yesterdayReportData = $data")

        // All nine arrow views are hidden together, so no stale arrow from an earlier pair of
        // reports survives.
        if (data == null) {
            // 无昨天数据
            Log.i(TAG, "setYesterdayData --- 昨天日报告数据为空")
            mBinding.tvBedtimeCompare.visibility = View.GONE
            mBinding.ivAsleepTimeCompare.visibility = View.GONE
            mBinding.ivBedDurationCompare.visibility = View.GONE
            mBinding.ivWakeUpTimeCompare.visibility = View.GONE
            mBinding.ivAwakeTimeCompare.visibility = View.GONE
            mBinding.ivSleepDurationCompare.visibility = View.GONE
            mBinding.ivSnoreCompare.visibility = View.GONE
            mBinding.ivSnoreCompare2.visibility = View.GONE
            mBinding.ivNumberCompare.visibility = View.GONE
            return
        }

        // setTodayData with real data must have run first; otherwise this returns and the arrows
        // keep their previous state.
        if (todayReport == null) {
            Log.i(TAG, "setYesterdayData --- 今天日报告数据为空")
            return
        }

        // ----------------------------比较时间：入寝时间、清醒时间----------------------------
        compareTime1(
            mBinding.tvBedtimeCompare,
            data.onBed,
            todayReport?.onBed,
            "22:00",
            "00:00",
            data.date
        )
        // The first call compares onBed against a 22:00–00:00 reference window. This one compares
        // wakeUp against 06:00–08:30. Both pass yesterday's date field for the cross-day check.
        compareTime1(
            mBinding.ivAwakeTimeCompare,
            data.wakeUp,
            todayReport?.wakeUp,
            "06:00",
            "08:30",
            data.date
        )

        // ----------------------------比较时间：入睡时间、起床时间----------------------------
        compareTime2(
            mBinding.ivAsleepTimeCompare,
            20,
            data
        )
        // The value 20 selects the fallSleep fields and 30 selects the offBed fields inside
        // compareTime2. No other value produces an arrow.
        compareTime2(
            mBinding.ivWakeUpTimeCompare,
            30,
            data
        )

        // ----------------------------比较时间：在床时长、睡眠时长----------------------------
        val yesterdayBedDuration = getBedTimeHour(data.onBed, data.offBed)
        // Bed durations in hours from getBedTimeHour, judged against an 8 to 9.5 hour window in
        // compareTime3.
        val todayBedDuration = getBedTimeHour(todayReport?.onBed, todayReport?.offBed)
        compareTime3(
            mBinding.ivBedDurationCompare,
            yesterdayBedDuration,
            todayBedDuration,
            8F,
            9.5F
        )

        // mainSleepTime is divided by 60 to get hours, so 450 becomes 7.5. A missing value becomes
        // -1F, which compareTime3 treats as absent and hides the arrow.
        val yesterdaySleepDuration = if (data.mainSleepTime == null) -1F else data.mainSleepTime!! / 60F
        val todaySleepDuration = if (todayReport?.mainSleepTime == null) -1F else todayReport?.mainSleepTime!! / 60F
        compareTime3(
            mBinding.ivSleepDurationCompare,
            yesterdaySleepDuration,
            todaySleepDuration,
            7F,
            9F
        )

        // ----------------------------比较时间：鼾声时长----------------------------
        val deviceBean = (activity as SleepReportActivity).myDevice
        // mac here holds the device's model code, not its address. It selects the snore arrow:
        // ivSnoreCompare for 1501, ivSnoreCompare2 for 1201, and none for other models.
        val mac = deviceBean?.model ?: ""
        Log.i(TAG, "setYesterdayData --- deviceBean = $deviceBean")
        // 设备辨别码
        val imageView: ImageView? = when (mac) {
            "1501" -> mBinding.ivSnoreCompare
            "1201" -> mBinding.ivSnoreCompare2
            else -> null
        }

        if (imageView != null) {
            compareSnore(
                mac,
                imageView,
                data.sleepSnoreList,
                todayReport?.sleepSnoreList
            )
        }

        // ----------------------------比较时间：鼾声干预次数----------------------------
        if (mac == "1201") {
            // The intervention-count arrow exists only for model 1201.
            compareSnoreNumber(
                mBinding.ivNumberCompare,
                data.sleepSnoreList,
                todayReport?.sleepSnoreList
            )
        }
    }

    /**
     * AI智能管家
     */
    private fun showAiSleepManager() {
        // Colors every occurrence of the please_check_out string inside the sleep_butler_naps
        // text. If the phrase is absent in the current locale, the text is shown plain.
        Log.i(TAG, "===showAiSleepManager===显示AI智能睡眠管家===")

        // 完整文案
        val fullText = getString(R.string.sleep_butler_naps)
        // 创建可变的副本
        val spannableString = SpannableStringBuilder(fullText)

        // 需要高亮的关键词及对应颜色
        val keywordsWithColor = mutableListOf<Pair<String, Int>>()

        // 定义高亮词汇
        var highlightWord = getString(R.string.please_check_out)
        // The keyword list exists so that more words and colors can be added. Only words actually
        // present are added, and the search below would find nothing for the others anyway.
        if (fullText.contains(highlightWord)) {
            keywordsWithColor.add(Pair(highlightWord, Color.parseColor("#429AFF")))
        }

        // 动态设置颜色
        for ((keyword, color) in keywordsWithColor) {
            // Scans left to right. For example, with keyword X in "ab X cd X", spans cover index 3
            // to 4 and 8 to 9, then indexOf returns -1 and the loop ends.
            var startIndex = 0
            while (startIndex != -1) {
                startIndex = fullText.indexOf(keyword, startIndex)
                Log.i(TAG, "showAiSleepManager --- startIndex = $startIndex")
                if (startIndex == -1) break

                val endIndex = startIndex + keyword.length
                Log.i(TAG, "showAiSleepManager --- endIndex = $endIndex")
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Continuing at the end of the match keeps the scan moving forward and prevents
                // overlapping spans.
                startIndex = endIndex
            }
        }

        mBinding.tvXiaoMian.text = spannableString
        // highlightColor is what TextView uses to paint selected or pressed text; making it
        // transparent keeps the colored span visible without a tinted box.
        mBinding.tvXiaoMian.highlightColor = Color.TRANSPARENT    // 设置highlightColor为透明
    }

    /**
     * 睡眠评分
     */
    private fun setSleepScore(score: Int?) {
        // A null score returns early, so the gauge and text keep whatever the previous report set.
        Log.i(TAG, "===setSleepScore===设置睡眠评分===")

        if (score == null) {
            return
        }
        Log.i(TAG, "setSleepScore --- 睡眠评分score = $score")

        // 设置睡眠评分
        val color = ContextCompat.getColor(
            activity,
            if (score >= 80) R.color.color_47B6FF else if (score >= 60) R.color.color_00BAAD else R.color.color_E33C64
        )
        // The bands are 80 and above, 60 to 79, and below 60. For example, 85 takes color_47B6FF
        // and score_1; 59 takes color_E33C64 and score_3.
        mBinding.spbScore.setProgress(score, color)

        // 睡眠状态
        val drawable = ContextCompat.getDrawable(
            activity,
            if (score >= 80) R.mipmap.score_1 else if (score >= 60) R.mipmap.score_2 else R.mipmap.score_3
        )

        // Only scores of 90 and above get a fixed text. Lower bands pick a random string from
        // their list on each call, so redrawing the same report can change the wording.
        val sleepState = when {
            score >= 90 -> getString(R.string.day_90)
            score >= 80 -> listOf(getString(R.string.day_80_1), getString(R.string.day_80_2)).random()
            score >= 60 -> listOf(getString(R.string.day_60_1), getString(R.string.day_60_2), getString(R.string.day_60_3)).random()
            else -> listOf(getString(R.string.day_else_1), getString(R.string.day_else_2), getString(R.string.day_else_3)).random()
        }
        mBinding.tvScoreState.text = sleepState
        mBinding.tvScoreState.setTextColor(color)
        mBinding.tvScoreState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
    }

    /**
     * 睡眠时间
     */
    private fun setSleepTime(mainSleepTime: Int?, totalSleepTime: Int?, smallSleepList: ArrayList<SmallSleep>?) {
        // Both the main and the total sleep time must be present, or nothing in this section
        // changes.
        Log.i(TAG, "===setSleepTime===设置睡眠时间===")

        if (mainSleepTime == null || totalSleepTime == null) {
            return
        }
        Log.i(TAG, "setSleepTime --- 夜间睡眠时间mainSleepTime = $mainSleepTime")
        Log.i(TAG, "setSleepTime --- 总睡眠时间totalSleepTime = $totalSleepTime")

        // 夜间睡眠
        val title = getString(R.string.night_sleep)
        val mainSleepTimeStr = getSleepTimeStr(activity, mainSleepTime)
        Log.i(TAG, "setSleepTime --- mainSleepTimeStr = $mainSleepTimeStr")
        val color = ContextCompat.getColor(activity, R.color.color_FF7A45)
        // The label and formatted duration are passed to setNumberUnit with the sizes 36 and 20
        // and the accent color.
        mBinding.tvNightSleep.text = setNumberUnit("$title：$mainSleepTimeStr", 36, 20, color)

        // 总睡眠时长：8Ｈ30M    | 小憩：80M
        val totalSleepTimeStr = getSleepTimeStr(
            activity, totalSleepTime,
            needSpace = true
        )
        Log.i(TAG, "setSleepTime --- totalSleepTimeStr = $totalSleepTimeStr")

        // 构建小睡时间字符串
        var smallSleepTime = 0
        // Nap time is the sum of every SmallSleep entry's smallSleepTime. For example, naps of 30
        // and 50 give 80. A null list gives 0, which is still formatted and shown.
        if (smallSleepList != null) {
            for (i in smallSleepList.indices) {
                smallSleepTime += smallSleepList[i].smallSleepTime
            }
        }
        Log.i(TAG, "setSleepTime --- 小憩时间smallSleepTime = $smallSleepTime")
        val smallSleepTimeStr = getSleepTimeStr(
            activity,
            smallSleepTime, needSpace = true
        )

        // 设置总睡眠时长
        setAllSleepDuration(totalSleepTimeStr, smallSleepTimeStr)
    }

    /**
     * 设置主睡眠周期表
     */
    private fun setSleepPeriod(dayReportData: DaySleepReportResponse) {
        // sleepPeriodUnselect runs in both branches, so the summary text is always reset first. A
        // null period list then stops before the chart and its listener are set.
        Log.i(TAG, "===setSleepPeriod===设置主睡眠周期表===")

        if (dayReportData.sleepPeriod == null) {
            sleepPeriodUnselect(dayReportData)
            return
        } else {
            sleepPeriodUnselect(dayReportData)
        }

        // 设置睡眠周期表数据
        mBinding.scvSleep.setSleepData(dayReportData.sleepPeriod!!)

        // 设置睡眠阶段点击监听器
        mBinding.scvSleep.setSleepStageClickListener(object :
            SleepCycleView.OnSleepStageClickListener {
            // The listener captures this report. A null period (no stage selected) restores the
            // summary for the whole main sleep; otherwise the labels show the tapped stage's type,
            // duration and start to end times.
            override fun onSleepStageClick(period: SleepPeriod?) {
                Log.i(TAG, "setSleepPeriod --onSleepStageClick--- period = $period")
                if (period == null) {
                    sleepPeriodUnselect(dayReportData)
                    return
                }
                // 最浅睡眠	浅睡	08:11	47H 	10:22 - 11:09
                mBinding.tvSleepStage.text =
                    SleepCycleView.getStageType(period.sleepType)
                val sleepDurationStr = getSleepTimeStr(activity, period.duration)
                val duration = sleepDurationStr
                mBinding.tvStageTime.text =
                    setNumberUnit(duration, 20, 12)

                mBinding.tvStageDuration.text = String.format(
                    getString(R.string.from_to),
                    formatDateTime(activity, period.startTime),
                    formatDateTime(activity, period.endTime)
                )
            }
        })
    }

    /**
     * 睡眠周期表未选中
     */
    private fun sleepPeriodUnselect(dayReportData: DaySleepReportResponse) {
        // 最浅睡眠	浅睡	08:11	47H 	10:22 - 11:09
        mBinding.tvSleepStage.text = getString(R.string.primary_sleep_duration)
        // With no main sleep time, the duration text is cleared instead of left stale.
        mBinding.tvStageTime.text =
            if (dayReportData.mainSleepTime == null) "" else setNumberUnit(getSleepTimeStr(activity, dayReportData.mainSleepTime!!), 20, 12)

        // The range runs from the first period's start to the last period's end moved one minute
        // later by addOneMinute. A null or empty list clears the text.
        mBinding.tvStageDuration.text =
            if (dayReportData.sleepPeriod.isNullOrEmpty()) "" else String.format(
                getString(R.string.from_to),
                formatDateTime(activity, dayReportData.sleepPeriod!!.first().startTime),
                formatDateTime(
                    activity,
                    addOneMinute(dayReportData.sleepPeriod!!.last().endTime) // 在这里加一分钟
                )
            )
    }

    /**
     * 设置总睡眠时长
     */
    private fun setAllSleepDuration(time1: String, time2: String) {
        // Builds a single line containing the total sleep and the nap duration. The whole line is
        // tinted white with alpha 204, which is 204/255, about 80% opacity, before the number and
        // unit parts are styled.
        Log.i(TAG, "===setAllSleepDuration===设置总睡眠时长===")
        Log.i(TAG, "setAllSleepDuration --- totalSleepTimeStr = $time1")
        Log.i(TAG, "setAllSleepDuration --- smallSleepTimeStr = $time2")

        val title1 = getString(R.string.total_sleep_duration)
        val title2 = getString(R.string.resting)
        val whiteColor = Color.WHITE
        // The layout is title, colon, three spaces, value, then four spaces, a bar and four spaces
        // before the nap part. The regex below searches this exact string.
        var finalText = "$title1:   $time1    |    $title2:   $time2"

        // 创建一个SpannableString
        val spannableString = SpannableString(finalText)

        // 设置白色80%透明度
        val transparentWhite = Color.argb(204, Color.red(whiteColor), Color.green(whiteColor), Color.blue(whiteColor))

        // 给字符串设置白色80%透明度
        spannableString.setSpan(ForegroundColorSpan(transparentWhite), 0, finalText.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 使用正则去提取数字
        val regex = "(\\d+)\\s*(${getString(R.string.hours)}|${getString(R.string.minutes)})".toRegex()
        // Matches digits, optional whitespace, then the localized hour or minute unit. For
        // example, in "8 H 30 M" it matches "8 H" and "30 M"; group 1 holds just the digits.
        val whiteSpan = ForegroundColorSpan(Color.WHITE)

        // 直接遍历正则匹配结果，设置数字和单位白色
        regex.findAll(finalText).forEach { matchResult ->
            val start = matchResult.range.first
            // range.last is inclusive, so one is added to get the exclusive end that setSpan
            // expects.
            val end = matchResult.range.last + 1

            // For the match "30 M" starting at index s, numberEnd is s + 2. The digits span s to s
            // + 2 and the unit part spans from there to the end.
            val numberEnd = start + matchResult.groupValues[1].length
            spannableString.setSpan(whiteSpan, start, numberEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置数字为白色
            spannableString.setSpan(whiteSpan, numberEnd, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置单位为白色
        }

        mBinding.tvAllSleepDuration.text = spannableString
    }

    /***
     * 设置深/浅/REM/清醒
     */
    private fun setSleepStage(dayReportData: DaySleepReportResponse) {
        // Each stage value shows "--" when its field is null. The wake count uses the awake_count
        // format string.
        Log.i(TAG, "===setSleepStage===设置深睡/浅睡/REM/清醒===")
        Log.i(TAG, "setSleepStage --- data = $dayReportData")

        mBinding.tvDeepSleepValue.text = if (dayReportData.deepTime == null) "--" else setNumberUnit(getSleepTimeStr(activity, dayReportData.deepTime!!), 18, 14)
        mBinding.tvLightSleepValue.text = if (dayReportData.lightTime == null) "--" else setNumberUnit(getSleepTimeStr(activity, dayReportData.lightTime!!), 18, 14)
        mBinding.tvRemValue.text = if (dayReportData.remTime == null) "--" else setNumberUnit(getSleepTimeStr(activity, dayReportData.remTime!!), 18, 14)
        mBinding.tvAwakeCount.text = if (dayReportData.wakeNum == null) "--" else String.format(getString(R.string.awake_count), dayReportData.wakeNum!!)

        // For the ring proportions, missing stage times count as zero, so they add nothing to the
        // split.
        val deepTime = dayReportData.deepTime ?: 0
        val lightTime = dayReportData.lightTime ?: 0
        val remTime = dayReportData.remTime ?: 0
        val wakeTime = dayReportData.wakeTime ?: 0
        Log.i(TAG, "setSleepStage --- deepTime = $deepTime --- lightTime = $lightTime")
        Log.i(TAG, "setSleepStage --- remTime = $remTime --- awakeTime = $wakeTime")
        // getRadio returns four values in the order of its arguments: deep, light, REM, awake. The
        // indices below rely on that order.
        val progress = getRadio(deepTime, lightTime, remTime, wakeTime)
        mBinding.cpbDeepSleep.progress = progress[0]
        mBinding.cpbLightSleep.progress = progress[1]
        mBinding.cpbRem.progress = progress[2]
        mBinding.cpAwake.progress = progress[3]
    }

    /**
     * 设置入寝时间/入睡时间/在床时长/起床时间/清醒时间/睡眠时长
     */
    private fun setVariousTime(dayReportData: DaySleepReportResponse) {
        // Clock times go through getSleepTime, and the bed duration through getBedTime.
        Log.i(TAG, "===setVariousTime===设置入寝时间/入睡时间/在床时长/起床时间/清醒时间/睡眠时长===")
        Log.i(TAG, "setVariousTime --- data = $dayReportData")

        mBinding.tvBedtimeValue.text = getSleepTime(dayReportData.onBed)
        mBinding.tvAsleepTimeValue.text = getSleepTime(dayReportData.fallSleep)
        mBinding.tvWakeUpTimeValue.text = getSleepTime(dayReportData.offBed)
        mBinding.tvAwakeTimeValue.text = getSleepTime(dayReportData.wakeUp)

        val bedDuration = getBedTime(activity, dayReportData.onBed, dayReportData.offBed)
        Log.i(TAG, "setVariousTime --- bedDuration = $bedDuration")
        // getBedTime signals missing input with "--", which is shown as is instead of being passed
        // to setNumberUnit.
        mBinding.tvBedDurationValue.text = if ("--" == bedDuration) "--" else setNumberUnit(bedDuration, 20, 14)

        // When mainSleepTime is null, tvSleepDurationValue keeps whatever text it had from a
        // previous report.
        if (dayReportData.mainSleepTime != null) {
            mBinding.tvSleepDurationValue.text = setNumberUnit(getSleepTimeStr(activity, dayReportData.mainSleepTime!!), 20, 14)
        }
    }

    /**
     * 比较时间：入寝时间、清醒时间
     *
     * @param imageView         要更新的ImageView
     * @param yesterdayTimeStr  昨天的时间字符串，格式为 "yyyy-MM-dd HH:mm:ss"
     * @param todayTimeStr      今天的时间字符串，格式为 "yyyy-MM-dd HH:mm:ss"
     * @param startTime         参考范围的开始时间，格式为 "HH:mm"
     * @param endTime           参考范围的结束时间，格式为 "HH:mm"
     * @param yesterdayDate     用于判断是否跨天的日期字符串
     */
    private fun compareTime1(imageView: ImageView, yesterdayTimeStr: String?, todayTimeStr: String?, startTime: String, endTime: String, yesterdayDate: String?) {
        // The arrow is shown only when both times and both dates are present and both report dates
        // are midnight values. Equal HH:mm shows the equal icon before the midnight check.
        // Otherwise color comes from whether today's time falls in the reference window, and
        // direction comes from compareTimes on 18:00 bases.
        Log.i(TAG, "===compareTime1===比较时间：入寝时间、清醒时间===")
        Log.i(TAG, "compareTime1 --- yesterdayTimeStr = $yesterdayTimeStr")
        Log.i(TAG, "compareTime1 --- todayTimeStr = $todayTimeStr")
        Log.i(TAG, "compareTime1 --- startTime = $startTime --- endTime = $endTime")
        Log.i(TAG, "compareTime1 --- yesterdayDate = $yesterdayDate")

        // -1. 如果时间为空，隐藏并返回
        if (yesterdayTimeStr == null || todayTimeStr == null || yesterdayDate == null) {
            imageView.visibility = View.GONE
            return
        }
        // Both report dates must be in the 19-character yyyy-MM-dd HH:mm:ss form. The time strings
        // themselves are not length-checked, so substring below needs each of them to have at
        // least 16 characters.
        if (todayReport?.date == null || todayReport!!.date!!.length != 19 || yesterdayDate.length != 19) {
            imageView.visibility = View.GONE
            return
        }

        // 0. 比较昨日和今日的时间（HH:mm）是否相同
        val yesterdayTime = yesterdayTimeStr.substring(11, 16)
        // Characters 11 to 15 of a yyyy-MM-dd HH:mm:ss value are its HH:mm part; seconds are
        // ignored in this equality test.
        val todayTime = todayTimeStr.substring(11, 16)
        Log.i(TAG, "compareTime1 --- yesterdayTime = $yesterdayTime")
        Log.i(TAG, "compareTime1 --- todayTime = $todayTime")
        if (yesterdayTime == todayTime) {
            imageView.setImageResource(R.mipmap.equal)
            imageView.visibility = View.VISIBLE
            return
        }

        // 1. 今天和昨天的日期都包含 00:00:00 时才比较，否则不显示
        val isCrossDayToday = todayReport?.date?.contains("00:00:00") ?: false
        // Both dates must contain 00:00:00; if either does not, the arrow is hidden.
        val isCrossDayYesterday = yesterdayDate.contains("00:00:00")

        if (isCrossDayToday && isCrossDayYesterday) {
            // 以 18:00:00 作为比较基准
            val todayDateForCompare = todayReport?.date?.replace("00:00:00", "18:00:00") ?: ""
            if (todayDateForCompare.isEmpty()) {
                imageView.visibility = View.GONE
                return
            }

            // The midnight in each date is replaced with 18:00:00, so a date ending in 00:00:00
            // becomes the same day at 18:00:00. These bases go to compareTimes with the two times.
            val yesterdayDateForCompare = yesterdayDate.replace("00:00:00", "18:00:00")

            Log.i(TAG, "compareTime1 --- todayBase = $todayDateForCompare --- yesterdayBase = $yesterdayDateForCompare")

            // 2. 比较时间
            val later = compareTimes(todayTimeStr, yesterdayTimeStr, todayDateForCompare, yesterdayDateForCompare)
            Log.i(TAG, "compareTime1 --- 今天数据是否比昨天数据更晚later = $later")

            // compareTimes returns null when it cannot decide, and the arrow is then hidden.
            if (later == null) {
                imageView.visibility = View.GONE
                return
            }

            // 3. 判断时间是否在参考范围内
            val isBetween = isBetweenTime(todayTimeStr, startTime, endTime)
            Log.i(TAG, "compareTime1 --- 今天数据是否在参考范围内isBetween = $isBetween")
            // 4. 使用统一的图标设置逻辑
            val imageRes = when {
                // Green or red depends only on whether today's time is in the window, and up or
                // down only on later. For example, a bedtime inside 22:00–00:00 that is later than
                // yesterday gives green_up; one outside the window and earlier gives red_down.
                isBetween && later -> R.mipmap.green_up     // 范围内且今天更晚 -> 绿上升
                isBetween && !later -> R.mipmap.green_down  // 范围内且昨天更晚 -> 绿下降
                !isBetween && later -> R.mipmap.red_up      // 范围外且今天更晚 -> 红上升
                else -> R.mipmap.red_down                   // 范围外且昨天更晚 -> 红下降
            }
            imageView.setImageResource(imageRes)
            imageView.visibility = View.VISIBLE
        } else {
            // Reached when either date lacks the midnight time.
            imageView.visibility = View.GONE
        }
    }

    /**
     * 比较时间：入睡时间、起床时间
     *
     * @param imageView         要更新的ImageView
     * @param standardTime      标准时间（入睡时间为20，起床时间为30）
     * @param yesterdayReport   昨天的日报告数据
     */
    private fun compareTime2(imageView: ImageView, standardTime: Int, yesterdayReport: DaySleepReportResponse) {
        // Compares today's and yesterday's fall-asleep or get-up clock times. The standardTime
        // value selects the fields and also serves as the threshold against today's fallSleepTime
        // or offBedTime.
        Log.i(TAG, "===compareTime2===比较时间：入睡时间，起床时间===")
        Log.i(TAG, "compareTime2 --- standardTime = $standardTime")

        // Any standardTime other than 20 or 30 leaves both strings empty, which hides the arrow
        // below.
        val yesterdayTime = when (standardTime) {
            20 -> yesterdayReport.fallSleep ?: ""
            30 -> yesterdayReport.offBed ?: ""
            else -> ""
        }
        val todayTimeStr = when (standardTime) {
            20 -> todayReport?.fallSleep ?: ""
            30 -> todayReport?.offBed ?: ""
            else -> ""
        }
        val yesterdayDate = yesterdayReport.date ?: ""
        val todayDate = todayReport?.date ?: ""
        // A missing numeric value becomes -1, which is checked separately below, so a real value
        // of -1 would also hide the arrow.
        val todaySleepTime = when (standardTime) {
            20 -> todayReport?.fallSleepTime ?: -1
            30 -> todayReport?.offBedTime ?: -1
            else -> -1
        }
        Log.i(TAG, "compareTime2 --- yesterdayTime = $yesterdayTime")
        Log.i(TAG, "compareTime2 --- todayTimeStr = $todayTimeStr")
        Log.i(TAG, "compareTime2 --- yesterdayDate = $yesterdayDate")
        Log.i(TAG, "compareTime2 --- todaySleepTime = $todaySleepTime")

        // -1. 时间或日期为空，结束
        if (yesterdayTime.isEmpty() || todayTimeStr.isEmpty() || yesterdayDate.isEmpty() || todayDate.isEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        // Today's numeric value must be present even though yesterday's numeric value is never
        // read.
        if (-1 == todaySleepTime) {
            imageView.visibility = View.GONE
            return
        }
        // 添加日期格式验证
        if (todayDate.length != 19 || yesterdayDate.length != 19) {
            // Both dates must be in the 19-character yyyy-MM-dd HH:mm:ss form. The time strings go
            // unchecked and must have at least 16 characters for the substring below.
            imageView.visibility = View.GONE
            return
        }

        // 0. 比较昨日和今日的时间（HH:mm）是否相同
        val yesterdayTime1 = yesterdayTime.substring(11, 16)
        // HH:mm equality shows the equal icon before any offset is computed.
        val todayTime1 = todayTimeStr.substring(11, 16)
        Log.i(TAG, "compareTime1 --- yesterdayTime = $yesterdayTime1")
        Log.i(TAG, "compareTime1 --- todayTime = $todayTime1")
        if (yesterdayTime1 == todayTime1) {
            imageView.setImageResource(R.mipmap.equal)
            imageView.visibility = View.VISIBLE
            return
        }

        // compareTimeDiff gives each time an offset relative to its own report date, so times on
        // different days can be compared. -1L means it failed.
        val yesterdayTimeDiff = compareTimeDiff(yesterdayDate, yesterdayTime)
        val todayTimeDiff = compareTimeDiff(todayDate, todayTimeStr)
        Log.i(TAG, "compareTime2 --- yesterdayDiff = $yesterdayTimeDiff")
        Log.i(TAG, "compareTime2 --- todayDiff = $todayTimeDiff")

        // 异常情况，结束
        if (-1L == yesterdayTimeDiff || -1L == todayTimeDiff) {
            imageView.visibility = View.GONE
            return
        }

        // 1. 比较时间是否在参考范围内
        val isBetween = todaySleepTime < standardTime
        // 2. 比较时间
        val later = todayTimeDiff > yesterdayTimeDiff
        // In range means strictly below the threshold. For example, a fallSleepTime of 15 is in
        // range against 20, but exactly 20 is not. Later means today's offset is greater than
        // yesterday's.
        Log.i(TAG, "compareTime2 --- isBetween = $isBetween --- longer = $later")

        // 使用统一的图标设置逻辑
        val imageRes = when {
            isBetween && later -> R.mipmap.green_up      // 在参考范围内且今天更晚 -> 绿上升
            isBetween && !later -> R.mipmap.green_down   // 在参考范围内且昨天更晚 -> 绿下降
            !isBetween && later -> R.mipmap.red_up       // 不在参考范围内且今天更晚 -> 红上升
            else -> R.mipmap.red_down                    // 不在参考范围内且昨天更晚 -> 红下降
        }
        imageView.setImageResource(imageRes)
        imageView.visibility = View.VISIBLE
    }

    /**
     * 比较时间：在床时长、睡眠时长
     *
     * @param imageView         要更新的ImageView
     * @param yesterdayTime     昨天的时间，格式为6.2（6小时12分钟）
     * @param todayTime         今天的时间，格式为6.2（6小时12分钟）
     * @param startTime         比较范围，格式为6.2（6小时12分钟）
     * @param endTime           比较范围，格式为6.2（6小时12分钟）
     */
    private fun compareTime3(imageView: ImageView, yesterdayTime: Float, todayTime: Float, startTime: Float, endTime: Float) {
        // Durations are in hours. The window is inclusive at both ends, so with 8 and 9.5 a value
        // of exactly 9.5 counts as in range.
        Log.i(TAG, "===compareTime3===比较时间：在床时长、睡眠时长===")
        Log.i(TAG, "compareTime3 --- yesterdayTime = $yesterdayTime")
        Log.i(TAG, "compareTime3 --- todayTime = $todayTime")
        Log.i(TAG, "compareTime3 --- startTime = $startTime --- endTime = $endTime")

        // -1F marks a missing duration from the caller and hides the arrow.
        if (-1F == yesterdayTime || -1F == todayTime) {
            imageView.visibility = View.GONE
            return
        }

        // 0. 比较昨日和今日的时间是否相同
        if (yesterdayTime == todayTime) {
            // Exact float equality, so 7.5 and 7.5 show equal, but durations that differ by any
            // fraction do not.
            imageView.setImageResource(R.mipmap.equal)
            imageView.visibility = View.VISIBLE
            return
        }

        // 1. 比较时间是否在参考范围内
        // 2. 比较时间
        val (isBetween, later) = (startTime <= todayTime && todayTime <= endTime) to (todayTime > yesterdayTime)

        // 使用统一的图标设置逻辑
        val imageRes = when {
            // For example, today 8.5 and yesterday 7.0 on the bed window [8, 9.5] give green_up;
            // today 10.0 and yesterday 9.0 give red_up; today 8.0 and yesterday 8.5 give
            // green_down.
            isBetween && later -> R.mipmap.green_up      // 在参考范围内且今天更长 -> 绿上升
            isBetween && !later -> R.mipmap.green_down   // 在参考范围内且昨天更长 -> 绿下降
            !isBetween && later -> R.mipmap.red_up       // 不在参考范围内且今天更长 -> 红上升
            else -> R.mipmap.red_down                    // 不在参考范围内且昨天更长 -> 红下降
        }
        imageView.setImageResource(imageRes)
        imageView.visibility = View.VISIBLE
    }

    /**
     * 心率呼吸率
     */
    private fun setHeartBreathRate(heartRateList: ArrayList<Int>?, breathRateList: ArrayList<Int>?) {
        // getDataState turns each list and its pair of bounds (75 and 45 for heart rate, 20 and 10
        // for breathing) into the level text, its colors and background, and the value text. A
        // null list is passed through as is.
        Log.i(TAG, "===setHeartBreathRate===设置心率呼吸率===")

        // ----------------------------心率、呼吸率----------------------------
        val heartRateState = getDataState(
            activity, heartRateList,
            75,
            45
        )
        val breathingRateState = getDataState(
            activity, breathRateList,
            20,
            10
        )

        Log.i(TAG, "setHeartBreathRate --- heartRateState = $heartRateState")
        Log.i(TAG, "setHeartBreathRate --- breathARateState = $breathingRateState")

        // All five visual properties come from the state object, so the level badge and value
        // always match.
        mBinding.tvHeartRateLevel.text = heartRateState.state
        mBinding.tvHeartRateLevel.setTextColor(heartRateState.stateTextColor)
        mBinding.tvHeartRateLevel.setBackgroundResource(heartRateState.background)
        mBinding.tvHeartRateValue.text = heartRateState.result
        mBinding.tvHeartRateValue.setTextColor(heartRateState.valueTextColor)

        mBinding.tvBreathRateLevel.text = breathingRateState.state
        mBinding.tvBreathRateLevel.setTextColor(breathingRateState.stateTextColor)
        mBinding.tvBreathRateLevel.setBackgroundResource(breathingRateState.background)
        mBinding.tvBreathRateValue.text = breathingRateState.result
        mBinding.tvBreathRateValue.setTextColor(breathingRateState.valueTextColor)
    }

    /**
     * 鼾声时长（不同设备显示不同得文案和单位）
     */
    private fun setSnore(snoreList: ArrayList<Int>?) {
        // mac here holds the device model code. 1301 hides every snore view, 1501 shows only snore
        // monitoring, and 1201 shows duration, intervention count and their divider.
        Log.i(TAG, "===setSnore==设置鼾声时长===")

        val deviceBean = (activity as SleepReportActivity).myDevice
        val mac = deviceBean?.model ?: ""
        Log.i(TAG, "setSnore --- deviceBean = $deviceBean")

        // Models other than the three listed leave every snore view as it was.
        when (mac) {
            "1301" -> { // 1301：隐藏所有鼾声相关View
                mBinding.viewSplitV.visibility = View.GONE
                mBinding.tvSnoreMonitoring.visibility = View.GONE
                mBinding.tvSnoreValue.visibility = View.GONE
                mBinding.ivSnoreCompare.visibility = View.GONE

                mBinding.tvSnoreDuration.visibility = View.GONE
                mBinding.tvSnoreValue2.visibility = View.GONE
                mBinding.ivSnoreCompare2.visibility = View.GONE

                mBinding.viewSplitH2.visibility = View.GONE

                mBinding.tvSnoreIntervene.visibility = View.GONE
                mBinding.tvSnoreInterveneValue.visibility = View.GONE

                mBinding.tvNumber.visibility = View.GONE
            }

            "1501" -> { // 1501：只显示鼾声监测
                mBinding.viewSplitV.visibility = View.VISIBLE
                mBinding.tvSnoreMonitoring.visibility = View.VISIBLE
                mBinding.tvSnoreValue.visibility = View.VISIBLE
                mBinding.ivSnoreCompare.visibility = View.VISIBLE

                mBinding.tvSnoreDuration.visibility = View.GONE
                mBinding.tvSnoreValue2.visibility = View.GONE
                mBinding.ivSnoreCompare2.visibility = View.GONE

                mBinding.viewSplitH2.visibility = View.GONE

                mBinding.tvSnoreIntervene.visibility = View.GONE
                mBinding.tvSnoreInterveneValue.visibility = View.GONE

                mBinding.tvNumber.visibility = View.GONE

                // A null list shows the zero-minutes string. The 1501 arrow is made visible here,
                // but setYesterdayData may hide it again.
                if (snoreList == null) {
                    mBinding.tvSnoreValue.text = getString(R.string.minutes0)
                } else {
                    val snoreDuration = getTotalSnoreDuration(activity, mac, snoreList)
                    mBinding.tvSnoreValue.text = setNumberUnit(snoreDuration, 36, 14)
                }
            }

            "1201" -> { // 1201：显示鼾声时长和鼾声干预次数
                // ivSnoreCompare2 is not touched here; its visibility is left to compareSnore in
                // setYesterdayData.
                mBinding.viewSplitV.visibility = View.VISIBLE
                mBinding.tvSnoreMonitoring.visibility = View.GONE
                mBinding.tvSnoreValue.visibility = View.GONE
                mBinding.ivSnoreCompare.visibility = View.GONE

                mBinding.tvSnoreDuration.visibility = View.VISIBLE
                mBinding.tvSnoreValue2.visibility = View.VISIBLE

                mBinding.viewSplitH2.visibility = View.VISIBLE

                mBinding.tvSnoreIntervene.visibility = View.VISIBLE
                mBinding.tvSnoreInterveneValue.visibility = View.VISIBLE

                mBinding.tvNumber.visibility = View.VISIBLE

                // With a null list, the intervention count keeps whatever text it had before.
                if (snoreList == null) {
                    mBinding.tvSnoreValue2.text = getString(R.string.minutes0)
                } else {
                    Log.i(TAG, "setSnore --- snoreList=$snoreList")
                    val snoreDuration = getTotalSnoreDuration(activity, mac, snoreList)
                    mBinding.tvSnoreValue2.text = setNumberUnit(snoreDuration, 36, 14)
                    // 鼾声干预次数
                    mBinding.tvSnoreInterveneValue.text = getSnoreIntervene(snoreList).toString()
                }
            }
        }
    }

    /**
     * 比较鼾声时长，较多显示向上红箭头，较少显示向下绿箭头，相同显示等于
     *
     * @param imageView 箭头视图
     * @param yesterdaySnoreList 昨天的鼾声数据
     * @param todaySnoreList 今天的鼾声数据
     */
    private fun compareSnore(
        mac: String,
        imageView: ImageView,
        yesterdaySnoreList: ArrayList<Int>?,
        todaySnoreList: ArrayList<Int>?
    ) {
        // The arrow is hidden when either list is null or yesterday's list is empty. An empty list
        // for today is still compared.
        Log.i(TAG, "===compareSnore===比较鼾声时长===")
        Log.i(TAG, "compareSnore --- yesterdaySnoreList.size = ${yesterdaySnoreList?.size ?: 0}")
        Log.i(TAG, "compareSnore --- todaySnoreList.size = ${todaySnoreList?.size ?: 0}")

        if ((yesterdaySnoreList == null) || (todaySnoreList == null)) {
            imageView.visibility = View.GONE
            return
        }
        if (yesterdaySnoreList.isEmpty()) {
            imageView.visibility = View.GONE
            return
        }

        // getTotalSnore is given the model code, so the totals are computed per device model.
        val yesterdaySnoreDuration = getTotalSnore(mac, yesterdaySnoreList)
        val todaySnoreDuration = getTotalSnore(mac, todaySnoreList)

        Log.i(TAG, "compareSnore --- yesterdaySum = $yesterdaySnoreDuration --- todaySum = $todaySnoreDuration")
        // Shown before choosing the icon, so every path past the checks ends with a visible arrow.
        imageView.visibility = View.VISIBLE

        // 今天的值<昨天的值 -> 绿下降    今天的值=昨天的值 -> 相等   今天的值>昨天的值 -> 红上升
        val imageRes = when {
            todaySnoreDuration > yesterdaySnoreDuration -> R.mipmap.red_up    // 今天大于昨天
            todaySnoreDuration < yesterdaySnoreDuration -> R.mipmap.green_down  // 今天小于昨天
            else -> R.mipmap.equal                                          // 今天等于昨天
        }
        imageView.setImageResource(imageRes)
    }

    /**
     * 比较鼾声干预次数，较多显示向上红箭头，较少显示向下绿箭头，相同显示等于
     *
     * @param imageView 箭头视图
     * @param yesterdaySnoreList 昨天的鼾声数据
     * @param todaySnoreList 今天的鼾声数据
     */
    private fun compareSnoreNumber(
        imageView: ImageView,
        yesterdaySnoreList: ArrayList<Int>?,
        todaySnoreList: ArrayList<Int>?
    ) {
        // Same rules as compareSnore, but the values compared are intervention counts from
        // getSnoreIntervene.
        Log.i(TAG, "===compareSnoreNumber===比较鼾声干预次数===")
        Log.i(TAG, "compareSnoreNumber --- yesterdaySnoreList.size = ${yesterdaySnoreList?.size ?: 0}")
        Log.i(TAG, "compareSnoreNumber --- todaySnoreList.size = ${todaySnoreList?.size ?: 0}")

        if ((yesterdaySnoreList == null) || (todaySnoreList == null)) {
            imageView.visibility = View.GONE
            return
        }
        if (yesterdaySnoreList.isEmpty()) {
            imageView.visibility = View.GONE
            return
        }

        // For example, 3 yesterday and 5 today show red_up, and 5 and 3 show green_down.
        val yesterdaySnoreNumber =  getSnoreIntervene(yesterdaySnoreList)
        val todaySnoreNumber = getSnoreIntervene(todaySnoreList)

        Log.i(TAG, "compareSnoreNumber --- yesterdaySum = $yesterdaySnoreNumber --- todaySum = $todaySnoreNumber")
        imageView.visibility = View.VISIBLE

        // 今天的值<昨天的值 -> 绿下降    今天的值=昨天的值 -> 相等   今天的值>昨天的值 -> 红上升
        val imageRes = when {
            todaySnoreNumber > yesterdaySnoreNumber -> R.mipmap.red_up    // 今天大于昨天
            todaySnoreNumber < yesterdaySnoreNumber -> R.mipmap.green_down  // 今天小于昨天
            else -> R.mipmap.equal                                          // 今天等于昨天
        }
        imageView.setImageResource(imageRes)
    }

    /**
     * 小憩时光
     */
    private fun setRestingTime(restingTimeList: ArrayList<SmallSleep>?) {
        // A null list hides the nap section. An empty list still shows it, with an empty adapter.
        Log.i(TAG, "===setRestingTime===设置小憩时光===")

        if (restingTimeList == null) {
            mBinding.rlRestingTime.visibility = View.GONE
            return
        }
        Log.i(TAG, "setRestingTime --- restingTimeList.size = ${restingTimeList.size}")

        // A new adapter is created on every call, so an earlier report's naps are replaced, not
        // merged.
        mBinding.rvRestingTime.adapter = RestingTimeAdapter().apply {
            setList(restingTimeList)
        }
        mBinding.rlRestingTime.visibility = View.VISIBLE
    }

    /**
     * Inner class, so the handlers can read todayReport and the host activity at click time
     * instead of at bind time.
     */
    inner class ProxyClick {

        /**
         * 健康数据
         */
        fun healthData() {
            Log.i(TAG, "===healthData===点击健康数据===")

            // Each handler returns early when EventIntervalUtil.canOperate() is false, so a
            // rejected tap does nothing.
            if (!EventIntervalUtil.canOperate()) {
                return
            }

            val deviceBean = (activity as SleepReportActivity).myDevice
            Log.i(TAG, "healthData --- todayReport = $todayReport")
            Log.i(TAG, "healthData --- deviceBean = $deviceBean")

            // Both the report and the device go across as JSON strings under the keys day_response
            // and my_device, whatever todayReport currently holds.
            val gson = Gson()
            startActivity(Intent(activity, HealthDataActivity::class.java).apply {
                putExtra("day_response", gson.toJson(todayReport))
                putExtra("my_device", gson.toJson(deviceBean))
            })
        }

        /**
         * AI智能管家
         */
        fun aiSleepManager() {
            Log.i(TAG, "===aiSleepManager===点击AI智能管家===")

            if (!EventIntervalUtil.canOperate()) {
                return
            }

            startActivity(Intent(activity, AiSleepManagerActivity::class.java).apply {
                // The report id is sent as a string, or as null when no report is stored or it has
                // no id.
                putExtra("report_id", todayReport?.id?.toString())
            })
        }

        /**
         * REM 说明
         */
        fun remIllustrate() {
            Log.i(TAG, "===remIllustrate===点击REM说明===")

            if (!EventIntervalUtil.canOperate()) {
                return
            }

            // The dialog is identified only by the type key string it receives.
            IllustrateDialog(activity, "illustrate_type_rem").show()
        }
    }
}
