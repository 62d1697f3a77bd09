/** Stand-in for MPAndroidChart's BarChartRenderer (com.github.mikephil.charting, not served by any registry here): plain rects per bar (stacked segments one above the other), scaled by the Y phase; a highlight is a black overlay with the data set's highlight alpha. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected final BarChart mChart;
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    /**
     * Bar shadows and borders are never drawn in this stub, whatever the data set asks for, unlike
     * MPAndroidChart.
     */
    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidth = mChart.getBarData().getBarWidth();
        float phaseY = mAnimator.getPhaseY();
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            float[] vals = e.getYVals();
            if (vals == null) {
                drawBar(c, trans, e.getX(), 0f, e.getY() * phaseY, barWidth, dataSet.getColor(j));
                continue;
            }
            float base = 0f;
            for (int k = 0; k < vals.length; k++) {
                drawBar(c, trans, e.getX(), base * phaseY, (base + vals[k]) * phaseY, barWidth, dataSet.getColor(k));
                base += vals[k];
            }
        }
    }

    /** Fills the bar at x from fromY to toY (values); skipped when either is NaN. */
    protected void drawBar(Canvas c, Transformer trans, float x, float fromY, float toY, float barWidth, int color) {
        if (Float.isNaN(fromY) || Float.isNaN(toY)) return;
        mRenderPaint.setColor(color);
        c.drawRect(barRect(trans, x, fromY, toY, barWidth), mRenderPaint);
    }

    protected RectF barRect(Transformer trans, float x, float fromY, float toY, float barWidth) {
        mBarRect.set(x - barWidth / 2f, Math.max(fromY, toY), x + barWidth / 2f, Math.min(fromY, toY));
        trans.rectValueToPixel(mBarRect);
        return mBarRect;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (Highlight h : indices) {
            BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = data.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled() || Float.isNaN(e.getY())) continue;
            // The highlight is always black in this stub; MPAndroidChart uses the data set's own
            // highlight color with this alpha.
            mHighlightPaint.setColor(Color.BLACK);
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // A stacked entry is highlighted from 0 to its total y here, while MPAndroidChart
            // highlights only the stack segment named by the highlight.
            c.drawRect(barRect(trans, e.getX(), 0f, e.getY() * mAnimator.getPhaseY(), data.getBarWidth()), mHighlightPaint);
        }
    }
}
