/*
 * Records one fragmented sleep span by its start and end text and its duration.
 */
package com.lk.baselibrary.bean

import com.google.gson.annotations.Expose

/**
 * 碎片化睡眠
 */
data class SmallSleep(
    @Expose
    val smallSleepStart: String,   //开始时间
    @Expose
    val smallSleepEnd: String,   //结束时间
    @Expose
    val smallSleepTime: Int   //碎片化睡眠时长
) {
    /**
     * The trailing newline puts one entry per line in a printed list.
     */
    override fun toString(): String {
        return "SmallSleep(smallSleepStart='$smallSleepStart', smallSleepEnd='$smallSleepEnd', smallSleepTime=$smallSleepTime)\n"
    }
}
