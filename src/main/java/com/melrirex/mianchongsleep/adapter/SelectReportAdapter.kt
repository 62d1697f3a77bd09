/*
 * Backs a three-page ViewPager2 with day, week and month report fragments, and gives each tab's
 * title as a string resource id. createFragment records every page it builds in a per-position
 * cache. getFragment reads a page back for callers, preferring the instance held by the activity's
 * fragment manager.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.module.report.DayFragment
import com.melrirex.mianchongsleep.module.report.MonthFragment
import com.melrirex.mianchongsleep.module.report.WeekFragment

/**
 * 报告 - 日/周/月 - 适配器
 */
class SelectReportAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object {
        private const val TAG = "SelectReportAdapter"
    }

    private val tabTitleList = arrayOf(
        R.string.day,
        R.string.week,
        R.string.month
    )

    // 存储Fragment实例的列表
    private val fragments = MutableList<Fragment?>(tabTitleList.size) { null }

    private val fragmentManager = activity.supportFragmentManager

    override fun getItemCount() = tabTitleList.size

    override fun createFragment(position: Int): Fragment {
        Log.i(TAG, "===createFragment===")
        Log.i(TAG, "createFragment --- position = $position 被创建")

        val fragment = when (position) {
            0 -> DayFragment().also { fragments[0] = it }
            1 -> WeekFragment().also { fragments[1] = it }
            2 -> MonthFragment().also { fragments[2] = it }
            else -> throw IllegalArgumentException("Invalid position $position")
        }
        return fragment
    }

    fun getTabTitle(position: Int) = tabTitleList[position]

    // 获取指定位置的Fragment
    fun getFragment(position: Int): Fragment? {
        return if (position in 0 until fragments.size) {
            // A page that the fragment manager restores after recreation is not built through
            // createFragment. The tag lookup therefore comes first, with the cache as fallback,
            // and null returns if neither holds the page.
            fragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragments[position]
        } else {
            null
        }
    }
}
