package com.melrirex.mianchongsleep.ble

/**
 * Sleep-window times of day; OFF_BED_TIME means leaving bed, unlike AverageType3's AWAKE_TIME.
 */
enum class AverageType5 {
    /**
     * 睡眠窗口-SLEEP WINDOW dashboard平均入睡时间
     */
    FALL_SLEEP_TIME,

    /**
     * 睡眠窗口-SLEEP WINDOW dashboard平均离床时间
     */
    OFF_BED_TIME
}
