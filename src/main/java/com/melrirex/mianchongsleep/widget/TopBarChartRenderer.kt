/*
 * Extends the chart library's bar renderer so that, after the usual extras are drawn, a thin
 * stroke runs along the top of the content rectangle and a short caption is stacked vertically to
 * its left. Both positions are taken from the viewport's content rect, so they follow whatever
 * offsets the chart applies.
 */
package com.melrirex.mianchongsleep.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.lk.baselibrary.utils.dialog.DeviceUtils

class TopBarChartRenderer(val chart: BarChart) : BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    private val topPaint = Paint().apply {
        color = Color.parseColor("#4CFFFFFF")
        style = Paint.Style.STROKE
        flags = Paint.ANTI_ALIAS_FLAG
        strokeWidth = 1f
    }
    private val textPaint = Paint().apply {
        textSize = DeviceUtils.sp2px(chart.context, 12f)
        color = Color.parseColor("#9E9D9D")
        flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun drawExtras(canvas: Canvas) {
        super.drawExtras(canvas)
        chart.viewPortHandler.contentRect.run {
            // Line along the top edge of the chart content area
            canvas.drawLine(left, top, right, top, topPaint)
            // Axis caption drawn vertically, one character per line, left of the content area
            val textX = left - DeviceUtils.dp2px(chart.context, 17f)
            var textY = top + DeviceUtils.dp2px(chart.context, 10f)
            for (text in "次数") {
                canvas.drawText(text.toString(), textX, textY, textPaint)
                // Each character moves down by the text size plus 2 px, so the second character
                // sits one line below the first.
                textY += textPaint.textSize + 2f
            }
        }
    }
}
