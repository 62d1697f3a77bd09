package com.lk.baselibrary.utils.dialog;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log. The two-argument forms take the caller's tag, and the
 * one-argument forms use the fixed tag below.
 */
public class LogUtil {

    /**
     * Shared tag for the one-argument methods, so filter logcat by "TAG" to see them.
     */
    private static final String TAG = "TAG";

    /**
     * @param TAG 类名
     * @param msg 消息
     */
    public static void e(String TAG, String msg) {
        // The parameter TAG shadows the class constant, so the caller's tag is used here.
        Log.e(TAG, msg);
    }

    /**
     * @param TAG 类名
     * @param msg 消息
     */
    public static void d(String TAG, String msg) {
        Log.d(TAG, msg);
    }


    /**
     * @param TAG 类名
     * @param msg 消息
     */
    public static void i(String TAG, String msg) {
        Log.i(TAG, msg);
    }

    /**
     * @param TAG 类名
     * @param msg 消息
     */
    public static void w(String TAG, String msg) {
        Log.w(TAG, msg);
    }

    /**
     * @param TAG 类名
     * @param msg 消息
     */
    public static void v(String TAG, String msg) {
        Log.v(TAG, msg);
    }


    /**
     * @param msg 消息
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * @param msg 消息
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }


    /**
     * @param msg 消息
     */
    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * @param msg 消息
     */
    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    /**
     * @param msg 消息
     */
    public static void v(String msg) {
        Log.v(TAG, msg);
    }

}
