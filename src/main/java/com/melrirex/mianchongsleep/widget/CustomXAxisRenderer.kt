/*
 * Draws the x-axis labels with the first left-aligned and the last right-aligned at their tick
 * positions, each inset by 2dp. The labels in between are centred.
 */
package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 心率/呼吸率折线图 X 轴渲染器：第一个标签（开始时间）与内容区左边缘左对齐，最后一个标签（结束时间）与右边缘右对齐，
 * 中间的标签居中，避免首尾时间被裁掉
 */
class CustomXAxisRenderer(
    context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    private val inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)

    override fun renderAxisLabels(c: Canvas) {
        // Returns without drawing if the axis or its labels are disabled.
        if (!mXAxis.isEnabled || !mXAxis.isDrawLabelsEnabled) return
        prepareLabelPaint()
        val entries = mXAxis.mEntries
        val pts = labelPositions()
        val y = labelBaseline()
        entries.forEachIndexed { i, value ->
            val (align, x) = when (i) {
                // pts holds x,y pairs, so entry i's x is at pts[i * 2].
                0 -> Paint.Align.LEFT to pts[i * 2] + inset
                entries.lastIndex -> Paint.Align.RIGHT to pts[i * 2] - inset
                else -> Paint.Align.CENTER to pts[i * 2]
            }
            mAxisLabelPaint.textAlign = align
            c.drawText(label(value), x, y, mAxisLabelPaint)
        }
    }
}
