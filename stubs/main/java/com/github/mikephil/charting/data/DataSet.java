/** Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting, not served by any registry here): the entries of one series with its colors, axis side and min/max. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {

    protected final List<E> mEntries;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;

    public DataSet(List<E> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<E> getEntries() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public E getEntryForIndex(int index) {
        return index >= 0 && index < mEntries.size() ? mEntries.get(index) : null;
    }

    /** The entries whose x is the given x. */
    public List<E> getEntriesForXValue(float x) {
        List<E> entries = new ArrayList<>();
        for (E e : mEntries) if (e.getX() == x) entries.add(e);
        return entries;
    }

    /** The entry whose x is closest to the given x, or null when there is none. */
    public E getEntryForXValue(float x) {
        // Scans every entry, so x need not be sorted. MPAndroidChart binary-searches and expects
        // entries sorted by x.
        E closest = null;
        for (E e : mEntries) {
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) closest = e;
        }
        return closest;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getXMin() {
        // Without entries this gives NaN. MPAndroidChart keeps its start values, Float.MAX_VALUE
        // for a minimum and -Float.MAX_VALUE for a maximum.
        float min = Float.NaN;
        for (E e : mEntries) if (Float.isNaN(min) || e.getX() < min) min = e.getX();
        return min;
    }

    public float getXMax() {
        float max = Float.NaN;
        for (E e : mEntries) if (Float.isNaN(max) || e.getX() > max) max = e.getX();
        return max;
    }

    /** Lowest y of the entries (NaN values are skipped; NaN when there is none). */
    public float getYMin() {
        float min = Float.NaN;
        for (E e : mEntries) if (!Float.isNaN(e.getY()) && (Float.isNaN(min) || e.getY() < min)) min = e.getY();
        return min;
    }

    public float getYMax() {
        float max = Float.NaN;
        for (E e : mEntries) if (!Float.isNaN(e.getY()) && (Float.isNaN(max) || e.getY() > max)) max = e.getY();
        return max;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor() {
        return mColors.get(0);
    }

    /** The color for the given index, repeating the list. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
