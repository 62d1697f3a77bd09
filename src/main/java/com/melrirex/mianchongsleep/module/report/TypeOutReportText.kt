/*
 * Reveals the sleep report in tvReportResult one character every 100 ms when run as a coroutine
 * body, and makes the view visible from the first step. After the last character it hides and
 * stops the loading image and re-enables clicks.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TypeOutReportText(
    private val text: String?,
    private val activity: AiSleepManagerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null text throws here. An empty text skips the loop, so the loading image stays shown.
        val fullText = text!!
        var currentText = ""
        for (i in fullText.indices) {
            // 模拟延迟效果
            delay(100)

            // 逐步累加文本
            currentText = fullText.substring(0, i + 1)

            // 更新界面
            activity.mBinding.tvReportResult.text = currentText
            activity.mBinding.tvReportResult.requestLayout()
            activity.mBinding.tvReportResult.visibility = View.VISIBLE

            // 只在最后一个字符时执行
            if (i == fullText.length - 1) {
                Log.i("AiSleepManagerActivity", "reportResult --- report显示完成了")
                // 结束模拟时隐藏加载动画
                activity.mBinding.ivLoadingReport.visibility = View.GONE
                activity.mBinding.ivLoadingReport.clearAnimation()

                activity.changeClickState(true)
            }
        }
    }
}
