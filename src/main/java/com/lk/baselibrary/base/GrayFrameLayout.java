/*
 * Frame layout that draws itself and its children in greyscale by routing drawing through an
 * offscreen layer whose paint removes all colour saturation.
 */
package com.lk.baselibrary.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GrayFrameLayout extends FrameLayout {
    private final Paint mPaint;

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps every colour to its grey luminance.
        cm.setSaturation(0);
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children drawn after this land in the layer, which is composited through mPaint.
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
    }

}
