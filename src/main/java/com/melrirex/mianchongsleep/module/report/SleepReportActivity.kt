/*
 * Displays a monitoring device's sleep report on three tab pages: day, week and month. The device
 * (as JSON) and an optional date come from the launching intent and set the first time window. Tab
 * selection, the arrow buttons and the calendar dialog all change the shared fields mType,
 * startTime and endTime, then call setTimeData. setTimeData derives selectTime, updates the date
 * label and the right arrow, and asks the view model for a report. Observers send each returned
 * report to the page at the matching adapter index. The shared sync, firmware-update and
 * online-state LiveData also redraw the day page when it has no data.
 */
package com.melrirex.mianchongsleep.module.report

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applikeysolutions.cosmocalendar.dialog.OnDaysSelectionListener
import com.applikeysolutions.cosmocalendar.model.Day
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.dayNoData
import com.lk.baselibrary.cache.deviceStateResult
import com.lk.baselibrary.cache.syncStateResult
import com.lk.baselibrary.cache.updateStateResult
import com.lk.baselibrary.utils.DateUtils
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.dialog.DeviceUtils
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.SelectReportAdapter
import com.melrirex.mianchongsleep.ble.getPreviousDay
import com.melrirex.mianchongsleep.databinding.ActivitySleepReportBinding
import com.melrirex.mianchongsleep.module.device.DeviceManageActivity
import com.melrirex.mianchongsleep.widget.dialog.CalendarDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pages are reached by fixed index through selectReportAdapter.getFragment: 0 is the day page, 1
 * the week page and 2 the month page, matching tab position and mType minus one.
 */
class SleepReportActivity: BaseVMActivity<ActivitySleepReportBinding, SleepReportViewModel>() {

    /**
     * Null when the "my_device" extra is absent, since Gson returns null for a null string; every
     * later use goes through ?. and falls back to an empty sn, mac or model.
     */
    var myDevice: DeviceBean? = null
    /**
     * An empty value means no date was passed, and the first day window then ends at the current
     * time.
     */
    private var myDate = ""
    private val gson: Gson = Gson()

    /**
     * Report type as a string: "1" day, "2" week, "3" month, always tab position plus one; every
     * branch compares against these literals.
     */
    private var mType = "1"
    /**
     * Millisecond bounds of the shown window, changed together by tabs, arrows and the dialog
     * before setTimeData reads them.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Formatted from startTime in setTimeData; later code cuts it with substring(0, 10) and
     * substring(0, 7) and checks for length 19, so it assumes DateUtils.conversionTime returns a
     * string at least that long.
     */
    var selectTime = ""
    /**
     * Assigned a new dialog each time showTimeDialog runs, and dismissed from inside its own
     * selection callback.
     */
    private lateinit var mCalendarDialog: CalendarDialog
    /**
     * Timestamps of dates reported to have data; a set, so repeated dates collapse, and nothing
     * shown here clears it between responses.
     */
    private var longSet = HashSet<Long>()

    private lateinit var selectReportAdapter: SelectReportAdapter

    companion object {
        private const val TAG: String = "SleepReportActivity"
    }

    /**
     * Builds the tabs and pager first, then fixes the first day window from the intent and makes
     * the first requests, so replies have pages to land on.
     */
    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
        // 初始化导航栏
        initViewPager()
        myDevice = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        myDate = intent.getStringExtra("my_date") ?: ""
        Log.i(TAG, "initView --- myDevice = $myDevice")
        Log.i(TAG, "initView --- myDate = $myDate")
        // Example: with no date at 15:30, the window runs from today 00:00 to 15:30; with a date,
        // it ends at that date's parsed instant.
        val endTimeStamp =
            if (myDate.isEmpty()) DateUtils.getCurrentTimeMillis() else DateUtils.getStringToTimeStamp(myDate)
        val startTimeStamp = DateUtils.getZeroClockTimestamp(endTimeStamp)
        startTime = startTimeStamp
        endTime = endTimeStamp
        Log.i(TAG, "initView --- startTime = $startTimeStamp --- endTime = $endTimeStamp")


        // Requests the dates with data, keyed by serial number and the given date or the formatted
        // day start; the reply fills longSet through dataExistResult.
        val sn = myDevice?.sn ?: ""
        mViewModel.getDataExistDist(
            sn,
            if (myDate.isEmpty()) DateUtils.conversionTime(startTimeStamp) else myDate
        )
        // mType is still "1" here, so the first request is a day report.
        setTimeData()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable==")
        // 该月数据存在的日期集合
        mViewModel.dataExistResult.observe(this) {
            // Only items flagged hasData == 1 are turned into timestamps for the calendar's
            // highlighted days.
            Log.i(TAG, "initViewObservable --- dataExistResult = $it")
            it?.data?.forEach { item ->
                if (item.hasData == 1) {
                    Log.i(TAG, "initViewObservable --- item = $item")
                    val time = DateUtils.getStringToTimeStamp2(item.dataDate)
                    longSet.add(time)
                }
            }
        }
        // 日报告数据
        mViewModel.dayReportData.observe(this) {
            // When noData is true, the model picks the empty-state UI and return@observe skips
            // setTodayData. An unknown model, or a missing dayNoData (sentinel -1), falls back to
            // showNoData.
            Log.i(TAG, "initViewObservable --- dayReportData = $it")
            Log.i(TAG, "dayReportData --- noData = ${mViewModel.noData.value}")
            Log.i(TAG, "dayReportData --- dayNoData = ${mViewModel.dayNoData.value}")
            // Null when page 0 is not created yet or is another type, in which case the fragment
            // calls below are skipped.
            val dayFragment = selectReportAdapter.getFragment(0) as? DayFragment
            if (mViewModel.noData.value == true) {
                val dayNoData = mViewModel.dayNoData.value ?: -1
                Log.i(TAG, "dayReportData --- dayNoData = $dayNoData")
                if (dayNoData != -1) {
                    val deviceModel = myDevice?.model
                    Log.i(TAG, "dayReportData --- model = $deviceModel")
                    when (deviceModel) {
                        "1301" -> {
                            Log.i(TAG, "dayReportData ---TYPE_CODE_MATTRESS_M30--- M30床垫")
                            // Runs the M30 update block in the activity's lifecycle scope, so it
                            // is cancelled when the activity is destroyed.
                            lifecycleScope.launch(
                                block = UpdateM30DayFragment(
                                    this@SleepReportActivity,
                                    dayFragment,
                                    dayNoData
                                )
                            )
                        }
                        "1501" -> {
                            Log.i(TAG, "dayReportData ---TYPE_CODE_SLEEP_TAPE--- 睡眠检测带")
                            // 睡眠带
                            val chipAddress = myDevice?.mac ?: ""
                            // A firmware update for this MAC takes precedence over syncing; the
                            // sync state is read only when no update is running.
                            val isUpdating = updateStateResult.value?.get(chipAddress) ?: false
                            Log.i(TAG, "dayReportData --- isUpdating = $isUpdating")
                            if (isUpdating) {
                                dayFragment?.updateFirmwareUI(
                                    selectTime,
                                    myDevice,
                                    isUpdating,
                                    dayNoData
                                )
                            } else {
                                val isSyncing = syncStateResult.value?.get(chipAddress) ?: false
                                Log.i(TAG, "dayReportData --- isSyncing = $isSyncing")
                                dayFragment?.updateSyncUI(selectTime, myDevice, isSyncing, dayNoData)
                            }
                        }
                        else -> {
                            showNoData()
                        }
                    }

                } else {
                    showNoData()
                }
                return@observe
            } else {
                mBinding.tvNoData.visibility = View.GONE
            }
            dayFragment?.setTodayData(mViewModel.noData.value == true, it.second)
        }
        // 昨日所睡睡眠
        mViewModel.yesterdayReportData.observe(this) {
            // Fed by the second, delayed getSleepReport call in setTimeData, which asks for the
            // previous day with the extra true flag.
            Log.i(TAG, "initViewObservable --- yesterdayReportData = $it")
            val dayFragment = selectReportAdapter.getFragment(0) as? DayFragment
            dayFragment?.setYesterdayData(it)
        }
        // 周报告数据
        mViewModel.weekReportData.observe(this) {
            // Week and month pages get the noData flag and selectTime with the report, and the
            // empty text follows noData directly.
            Log.i(TAG, "initViewObservable --- weekReportData = $it")
            Log.i(TAG, "weekReportData --- selectTime = $selectTime")
            mBinding.tvNoData.visibility =
                if (mViewModel.noData.value == true) View.VISIBLE else View.GONE
            val weekFragment = selectReportAdapter.getFragment(1) as? WeekFragment
            weekFragment?.setWeekData(mViewModel.noData.value == true, selectTime, it)
        }
        // 月报告数据
        mViewModel.monthReportData.observe(this) {
            Log.i(TAG, "initViewObservable --- monthReportData = $it")
            Log.i(TAG, "monthReportData --- selectTime = $selectTime")
            mBinding.tvNoData.visibility =
                if (mViewModel.noData.value == true) View.VISIBLE else View.GONE
            val monthFragment = selectReportAdapter.getFragment(2) as? MonthFragment
            monthFragment?.setMonthData(mViewModel.noData.value == true, selectTime, it)
        }
        // 是否有数据
        mViewModel.noData.observe(this) {
            // A zero pager height hides all report pages so only the no-data text shows;
            // WRAP_CONTENT brings them back when data arrives.
            Log.i(TAG, "initViewObservable --- noData = $it")
            val layoutParams = mBinding.viewPagerReport.layoutParams
            layoutParams.height = if (it) 0 else WRAP_CONTENT
            mBinding.viewPagerReport.layoutParams = layoutParams
        }
        // 已不是是您的监测设备
        mViewModel.noLongerYour.observe(this) {
            // Reloads the device list and closes this screen once the view model reports that the
            // device no longer belongs to the user.
            Log.i(TAG, "initViewObservable --- noLongerYour = $it")
            if (it) {
                lifecycleScope.launch(
                    block = ReloadDevicesAndFinish(this@SleepReportActivity)
                )
            }
        }
        // 同步状态变化
        syncStateResult.observe(this) { resultMap ->
            Log.i(TAG, "initViewObservable --- syncStateResult = $resultMap")
            // Both the sync and update maps are shared and keyed by MAC. They change the UI only
            // while the day tab is showing with no data, and a MAC missing from the map counts as
            // false.
            val chipAddress = myDevice?.mac ?: ""
            Log.i(TAG, "syncStateResult --- chipAddress = $chipAddress")
            if (mType == "1" && mViewModel.noData.value == true) {
                val dayFragment = selectReportAdapter.getFragment(0) as? DayFragment
                val dayNoData = mViewModel.dayNoData.value ?: -1
                Log.i(TAG, "syncStateResult --- dayNoData = $dayNoData")
                dayFragment?.updateSyncUI(
                    selectTime,
                    myDevice,
                    chipAddress.let { resultMap[chipAddress] == true },
                    dayNoData
                )
            }
        }
        // 固件升级状态变化
        updateStateResult.observe(this) { resultMap ->
            Log.i(TAG, "initViewObservable --- updateStateResult = $resultMap")
            val chipAddress = myDevice?.mac ?: ""
            Log.i(TAG, "updateStateResult --- chipAddress = $chipAddress")
            Log.i(TAG, "updateStateResult --- mType = $mType")
            Log.i(TAG, "updateStateResult --- noData = ${mViewModel.noData.value}")
            if (mType == "1" && mViewModel.noData.value == true) {
                val dayFragment = selectReportAdapter.getFragment(0) as? DayFragment
                val dayNoData = mViewModel.dayNoData.value ?: -1
                Log.i(TAG, "updateStateResult --- dayNoData = $dayNoData")
                dayFragment?.updateFirmwareUI(
                    selectTime,
                    myDevice,
                    resultMap[chipAddress] == true,
                    dayNoData
                )
            }
        }
        // 当日是否无数据
        dayNoData.observe(this) {
            // Uses the shared dayNoData cache, not the view model field of the same name, and only
            // toggles the empty-state text.
            Log.i(TAG, "initViewObservable --- dayNoData = $it")
            mBinding.tvNoData.visibility = if (it) View.VISIBLE else View.GONE
        }
        // 设备在线状态，更新M30界面
        deviceStateResult.observe(this) { deviceStateMap ->
            Log.i(TAG, "initViewObservable --- deviceStateResult = $deviceStateMap")
            // Online state matters only for model "1301", and only when the selected day is today
            // and has no data; otherwise changes are ignored.
            val model = myDevice?.model ?: ""
            Log.i(TAG, "deviceStateResult --- model = $model")
            // 仅M30判断在线状态
            if (model == "1301") {
                // Today is detected by comparing the first ten characters of a 19-character
                // selectTime with today as yyyy-MM-dd; any other length counts as not today.
                val isSelectToday = if (selectTime.length == 19) selectTime.substring(
                    0,
                    10
                ) == SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) else false
                Log.i(TAG, "deviceStateResult --- isToday = $isSelectToday")
                Log.i(TAG, "deviceStateResult --- noData = ${mViewModel.noData.value}")
                if (isSelectToday && mViewModel.noData.value == true) {
                    // 设备MAC
                    val chipAddress = myDevice?.mac ?: ""
                    Log.i(TAG, "deviceStateResult --- chipAddress = $chipAddress")
                    // A MAC missing from the map is treated as offline.
                    val checkState = deviceStateMap[chipAddress] ?: false
                    val dayNoData = mViewModel.dayNoData.value ?: -1
                    Log.i(TAG, "deviceStateResult --- isOnline = $checkState")
                    Log.i(TAG, "deviceStateResult --- dayNoData = $dayNoData")
                    val dayFragment = selectReportAdapter.getFragment(0) as? DayFragment
                    dayFragment?.updateM30UI(
                        selectTime,
                        myDevice,
                        checkState,
                        dayNoData
                    )
                }
            }
        }
    }

    /**
     * Shows the empty text and clears the day page by passing true with no report.
     */
    private fun showNoData() {
        mBinding.tvNoData.visibility = View.VISIBLE
        val dayFragment = selectReportAdapter.getFragment(0) as? DayFragment
        dayFragment?.setTodayData(true, null)
    }

    /* 初始化导航栏 */
    private fun initViewPager() {
        Log.i(TAG, "===initViewPager===")
        // With three pages, an offscreenPageLimit of 2 keeps every page created around the current
        // one, so observers can reach pages 1 and 2 while page 0 is showing.
        selectReportAdapter = SelectReportAdapter(this)
        mBinding.viewPagerReport.adapter = selectReportAdapter
        mBinding.viewPagerReport.offscreenPageLimit = 2

        // ViewPager2 exposes no public RecyclerView, so the private field is read by reflection.
        // Any failure is swallowed, recyclerView stays null, and the swipe listener is simply not
        // added.
        var recyclerView: RecyclerView? = null
        // 通过反射获取ViewPager2内部的RecyclerView
        try {
            val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerViewField.isAccessible = true
            val mRecyclerView = mRecyclerViewField.get(mBinding.viewPagerReport)
            if (mRecyclerView is RecyclerView) {
                recyclerView = mRecyclerView
            }
        } catch (ignored: Exception) {
        }

        // 给内部RecyclerView添加触摸监听
        recyclerView?.addOnItemTouchListener(HorizontalSwipeTouchListener())

        // Each tab gets its own TextView, 98 dp wide and full height (-1). The first tab starts in
        // the selected white colour and the rest in white_4D, matching what the selection listener
        // applies later.
        TabLayoutMediator(mBinding.tabLayoutReport, mBinding.viewPagerReport) { tab, position ->
            val titleTextView = TextView(context)
            titleTextView.text = getString(selectReportAdapter.getTabTitle(position))
            titleTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (position == 0) R.color.white else R.color.white_4D
                )
            )
            titleTextView.textSize = 18f
            titleTextView.layoutParams = FrameLayout.LayoutParams(DeviceUtils.dp2px(this, 98f), -1)
            titleTextView.gravity = Gravity.CENTER
            tab.customView = titleTextView
        }.attach()

        // Only onTabSelected resets the window, so reselecting the current tab keeps any date the
        // user has browsed to.
        mBinding.tabLayoutReport.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 设置选项卡选中的监听事件
                Log.i(TAG, "initViewPager --- onTabSelected")
                (tab?.customView as? TextView)?.apply {
                    setTextColor(ContextCompat.getColor(this@SleepReportActivity, R.color.white))
                    gravity = Gravity.CENTER
                }
                tab?.let { setOnTabSelect(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 选项卡未被选中时的监听事件
                Log.i(TAG, "initViewPager --- onTabUnselected")
                (tab?.customView as? TextView)?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this@SleepReportActivity,
                            R.color.white_4D
                        )
                    )
                    gravity = Gravity.CENTER
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


    }

    /* 设置选项卡选中的监听事件 并处理显示的数据 */
    private fun setOnTabSelect(tab: TabLayout.Tab) {
        // Every tab change resets the window to the period containing now, dropping any date
        // chosen with the arrows or calendar. For example, leaving a past week for the day tab
        // gives today 00:00 up to now.
        Log.i(TAG, "===setOnTabSelect===设置选项卡选中的监听事件===")
        val position = tab.position
        // Example: position 2 gives mType "3", the month branch.
        mType = (position + 1).toString()
        Log.i(TAG, "setOnTabSelect --- position = $position --- mType = $mType")
        when (mType) {
            "1" -> {
                //0日
                Log.i(TAG, "setOnTabSelect ---0--- 日")
                val startTimeStamp =
                    DateUtils.getZeroClockTimestamp(DateUtils.getCurrentTimeMillis())
                startTime = startTimeStamp
                endTime = DateUtils.getCurrentTimeMillis()

            }

            "2" -> {
                //1周
                Log.i(TAG, "setOnTabSelect ---1--- 周")
                val startTimeStamp = DateUtils.getWeekStartTime(DateUtils.getCurrentTimeMillis())
                startTime = startTimeStamp
                val getWeekEndTime = DateUtils.getWeekEndTime(DateUtils.getCurrentTimeMillis())
                endTime = getWeekEndTime
            }

            "3" -> {
                //2月
                Log.i(TAG, "setOnTabSelect ---2--- 月")
                val startTimeStamp = DateUtils.getMonthStartTime(DateUtils.getCurrentTimeMillis())
                startTime = startTimeStamp
                val getMonthEndTime = DateUtils.getMonthEndTime(DateUtils.getCurrentTimeMillis())
                endTime = getMonthEndTime
            }
        }
        Log.i(TAG, "setOnTabSelect --- startTime = $startTime --- endTime = $endTime")
        setTimeData()
    }

    // 根据当前类型设置时间显示并请求报告数据
    private fun setTimeData() {
        // Derives selectTime from startTime, picks the label and right-arrow visibility for the
        // type, then requests the report for selectTime.
        Log.i(TAG, "===setTimeData===")
        Log.i(TAG, "setTimeData --- startTime = $startTime -- endTime = $endTime")
        // 获取当前时间戳
        val currentTimeStamp = Calendar.getInstance().time.time
        // 起始时间
        selectTime = DateUtils.conversionTime(startTime)
        // 当前时间
        val todayTime = DateUtils.conversionTime(currentTimeStamp)
        // 是否显示右移按钮
        var rightDateShow = true
        // The right arrow is hidden once the window reaches the current period, which keeps users
        // from stepping into the future.
        Log.i(TAG, "setTimeData --- mType = $mType")
        when (mType) {
            "1" -> {
                // 0日
                Log.i(TAG, "setTimeData ---REPORT_TYPE_DAY--- 日")
                // The day label shows endTime, while selectTime and the comparison use startTime;
                // both fall on the same calendar day.
                mBinding.tvDate.text = DateUtils.conversionTimeYdm(endTime)
                val selectTimeStr = selectTime.substring(0, 10)
                Log.i(TAG, "setTimeData --- selectTimeStr = $selectTimeStr")
                // take(10) compares the date part only. For example, if today's ten characters
                // equal selectTime's, rightDateShow is false and the arrow is hidden.
                val todayTimeStr = todayTime.take(10)
                rightDateShow = selectTimeStr != todayTimeStr
            }

            "2" -> {
                // 1周
                Log.i(TAG, "setTimeData ---REPORT_TYPE_WEEK--- 周")
                mBinding.tvDate.text =
                    "${DateUtils.conversionTimeYdm(startTime)}~${DateUtils.conversionTimeYdm(endTime)}"
                // The arrow is hidden when now lies inside the window. For example, with a
                // Monday-to-Sunday window and now on Wednesday, the test is true and the arrow
                // goes away.
                rightDateShow =
                    !(currentTimeStamp <= endTime && startTime <= currentTimeStamp)
            }

            "3" -> {
                // 2月
                Log.i(TAG, "setTimeData ---REPORT_TYPE_MONTH--- 月")
                // Formats the full month name with a Chinese locale from startTime.
                val dateFormat = SimpleDateFormat("MMMM", Locale("zh"))
                mBinding.tvDate.text = dateFormat.format(startTime)
                // The first seven characters give year and month, so any date in the current month
                // hides the arrow.
                val selectTimeStr = selectTime.substring(0, 7)
                val todayTimeStr = todayTime.take(7)
                rightDateShow = selectTimeStr != todayTimeStr
            }
        }
        Log.i(TAG, "setTimeData --- rightDateShow = $rightDateShow")
        Log.i(TAG, "setTimeData --- selectTime = $selectTime")
        Log.i(TAG, "setTimeData --- currentItem = ${mBinding.viewPagerReport.currentItem}")
        mBinding.imgRight.visibility = if (rightDateShow) View.VISIBLE else View.GONE
        // The main request; its result comes back through dayReportData, weekReportData or
        // monthReportData according to mType.
        mViewModel.getSleepReport(myDevice, mType, selectTime)
        // 延迟500毫秒后获取前一天的数据
        lifecycleScope.launch {
            // mType and selectTime are read after the delay. If the user switched away from the
            // day tab within 500 ms, no previous-day request is made, and a changed selectTime is
            // used as it is then.
            delay(500)
            if (mType == "1") {
                //获取昨晚所睡睡眠
                mViewModel.getSleepReport(myDevice, "1", getPreviousDay(selectTime), true)
            }
        }

    }


    /**
     * Creates a fresh calendar dialog; a single-day pick sets the window for the current type,
     * while multi-day picks are only logged.
     */
    private fun showTimeDialog() {
        Log.i(TAG, "===showTimeDialog==显示时间选择器对话框===")
        mCalendarDialog = CalendarDialog(this, object : OnDaysSelectionListener {
            override fun onDaysSelected(selectedDays: List<Day>) {
                Log.i(TAG, "showTimeDialog --- onDaysSelected")
                Log.i(TAG, "onDaysSelected --- selectedDays.size = ${selectedDays.size}")
            }

            override fun onDaysSelected(selectedDays: Day) {
                Log.i(TAG, "showTimeDialog --- onDaysSelected")
                Log.i(TAG, "showTimeDialog --- selectedDays = $selectedDays")
                // The local selectTime below shadows the string field and holds now minus the
                // picked time in milliseconds; a positive value means the pick is in the past.
                val time = selectedDays.calendar.timeInMillis
                val selectTime = System.currentTimeMillis() - time
                Log.i(TAG, "showTimeDialog --- selectTime = $selectTime")
                if (selectTime > 0) {
                    when (mType) {
                        "1" -> {
                            //0日
                            startTime = DateUtils.getZeroClockTimestamp(time)
                            // The day ends 1000 ms short of the next day start, given as start
                            // plus DateUtils.getDay().
                            endTime = DateUtils.getZeroClockTimestamp(time) + DateUtils.getDay() - 1000
                        }

                        "2" -> {
                            //1周
                            startTime = DateUtils.getWeekStartTime(time)
                            // Week and month windows come from the picked time, so the period
                            // containing that date is shown.
                            endTime = DateUtils.getWeekEndTime(time)
                        }

                        "3" -> {
                            //2月
                            startTime = DateUtils.getMonthStartTime(time)
                            endTime = DateUtils.getMonthEndTime(time)
                        }
                    }
                    Log.i(
                        TAG,
                        "showTimeDialog --- startTime = ${DateUtils.conversionTime(startTime)}"
                    )
                    Log.i(TAG, "showTimeDialog --- endTime = ${DateUtils.conversionTime(endTime)}")
                    // setTimeData recomputes selectTime and the arrow, then requests the report
                    // for the new window.
                    setTimeData()
                } else {
                    // Only a future pick shows the toast; a difference of exactly zero changes
                    // nothing and just closes the dialog.
                    if (System.currentTimeMillis() < time) {
                        ToastUtil.toastLimit(getString(R.string.greater_current_date))
                    }
                }
                Log.i(TAG, "showTimeDialog --- time = ${DateUtils.conversionTimeYdm(time)}")
                mCalendarDialog.dismiss()
            }
        })
        // Highlighted days are added when the dialog shows, using whatever longSet holds at that
        // moment.
        mCalendarDialog.setOnShowListener {
            mCalendarDialog.addConnectedDays(
                ConnectedDays(
                    longSet,
                    ContextCompat.getColor(this, R.color.red),
                    ContextCompat.getColor(this, R.color.teal_200)
                )
            )
            mCalendarDialog.setWeekDayTitleTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white_AP_80
                )
            )
        }
        mCalendarDialog.show()
    }

    /**
     * Bound to the layout through mBinding.click. The navigation handlers return early when
     * EventIntervalUtil.canOperate() rejects a rapid repeat tap.
     */
    inner class ProxyClick {

        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            // Closes the report screen.
            finish()
        }

        /**
         * 健康实时数据
         */
        fun realTime() {
            // Opens the real-time data screen for the same device.
            Log.i(TAG, "===realTime===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "realTime --- 点击健康实时数据")
            val intent = Intent(this@SleepReportActivity, RealTimeDataActivity::class.java)
            // The device is passed back as JSON under the same "my_device" key that initView
            // reads.
            intent.putExtra("my_device", gson.toJson(myDevice))
            startActivity(intent)
        }

        /**
         * 设备详情
         */
        fun more() {
            // Opens the device management screen with the device as JSON.
            Log.i(TAG, "===more===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "more --- 点击更多")
            Log.i(TAG, "more --- myDevice = $myDevice")
            val intent = Intent(this@SleepReportActivity, DeviceManageActivity::class.java)
            intent.putExtra("my_device", gson.toJson(myDevice))
            startActivity(intent)
        }

        /**
         * 左移日期
         */
        fun timeLeft() {
            // Moves both bounds back by DateUtils.getDay() times the type's step. When getTimeType
            // returns 30, the real month length is used instead: the previous month's for start
            // and the current month's for end.
            Log.i(TAG, "===timeLeft===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "timeLeft --- 点击时间向左")
            // Example month step: for March 1 to March 31 in a non-leap year, start loses 28 days
            // (February, found from start minus a day) and lands on February 1.
            startTime -= DateUtils.getDay() * (
                    if (DateUtils.getTimeType(mType) == 30) DateUtils.getDaysOfMonth(
                        Date(
                            startTime - DateUtils.getDay()
                        )
                    ) else DateUtils.getTimeType(
                        mType
                    ))
            // Same example: end loses March's 31 days and lands on February 28 at the same time of
            // day, so the window covers all of February.
            endTime -= DateUtils.getDay() * (
                    if (DateUtils.getTimeType(mType) == 30) DateUtils.getDaysOfMonth(Date(endTime)) else DateUtils.getTimeType(
                        mType
                    ))
            Log.i(TAG, "timeLeft --- startTime = $startTime --- endTime = $endTime")
            setTimeData()
        }

        /**
         * 右移日期
         */
        fun timeRight() {
            // Moves both bounds forward in the same way; for a month, start adds its own month's
            // length and end adds the length of the following month.
            Log.i(TAG, "===timeRight===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "timeRight --- 点击时间向右")
            // Example: for February 1 to February 28 in a non-leap year, start gains 28 days and
            // becomes March 1.
            startTime += DateUtils.getDay() * (
                    if (DateUtils.getTimeType(mType) == 30) DateUtils.getDaysOfMonth(Date(startTime)) else DateUtils.getTimeType(
                        mType
                    ))
            // End is probed one day later so the next month is measured. February 28 plus a day
            // falls in March, so 31 days are added and end becomes March 31.
            endTime += DateUtils.getDay() * (
                    if (DateUtils.getTimeType(mType) == 30) DateUtils.getDaysOfMonth(
                        Date(
                            endTime + DateUtils.getDay()
                        )
                    ) else DateUtils.getTimeType(
                        mType
                    ))
            Log.i(TAG, "timeRight --- startTime = $startTime --- endTime = $endTime")
            setTimeData()
        }

        /**
         * 选择时间
         */
        fun selectTime() {
            // Opens the calendar dialog when the date label is tapped.
            Log.i(TAG, "===selectTime===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "selectTime --- 点击选择时间")
            showTimeDialog()
        }

    }


}
