package com.melrirex.mianchongsleep.ble

/**
 * Sleep-window durations, kept separate from AverageType's SLEEP_TIME and DEEP_SLEEP_TIME.
 */
enum class AverageType4 {
    /**
     * 睡眠窗口-SLEEP WINDOW dashboard总睡眠时长
     */
    SLEEP_DURATION,
    
    /**
     * 睡眠窗口-SLEEP WINDOW dashboard深睡时长
     */
    DEEP_DURATION
}
