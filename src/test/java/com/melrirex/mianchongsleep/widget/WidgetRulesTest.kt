package com.melrirex.mianchongsleep.widget

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.lk.baselibrary.customview.CommonEditText
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bindingAdapter.BarChartBindingAdapter
import com.melrirex.mianchongsleep.module.device.AddWakeUpActivity
import com.melrirex.mianchongsleep.widget.wheel.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Widget rules the jobs rest on (issue "Widgets, dialogs, charts…"): the hour and minute wheels of AddWakeUpActivity
 * (smart wake-up alarm, read through WheelView.currentItem when saving) settle on the nearest whole item after a drag,
 * wrap around, and keep going after a fling before settling on one item, which the listener reports; the week/month
 * sleep chart's CustomBarChartRenderer draws only the selected bar opaque (none when -1).
 */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {

    @After
    fun tearDown() = AppRun.finish()

    @Test
    fun wakeUpWheelsSettleOnWholeItemsAfterDragAndFling() {
        AppRun.server()
        val context = RuntimeEnvironment.getApplication()
        val activity = AppRun.start(Intent(context, AddWakeUpActivity::class.java)
            .putExtra("my_device", "{\"mac\":\"A1B2C3D4E5F6\"}")
            .putExtra("wake_up", "{\"id\":1,\"hour\":7,\"minute\":30,\"isOpen\":true,\"week\":\"1,2\"}"))
        val hour = activity.findViewById<WheelView>(R.id.wvHour)
        val minute = activity.findViewById<WheelView>(R.id.wvMinute)
        val item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, context.resources.displayMetrics)
        assertEquals(7, hour.currentItem)
        assertEquals(30, minute.currentItem)

        val selected = mutableListOf<String>()
        hour.setOnItemSelectedListener(WheelView.OnItemSelectedListener { _, index -> selected += "h$index" })
        minute.setOnItemSelectedListener(WheelView.OnItemSelectedListener { _, index -> selected += "m$index" })
        drag(hour, -3.3f * item, fast = false)   // finger up 3.3 items: snaps back to 7 + 3
        assertEquals(10, hour.currentItem)
        drag(hour, -0.3f * item, fast = false)   // from a whole item, 0.3 more stays on 10 (10.6 if it had not snapped)
        assertEquals(10, hour.currentItem)
        drag(hour, 12.4f * item, fast = false)   // down 12.4 items: 10 - 12 wraps to 22
        assertEquals(22, hour.currentItem)
        drag(minute, 2.6f * item, fast = false)  // down 2.6 items: snaps on to 30 - 3
        assertEquals(27, minute.currentItem)
        assertEquals(listOf("h10", "h22", "m27"), selected)

        drag(minute, -3f * item, fast = true)
        assertEquals(listOf("h10", "h22", "m27", "m${minute.currentItem}"), selected)
        assertTrue("fling went on past the finger: ${minute.currentItem}", Math.floorMod(minute.currentItem - 27, 60) > 3)
    }

    @Test
    fun barChartRendererDrawsOnlyTheSelectedBarOpaque() {
        val chart = BarChart(RuntimeEnvironment.getApplication())
        val gson = Gson()
        val night = "{\"date\":\"2025-01-0%d 00:00:00\",\"deepTime\":60,\"lightTime\":200,\"remTime\":50,\"wakeTime\":10," +
            "\"totalSleepTime\":330,\"mainSleepTime\":320}"
        val week = ArrayList<DaySleepReportResponse?>((0 until 7).map {
            if (it == 3) null else gson.fromJson(night.format(it + 6), DaySleepReportResponse::class.java)
        })
        BarChartBindingAdapter.initSleepBarChart(chart, Pair("2025-01-08 00:00:00", week))
        val renderer = CustomBarChartRenderer(chart, 2)
        chart.renderer = renderer
        chart.measure(exactly(700), exactly(400))
        chart.layout(0, 0, 700, 400)

        assertEquals(mapOf(2 to 255, -1 to 77), barAlphas(chart))
        renderer.setSelectedIndex(-1)
        assertEquals(mapOf(-1 to 77), barAlphas(chart))
        renderer.setSelectedIndex(5)
        assertEquals(mapOf(5 to 255, -1 to 77), barAlphas(chart))
    }

    /** CommonEditText (the code field on the password screens): its edit box takes its own size, not the left label's. */
    @Test
    fun commonEditTextSizesItsEditBoxFromItsOwnAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.lk.baselibrary.R.attr.cetLeftTextViewWidth, "60px")
            .addAttribute(com.lk.baselibrary.R.attr.cetEditTextWidth, "200px")
            .build()
        assertEquals(200, CommonEditText(RuntimeEnvironment.getApplication(), attrs).editText.layoutParams.width)
    }

    /** Draws the chart; the alpha of the bars' segments, keyed by day for opaque bars and -1 for the others. */
    private fun barAlphas(chart: BarChart): Map<Int, Int> {
        val rects = mutableListOf<Pair<RectF, Int>>()
        val canvas = object : Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)) {
            override fun drawRect(rect: RectF, paint: Paint) {
                if (paint.style == Paint.Style.FILL) rects += RectF(rect) to paint.color
                super.drawRect(rect, paint)
            }
        }
        chart.draw(canvas)
        val bars = rects.filter { Color.alpha(it.second) > 0 }.sortedBy { it.first.centerX() }
        val columns = bars.map { it.first.centerX() }.distinct()
        assertEquals(6, columns.size)
        val out = mutableMapOf<Int, Int>()
        bars.forEach { (rect, color) ->
            val day = Math.round((rect.centerX() - columns[0]) / ((columns[5] - columns[0]) / 6f))
            val key = if (Color.alpha(color) == 255) day else -1
            assertEquals(out.getOrPut(key) { Color.alpha(color) }, Color.alpha(color))
        }
        return out
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * A finger drag of dy pixels on the wheel (negative = up), as slow moves held still before lifting or as one quick
     * flick, then 1.6 s of frames drawn (computeScroll runs as its row draws), by which the wheel has settled.
     */
    private fun drag(wheel: WheelView, dy: Float, fast: Boolean) {
        val x = wheel.width / 2f
        val y0 = wheel.height / 2f
        val down = SystemClock.uptimeMillis()
        val steps = 10
        val stepTime = if (fast) 10L else 100L
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0))
        for (i in 1..steps) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * stepTime, MotionEvent.ACTION_MOVE, x, y0 + dy * i / steps, 0))
        }
        var t = down + steps * stepTime
        if (!fast) {
            t += 300
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, y0 + dy, 0))
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, t + 10, MotionEvent.ACTION_UP, x, y0 + dy, 0))
        val row = wheel.parent as View
        val canvas = Canvas(Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888))
        repeat(100) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            row.draw(canvas)
        }
    }
}
