/*
 * One timestamp is shared by all callers, so an accepted click anywhere blocks every click for 500
 * ms; rejected calls don't extend the wait.
 */
package com.lk.baselibrary.utils

/**
 * 防止快速重复点击
 */
object EventIntervalUtil {

    private const val MIN_INTERVAL = 500L

    private var lastOperateTime = 0L

    /**
     * 距离上次可操作的点击超过 [MIN_INTERVAL] 毫秒时返回 true
     */
    fun canOperate(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastOperateTime < MIN_INTERVAL) return false
        lastOperateTime = now
        return true
    }
}
