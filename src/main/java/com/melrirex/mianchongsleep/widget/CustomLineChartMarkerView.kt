/*
 * Positions a marker box next to a highlighted chart point and keeps it inside the chart. Nothing
 * is drawn when the entry carries no text.
 */
package com.melrirex.mianchongsleep.widget

import android.content.Context
import android.graphics.Canvas
import android.util.TypedValue
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.melrirex.mianchongsleep.R
import kotlin.math.max

/**
 * 折线图选中点的数据框（布局 marker_view_line_chart）：显示 Entry 携带的文字（日期 + 数值，含换行），没有文字时不显示
 * @param flag true：鼾声干预次数图（点靠近图表顶部），数据框画在选中点的右侧（放不下时在左侧），垂直居中；
 *             false：平均时间/时长图，数据框画在选中点上方（放不下时在下方），水平居中
 */
class CustomLineChartMarkerView(context: Context, layoutRes: Int, private val flag: Boolean) :
    MarkerView(context, layoutRes) {

    private val tvContent: TextView = findViewById(R.id.tv_content)
    private val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Takes the entry's data through toString. A null entry or null data gives empty text.
        tvContent.text = e?.data?.toString() ?: ""
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        if (tvContent.text.isNullOrEmpty()) return
        val chartWidth = (chartView?.width ?: canvas.width).toFloat()
        val chartHeight = (chartView?.height ?: canvas.height).toFloat()
        val x: Float
        val y: Float
        if (flag) {
            // Places the box right of the point if it fits, else left. With chart width 1000,
            // point 900, box 200 and gap 18, it goes left at 682.
            x = if (posX + gap + width <= chartWidth) posX + gap else posX - gap - width
            // max keeps the upper bound at or above 0 when the box is taller than the chart, since
            // coerceIn rejects an empty range.
            y = (posY - height / 2f).coerceIn(0f, max(0f, chartHeight - height))
        } else {
            x = (posX - width / 2f).coerceIn(0f, max(0f, chartWidth - width))
            y = if (posY - gap - height >= 0f) posY - gap - height else posY + gap
        }
        val saved = canvas.save()
        canvas.translate(x, y)
        // Calls the one-argument View.draw, not this override. The translate places the view's
        // origin at (x, y).
        draw(canvas)
        canvas.restoreToCount(saved)
    }
}
