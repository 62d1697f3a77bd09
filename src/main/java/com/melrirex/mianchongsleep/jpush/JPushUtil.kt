/*
 * Thin wrappers over JPush alias calls; each logs the request and leaves the result to the SDK's
 * alias callback.
 */
package com.melrirex.mianchongsleep.jpush

import android.content.Context
import android.util.Log

import cn.jpush.android.api.JPushInterface

private const val TAG = "JPushUtil"

/**
 * 设置别名
 */
fun setAlias(context: Context, alias: String) {
    Log.i(TAG, "===setAlias==设置别名===")
    Log.i(TAG, "setAlias --- alias = $alias")
    // The sequence number is the current time in milliseconds narrowed to Int, which keeps only
    // the low 32 bits and may be negative.
    JPushInterface.setAlias(context, System.currentTimeMillis().toInt(), alias)
}

/**
 * 删除别名
 */
fun deleteAlias(context: Context) {
    Log.i(TAG, "===deleteAlias==删除别名===")
    JPushInterface.deleteAlias(context, System.currentTimeMillis().toInt())
}
