/*
 * Serves a caller-supplied fragment list to a ViewPager, one page per entry.
 */
package com.melrirex.mianchongsleep.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainFragmentAdapter(fragmentManager: FragmentManager, private val itemList: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = itemList[position]

    override fun getCount(): Int = itemList.size

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of keeping
     * the old fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
