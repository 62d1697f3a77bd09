/*
 * Binds wake-up alarm items to list rows that show the zero-padded time, the chosen weekdays, an
 * on/off label with an icon, and a countdown text from getTimeDifference. Binding goes through the
 * payload overload of convert. With no payload the whole row is redrawn, while the SWITCH_STATE
 * and TIME_DIFFERENCE payloads redraw only the switch or only the countdown. While the bound
 * lifecycle is resumed, a main-thread Handler runs RefreshRunnable every second, and each run asks
 * every row for a TIME_DIFFERENCE update so the countdowns tick without a full rebind. Pausing,
 * destroying or detaching from the RecyclerView removes the pending posts and clears the handler,
 * which ends the loop.
 */
package com.melrirex.mianchongsleep.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.WakeUpBean
import com.melrirex.mianchongsleep.ble.getTimeDifference
import java.lang.ref.WeakReference

class WakeUpAdapter :
    BaseQuickAdapter<WakeUpBean, BaseViewHolder>(
        R.layout.item_wake_up
    ) {

    // 添加Handler用于定时刷新
    private var handler: Handler? = null
    /**
     * One instance is reused for every post, so removeCallbacks can find and cancel it.
     */
    private val refreshRunnable = RefreshRunnable(this)

    override fun convert(holder: BaseViewHolder, item: WakeUpBean) {
        Log.i(TAG, "===convert===1===")
        Log.i(TAG, "convert --- item=$item")
        // Passing an empty payload list sends the plain bind down the full redraw path.
        convert(holder, item, emptyList())

    }

    override fun convert(holder: BaseViewHolder, item: WakeUpBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // 如果没有payloads，就刷新整个条目(即全刷新)。否则，按payload局部刷新
        if (payloads.isEmpty()) {
            Log.i(TAG, "convert2 --- payloads isEmpty")
            fullConvert(holder, item)
        } else {
            // Several notifications for the same row can arrive merged into one list, so each
            // payload is applied in turn, and any unknown payload falls back to a full redraw.
            for (payload in payloads) {
                if (payload == SWITCH_STATE) {
                    Log.i(TAG, "convert2--- payload=$payload")
                    updateSwitchState(holder, item, "convert2")
                } else if (payload == TIME_DIFFERENCE) { // 处理实时刷新的payload
                    updaterTimeDifference(holder, item)
                } else {
                    fullConvert(holder, item)
                }
            }
        }
    }

    // 全量刷新UI
    private fun fullConvert(holder: BaseViewHolder, item: WakeUpBean) {
        val hour = item.hour
        val minute = item.minute
        // Pads each part to two digits, so hour 7 and minute 5 give "07:05".
        val time = (if (hour < 10) "0$hour" else hour.toString()) + ":" +
                (if (minute < 10) "0$minute" else minute.toString())
        Log.i(TAG, "fullConvert --- time=$time")
        holder.setText(R.id.tvTime, time)
        val week: String = item.week

        // The week field is a comma-separated list of day numbers from 1 to 7. For example, "1,3"
        // appends two labelled days, each followed by a space, and any other token is skipped.
        val weeks = week.split(",")
        val sb = StringBuilder()
        sb.append(context.getString(R.string.wake_up))
        val week_ = context.getString(R.string.week)
        for (s in weeks) {
            when (s) {
                "1" -> sb.append(week_).append(context.getString(R.string.week1)).append(" ")
                "2" -> sb.append(week_).append(context.getString(R.string.week2)).append(" ")
                "3" -> sb.append(week_).append(context.getString(R.string.week3)).append(" ")
                "4" -> sb.append(week_).append(context.getString(R.string.week4)).append(" ")
                "5" -> sb.append(week_).append(context.getString(R.string.week5)).append(" ")
                "6" -> sb.append(week_).append(context.getString(R.string.week6)).append(" ")
                "7" -> sb.append(week_).append(context.getString(R.string.week7)).append(" ")
            }
        }
        Log.i(TAG, "fullConvert --- week=$weeks")
        holder.setText(R.id.tvWeek, sb)

        // 更新时间差
        updaterTimeDifference(holder, item)

        // Runs after the countdown text is set, so the visibility of tvStart follows the current
        // switch state.
        updateSwitchState(holder, item, "fullConvert")

    }

    // 更新时间差
    private fun updaterTimeDifference(holder: BaseViewHolder, item: WakeUpBean) {
        val hour = item.hour
        val minute = item.minute
        val time = (if (hour < 10) "0$hour" else hour.toString()) + ":" +
                (if (minute < 10) "0$minute" else minute.toString())

        val weekStr = item.week
        val weeks = weekStr.split(",")
        // Empty tokens, such as those from an empty week string, are dropped, and a non-numeric
        // token would make toInt throw.
        val intWeeks = arrayListOf<Int>()
        for (s in weeks) {
            if (s.isNotEmpty()) {
                intWeeks.add(s.toInt())
            }
        }
        if (weeks.isNotEmpty()) {
            // The time is passed with seconds appended, for example "07:05:00", together with the
            // parsed day numbers.
            val calculateTimeDifference = getTimeDifference("$time:00", intWeeks)
            holder.setText(R.id.tvStart, "${calculateTimeDifference}后启动")
        }
    }

    /**
     * 更新开关状态UI
     * @param holder ViewHolder
     * @param item 数据项
     * @param fromStr 数据来源
     * 实际UI刷新在此，注意数据源是否正确
     */
    private fun updateSwitchState(
        holder: BaseViewHolder, item: WakeUpBean,
        fromStr: String
    ) {
        Log.i(TAG, "===updateSwitchState===" + "更新开关===")
        Log.i(TAG, "updateSwitchState --- fromStr=$fromStr")
        Log.i(TAG, "updateSwitchState --- item=$item")

        // isOpen drives the label, the end icon and whether the countdown is shown, so a closed
        // alarm hides tvStart.
        val isOpen = item.isOpen
        val openStr =
            if (isOpen) context.getString(R.string.open) else context.getString(R.string.close)
        val drawable = if (isOpen) ContextCompat.getDrawable(
            context,
            R.mipmap.open
        ) else ContextCompat.getDrawable(context, R.mipmap.close)
        Log.i(TAG, "updateSwitchState --- isOpen=" + isOpen + ", openStr=" + openStr)
        val view = holder.getView<TextView>(R.id.tvState)
        holder.setText(R.id.tvState, openStr)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)

        // 根据开关状态设置时间差显示的可见性
        holder.setVisible(R.id.tvStart, isOpen)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops the ticking once the list no longer uses this adapter.
        stopRealTimeUpdate()
    }

    /**
     * Ties refreshing to the owner's lifecycle: it starts on each resume and stops on pause or
     * destroy, so it runs only while the owner is resumed.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                startRealTimeUpdate()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                stopRealTimeUpdate()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                stopRealTimeUpdate()
            }
        })
    }

    // 添加开始定时刷新的方法
    fun startRealTimeUpdate() {
        Log.i(TAG, "===startRealTimeUpdate===" + "开始实时刷新===")
        if (handler == null) {
            // Created lazily on the main looper, so the notify calls made by the runnable happen
            // on the UI thread.
            handler = Handler(Looper.getMainLooper())
        }
        // Removing the runnable first keeps a repeated start from leaving two chains of posts
        // running.
        handler?.removeCallbacks(refreshRunnable)
        // 每1秒刷新一次
        handler?.postDelayed(refreshRunnable, 1000L)
    }

    // 添加停止定时刷新的方法
    fun stopRealTimeUpdate() {
        Log.i(TAG, "===stopRealTimeUpdate===" + "停止实时刷新===")
        // Clears every pending post on this handler, and nulling the handler makes any later run
        // return without reposting.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    // 定时刷新任务
    class RefreshRunnable(adapter: WakeUpAdapter) : Runnable {
        /**
         * Holds the adapter only weakly, so a post still waiting in the handler queue does not by
         * itself keep the adapter reachable.
         */
        private val weakAdapter = WeakReference(adapter)
        override fun run() {
            val adapter = weakAdapter.get()
            if (adapter == null || adapter.handler == null) {
                return
            }
            // 局部刷新，只更新时间差文本
            if (adapter.itemCount > 0) {
                // Uses the TIME_DIFFERENCE payload, so each row redoes only its countdown text and
                // skips the full bind.
                adapter.notifyItemRangeChanged(0, adapter.itemCount, TIME_DIFFERENCE)
            }
            // 继续下一次刷新任务
            adapter.handler?.removeCallbacks(this)
            adapter.handler?.postDelayed(this, 1000L)
        }
    }

    companion object {
        /**
         * Payload values that convert matches to choose a partial redraw instead of a full one.
         */
        const val SWITCH_STATE: String = "switch_state"
        const val TIME_DIFFERENCE: String = "time_difference" // 时间差显示
        private const val TAG = "WakeUpAdapter"
    }
}
