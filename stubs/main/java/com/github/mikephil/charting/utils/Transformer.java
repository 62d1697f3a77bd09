/** Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting, not served by any registry here): maps values linearly into the content rect (y grows upwards) and back. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float mXMin = 0f, mXRange = 1f, mYMin = 0f, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that span the content rect. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        mYMin = yMin;
        mYRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    }

    /** Converts x,y value pairs into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // No zoom or pan here; MPAndroidChart also applies the view port's touch matrix.
            pts[i] = r.left + (pts[i] - mXMin) / mXRange * r.width();
            pts[i + 1] = r.bottom - (pts[i + 1] - mYMin) / mYRange * r.height();
        }
    }

    /** Converts x,y pixel pairs back into values, in place. */
    public void pixelsToValue(float[] pixels) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = r.width() == 0f ? mXMin : mXMin + (pixels[i] - r.left) / r.width() * mXRange;
            pixels[i + 1] = r.height() == 0f ? mYMin : mYMin + (r.bottom - pixels[i + 1]) / r.height() * mYRange;
        }
    }

    /** Converts a rect given in values (left, top = higher y, right, bottom = lower y) into pixels. */
    public void rectValueToPixel(RectF rect) {
        float[] pts = {rect.left, rect.top, rect.right, rect.bottom};
        pointValuesToPixel(pts);
        rect.set(pts[0], pts[1], pts[2], pts[3]);
        rect.sort();
    }
}
