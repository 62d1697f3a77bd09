/*
 * Describes one sleep stage segment; Gson serializes these fields when it is built to honour
 * @Expose.
 */
package com.lk.baselibrary.bean

import com.google.gson.annotations.Expose

/**
 * 睡眠分期
 */
data class SleepPeriod(
    @Expose
    val sleepType: Int,    //睡眠类型
    @Expose
    val duration: Int,  //时间段持续时间
    @Expose
    val startTime: String,   //开始时间
    @Expose
    val endTime: String,   //结束时间
    @Expose
    val snoreTime: Int   //打鼾次数
) {
    /**
     * The trailing newline puts each period on its own line when a list of them is printed.
     */
    override fun toString(): String {
        return "SleepPeriod(sleepType=$sleepType, duration=$duration, startTime='$startTime', endTime='$endTime', snoreTime=$snoreTime)\n"
    }
}
