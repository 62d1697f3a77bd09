/*
 * Draws a rounded horizontal track centred vertically and splits it into segmentCount equal parts
 * with dashed vertical lines between them. It holds no data and handles no input; everything is
 * recomputed from the view size in onDraw.
 */
package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.melrirex.mianchongsleep.R

/**
 * 打鼾记录时间轴：一条横向轨道，按小时分隔
 */
class SnoreRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics)
    /**
     * Eight parts need seven dividers, which is why the loop runs i = 1 until 8.
     */
    private val segmentCount = 8

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_33)
        style = Paint.Style.FILL
    }

    private val dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_4D)
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics)
        style = Paint.Style.STROKE
        // Dashes of 10px with 5px gaps.
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        // The track is centred on the full height; only the divider lines respect top and bottom
        // padding.
        val centerY = height / 2f
        val radius = trackHeight / 4f
        canvas.drawRoundRect(left, centerY - trackHeight / 2f, right, centerY + trackHeight / 2f, radius, radius, trackPaint)
        // With 800px between the side paddings, step is 100 and dividers fall at 100, 200 ... 700
        // from left.
        val step = (right - left) / segmentCount
        for (i in 1 until segmentCount) {
            val x = left + step * i
            canvas.drawLine(x, paddingTop.toFloat(), x, (height - paddingBottom).toFloat(), dashedLinePaint)
        }
    }
}
