/*
 * Vertical, endlessly looping picker: one float offset in pixels decides which adapter item is
 * centred. Item n is centred at offset n * itemSize, and indices wrap with floorMod. Drags move
 * offset directly; on release a Scroller flings or settles, always ending on a whole multiple of
 * itemSize, and computeScroll copies its position into offset each frame. When the scroller
 * finishes, notifySelected reports the centred index if it differs from lastSelected; setting
 * currentItem or the adapter updates lastSelected without calling the listener.
 */
package com.melrirex.mianchongsleep.widget.wheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.core.content.ContextCompat
import com.melrirex.mianchongsleep.R
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * 竖直滚轮选择器（循环滚动），显示 [Adapter] 的条目，居中的条目即当前选中项
 */
class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Supplies the row count and texts; getItem always receives an index already wrapped into 0
     * until count.
     */
    abstract class Adapter {
        abstract fun getItemCount(): Int
        abstract fun getItem(position: Int): String
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(wheelView: WheelView, index: Int)
    }

    companion object {
        private const val GRAVITY_CENTER = 0
        private const val GRAVITY_LEFT = 1
        private const val GRAVITY_RIGHT = 2
    }

    private var adapter: Adapter? = null
    private var itemSelectedListener: OnItemSelectedListener? = null

    /**
     * Row height in pixels, also the unit offset snaps to.
     */
    private val itemSize: Float
    /**
     * At least 1; together with itemSize it sets the measured height.
     */
    private val visibleCount: Int
    private val textColor: Int
    private val textCenterColor: Int
    private val dividerPadding: Float
    private val gradient: Boolean
    private val textGravity: Int

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 滚动偏移（像素），第 n 项居中时为 n * itemSize */
    private var offset = 0f
    private var lastY = 0f
    /**
     * Index last reported or set; the listener fires only when the settled index differs from it.
     */
    private var lastSelected = -1
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, 0)
        dividerPaint.color = a.getColor(R.styleable.WheelView_wheelDividerColor, ContextCompat.getColor(context, R.color.white_33))
        dividerPaint.strokeWidth = a.getDimension(R.styleable.WheelView_wheelDividerSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm))
        dividerPadding = a.getDimension(R.styleable.WheelView_wheelDividerPadding, 0f)
        gradient = a.getBoolean(R.styleable.WheelView_wheelGradient, true)
        textGravity = a.getInt(R.styleable.WheelView_wheelGravity, GRAVITY_CENTER)
        visibleCount = a.getInt(R.styleable.WheelView_wheelItemCount, 5).coerceAtLeast(1)
        itemSize = a.getDimension(R.styleable.WheelView_wheelItemSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, dm))
        textCenterColor = a.getColor(R.styleable.WheelView_wheelTextCenterColor, Color.WHITE)
        textColor = a.getColor(R.styleable.WheelView_wheelTextColor, ContextCompat.getColor(context, R.color.color_8A8A8A))
        textPaint.textSize = a.getDimension(R.styleable.WheelView_wheelTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, dm))
        a.recycle()
    }

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        scroller.forceFinished(true)
        // Recomputed against the new item count so switching adapters does not trigger the
        // listener.
        lastSelected = currentItem
        requestLayout()
        invalidate()
    }

    /** 当前选中项的下标 */
    var currentItem: Int
        get() {
            val count = adapter?.getItemCount() ?: 0
            // Rounds to the nearest row, then wraps: with 10 items and itemSize 44, offset -44
            // gives -1 and then index 9.
            return if (count == 0) 0 else Math.floorMod((offset / itemSize).roundToInt(), count)
        }
        set(value) {
            scroller.forceFinished(true)
            // Any integer is accepted because reading wraps the index.
            offset = value * itemSize
            // Updated here so a programmatic change is not reported to the listener.
            lastSelected = currentItem
            invalidate()
        }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is visibleCount rows plus padding; width is the widest item text plus padding.
        val desiredHeight = (itemSize * visibleCount).toInt() + paddingTop + paddingBottom
        val adapter = adapter
        var textWidth = 0f
        if (adapter != null) {
            for (i in 0 until adapter.getItemCount()) {
                textWidth = maxOf(textWidth, textPaint.measureText(adapter.getItem(i)))
            }
        }
        val desiredWidth = textWidth.toInt() + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(maxOf(desiredWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f

        // 选中区域上下分割线
        val dividerTop = centerY - itemSize / 2f
        val dividerBottom = centerY + itemSize / 2f
        canvas.drawLine(dividerPadding, dividerTop, width - dividerPadding, dividerTop, dividerPaint)
        canvas.drawLine(dividerPadding, dividerBottom, width - dividerPadding, dividerBottom, dividerPaint)

        val adapter = adapter ?: return
        val count = adapter.getItemCount()
        if (count == 0) return

        val x = when (textGravity) {
            GRAVITY_LEFT -> { textPaint.textAlign = Paint.Align.LEFT; paddingLeft.toFloat() }
            GRAVITY_RIGHT -> { textPaint.textAlign = Paint.Align.RIGHT; (width - paddingRight).toFloat() }
            else -> { textPaint.textAlign = Paint.Align.CENTER; paddingLeft + (width - paddingLeft - paddingRight) / 2f }
        }
        val textOffsetY = -(textPaint.descent() + textPaint.ascent()) / 2f
        // Tries a few rows beyond the visible ones so partly shown rows at the edges still appear;
        // with 5 visible rows and base b, positions b-3 to b+4 are tried.
        val half = visibleCount / 2 + 1
        val base = floor(offset / itemSize).toInt()
        for (i in -half..half + 1) {
            val position = base + i
            // Row n sits n * itemSize below the centre when offset is 0; growing offset moves
            // every row up.
            val itemCenterY = centerY + position * itemSize - offset
            val distance = abs(itemCenterY - centerY)
            // Skips rows more than half the visible rows' height plus half a row from the centre,
            // so rows that still overlap an edge are kept.
            if (distance > itemSize * (visibleCount / 2f + 0.5f)) continue
            val isCenter = distance < itemSize / 2f
            textPaint.color = if (isCenter) textCenterColor else textColor
            if (gradient) {
                // Linear fade from 1 at the centre to 0 at that cut-off, floored at 0.2: two rows
                // off with 5 visible gives 1 - 2/3, alpha 85.
                val fraction = 1f - distance / (itemSize * (visibleCount / 2f + 0.5f))
                textPaint.alpha = (255 * fraction.coerceIn(0.2f, 1f)).toInt()
            }
            canvas.drawText(adapter.getItem(Math.floorMod(position, count)), x, itemCenterY + textOffsetY, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (adapter == null) return super.onTouchEvent(event)
        // A tracker is obtained on the first event of a gesture and kept until up or cancel.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                // Keeps parent scroll containers from taking the gesture while the wheel is
                // dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Moving the finger down (positive dy) lowers offset, bringing earlier items
                // toward the centre.
                offset -= event.y - lastY
                lastY = event.y
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Pixels per second, capped at the system maximum fling speed.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocityY = tracker.yVelocity.toInt()
                val start = offset.toInt()
                if (abs(velocityY) > minFlingVelocity) {
                    // Velocity is negated because offset moves opposite to the finger; the limits
                    // are huge so the looping wheel can fling any distance.
                    scroller.fling(0, start, 0, -velocityY, 0, 0, Int.MIN_VALUE / 2, Int.MAX_VALUE / 2)
                    // Moving the fling's end point to the nearest row multiple makes the
                    // decelerating scroll land exactly on an item.
                    scroller.finalY = ((scroller.finalY / itemSize).roundToInt() * itemSize).toInt()
                } else {
                    // Too slow to fling, so animate to the nearest row: offset 70 with itemSize 44
                    // is 1.59 rows, rounds to 2, target 88.
                    val target = ((offset / itemSize).roundToInt() * itemSize).toInt()
                    scroller.startScroll(0, start, 0, target - start)
                }
                // Released on every up or cancel; the next gesture obtains a fresh tracker.
                tracker.recycle()
                velocityTracker = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            invalidate()
            // The listener is called only when the fling or settle animation ends, never during a
            // drag.
            if (scroller.isFinished) notifySelected()
        }
    }

    private fun notifySelected() {
        val index = currentItem
        if (index != lastSelected) {
            lastSelected = index
            itemSelectedListener?.onItemSelected(this, index)
        }
    }
}
