/*
 * Before the lines are drawn, fills a horizontal band between two right-axis values and dashes
 * both edges, so the series is drawn over it.
 */
package com.melrirex.mianchongsleep.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.LineChartRenderer
import kotlin.math.max
import kotlin.math.min

/**
 * 平均入睡/清醒时间、平均睡眠时长折线图渲染器：在折线下方画出 lower~upper 之间的参考区间（右 Y 轴刻度），
 * 上下边界画虚线，上下限相同时只剩一条线；上下限无效（< 0）时不画
 */
class CustomLineChartRenderer(private val chart: LineChart, private val upper: Float, private val lower: Float) :
    LineChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    private val bandPaint = Paint().apply {
        color = Color.parseColor("#1AFFFFFF")
        style = Paint.Style.FILL
    }

    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4DFFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 2f
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    }

    override fun drawData(c: Canvas) {
        // A negative bound on either side disables the band.
        if (upper >= 0f && lower >= 0f) {
            // Only the y values matter here; converting them gives the pixel rows for upper and
            // lower.
            val pts = floatArrayOf(0f, upper, 0f, lower)
            chart.getTransformer(YAxis.AxisDependency.RIGHT).pointValuesToPixel(pts)
            val rect = mViewPortHandler.contentRect
            // min and max order the two rows whichever way they come out of the conversion.
            c.drawRect(rect.left, min(pts[1], pts[3]), rect.right, max(pts[1], pts[3]), bandPaint)
            c.drawLine(rect.left, pts[1], rect.right, pts[1], edgePaint)
            c.drawLine(rect.left, pts[3], rect.right, pts[3], edgePaint)
        }
        // Calling super after the band keeps the lines on top of it.
        super.drawData(c)
    }
}
