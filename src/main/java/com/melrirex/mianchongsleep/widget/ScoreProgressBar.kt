/*
 * Draws a full ring whose arc, starting at the top and running clockwise, covers the score's share
 * of the circle, with the score number centred inside. Colors and the starting value come from XML
 * attributes in init. setProgress later replaces both the value and the arc color and redraws.
 * onDraw recomputes all geometry from the current size and padding on every pass.
 */
package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.melrirex.mianchongsleep.R
import kotlin.math.min

/**
 * 睡眠评分圆环：环形进度为得分（0 ~ 100），中间显示分数
 */
class ScoreProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 8dp stroke shared by both ring paints, so the background circle and the arc line up exactly.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    private var progress = 0

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ScoreProgressBar.strokeWidth
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ScoreProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val scorePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    private val arcRect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScoreProgressBar, defStyleAttr, 0)
        backgroundPaint.color = a.getColor(R.styleable.ScoreProgressBar_backgroundColor, ContextCompat.getColor(context, R.color.white_33))
        progressPaint.color = a.getColor(R.styleable.ScoreProgressBar_progressColor, ContextCompat.getColor(context, R.color.color_47B6FF))
        progress = a.getInt(R.styleable.ScoreProgressBar_progress, 0)
        a.recycle()
    }

    /**
     * @param score 睡眠评分
     * @param color 按分数段选择的进度颜色
     */
    fun setProgress(score: Int, color: Int) {
        // Clamping keeps the sweep within 0 to 360 degrees; for example 130 becomes 100, and the
        // number drawn is the clamped value.
        progress = score.coerceIn(0, 100)
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses the smaller content side, so the ring stays circular in a non-square view.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // Subtracting the stroke keeps the outer half of the stroke inside the content box.
        val radius = (size - strokeWidth) / 2f
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawCircle(cx, cy, radius, backgroundPaint)
        if (progress > 0) {
            // Starts at -90 degrees (12 o'clock); each point is 3.6 degrees, so 75 sweeps 270
            // degrees.
            canvas.drawArc(arcRect, -90f, progress * 3.6f, false, progressPaint)
        }
        scorePaint.textSize = radius * 0.8f
        // Shifting the baseline by half of ascent plus descent puts the text's vertical middle on
        // cy.
        val textY = cy - (scorePaint.descent() + scorePaint.ascent()) / 2f
        canvas.drawText(progress.toString(), cx, textY, scorePaint)
    }
}
