/*
 * Draws an upper half-ring gauge whose filled part is the score's share of maxScore, with the
 * score (or "--" when there is none) and a title inside the bow. Attributes set colors, stroke
 * widths, maxProgress, maxScore and the title in init. setScore converts a score into
 * currentProgress and redraws. onDraw maps currentProgress / maxProgress onto a 180 degree sweep.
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
 * 半圆健康得分仪表盘；score 为 null 时显示 "--"
 */
class SemiCircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Drawn fraction is currentProgress / maxProgress, capped at 1.
     */
    private var currentProgress: Float
    private var maxProgress: Float
    private var maxScore: Int
    private var titleText: String
    /**
     * Only drives the text; null shows "--" while setScore leaves the arc empty.
     */
    private var score: Int? = null

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val scorePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_99)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    private val arcRect = RectF()

    init {
        val defaultStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SemiCircleProgressView, defStyleAttr, 0)
        backgroundPaint.color = a.getColor(R.styleable.SemiCircleProgressView_backgroundColor, ContextCompat.getColor(context, R.color.white_33))
        backgroundPaint.strokeWidth = a.getDimension(R.styleable.SemiCircleProgressView_backgroundStrokeWidth, defaultStroke)
        progressPaint.color = a.getColor(R.styleable.SemiCircleProgressView_progressColor, ContextCompat.getColor(context, R.color.color_47B6FF))
        progressPaint.strokeWidth = a.getDimension(R.styleable.SemiCircleProgressView_progressStrokeWidth, defaultStroke)
        currentProgress = a.getFloat(R.styleable.SemiCircleProgressView_currentProgress, 0f)
        maxProgress = a.getFloat(R.styleable.SemiCircleProgressView_maxProgress, 100f)
        maxScore = a.getInt(R.styleable.SemiCircleProgressView_maxScore, 100)
        titleText = a.getString(R.styleable.SemiCircleProgressView_titleText) ?: context.getString(R.string.health_score)
        a.recycle()
    }

    /**
     * 设置得分
     * @param score 得分，null 表示无数据
     */
    fun setScore(score: Int?) {
        this.score = score
        // A null score counts as 0 for the arc, and out-of-range values are clamped, so 120 with
        // maxScore 100 fills the whole bow.
        val value = (score ?: 0).coerceIn(0, maxScore)
        // Scales into progress units: score 60 with maxScore 100 and maxProgress 100 gives 60,
        // later drawn as 108 degrees; a maxScore of 0 or less gives no progress.
        currentProgress = if (maxScore > 0) value * maxProgress / maxScore else 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses the thicker stroke so both arcs fit inside the content box.
        val stroke = maxOf(backgroundPaint.strokeWidth, progressPaint.strokeWidth)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        // 半圆：宽度决定半径，高度至少容纳半径
        val radius = min(contentWidth / 2f, contentHeight) - stroke / 2f
        val cx = paddingLeft + contentWidth / 2f
        // The centre sits half a stroke plus the radius below the top, so the arc's outer edge
        // touches paddingTop; a 200 by 120 content box with a 12px stroke gives radius 100 - 6 =
        // 94 and cy = paddingTop + 100.
        val cy = paddingTop + stroke / 2f + radius
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)

        // Starts at 180 degrees (9 o'clock) and sweeps clockwise over the top to 3 o'clock.
        canvas.drawArc(arcRect, 180f, 180f, false, backgroundPaint)
        if (currentProgress > 0 && maxProgress > 0) {
            canvas.drawArc(arcRect, 180f, 180f * (currentProgress / maxProgress).coerceAtMost(1f), false, progressPaint)
        }

        scorePaint.textSize = radius * 0.5f
        // Text size is half the radius, with the baseline a quarter radius above the centre line.
        canvas.drawText(score?.toString() ?: "--", cx, cy - radius * 0.25f, scorePaint)
        // Lifting the baseline by the descent keeps descenders above the centre line.
        canvas.drawText(titleText, cx, cy - titlePaint.descent(), titlePaint)
    }
}
