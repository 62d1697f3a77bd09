/*
 * Lists each SmallSleep nap as a start-end clock range plus a duration text built by
 * getSleepTimeStr.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lk.baselibrary.bean.SmallSleep
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.getSleepTimeStr

class RestingTimeAdapter : BaseQuickAdapter<SmallSleep, BaseViewHolder>(R.layout.item_resting_time) {

    override fun convert(holder: BaseViewHolder, item: SmallSleep) {
        Log.i(TAG, "===convert===")
        Log.i(TAG, "convert --- position = ${getItemPosition(item)}")
        Log.i(TAG, "convert --- item = $item")
        // substring(11, 16) takes the five characters after the first eleven, which in a
        // yyyy-MM-dd HH:mm:ss value is HH:mm; a value of any other length gives an empty string.
        val startTime = if (item.smallSleepStart.length == 19) item.smallSleepStart.substring(11, 16) else ""
        val endTime = if (item.smallSleepEnd.length == 19) item.smallSleepEnd.substring(11, 16) else ""
        val smallSleepTime = getSleepTimeStr(context, item.smallSleepTime)
        Log.i(TAG, "convert --- startTime = $startTime --- endTime = $endTime")
        Log.i(TAG, "convert --- smallSleepTime = $smallSleepTime")
        // If one time is missing the range still prints, for example "-22:30", or just "-" when
        // both are missing.
        holder.setText(R.id.tvTime, "$startTime-$endTime")
        holder.setText(R.id.tvDuration, smallSleepTime)
    }

    companion object {
        private const val TAG = "RestingTimeAdapter"
    }
}
