package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 项目统一使用的下拉刷新 / 上拉加载布局
 */
class CustomSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SmartRefreshLayout(context, attrs, defStyleAttr)
