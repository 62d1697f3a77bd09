/*
 * Draws a ring: a full background circle plus a clockwise arc from twelve o'clock covering
 * progress percent. Both are 6dp strokes centred in the padded area. Colours and an initial
 * progress come from XML attributes, with fallback colours. setProgress clamps the value and
 * redraws.
 */
package com.melrirex.mianchongsleep.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrirex.mianchongsleep.R;

/**
 * 圆环进度条（睡眠各阶段占比，progress 为 0 ~ 100 的百分比）
 */
public class CircleProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        int backgroundColor = a.getColor(R.styleable.CircleProgressBar_backgroundColor, ContextCompat.getColor(context, R.color.white_33));
        int progressColor = a.getColor(R.styleable.CircleProgressBar_progressColor, ContextCompat.getColor(context, R.color.color_47B6FF));
        // The XML value is stored as given; only setProgress clamps it to 0..100.
        progress = a.getInt(R.styleable.CircleProgressBar_progress, 0);
        a.recycle();

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(backgroundColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0, then requests a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the smaller padded side so the ring fits in both directions.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Strokes are centred on the path, so half the stroke width is kept inside. A 100px side
        // with an 18px stroke gives radius 41.
        float radius = (size - strokeWidth) / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        // At 0, only the background ring is drawn.
        if (progress > 0) {
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // -90 degrees is the top, and each percent is 3.6 degrees, so 25 sweeps 90 degrees.
            canvas.drawArc(arcRect, -90f, progress * 3.6f, false, progressPaint);
        }
    }
}
