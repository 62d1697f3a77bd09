/*
 * Lists the seven dashboard sleep metrics: sleep time, score, the deep, light and REM stage
 * durations, awake time and awake count.
 */
package com.melrirex.mianchongsleep.ble

enum class AverageType {
    /**
     * dashboard睡眠时长
     */
    SLEEP_TIME,

    /**
     * dashboard总睡眠得分
     */
    SCORE,

    /**
     * dashboard深睡眠时长
     */
    DEEP_SLEEP_TIME,

    /**
     * dashboard浅睡眠时长
     */
    LIGHT_SLEEP_TIME,

    /**
     * dashboard快速眼动时长
     */
    REM_TIME,

    /**
     * dashboard清醒时长
     */
    AWAKE_TIME,

    /**
     * dashboard清醒次数
     */
    AWAKE_COUNT
}
