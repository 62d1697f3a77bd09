/*
 * Draws a sleep-stage chart with four rows (awake, REM, light, deep), a legend on the left, one
 * gradient bar per stage placed by time, connectors between neighbouring stages, a footer with the
 * time range and icons, and a highlight for the selected stage. setSleepData must run first: it
 * folds some type codes into awake, merges back-to-back periods of the same type, and sets
 * totalStartTime and totalEndTime, which every x-coordinate calculation divides by. drawStageBars,
 * drawSelectedState and handleTouch each map a time to x with barStartX + offset / totalDuration *
 * barWidth, so a layout change must be made in all three. Touches select the stage under the
 * finger on down and while dragging sideways, and the listener receives the period or null.
 */
package com.melrirex.mianchongsleep.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.lk.baselibrary.bean.SleepPeriod
import com.lk.baselibrary.utils.dialog.DeviceUtils
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.addOneMinute
import com.melrirex.mianchongsleep.ble.formatDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

class SleepCycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds the four row labels and the conversion from numeric stage codes to those labels, which
     * drawing, hit-testing and the colour choice all use.
     */
    companion object {
        const val AWAKE = "清醒"
        const val REM = "REM"
        const val LIGHT = "浅睡"
        const val DEEP = "深睡"
        private const val TAG = "SleepCycleView"
        private const val ONE_MINUTE = 60 * 1000L
        /**
         * Returns only one of the four labels: 1, 2 and 3 map to REM, LIGHT and DEEP, and every
         * other code, including 0 and negatives, maps to AWAKE. For example, 7 gives AWAKE.
         */
        fun getStageType(type:Int):String{
            return when (type) {
                0 -> SleepCycleView.AWAKE
                1 -> SleepCycleView.REM
                2 -> SleepCycleView.LIGHT
                3 -> SleepCycleView.DEEP
                else -> SleepCycleView.AWAKE
            }
        }
    }

    /**
     * Called with the newly selected period, or with null when a selection is toggled off or
     * cleared by touching outside every stage.
     */
    interface OnSleepStageClickListener{
        fun onSleepStageClick(sleepPeriod: SleepPeriod?)
    }

    /**
     * Becomes true once a move goes more than 10 px from the down point and more horizontally than
     * vertically. It stays true until up or cancel, so onTouchEvent keeps scrubbing even if later
     * moves turn vertical.
     */
    private var isHandlingHorizontalScroll = false
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * These solid colours fill the legend squares and the selection highlight. The bars themselves
     * use the gradient pairs chosen in drawStageBars.
     */
    private val awakeColor = ContextCompat.getColor(context,R.color.color_FF7A45)
    private val remColor = ContextCompat.getColor(context,R.color.color_FFC300)
    private val lightSleepColor = ContextCompat.getColor(context,R.color.color_E15063)
    private val deepSleepColor = ContextCompat.getColor(context,R.color.color_47B6FF)
    private val moonIcon: Drawable? = ContextCompat.getDrawable(context, R.mipmap.moon)
    private val sunIcon: Drawable? = ContextCompat.getDrawable(context, R.mipmap.sun)

    /**
     * The legend column is 32dp plus 40 raw pixels wide. Bars start after it plus chartPadding.
     */
    private val legendWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32f,resources.displayMetrics)+40f
    private val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,25f,resources.displayMetrics)
    /**
     * rowSpacing and topPadding are raw pixels while barHeight is in dp. Row i starts at
     * topPadding + i * (barHeight + rowSpacing); at density 2, row 2 starts at 80 + 2 * (50 + 30)
     * = 240.
     */
    private val rowSpacing = 30f
    private val topPadding = 80f
    private val timeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,18f,resources.displayMetrics)
    private val legendTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12f,resources.displayMetrics)
    private val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
    private val chartPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12f,resources.displayMetrics)
    private val legendSquareSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8f,resources.displayMetrics)
    private val xAxisHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics)
    private val xAxisSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)

    private val legendPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_8A8A8A)
        textSize = legendTextSize
        textAlign = Paint.Align.LEFT
    }

    /**
     * Draws the separators between rows as 10 px dashes with 5 px gaps.
     */
    private val dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_4D)
        strokeWidth = xAxisHeight
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    }

    private val xAxisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = xAxisHeight
        style = Paint.Style.FILL
    }

    private val xTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = timeTextSize
        textAlign = Paint.Align.LEFT
    }

    /**
     * This paint is shared by every connector; its shader and stroke width are overwritten before
     * each line is drawn.
     */
    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private var sleepStageClickListener: OnSleepStageClickListener? = null
    /**
     * Holds the merged list. selectedStageIndex and the touch hit-test index into this list, not
     * into the list passed to setSleepData.
     */
    private var sleepStages: ArrayList<SleepPeriod> = ArrayList()
    /**
     * Both values are the same instant until setSleepData receives non-empty data. Until then
     * sleepStages is empty, so no bar geometry is computed from them.
     */
    private var totalStartTime = Date()
    private var totalEndTime = Date()
    @SuppressLint("SimpleDateFormat")
    private val fullDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * The highlight is drawn only when the index is not -1 and the flag is true. Tapping the
     * selected stage again clears the flag but keeps the index.
     */
    private var selectedStageIndex:Int = -1
    private var isStageSelected:Boolean = false

    /**
     * The selection is drawn last so its translucent column and solid bar sit on top of the
     * gradient bars.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLegends(canvas)
        drawStageBars(canvas)
        drawTimeRangeWithIcons(canvas)
        drawSelectedState(canvas)
    }

    /**
     * Each legend row lines up with a chart row: a square centred on the row's middle, then the
     * label.
     */
    private fun drawLegends(canvas: Canvas) {
        val legendLabels = listOf(AWAKE, REM, LIGHT, DEEP)
        val legendColors = listOf(awakeColor,remColor,lightSleepColor,deepSleepColor)

        legendLabels.forEachIndexed { index, label ->
            val top = topPadding + index * (rowSpacing+barHeight)
            val centerY = top + barHeight / 2f

            val square = Paint().apply {
                color = legendColors[index]
                style = Paint.Style.FILL
                isAntiAlias = true
            }
            val left = 30f
            val right = left + legendSquareSize
            canvas.drawRect(left, centerY - legendSquareSize / 2, right, centerY + legendSquareSize / 2, square)

            // Recomputes the row centre and adds a third of the text size so the text baseline
            // sits near the middle of the row.
            val finalTextY = topPadding + index * (rowSpacing+barHeight) + barHeight / 2f + legendPaint.textSize / 3
            val textX = right + 10f
            canvas.drawText(label, textX, finalTextY, legendPaint)
        }
    }

    /**
     * Draws the row separators first, then each stage bar in its row. For every stage after the
     * first, it also draws a vertical connector towards the previous stage's row.
     */
    private fun drawStageBars(canvas: Canvas) {
        Log.i(TAG,"===drawStageBars===睡眠周期块===")
        val stageMapping = mapOf(
            AWAKE to 0, REM to 1, LIGHT to 2, DEEP to 3
        )

        // totalEndTime already has one minute added, so the last stage's final minute fits. For
        // example, 23:00:00 to 06:59:00 becomes 23:00 to 07:00, a total of 28,800,000 ms.
        val totalDuration = totalStartTime.getDurationMillis(totalEndTime)
        val barStartX = legendWidth + chartPadding
        // The bar area ends 50 px before the right edge of the view.
        val barWidth = width - legendWidth - chartPadding - 50f

        Log.i(TAG,"drawStageBars --- 总睡眠时长totalDuration = $totalDuration")
        Log.i(TAG,"drawStageBars --- 柱状图起始X坐标barStartX = $barStartX")
        Log.i(TAG,"drawStageBars --- 柱状图可用宽度barWidth = $barWidth")

        // Three separators sit halfway into the gaps between rows 0–1, 1–2 and 2–3: the top of row
        // i minus half of rowSpacing.
        for (i in 1..3) {
            val lineY = topPadding + i * (barHeight + rowSpacing)-rowSpacing/2
            canvas.drawLine(0f, lineY,  width.toFloat(), lineY, dashedLinePaint)
        }

        val stageRatio = totalDuration.toFloat()
        sleepStages.forEachIndexed { index, period ->
            Log.i(TAG,"drawStageBars --- index = $index --- period = $period")
            val stageLabel = getStageType(period.sleepType)
            // The lookup always succeeds, because getStageType returns only keys present in
            // stageMapping.
            stageMapping[stageLabel]?.let { i ->
                val top = topPadding + i * (barHeight + rowSpacing)
                val bottom = top + barHeight

                val startDate = period.startTime.parseDate()
                val endDate = period.endTime.parseDate()

                val startOffset = totalStartTime.getDurationMillis(startDate).toFloat()
                // With isTime set, a period whose start equals its end still spans one minute of
                // width.
                val stageDuration = startDate.getDurationMillis(endDate,isTime = true).toFloat()

                // Worked example: with barWidth 900 and a total of 28,800,000 ms, a stage starting
                // 3,600,000 ms in and lasting 1,800,000 ms gets left = barStartX + 112.5 and a
                // width of 56.25.
                val left = barStartX + startOffset / stageRatio * barWidth
                val stageWidth = stageDuration / stageRatio * barWidth

                val rightCorrection = DeviceUtils.dp2px(context,2f)
                // Forces every bar to be at least 2dp wide, so very short stages stay visible.
                val finalRight = max(left + stageWidth, left + rightCorrection)
                val finalCenter = left + stageWidth / 2

                Log.i(TAG,"drawStageBars --- 睡眠阶段类型stageType = $stageLabel")
                Log.i(TAG,"drawStageBars --- 当前阶段的Y坐标top = $top --- bottom = $bottom")
                Log.i(TAG,"drawStageBars --- 开始时间startDate = $startDate")
                Log.i(TAG,"drawStageBars --- 结束时间endDate = $endDate")
                Log.i(TAG,"drawStageBars --- 当前阶段在总时长中的起始位置startOffset = $startOffset")
                Log.i(TAG,"drawStageBars --- 当前阶段的宽度stageDuration = $stageDuration")
                Log.i(TAG,"drawStageBars --- 矩形条的左边界left = $left")
                Log.i(TAG,"drawStageBars --- 矩形条的右边界finalRight = $finalRight")
                Log.i(TAG,"drawStageBars --- 当前阶段的矩形中心点X坐标centerX = $finalCenter")

                // Each stage has its own pair of gradient colours. The gradient runs vertically
                // from the bar's top to its bottom, at the bar's horizontal centre.
                val gradientColor = when(stageLabel) {
                    LIGHT -> intArrayOf("#FF7A45".toColorInt(), "#E2565E".toColorInt())
                    REM -> intArrayOf("#FFB40F".toColorInt(), "#F49A24".toColorInt())
                    DEEP -> intArrayOf("#9B7FAA".toColorInt(), "#47B6FF".toColorInt())
                    AWAKE -> intArrayOf("#FF7A45".toColorInt(), "#FFA021".toColorInt())
                    else -> intArrayOf("#FF7A45".toColorInt(), "#FFA021".toColorInt())
                }

                val paint = Paint().apply {
                    shader = LinearGradient(finalCenter,top,finalCenter,bottom,gradientColor,null,Shader.TileMode.MIRROR)
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }
                val progressRadius = DeviceUtils.dp2px(context,2f).toFloat()
                canvas.drawRoundRect(left,top,finalRight,bottom,progressRadius,progressRadius,paint)

                // Vertical connector between this stage and the previous one
                if (index > 0 && index < sleepStages.size) {
                    val prePeriod = sleepStages[index - 1]
                    val preStageType = getStageType(prePeriod.sleepType)
                    stageMapping[preStageType]?.let { preI ->
                        val preTop = topPadding + preI * (barHeight + rowSpacing)
                        val preBottom = preTop + barHeight

                        val preStartDate = prePeriod.startTime.parseDate()
                        val preEndDate = prePeriod.endTime.parseDate()

                        val preStartOffset = totalStartTime.getDurationMillis(preStartDate).toFloat()
                        val preStageDuration = preStartDate.getDurationMillis(preEndDate,isTime =  true).toFloat()
                        val preLeft = barStartX + preStartOffset / stageRatio * barWidth
                        val preRight = preLeft + preStageDuration / stageRatio * barWidth
                        Log.i(TAG,"drawStageBars --- 上一个睡眠阶段prePeriod = $prePeriod")
                        Log.i(TAG,"drawStageBars --- 上一个睡眠阶段类型stageType = $preStageType")
                        Log.i(TAG,"drawStageBars --- 上一个阶段的Y坐标preTop = $preTop --- preBottom = $preBottom")
                        Log.i(TAG,"drawStageBars --- 上一个阶段开始时间preStartDate = $preStartDate")
                        Log.i(TAG,"drawStageBars --- 上一个阶段结束时间preEndDate = $preEndDate")
                        Log.i(TAG,"drawStageBars --- 上一个阶段在总时长中的起始位置preStartOffset = $preStartOffset")
                        Log.i(TAG,"drawStageBars --- 上一个阶段的宽度preStageDuration= $preStageDuration")
                        Log.i(TAG,"drawStageBars --- 上一个阶段矩形条的左边界preLeft = $preLeft")
                        Log.i(TAG,"drawStageBars --- 上一个阶段矩形条的右边界preRight = $preRight")

                        // The connector reaches 10 px into both bars so it overlaps their rounded
                        // ends. A smaller y means a higher row, so when this row is above the
                        // previous one, the line runs from this bar's bottom down to the previous
                        // bar's top; otherwise it runs from the previous bar's bottom down to this
                        // bar's top.
                        val offset = 10f
                        var lineTop = 0f
                        var lineBottom = 0f
                        if (top < preTop) {
                            Log.i(TAG,"drawStageBars --- 当前阶段高于前一个阶段")
                            lineTop = bottom - offset
                            lineBottom = preTop + offset
                        } else {
                            Log.i(TAG,"drawStageBars --- 当前阶段低于前一个阶段")
                            lineTop = preBottom - offset
                            lineBottom = top + offset
                        }
                        Log.i(TAG,"drawStageBars --- lineTop = $lineTop --- lineBottom = $lineBottom")

                        // The connector uses the current stage's gradient, stretched vertically
                        // over the line's length.
                        val lineShader = LinearGradient(
                            left, lineTop, left, lineBottom,
                            gradientColor, null, Shader.TileMode.MIRROR
                        )
                        linePaint.shader = lineShader
                        // The stroke width and the line's x position both come from the horizontal
                        // gap between the previous bar's right edge and this bar's left edge.
                        linePaint.strokeWidth = (left - preRight)*3

                        val xStart = left - linePaint.strokeWidth

                        canvas.drawLine(xStart, lineTop, xStart, lineBottom, linePaint)
                    }
                }
            }
        }

    }

    /**
     * Draws the footer: a full-width axis line, then a centred group of moon icon, 15dp gap,
     * time-range text, 15dp gap and sun icon.
     */
    private fun drawTimeRangeWithIcons(canvas: Canvas) {
        Log.i(TAG,"===drawTimeRangeWithIcons===绘制时间范围===")
        Log.i(TAG,"drawTimeRangeWithIcons --- totalStartTime = $totalStartTime")
        Log.i(TAG,"drawTimeRangeWithIcons --- totalEndTime = $totalEndTime")

        val from = formatDateTime(context,totalStartTime)
        val to = formatDateTime(context,totalEndTime)
        val start = context.getString(R.string.from_to)
        // Both the start and the end are formatted, then inserted into the two placeholders of the
        // from_to string resource.
        val num  = String.format(start,from, to)

        // With xAxisSpacing at 16dp, the axis line sits 48dp above the bottom and the text
        // baseline 16dp above the bottom.
        var baseY = height - xAxisSpacing*2
        var lineY = baseY - xAxisSpacing
        canvas.drawLine(0f,lineY,width.toFloat(),lineY,xAxisPaint)

        val customSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15f,resources.displayMetrics)
        val textWidth = xTextPaint.measureText(num)
        // The group width is two icons, the text and two gaps. Half of the leftover width goes on
        // each side to centre it.
        val totalWidth = iconSize * 2 + textWidth + customSpacing * 2

        val startX = (width - totalWidth) / 2f
        xTextPaint.textAlign = Paint.Align.LEFT
        val xTextY = baseY + xAxisSpacing
        canvas.drawText(num, startX + iconSize + customSpacing, xTextY, xTextPaint)
        // Each icon is an iconSize square whose bottom edge rests on the text baseline.
        moonIcon?.apply {
            setBounds(
                startX.toInt(),
                (xTextY - iconSize).toInt(),
                (startX + iconSize).toInt(),
                xTextY.toInt())
            draw(canvas)
        }
        sunIcon?.apply {
            // The sun's left edge comes after the moon, the text and both gaps.
            val startX2 = startX + iconSize + textWidth + customSpacing * 2
            setBounds(
                startX2.toInt(),
                (xTextY -iconSize).toInt(),
                (startX2 + iconSize).toInt(),
                xTextY.toInt())
            draw(canvas)
        }
    }

    /**
     * Draws the selection on top of the chart. A translucent column covers the selected stage's
     * time span from topPadding down to the footer axis line, then a solid rounded bar in the
     * stage colour covers its row.
     */
    private fun drawSelectedState(canvas: Canvas) {
        if (selectedStageIndex != -1 && isStageSelected) {
            val selectedPeriod = sleepStages[selectedStageIndex]
            val startDate = selectedPeriod.startTime.parseDate()
            val endDate = selectedPeriod.endTime.parseDate()

            // Uses the same x mapping as drawStageBars, but without the 2dp minimum width.
            val totalDuration = totalStartTime.getDurationMillis(totalEndTime).toFloat()
            val startOffset = totalStartTime.getDurationMillis(startDate).toFloat()
            val stageDuration = startDate.getDurationMillis(endDate,isTime = true).toFloat()
            val barStartX = legendWidth + chartPadding
            val barWidth = width - legendWidth - chartPadding - 50f
            val left = barStartX + startOffset / totalDuration * barWidth
            val right = left + stageDuration / totalDuration * barWidth

            val stageMapping = mapOf(
                AWAKE to 0, REM to 1, LIGHT to 2, DEEP to 3
            )
            val stageLabel = getStageType(selectedPeriod.sleepType)
            stageMapping[stageLabel]?.let { i ->
                val baseColor = when (stageLabel) {
                    REM -> remColor
                    LIGHT -> lightSleepColor
                    DEEP -> deepSleepColor
                    AWAKE -> awakeColor
                    else -> Color.GRAY
                }

                val top = topPadding + i * (barHeight+ rowSpacing)
                val macRectPaint = Paint().apply {
                    // Alpha 0x33 is 51 of 255, about 20% opacity, in the stage's base colour.
                    color = Color.argb(0x33, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }
                // height minus 3 * xAxisSpacing is the same y as the footer axis line, so the
                // column stops at that line.
                val contentHeight = height - (xAxisSpacing*2)-xAxisSpacing
                canvas.drawRect(left,topPadding,right,contentHeight,macRectPaint)

                val rectPaint = Paint().apply {
                    color = baseColor
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }

                val rectRadius = 8f
                canvas.drawRoundRect(left,top,right,top+barHeight,rectRadius,rectRadius,rectPaint)
            }
        }
    }

    /**
     * On down, this method selects the touched stage immediately and stops the parent from
     * intercepting. The parent stays blocked for the whole gesture, until up or cancel releases
     * it. Returning true on down skips super, so onTouchEvent never sees the down event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                touchDownX = event.x
                touchDownY = event.y
                isHandlingHorizontalScroll = false

                handleTouch(event.x,event.y)
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE->{
                val deltaX = abs(event.x - touchDownX)
                val deltaY = abs(event.y - touchDownY)

                // A move only counts as scrubbing when it has gone more than 10 px horizontally
                // and more horizontally than vertically. Other moves fall through to super and
                // then onTouchEvent.
                if (deltaX > deltaY && deltaX > 10) {
                    isHandlingHorizontalScroll = true

                    parent.requestDisallowInterceptTouchEvent(true)
                    handleTouch(event.x,event.y)
                    return true
                }
            }

            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                isHandlingHorizontalScroll = false
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Receives the moves that failed the horizontal test. It keeps scrubbing if an earlier move
     * already started a horizontal drag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (isHandlingHorizontalScroll) {
                handleTouch(event.x, event.y)
                return true
            }

        }
        return super.onTouchEvent(event)
    }

    /**
     * Hit-tests by time only: x must fall within a stage's span, and y may be anywhere between
     * topPadding and the footer line, whatever the row. If spans overlap, the highest index wins
     * because later matches overwrite earlier ones.
     */
    private fun handleTouch(x: Float, y: Float) {
        if (sleepStages.isNotEmpty()) {
            val totalDuration = totalStartTime.getDurationMillis(totalEndTime).toFloat()
            val barStartX = legendWidth + chartPadding
            val barWidth = width - legendWidth - chartPadding - 50f

            var touchedStageIndex = -1
            val contentHeight = height - (xAxisSpacing*2) - xAxisSpacing
            sleepStages.forEachIndexed { index, period ->
                val startDate = period.startTime.parseDate()
                val endDate = period.endTime.parseDate()

                val startOffset = totalStartTime.getDurationMillis(startDate).toFloat()
                val stageDuration = startDate.getDurationMillis(endDate,isTime = true)

                val left = barStartX + startOffset / totalDuration * barWidth
                val stageWidth = stageDuration.toFloat() / totalDuration * barWidth

                if (x in left..(left+stageWidth) && y in topPadding..contentHeight) {
                    touchedStageIndex = index
                }
            }
            if (touchedStageIndex != -1) {
                // Selecting a different stage, or touching when nothing is selected, sets the
                // flag. Touching the selected stage again clears it. For example, tapping stage 2
                // twice reports the period, then null.
                isStageSelected = (selectedStageIndex != touchedStageIndex) || !isStageSelected
                // While dragging over the stage already recorded as selected, there is no redraw
                // and no callback.
                if (!(selectedStageIndex == touchedStageIndex && isHandlingHorizontalScroll)) {
                    selectedStageIndex = touchedStageIndex
                    invalidate()
                    sleepStageClickListener?.onSleepStageClick(
                        if(isStageSelected) sleepStages[touchedStageIndex] else null
                    )
                }
            } else {
                // Touching outside every stage clears the selection, but not during a horizontal
                // drag.
                if (selectedStageIndex != -1 &&  !isHandlingHorizontalScroll) {
                    selectedStageIndex = -1
                    isStageSelected = false
                    invalidate()
                    sleepStageClickListener?.onSleepStageClick(null)
                }
            }
        }
    }

    // With isTime set, a zero-length stage counts as one minute
    private fun Date.getDurationMillis(endDate: Date,isTime:Boolean = false): Long {
        // Returns end minus start in milliseconds without clamping, so an end before the start
        // gives a negative value.
        val startTime = this.time
        val endTime = endDate.time

        var duration = endTime - startTime
        if (isTime && duration == 0L) {
            duration = ONE_MINUTE
        }
        return duration
    }

    /**
     * Resets the selected index, stores the merged periods, and derives the time range from the
     * first start and the last end. The log loop prints the unmerged input.
     */
    fun setSleepData(sleepPeriods: ArrayList<SleepPeriod>){
        Log.i(TAG,"===setSleepData===设置睡眠数据===")
        selectedStageIndex = -1
        val mergePeriods = sleepPeriods.mergeContinuousStages()
        sleepStages = mergePeriods

        sleepPeriods.forEachIndexed { index, item ->
            Log.i(TAG,"setSleepData --- index = $index --- item = $item")
        }

        // With empty input, the previous range is kept. sleepStages is then empty, so nothing is
        // drawn or hit-tested.
        if (sleepStages.isNotEmpty()) {
            totalStartTime = sleepStages.first().startTime.parseDate()
            // One minute is added because a period's endTime names its last minute. The merge step
            // treats a next start exactly one minute after an end as continuous, which matches
            // this.
            totalEndTime = addOneMinute(sleepStages.last().endTime).parseDate()
            Log.i(TAG,"setSleepData --- totalStartTime = $totalStartTime")
            Log.i(TAG,"setSleepData --- totalEndTime = $totalEndTime")
        }
        invalidate()
    }

    /**
     * Returns the same list when it is empty; otherwise it builds a new list. Types are remapped
     * before merging, so a type-4 period and a type-0 period next to each other can merge.
     */
    private fun ArrayList<SleepPeriod>.mergeContinuousStages(): ArrayList<SleepPeriod>{
        Log.i(TAG,"===mergeContinuousStages===合并连续睡眠阶段===")
        if (isEmpty()) {
            return this
        }

        // Types 4, 8 and 9 are shown as type 0
        val mergedStages = this.map { s ->
            when(s.sleepType) {
                4,8,9 -> {
                    s.copy(sleepType = 0)
                }
                else -> {
                    s
                }
            }
        }

        val mergeList = ArrayList<SleepPeriod>()
        // Works on copies, so the periods in the caller's list are never replaced.
        var currentPeriod = mergedStages[0].copy()
        for (i in 1 until mergedStages.size) {
            val nextPeriod = mergedStages[i]
            Log.i(TAG,"mergeContinuousStages --- currentPeriod = $currentPeriod")
            Log.i(TAG,"mergeContinuousStages --- nextPeriod = $nextPeriod")

            val lastTime = fullDateFormat.parse(currentPeriod.endTime)?.time ?: 0L
            val nextTime = fullDateFormat.parse(nextPeriod.startTime)?.time ?: 0L
            // Periods join only when both have the same type and the next start is exactly one
            // minute after the current end. For example, LIGHT 01:00–01:09 plus LIGHT 01:10–01:19
            // gives LIGHT 01:00–01:19, with duration and snoreTime summed. A two-minute gap keeps
            // them separate.
            val isContinuous = lastTime + ONE_MINUTE == nextTime
            Log.i(TAG,"mergeContinuousStages --- i = $i --- isContinuous = $isContinuous")
            if (currentPeriod.sleepType == nextPeriod.sleepType && isContinuous) {
                currentPeriod = currentPeriod.copy(
                    duration = currentPeriod.duration + nextPeriod.duration,
                    endTime = nextPeriod.endTime,
                    snoreTime = currentPeriod.snoreTime + nextPeriod.snoreTime
                )
            } else {
                mergeList.add(currentPeriod)
                currentPeriod = nextPeriod.copy()
            }
        }
        // Appends the last open period, which the loop never adds itself.
        mergeList.add(currentPeriod)
        return mergeList
    }

    /**
     * A string that cannot be parsed falls back to the current time, so that period is placed
     * relative to now.
     */
    private fun String.parseDate(): Date = try {
        fullDateFormat.parse(this) ?: Date()
    } catch (e: Exception) {
        Log.i(TAG,"parseDate --- Failed to parse date :$this")
        Date()
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    fun setSleepStageClickListener(listener: OnSleepStageClickListener){
        this.sleepStageClickListener = listener
    }
}
