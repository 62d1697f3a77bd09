/** Stand-in for MPAndroidChart's AxisRenderer (com.github.mikephil.charting, not served by any registry here): works out where an axis has labels and draws its labels, grid lines, axis line and limit lines. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final Transformer mTrans;
    protected final AxisBase mAxis;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Fills the axis' label values: labelCount values spread evenly when forced, else multiples of a rounded interval (at least the granularity). */
    public void computeAxis() {
        float min = mAxis.getAxisMinimum(), max = mAxis.getAxisMaximum(), range = max - min;
        int count = mAxis.getLabelCount();
        if (!(range > 0f) || Float.isInfinite(range)) {
            mAxis.mEntries = new float[0];
            return;
        }
        if (mAxis.isForceLabelsEnabled()) {
            mAxis.mEntries = new float[count];
            for (int i = 0; i < count; i++) mAxis.mEntries[i] = min + i * range / (count - 1);
            return;
        }
        // Unlike MPAndroidChart, the interval is not first rounded to one significant digit: a
        // range of 7 over 6 labels keeps 1.1667 where MPAndroidChart uses 1.
        double interval = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if (interval / magnitude > 5) interval = 10 * magnitude;
        if (mAxis.isGranularityEnabled()) interval = Math.max(interval, mAxis.getGranularity());
        double first = Math.ceil(min / interval - 1e-6) * interval;
        int n = (int) Math.floor((max - first) / interval + 1e-6) + 1;
        mAxis.mEntries = new float[Math.max(n, 0)];
        for (int i = 0; i < mAxis.mEntries.length; i++) mAxis.mEntries[i] = (float) (first + i * interval);
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    /** Nothing by default (only y axes carry limit lines in this app). */
    public void renderLimitLines(Canvas c) {
    }

    protected void prepareLabelPaint() {
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mAxis.getTextSize()));
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected void prepareLinePaint(int color, float widthDp) {
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(widthDp));
        mLinePaint.setPathEffect(null);
    }

    /** The formatted label of a value ("" for null). */
    protected String label(float value) {
        String label = mAxis.getValueFormatter().getFormattedValue(value);
        return label == null ? "" : label;
    }
}
