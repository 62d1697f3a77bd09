/*
 * Static conversions from dp and sp to pixels using the display metrics of the given context.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸转换
 */
public class DeviceUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel; 10 dp at
        // density 2.75 is 27.5, which gives 28.
        return (int) (dpValue * getDisplayMetrics(context).density + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static float sp2px(Context context, float spValue) {
        // The sp result is left unrounded as a float.
        return spValue * getDisplayMetrics(context).scaledDensity;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        // A null context falls back to the system display metrics.
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }
}
