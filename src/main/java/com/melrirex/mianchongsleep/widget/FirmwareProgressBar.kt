/*
 * Draws a horizontal pill: a full-width rounded track and a left-aligned rounded fill. The fill's
 * width is the progress fraction of the padded width.
 */
package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melrirex.mianchongsleep.R

/**
 * 固件升级进度条，progress 为 0 ~ 1
 */
class FirmwareProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        set(value) {
            // Clamps to 0..1, so 1.4 stores 1 and -0.2 stores 0, then redraws.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_33)
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_47B6FF)
        style = Paint.Style.FILL
    }

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Half the height as the corner radius rounds the ends fully.
        val radius = (bottom - top) / 2f
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // At 0, only the track is drawn.
        if (progress > 0f) {
            // Fill width scales the padded width, so 400px at 0.25 gives 100px.
            rect.set(left, top, left + (right - left) * progress, bottom)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
