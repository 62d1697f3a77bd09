/** Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting, not served by any registry here): the data sets of a chart and their x/y bounds. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    /** The entry closest to the highlight's x in the highlighted data set, or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX());
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public float getXMin() {
        float min = Float.NaN;
        for (T set : mDataSets) min = lower(min, set.getXMin());
        return min;
    }

    public float getXMax() {
        float max = Float.NaN;
        for (T set : mDataSets) max = higher(max, set.getXMax());
        return max;
    }

    /** Lowest y of the data sets on that axis side (NaN when none). */
    public float getYMin(YAxis.AxisDependency axis) {
        // With no data set on that side this gives NaN, unlike MPAndroidChart, which returns the
        // other side's bound.
        float min = Float.NaN;
        for (T set : mDataSets) if (set.getAxisDependency() == axis) min = lower(min, set.getYMin());
        return min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = Float.NaN;
        for (T set : mDataSets) if (set.getAxisDependency() == axis) max = higher(max, set.getYMax());
        return max;
    }

    private static float lower(float a, float b) {
        return Float.isNaN(a) ? b : Float.isNaN(b) ? a : Math.min(a, b);
    }

    private static float higher(float a, float b) {
        return Float.isNaN(a) ? b : Float.isNaN(b) ? a : Math.max(a, b);
    }
}
