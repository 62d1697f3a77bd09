/*
 * Lists the two dashboard average times: falling asleep and waking.
 */
package com.melrirex.mianchongsleep.ble

enum class AverageType3 {
    /**
     * dashboard平均入睡时间
     */
    FALL_SLEEP,

    /**
     * dashboard平均清醒时间
     */
    AWAKE_TIME
}
