/*
 * Screen-size helpers that read display metrics from a WindowManager or an Activity and convert
 * between dp and px using the display density. screenWidth and screenHeight are shared static
 * fields that start at 720 by 1280. They change only when init runs with a non-null Activity, so
 * reads before that return the starting values. The other methods read metrics afresh on each call
 * instead of using those fields.
 */
package com.lk.baselibrary.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.lk.baselibrary.MyApplication;

/**
 * @category 屏幕分辨率
 */
public class ScreenUtil {
    /**
     * Starting value kept until init overwrites it; the field is public and mutable, so any code
     * can read or change it.
     */
    public static int screenWidth = 720;
    public static int screenHeight = 1280;

    /**
     * 屏幕信息初始化
     *
     * @param activity 依附的Activity Instance
     */
    public static void init(Activity activity) {
        if (activity == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }


    /**
     * 按屏幕高度相对 1280 的比例缩放尺寸
     */
    public static int getfontsize(Context context, int dimen) {
        int screen_val;

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);

        // Scales dimen by the current height relative to 1280, e.g. dimen 30 on a 1920-pixel-high
        // display gives 30 * 1920 / 1280 = 45; the cast truncates toward zero.
        screen_val = (int) ((float) dimen * dm.heightPixels / 1280.0f);
        return screen_val;
    }


    /**
     * @param context
     * @param dpValue 设备独立像素
     * @return 屏幕像素
     */
    public static float dpToPx(final Context context, final float dpValue) {
        if (context == null) {
            // A null context returns -1 instead of a converted value.
            return -1;
        }
        // density is pixels per dp, e.g. 3.0, so 10 dp gives 30 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * @param context
     * @param pxValue 屏幕像素
     * @return 设备独立像素
     */
    public static float pxToDp(final Context context, final float pxValue) {
        if (context == null) {
            return -1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * @param context
     * @param pxValue 屏幕像素
     * @return 设备独立像素向上取整（四舍五入）
     */
    public static float pxToDpCeilInt(final Context context, final float pxValue) {
        // Adding 0.5 and then truncating with the int cast rounds half up for non-negative values,
        // e.g. 10.4 gives 10 and 10.5 gives 11; the int is widened back to float on return. For a
        // null context pxToDp gives -1, and -1 + 0.5 truncates to 0.
        return (int) (pxToDp(context, pxValue) + 0.5f);
    }

    /**
     * @param context
     * @param dpValue 设备独立像素
     * @return 屏幕像素向上取整（四舍五入）
     */
    public static float dpToPxInt(final Context context, final float dpValue) {
        // Same rounding applied to dpToPx, e.g. density 1.5 and 7 dp gives 10.5 + 0.5, which
        // truncates to 11.
        return (int) (dpToPx(context, dpValue) + 0.5f);
    }




    /**
     * Returns a new two-element array with the width in pixels at index 0 and the height at index
     * 1.
     */
    public static int[] getDeviceWH(Context context) {
        int[] wh = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        wh[0] = dm.widthPixels;
        wh[1] = dm.heightPixels;
        return wh;
    }

    /**
     * Reads the Activity's display density values and logs density and densityDpi under the
     * "DisplayMetrics" tag; it returns nothing.
     */
    public static void getDensity(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;             // 屏幕密度像素比例因子
        int densityDPI = metrics.densityDpi;         // 屏幕密度每英寸的点
        float xdpi = metrics.xdpi;                   // X尺寸的精确物理密度
        float ydpi = metrics.ydpi;                   // Y尺寸的精确物理密度
        Log.e("DisplayMetrics", "density=" + density + "; densityDPI=" + densityDPI);
    }


    /**
     * 获取手机屏幕宽度
     */
    public static int getPhoneWidth(Context mContext) {
        if (mContext == null) {
            // A null context falls back to MyApplication.getContext() before the WindowManager
            // lookup.
            mContext = MyApplication.getContext();
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取手机屏幕高度
     */
    public static int getPhoneHeight(Context mContext) {
        if (mContext == null) {
            mContext = MyApplication.getContext();
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
