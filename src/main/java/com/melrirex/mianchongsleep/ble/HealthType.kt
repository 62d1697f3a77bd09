/*
 * Names the two health measures, heart rate and breath rate.
 */
package com.melrirex.mianchongsleep.ble

enum class HealthType {
    /**
     * 健康数据心率
     */
    HEART_RATE,

    /**
     * 健康数据呼吸率
     */
    BREATH_RATE
}
