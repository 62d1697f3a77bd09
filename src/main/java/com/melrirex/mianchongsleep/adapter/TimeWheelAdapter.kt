/*
 * Feeds a fixed array of time labels to a WheelView.
 */
package com.melrirex.mianchongsleep.adapter

import com.melrirex.mianchongsleep.widget.wheel.WheelView

/**
 * 时间轮盘 - 适配器
 *
 * @param data 需要显示的时间，比如0 ~ 23时
 */
class TimeWheelAdapter(
    val data: Array<String>
) : WheelView.Adapter() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): String {
        // Position wraps: with 24 labels, position 25 returns data[1].
        return data[position % data.size]
    }
}
