/*
 * Types an AI answer into the last chat message one character every 100 ms when run as a coroutine
 * body. Each step rewrites the message content and refreshes the last adapter item with a payload.
 * Unless the user has scrolled, it also scrolls the dialogue to the bottom. After the final
 * character it clears the loading flag, re-enables clicks and detaches the scroll listener.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log
import android.view.ViewTreeObserver
import com.melrirex.mianchongsleep.bean.AiChatMessage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TypeOutAnswerText(
    private val text: String?,
    private val message: AiChatMessage.AiSystemMessage,
    private val activity: AiSleepManagerActivity,
    private val isUserScrolling: AtomicReference<Boolean?>,
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null text throws here. An empty text skips the loop, so loading is never cleared and
        // changeClickState(true) never runs.
        val fullText = text!!
        var currentText = ""
        for (i in fullText.indices) {
            // 模拟延迟效果
            delay(100)

            // 逐步累加文本
            currentText = fullText.substring(0, i + 1)

            // 将流式文本设置给消息对象
            message.content = currentText

            // 更新adapter
            activity.aiDialogueAdapter.notifyItemChanged(activity.aiDialogueAdapter.data.size - 1, "update_system_content")

            // 每次添加新内容后检查用户有没有滑动过
            if (isUserScrolling.get() != true) activity.mBinding.scvDialogue.post { activity.mBinding.scvDialogue.smoothScrollTo(0, activity.mBinding.rvAiDialogue.bottom) }

            // 只在最后一个字符时执行
            if (i == fullText.length - 1) {
                Log.i("AiSleepManagerActivity", "questionResult --- question显示完成了")
                // 结束模拟时停止加载动画
                message.isLoading = false
                activity.aiDialogueAdapter.notifyItemChanged(activity.aiDialogueAdapter.data.size - 1, "update_system_loading")

                activity.changeClickState(true)

                activity.mBinding.scvDialogue.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        }
    }
}
