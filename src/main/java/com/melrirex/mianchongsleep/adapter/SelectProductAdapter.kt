/*
 * Supplies one SelectProductFragment page per SelectResponse tab for a ViewPager2 hosted in a
 * fragment. Assigning tabList first pushes each tab's items into any page that already exists,
 * then notifies the change. createFragment builds the pages that do not exist yet. Both paths read
 * a tab's items by page index.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lk.baselibrary.retrofit.response.SelectResponse
import com.melrirex.mianchongsleep.module.select.SelectProductFragment

/**
 * 选品界面 - 选品 - 适配器
 */
class SelectProductAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment){

    companion object {
        private const val TAG = "SelectProductAdapter"
    }

    var tabList = ArrayList<SelectResponse>()
        set(data) {
            Log.i(TAG, "==setTabList===")
            Log.i(TAG, "setTabList --- data.size = ${data.size}")

            field = data

            // 当数据更新时，更新现有的Fragment
            for (i in 0 until data.size) {
                // FragmentStateAdapter tags its pages with "f" plus the item id, and the default
                // id is the position, so page 2 is found under "f2".
                val tag = "f${getItemId(i)}"
                when (val fragment = fragmentManager.findFragmentByTag(tag)) {
                    is SelectProductFragment -> {
                        Log.i(TAG, "updateExistingFragments --- 更新index=${i}的数据")
                        // Existing pages keep their item id, so notifyDataSetChanged alone would
                        // not rebuild them. They get a copy of the new items here instead.
                        fragment.updateData(ArrayList(tabList[i].items))
                    }
                    else -> {
                        Log.i(TAG, "updateExistingFragments --- index=${i}的Fragment不存在(tag: $tag)")
                    }
                }
            }
            notifyDataSetChanged()
        }

    private val fragmentManager: FragmentManager = fragment.childFragmentManager

    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment {
        // Out-of-range positions yield a page with an empty list rather than throwing.
        return if (tabList.isNotEmpty() && position >= 0 && position < tabList.size) {
            SelectProductFragment.newInstance(tabList[position].items)
        } else {
            SelectProductFragment.newInstance(arrayListOf()) // 返回空数据的Fragment
        }
    }
}
