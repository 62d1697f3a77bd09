/*
 * Shows one month at a time as a grid of day cells that spans whole weeks starting on Monday, with
 * neighbouring-month days greyed and not clickable. Each ConnectedDays passed to addConnectedDays
 * is turned into a set of yyyyMMdd integer keys, and showMonth rebuilds every cell, coloring days
 * whose key is in a set. The arrow buttons shift month and rebuild. Tapping an in-month day stores
 * its key as the selection, rebuilds so the selected color shows, and then reports the day to the
 * listener.
 */
package com.melrirex.mianchongsleep.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.applikeysolutions.cosmocalendar.dialog.OnDaysSelectionListener
import com.applikeysolutions.cosmocalendar.model.Day
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.databinding.DialogCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日历选择弹窗：按月显示，有睡眠数据的日期（ConnectedDays）标记颜色，点击某天回调 onDaysSelected(Day)
 */
class CalendarDialog(
    context: Context,
    private val listener: OnDaysSelectionListener
) : Dialog(context) {

    private val mBinding: DialogCalendarBinding = DialogCalendarBinding.inflate(layoutInflater)

    /** 当前显示月份（该月1日 0 点） */
    private val month: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        // Pinned to day 1 so DAY_OF_WEEK in showMonth is the weekday of the month's first day.
        clearTime()
    }

    /** 有数据的日期集合及其按天（yyyyMMdd）换算的键 */
    private val connectedDaysList = ArrayList<Pair<ConnectedDays, Set<Int>>>()
    /**
     * yyyyMMdd key of the last tapped day, -1 when none; it only changes the color of days that
     * are also in a connected set.
     */
    private var selectedKey = -1
    private val titleFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    private val dayTextColor = Color.WHITE
    private val otherTextColor = ContextCompat.getColor(context, R.color.white_33)

    init {
        window?.run {
            // requestFeature has to run before setContentView; no title plus a transparent
            // background leaves only the layout's own drawing visible.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(mBinding.root)
        // 90% of the screen width, height wrapping the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        mBinding.left.setOnClickListener {
            month.add(Calendar.MONTH, -1)
            showMonth()
        }
        mBinding.right.setOnClickListener {
            month.add(Calendar.MONTH, 1)
            showMonth()
        }
        showMonth()
    }

    /**
     * 标记有数据的日期
     */
    fun addConnectedDays(connectedDays: ConnectedDays) {
        Log.i(TAG, "addConnectedDays --- days.size = ${connectedDays.days.size}")
        // Millisecond timestamps are converted once here into day keys in the default time zone,
        // so showMonth only does set membership tests.
        connectedDaysList.add(connectedDays to connectedDays.days.map { it.toDayKey() }.toSet())
        showMonth()
    }

    fun setWeekDayTitleTextColor(color: Int) {
        with(mBinding) {
            listOf(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7).forEach { it.setTextColor(color) }
        }
    }

    /**
     * 绘制当前月份：周一为每周第一天，前后补齐相邻月份的日期
     */
    private fun showMonth() {
        mBinding.tvTitle.text = titleFormat.format(month.time)
        val grid = mBinding.calendarView
        grid.removeAllViews()

        val cellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).toInt()
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7; this maps Monday to 0 and Sunday to 6, the
        // number of previous-month cells before day 1. A month starting on Wednesday (4) gets 2.
        val leading = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val day = (month.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -leading) }
        val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Rounds up to whole weeks: 2 leading cells plus 31 days is 33, padded to 35.
        val cellCount = ((leading + daysInMonth + 6) / 7) * 7
        val currentMonth = month.get(Calendar.MONTH)

        repeat(cellCount) {
            // A copy per cell, because day keeps advancing while the click listener must keep this
            // cell's date.
            val cellDay = day.clone() as Calendar
            val inMonth = cellDay.get(Calendar.MONTH) == currentMonth
            val key = cellDay.dayKey()
            // Later-added sets win when the same day appears in several.
            val connected = connectedDaysList.lastOrNull { key in it.second }?.first
            val cell = TextView(context).apply {
                text = cellDay.get(Calendar.DAY_OF_MONTH).toString()
                gravity = Gravity.CENTER
                textSize = 15f
                setTextColor(
                    when {
                        !inMonth -> otherTextColor
                        // The selected color appears only when the day is also in a set.
                        connected != null && key == selectedKey -> connected.selectedTextColor
                        connected != null -> connected.textColor
                        else -> dayTextColor
                    }
                )
                if (inMonth) {
                    setOnClickListener { onDayClick(cellDay) }
                }
            }
            grid.addView(cell, GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply {
                // Zero width with weight 1 in the column spec makes the cells share the row width
                // equally.
                width = 0
                height = cellHeight
            })
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun onDayClick(calendar: Calendar) {
        Log.i(TAG, "onDayClick --- day = ${titleFormat.format(calendar.time)}-${calendar.get(Calendar.DAY_OF_MONTH)}")
        // Rebuilding before notifying means the grid already shows the new selection when the
        // listener runs.
        selectedKey = calendar.dayKey()
        showMonth()
        listener.onDaysSelected(Day(calendar))
    }

    private fun Calendar.clearTime() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * For March 15 of year Y this gives Y * 10000 + 315, so keys ignore the time of day and
     * compare as plain integers.
     */
    private fun Calendar.dayKey(): Int =
        get(Calendar.YEAR) * 10000 + (get(Calendar.MONTH) + 1) * 100 + get(Calendar.DAY_OF_MONTH)

    private fun Long.toDayKey(): Int = Calendar.getInstance().apply { timeInMillis = this@toDayKey }.dayKey()

    companion object {
        private const val TAG = "CalendarDialog"
    }
}
