/*
 * Stores and reads single primitive or string values in one private SharedPreferences file. Every
 * call goes through the companion, which reaches the lazily created singleton. The singleton holds
 * the preferences, which it opens through MyApplication's context. The runtime type of the value,
 * or of the default, decides which typed put or get is used.
 */
package com.lk.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.lk.baselibrary.MyApplication

/**
 * SharedPreferences 封装工具，本地存储专用，只支持基本类型和字符串（不支持存储对象）。
 */
class SPUtil private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy creates just one instance even when the first calls race. Opening the
         * file depends on MyApplication.getContext() being ready at first use.
         */
        private val sInstance: SPUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SPUtil()
        }

        private const val SP_FILE_NAME = "share_data"

        @JvmStatic
        fun getInstance() = sInstance

        @JvmStatic
        fun putValue(key: String, value: Any) {
            // The androidx edit block applies the changes asynchronously, because it calls apply
            // rather than commit by default.
            getInstance().mSharedPreferences.edit {
                // Any other type, e.g. a Double, throws inside the block before anything is
                // applied, so nothing is written.
                when (value) {
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Boolean -> putBoolean(key, value)
                    is String -> putString(key, value)
                    else -> throw (IllegalArgumentException("SharePreference 类型错误"))
                }
            }
        }

        @JvmStatic
        fun getValue(key: String, defaultValue: Any) = getInstance().run {
            // The default's type picks the getter, so the result is typed Any. A stored Int read
            // with a Long default makes SharedPreferences throw ClassCastException.
            when (defaultValue) {
                is Int -> mSharedPreferences.getInt(key, defaultValue)
                is Long -> mSharedPreferences.getLong(key, defaultValue)
                is Float -> mSharedPreferences.getFloat(key, defaultValue)
                is Boolean -> mSharedPreferences.getBoolean(key, defaultValue)
                is String -> mSharedPreferences.getString(key, defaultValue) ?: ""
                else -> throw (IllegalArgumentException("SharePreference 类型错误"))
            }
        }

        @JvmStatic
        fun isExist(key: String?) = getInstance().mSharedPreferences.contains(key)

        @JvmStatic
        fun remove(key: String?) {
            // Opens an editor only when the key exists, so removing a missing key does nothing.
            if (isExist(key)) {
                getInstance().mSharedPreferences.edit {
                    remove(key)
                }
            }
        }

        @JvmStatic
        fun clearAllData() = getInstance().mSharedPreferences.edit {
            clear()
        }
    }

    private val mSharedPreferences: SharedPreferences =
        MyApplication.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
}
