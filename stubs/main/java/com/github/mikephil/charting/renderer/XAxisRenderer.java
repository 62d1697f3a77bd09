/** Stand-in for MPAndroidChart's XAxisRenderer (com.github.mikephil.charting, not served by any registry here): labels centred under (or over) their values, vertical grid lines, the axis line at the bottom (or top). */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    /** Pixel positions (x, y pairs) of the label values. */
    protected float[] labelPositions() {
        float[] pts = new float[mXAxis.mEntries.length * 2];
        for (int i = 0; i < mXAxis.mEntries.length; i++) pts[i * 2] = mXAxis.mEntries[i];
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    /** Baseline of the labels (call after prepareLabelPaint). */
    protected float labelBaseline() {
        RectF content = mViewPortHandler.getContentRect();
        float offset = Utils.convertDpToPixel(mXAxis.getYOffset());
        // Every position but BOTTOM is drawn as top here; MPAndroidChart also has BOTH_SIDED and
        // inside variants.
        return mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + offset + mAxisLabelPaint.getTextSize() : content.top - offset;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        prepareLabelPaint();
        // Labels are never rotated here; MPAndroidChart applies the axis' label rotation angle.
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float[] pts = labelPositions();
        float y = labelBaseline();
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            String label = label(mXAxis.mEntries[i]);
            if (label.isEmpty()) continue;
            float x = pts[i * 2];
            // Every label is clamped to the chart width here, while MPAndroidChart moves only the
            // first and last labels.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mAxisLabelPaint.measureText(label) / 2f;
                x = Math.max(half, Math.min(mViewPortHandler.getChartWidth() - half, x));
            }
            c.drawText(label, x, y, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        prepareLinePaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
        RectF content = mViewPortHandler.getContentRect();
        float[] pts = labelPositions();
        for (int i = 0; i < pts.length; i += 2) c.drawLine(pts[i], content.top, pts[i], content.bottom, mLinePaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        prepareLinePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
        RectF content = mViewPortHandler.getContentRect();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
        c.drawLine(content.left, y, content.right, y, mLinePaint);
    }
}
