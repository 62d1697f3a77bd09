package com.melrirex.mianchongsleep.utils

import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

private const val TAG = "ViewExt"

/**
 * 启动呼吸灯效果
 * @param scaleFrom 开始缩放值，默认0.96f
 * @param scaleTo 结束缩放值，默认1.04f
 * @param opacityFrom 开始透明度，默认0.8f
 * @param opacityTo 结束透明度，默认1.0f
 * @param duration 动画持续时间，默认1600ms
 * @param delay 延迟时间，默认0
 */
fun View.startBreathingRecursive(
    scaleFrom: Float = 0.96f,
    scaleTo: Float = 1.04f,
    opacityFrom: Float = 0.8f,
    opacityTo: Float = 1.0f,
    duration: Long = 1600L,
    delay: Long = 0L
) {
    // 先清除可能存在的动画
    clearAnimation()
    
    // 设置初始值
    scaleX = scaleFrom
    // The start values are set directly, so the first half-cycle always starts from the low point
    // even if an earlier run stopped midway.
    scaleY = scaleFrom
    alpha = opacityFrom
    
    // 开始呼吸动画（正向，即向scaleTo和opacityTo）
    startBreathingCycle(
        scaleFrom = scaleFrom,
        scaleTo = scaleTo,
        opacityFrom = opacityFrom,
        opacityTo = opacityTo,
        duration = duration,
        delay = delay,
        isForward = true
    )
}

/**
 * 执行呼吸灯的单次循环
 * @param scaleFrom 开始缩放值
 * @param scaleTo 结束缩放值
 * @param opacityFrom 开始透明度
 * @param opacityTo 结束透明度
 * @param duration 动画持续时间
 * @param delay 延迟时间
 * @param isForward 是否是向前方向（true: 向scaleTo, false: 向scaleFrom）
 */
private fun View.startBreathingCycle(
    scaleFrom: Float,
    scaleTo: Float,
    opacityFrom: Float,
    opacityTo: Float,
    duration: Long,
    delay: Long,
    isForward: Boolean
) {
    Log.i(TAG, "===startBreathingCycle==")
    Log.i(TAG, "startBreathingCycle --- isAttachedToWindow = $isAttachedToWindow")
    // 检查View是否还在window中
    if (!isAttachedToWindow) {
        // Once detached the chain stops for good; only a fresh startBreathingRecursive call
        // restarts it.
        return
    }

    // isForward flips every cycle, so the view swings to scaleTo/opacityTo and back. With the
    // defaults, one full breath takes 3200 ms plus two delays.
    val targetScale = if (isForward) scaleTo else scaleFrom
    val targetOpacity = if (isForward) opacityTo else opacityFrom

    animate()
        .scaleX(targetScale)
        .scaleY(targetScale)
        .alpha(targetOpacity)
        .setDuration(duration)
        .setStartDelay(delay)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withEndAction {
            // 检查View是否还在window中，如果在则继续下一个循环
            if (isAttachedToWindow) {
                // 切换到另一个方向继续循环
                startBreathingCycle(
                    scaleFrom = scaleFrom,
                    scaleTo = scaleTo,
                    opacityFrom = opacityFrom,
                    opacityTo = opacityTo,
                    duration = duration,
                    delay = delay,
                    isForward = !isForward
                )
            }
        }
        .start()
}

/**
 * 停止呼吸灯效果
 */
fun View.stopBreathing() {
    clearAnimation()
    // Cancelling the property animator skips withEndAction, which ends the recursive chain.
    // clearAnimation only affects view Animations. The view stays at whatever scale and alpha it
    // had reached.
    animate().cancel()
}
