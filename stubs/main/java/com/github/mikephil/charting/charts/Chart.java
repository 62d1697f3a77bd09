/**
 * Stand-in for MPAndroidChart's Chart / BarLineChartBase (com.github.mikephil.charting, not served by any registry here):
 * the View base of BarChart and LineChart. It holds what the code sets (data, axes, legend, description, renderers,
 * marker, listener, offsets) and gives it back; onDraw works out the axis ranges and the content rect (the view's bounds
 * minus the offsets) and lets the axis renderers and the DataRenderer draw. A tap highlights the nearest entry (a second
 * tap on it clears the highlight) and calls the listener. No zoom, drag, legend or description drawing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(a -> postInvalidate());
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    protected DataRenderer mRenderer;
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    private Highlight mLastTapped;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mTouchEnabled = true;
    private boolean mDrawMarkers = true;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        mRenderer = createRenderer();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = createRenderer();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = createRenderer();
    }

    /** The chart type's default DataRenderer. */
    protected abstract DataRenderer createRenderer();

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public int getNoDataTextColor() {
        return mNoDataTextColor;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /** No dragging in this stand-in. */
    public void setDragEnabled(boolean enabled) {
    }

    /** No zooming in this stand-in. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** No zooming in this stand-in. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No zooming in this stand-in. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Borders are never drawn here (the code turns them off). */
    public void setDrawBorders(boolean enabled) {
    }

    /** The grid background is never drawn here (the code turns it off). */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** Extra space (dp) around the content, added to what the axes need. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Highlights without calling the listener; null clears. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights (null or a highlight without entry clears) and, if asked, tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        if (e == null) high = null;
        mIndicesToHighlight = high == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (high == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    protected boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** The entry (of a highlight-enabled data set) whose x is nearest to the touched x, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        prepare();
        float[] value = {x, y};
        mLeftAxisTransformer.pixelsToValue(value);
        Highlight closest = null;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(value[0]);
            // Entries are chosen by x distance alone and the touch y is ignored; on equal distance
            // the earlier data set wins. MPAndroidChart instead chooses among the sets at the
            // nearest x by their pixel distance to the touch.
            if (e != null && Math.abs(e.getX() - value[0]) < distance) {
                distance = Math.abs(e.getX() - value[0]);
                closest = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return closest;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        // Any ACTION_UP counts as a tap here, even at the end of a move or a long press.
        // MPAndroidChart highlights only on a single-tap gesture, and only when highlight per tap
        // is enabled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || h.equalTo(mLastTapped)) {
                highlightValue(null, true);
                mLastTapped = null;
            } else {
                highlightValue(h, true);
                mLastTapped = h;
            }
        }
        return true;
    }

    /** Sets the axis ranges from the data (keeping bounds set by hand). */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float leftMin = mData.getYMin(YAxis.AxisDependency.LEFT), leftMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = mData.getYMin(YAxis.AxisDependency.RIGHT), rightMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        mAxisLeft.calculate(Float.isNaN(leftMin) ? rightMin : leftMin, Float.isNaN(leftMax) ? rightMax : leftMax);
        mAxisRight.calculate(Float.isNaN(rightMin) ? leftMin : rightMin, Float.isNaN(rightMax) ? leftMax : rightMax);
    }

    /** Axis ranges and label values, content rect (bounds minus the offsets) and transformers. */
    protected void prepare() {
        calcMinMax();
        mXAxisRenderer.computeAxis();
        mAxisRendererLeft.computeAxis();
        mAxisRendererRight.computeAxis();
        float min = Utils.convertDpToPixel(15f);
        float top = min, bottom = min;
        // Any position other than BOTTOM reserves the label height at the top. MPAndroidChart
        // reserves it at the top only for TOP, on both sides for BOTH_SIDED, and not at all for
        // the inside positions.
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float height = Utils.convertDpToPixel(mXAxis.getTextSize() + mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom = Math.max(bottom, height);
            else top = Math.max(top, height);
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        // The extra offsets are added after the 15 dp minimum is applied, not before it as in
        // MPAndroidChart. For example, with no left labels and an extra left offset of 10 dp, the
        // left inset here is 15 + 10 = 25 dp, where MPAndroidChart gives max(15, 0 + 10) = 15 dp.
        mViewPortHandler.restrainViewPort(
                Math.max(min, labelWidth(mAxisLeft)) + Utils.convertDpToPixel(mExtraLeftOffset),
                top + Utils.convertDpToPixel(mExtraTopOffset),
                Math.max(min, labelWidth(mAxisRight)) + Utils.convertDpToPixel(mExtraRightOffset),
                bottom + Utils.convertDpToPixel(mExtraBottomOffset));
        mLeftAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mInfoPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float width = 0f;
        for (float value : axis.mEntries) {
            String label = axis.getValueFormatter().getFormattedValue(value);
            if (label != null) width = Math.max(width, mInfoPaint.measureText(label));
        }
        return width + Utils.convertDpToPixel(10f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mInfoPaint.setColor(mNoDataTextColor);
                mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
                mInfoPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
                mInfoPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        prepare();
        AxisRenderer[] axisRenderers = {mXAxisRenderer, mAxisRendererLeft, mAxisRendererRight};
        AxisBase[] axes = {mXAxis, mAxisLeft, mAxisRight};
        // Each axis's grid lines are drawn just before its axis line and always behind the data.
        // MPAndroidChart draws all the axis lines first and puts grid lines in front of the data
        // when an axis asks for that.
        for (AxisRenderer r : axisRenderers) {
            r.renderGridLines(canvas);
            r.renderAxisLine(canvas);
        }
        for (int i = 0; i < axes.length; i++) {
            if (axes[i].isEnabled() && axes[i].isDrawLimitLinesBehindDataEnabled()) axisRenderers[i].renderLimitLines(canvas);
        }
        mRenderer.drawData(canvas);
        for (int i = 0; i < axes.length; i++) {
            if (axes[i].isEnabled() && !axes[i].isDrawLimitLinesBehindDataEnabled()) axisRenderers[i].renderLimitLines(canvas);
        }
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        for (AxisRenderer r : axisRenderers) r.renderAxisLabels(canvas);
        drawMarkers(canvas);
    }

    /** The marker at each highlighted entry. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            DataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null || Float.isNaN(e.getY())) continue;
            // The marker is placed at the entry's x and its y scaled by phase Y, and it is drawn
            // even outside the content rect or beyond phase X. MPAndroidChart uses the draw
            // position the renderer stored on the highlight and skips markers that are out of
            // bounds or not yet animated in.
            float[] pos = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pos);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }
}
