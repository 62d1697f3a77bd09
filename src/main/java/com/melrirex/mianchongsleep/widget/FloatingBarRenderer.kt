/*
 * Draws each bar from a per-entry start value in floatingStart to the entry's y, so bars float
 * instead of rising from zero.
 */
package com.melrirex.mianchongsleep.widget

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 睡眠趋势柱状图渲染器：柱子不从 0 开始，而是以入睡时间(floatingStart，与数据集的条目一一对应)为起点、
 * 醒来时间(entry.y)为终点；任一值为 NaN（无数据）时不画
 */
class FloatingBarRenderer(
    private val chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val floatingStart: ArrayList<Float>
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        val trans = chart.getTransformer(dataSet.axisDependency)
        val barWidth = chart.barData.barWidth
        for (j in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(j)
            // Entries past the end of floatingStart are skipped.
            val start = floatingStart.getOrNull(j) ?: continue
            if (start.isNaN() || entry.y.isNaN()) continue
            // 动画时柱子从入睡时间向醒来时间生长
            val end = start + (entry.y - start) * mAnimator.phaseY
            // The colour comes from the data set at the entry index.
            drawBar(c, trans, entry.x, start, end, barWidth, dataSet.getColor(j))
        }
    }
}
