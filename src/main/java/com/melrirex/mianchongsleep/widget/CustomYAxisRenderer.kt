/*
 * Draws each limit-line label as white 11sp text on a background drawable. The box has padding and
 * is anchored to the content area's right edge, with its bottom on the line.
 */
package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 睡眠柱状图左 Y 轴渲染器：平均睡眠时长限制线的标签画在背景图（R.mipmap.bg_barchart_limitline）上，
 * 标签框位于限制线右端的上方
 */
class CustomYAxisRenderer(
    context: Context,
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    private val labelBackground: Drawable
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    private val metrics = context.resources.displayMetrics
    private val paddingH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics)
    private val paddingV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics)

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, metrics)
        textAlign = Paint.Align.LEFT
    }

    override fun renderLimitLineLabel(c: Canvas, limitLine: LimitLine, y: Float) {
        val label = limitLine.label
        val fm = labelPaint.fontMetrics
        val width = labelPaint.measureText(label) + paddingH * 2
        // ascent is negative, so descent minus ascent is the line height. With ascent -30, descent
        // 8 and 12px padding, the box is 62px tall.
        val height = fm.descent - fm.ascent + paddingV * 2
        val right = mViewPortHandler.contentRect.right
        val left = right - width
        // The box bottom sits on the line's y, so the box is drawn above the line.
        val top = y - height
        labelBackground.setBounds(left.toInt(), top.toInt(), right.toInt(), y.toInt())
        labelBackground.draw(c)
        // A baseline at top + paddingV - ascent puts the text's ascent line at the top padding,
        // which is top + 12 + 30 in the example above.
        c.drawText(label, left + paddingH, top + paddingV - fm.ascent, labelPaint)
    }
}
