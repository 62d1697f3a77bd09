/** Stand-in for MPAndroidChart's YAxisRenderer (com.github.mikephil.charting, not served by any registry here): labels outside the content rect on the axis' side, horizontal grid lines, the axis line, and limit lines with their label. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {

    protected final YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** Pixel y of a value. */
    protected float pixelY(float value) {
        float[] pt = {0f, value};
        mTrans.pointValuesToPixel(pt);
        return pt[1];
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        prepareLabelPaint();
        mAxisLabelPaint.setTextAlign(isLeft() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        RectF content = mViewPortHandler.getContentRect();
        // A fixed 5 dp gap outside the content rect is used here; MPAndroidChart uses the axis' x
        // offset and its inside or outside label position.
        float gap = Utils.convertDpToPixel(5f);
        float x = isLeft() ? content.left - gap : content.right + gap;
        for (float value : mYAxis.mEntries) {
            String label = label(value);
            if (!label.isEmpty()) c.drawText(label, x, pixelY(value) + mAxisLabelPaint.getTextSize() / 3f, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        prepareLinePaint(mYAxis.getGridColor(), mYAxis.getGridLineWidth());
        RectF content = mViewPortHandler.getContentRect();
        for (float value : mYAxis.mEntries) {
            float y = pixelY(value);
            c.drawLine(content.left, y, content.right, y, mLinePaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        prepareLinePaint(mYAxis.getAxisLineColor(), mYAxis.getAxisLineWidth());
        RectF content = mViewPortHandler.getContentRect();
        float x = isLeft() ? content.left : content.right;
        c.drawLine(x, content.top, x, content.bottom, mLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        RectF content = mViewPortHandler.getContentRect();
        // Each limit line is drawn even when disabled, unlike MPAndroidChart, which skips disabled
        // ones.
        for (LimitLine limitLine : mYAxis.getLimitLines()) {
            float y = pixelY(limitLine.getLimit());
            prepareLinePaint(limitLine.getLineColor(), limitLine.getLineWidth());
            mLinePaint.setPathEffect(limitLine.getDashPathEffect());
            c.drawLine(content.left, y, content.right, y, mLinePaint);
            String label = limitLine.getLabel();
            if (label != null && !label.isEmpty()) renderLimitLineLabel(c, limitLine, y);
        }
    }

    /** Draws a limit line's label above the line's right end. */
    protected void renderLimitLineLabel(Canvas c, LimitLine limitLine, float y) {
        prepareLabelPaint();
        mAxisLabelPaint.setColor(limitLine.getLineColor());
        // The label always goes at the top right here, ignoring the limit line's label position,
        // unlike MPAndroidChart.
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(limitLine.getLabel(), mViewPortHandler.getContentRect().right, y - Utils.convertDpToPixel(4f), mAxisLabelPaint);
    }
}
