/** Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting, not served by any registry here): one path per data set (linear or a simple cubic curve, broken at NaN values), optional fill (drawable or color) and circles. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected final LineChart mChart;
    private final Path mPath = new Path();
    private final Path mFillPath = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        // Every data set is drawn here, including hidden ones; MPAndroidChart skips sets that are
        // not visible.
        for (LineDataSet set : data.getDataSets()) drawDataSet(c, set);
    }

    /** Pixel positions (x, y pairs) of the set's entries up to the X phase, y scaled by the Y phase. */
    protected float[] toPixels(LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, LineDataSet set) {
        float[] pts = toPixels(set);
        RectF content = mViewPortHandler.getContentRect();
        mPath.reset();
        mFillPath.reset();
        Path segment = new Path();
        int start = -1;
        for (int j = 0; j <= pts.length / 2; j++) {
            boolean valid = j < pts.length / 2 && !Float.isNaN(pts[j * 2 + 1]);
            if (valid && start < 0) {
                start = j;
                segment.reset();
                segment.moveTo(pts[j * 2], pts[j * 2 + 1]);
            } else if (valid && set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float px = pts[j * 2 - 2], py = pts[j * 2 - 1], x = pts[j * 2], y = pts[j * 2 + 1];
                // Control points sit halfway between the two points in x, with no cubic-intensity
                // setting, unlike MPAndroidChart's curve.
                segment.cubicTo(px + (x - px) / 2f, py, x - (x - px) / 2f, y, x, y);
            } else if (valid) {
                segment.lineTo(pts[j * 2], pts[j * 2 + 1]);
            } else if (start >= 0) {
                mPath.addPath(segment);
                Path fill = new Path(segment);
                fill.lineTo(pts[j * 2 - 2], content.bottom);
                fill.lineTo(pts[start * 2], content.bottom);
                fill.close();
                mFillPath.addPath(fill);
                start = -1;
            }
        }
        if (set.isDrawFilledEnabled()) {
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = c.save();
                c.clipPath(mFillPath);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(c);
                c.restoreToCount(saved);
            } else {
                // The fill uses the line color with a fixed alpha of 85 in this stub;
                // MPAndroidChart takes the set's separate fill color and fill alpha.
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                mRenderPaint.setAlpha(85);
                c.drawPath(mFillPath, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        c.drawPath(mPath, mRenderPaint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getData();
        if (data == null) return;
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight h : indices) {
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = data.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            // Color and width are fixed here, matching MPAndroidChart's defaults, but a set's own
            // highlight color or line width is ignored.
            mHighlightPaint.setColor(Color.rgb(255, 187, 115));
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            if (set.isVerticalHighlightIndicatorEnabled()) c.drawLine(pt[0], content.top, pt[0], content.bottom, mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) c.drawLine(content.left, pt[1], content.right, pt[1], mHighlightPaint);
        }
    }

    /** The circles of the sets that draw them. */
    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawCirclesEnabled()) continue;
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            float[] pts = toPixels(set);
            for (int j = 0; j < pts.length / 2; j++) {
                if (Float.isNaN(pts[j * 2 + 1])) continue;
                mRenderPaint.setColor(set.getCircleColor(j));
                c.drawCircle(pts[j * 2], pts[j * 2 + 1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(pts[j * 2], pts[j * 2 + 1], radius / 2f, mRenderPaint);
                }
            }
        }
    }
}
