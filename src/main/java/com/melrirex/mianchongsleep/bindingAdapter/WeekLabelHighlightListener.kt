/*
 * Highlights the week label under a selected chart point. Each selection first resets every label
 * through LineChartBindingAdapter, then colours the label at the point's x index white.
 */
package com.melrirex.mianchongsleep.bindingAdapter

import android.graphics.Color
import android.widget.TextView

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class WeekLabelHighlightListener internal constructor(
    private val weekTextViews: List<TextView>?
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let {
            // 重置所有TextView的文本颜色
            LineChartBindingAdapter.resetWeekTextColor(weekTextViews)

            // 根据选中点的x值设置相应TextView的文本颜色为白色
            val timestamp = e.x.toInt()
            // The x value is truncated to a list index. getOrNull skips points with no matching
            // label; for example, x=7 with seven labels changes nothing.
            weekTextViews?.getOrNull(timestamp)?.setTextColor(Color.WHITE)
        }
    }

    override fun onNothingSelected() {
        // 取消选择时，可以在这里处理恢复默认状态的逻辑
        LineChartBindingAdapter.resetWeekTextColor(weekTextViews)
    }
}
