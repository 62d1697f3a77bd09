/*
 * Lets the parent take over touches only for mostly vertical drags. The listener records where
 * each gesture starts. Once a move is wider than it is tall, it asks the parent not to intercept.
 * It never intercepts events itself.
 */
package com.melrirex.mianchongsleep.module.report

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalSwipeTouchListener internal constructor() : RecyclerView.SimpleOnItemTouchListener() {

    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Each new gesture re-allows parent interception, which clears the block left by
                // an earlier horizontal swipe.
                rv.parent.requestDisallowInterceptTouchEvent(false)
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // 根据滑动方向动态决策
                val dx = abs(e.x - initialX)
                val dy = abs(e.y - initialY)
                // Equal horizontal and vertical distances count as vertical, so the parent stays
                // free to intercept.
                if (dx > dy) {
                    // 水平滑动 → 禁止父级拦截（让 ViewPager 处理）
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // 垂直滑动 → 让父级处理垂直滚动
                }
                return false // 始终不拦截，事件继续向下传递给子 View 的 onTouchEvent
            }
        }
        return super.onInterceptTouchEvent(rv, e)
    }
}
