/*
 * Draws each bar of a bar chart itself, stacking segments bottom-up. The bar whose x matches the
 * selected index is forced to full opacity.
 */
package com.melrirex.mianchongsleep.widget

import android.graphics.Canvas
import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer

/**
 * 周/月睡眠柱状图渲染器：选中的柱子（x == selectedIndex）以不透明的颜色绘制，
 * 其余柱子保持数据集的半透明颜色；selectedIndex 为 -1 表示没有选中
 */
class CustomBarChartRenderer(val chart: BarChart, selectedIndex: Int) :
    BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    private var selected = selectedIndex

    /**
     * Takes effect on the next draw; nothing here invalidates the chart.
     */
    fun setSelectedIndex(index: Int) {
        selected = index
    }

    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        val trans = chart.getTransformer(dataSet.axisDependency)
        val barWidth = chart.barData.barWidth
        val phaseY = mAnimator.phaseY
        for (j in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(j)
            // x is truncated before comparing, so x 3.7 matches index 3.
            val isSelected = entry.x.toInt() == selected
            val stack = entry.yVals
            // 堆叠柱子逐段绘制（深睡、浅睡、快速眼动、清醒、卧床），普通柱子只有一段
            val values = stack ?: floatArrayOf(entry.y)
            var base = 0f
            values.forEachIndexed { k, value ->
                val color = dataSet.getColor(if (stack == null) j else k)
                drawBar(c, trans, entry.x, base * phaseY, (base + value) * phaseY, barWidth,
                    if (isSelected) Color.rgb(Color.red(color), Color.green(color), Color.blue(color)) else color)
                base += value
            }
        }
    }
}
