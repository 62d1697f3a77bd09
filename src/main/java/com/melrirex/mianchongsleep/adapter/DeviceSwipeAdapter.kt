/*
 * Binds each DeviceBean to a swipe-to-reveal device row and lets callers refresh one part of a row
 * without a full rebind. A full bind loads the picture with Glide, sets the model name, hides the
 * rename entry for shared devices, then runs the four update helpers. A partial bind, such as
 * notifyItemChanged(position, UPDATE_DEVICE_SYNCING), runs only the matching helper. Every fully
 * bound SwipeRevealLayout is recorded so closeAllLayout can shut them together.
 */
package com.melrirex.mianchongsleep.adapter

import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.lk.baselibrary.bean.DeviceBean
import com.melrirex.mianchongsleep.R

class DeviceSwipeAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device) {
    /**
     * Filled by each full bind in convert and only read by closeAllLayout; nothing here removes
     * entries.
     */
    private val swipeLayoutList = mutableListOf<SwipeRevealLayout>()

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        swipeLayoutList.add(holder.getView(R.id.srlDevice))
        Glide.with(context)
            .load(item.imageUrl)
            .into(holder.getView(R.id.ivDevicePic))
        holder.setText(R.id.tvDeviceSeries, item.modelName)
        // setGone with true hides the rename row, so shared devices offer no rename.
        holder.setGone(R.id.llDeviceRename, item.isShare)
        updateDeviceName(holder, item)
        updateDeviceOnlineState(holder, item)
        updateDeviceSyncState(holder, item)
        updateDeviceUpdateState(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: DeviceBean, payloads: List<Any>) {
        Log.i(TAG, "===convert===2===")
        // An empty payload list means a full refresh and is handed to the base class; otherwise
        // each payload is compared with the companion constants, unknown values are skipped and
        // several payloads are applied in the order sent.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            Log.i(TAG, "convert --- item = $item")
            Log.i(TAG, "convert --- payloads.size = ${payloads.size}")
            for (payload in payloads) {
                if (UPDATE_DEVICE_NAME == payload) {
                    updateDeviceName(holder, item)
                } else if (UPDATE_DEVICE_STATE == payload) {
                    updateDeviceOnlineState(holder, item)
                } else if (UPDATE_DEVICE_SYNCING == payload) {
                    updateDeviceSyncState(holder, item)
                } else if (UPDATE_DEVICE_UPDATING == payload) {
                    updateDeviceUpdateState(holder, item)
                }
            }
        }
    }

    //更新设备名称
    private fun updateDeviceName(
        holder: BaseViewHolder,
        item: DeviceBean
    ) {
        Log.i(TAG, "===updateDeviceName===更新设备名称")
        Log.i(TAG, "updateDeviceName --- item = $item")
        holder.setText(R.id.tvDeviceName, item.devicename)
    }

    //更新设备在线/离线状态
    private fun updateDeviceOnlineState(
        holder: BaseViewHolder,
        item: DeviceBean
    ) {
        Log.i(TAG, "===updateDeviceOnlineState===更新设备在线/离线状态")
        Log.i(TAG, "updateDeviceOnlineState --- item = $item")
        val deviceState = item.isOnline//设备状态
        Log.i(TAG, "updateDeviceOnlineState --- deviceState = $deviceState")
        holder.setImageResource(
            R.id.ivDeviceState,
            if (deviceState) R.drawable.point_green else R.drawable.point_gray
        )
        val model = item.model
        // Models "1501" and "1301" use the real-time icon pair and every other model uses the
        // report pair, each picked by online state; an offline "1301" device gets
        // real_time_offline.
        holder.setImageResource(
            R.id.ivDeviceReport,
            if (model == "1501" || model == "1301") {
                if (deviceState) R.mipmap.real_time_online else R.mipmap.real_time_offline
            } else {
                if (deviceState) R.mipmap.device_report_online else R.mipmap.device_report_offline
            }
        )
    }

    //更新设备同步状态
    private fun updateDeviceSyncState(
        holder: BaseViewHolder,
        item: DeviceBean
    ) {
        Log.i(TAG, "===updateDeviceSyncState===更新设备同步状态")
        Log.i(TAG, "updateDeviceSyncState --- item = $item")
        val deviceSyncState = item.syncing//设备正在同步数据
        // Both branches are needed because holders are reused: without clearAnimation, a row that
        // stopped syncing would keep the spinner from an earlier bind.
        holder.getView<ImageView>(R.id.ivSyncState).let {
            if (deviceSyncState) it.animation = AnimationUtils.loadAnimation(context, R.anim.loading)
            else it.clearAnimation()
        }
        // setVisible(false) makes the views invisible while they still take space, so the row
        // layout does not shift when syncing toggles.
        holder.setVisible(R.id.ivSyncState, deviceSyncState)
        holder.setVisible(R.id.tvSyncData, deviceSyncState)
    }

    //更新设备升级状态
    private fun updateDeviceUpdateState(
        holder: BaseViewHolder,
        item: DeviceBean
    ) {
        val imageView = holder.getView<ImageView>(R.id.ivUpdateState)
        val updateState = item.updateState
        // Only 1 shows the spinner and the please_keep_connected text; 2, 3 and any other value
        // all stop the animation and hide both views, so a state of 3 looks the same as 0.
        when (updateState) {
            //正在升级
            1 -> {
                imageView.animation = AnimationUtils.loadAnimation(context, R.anim.loading)
                holder.setVisible(R.id.ivUpdateState, true)
                holder.setVisible(R.id.tvUpdateState, true)
                holder.setText(R.id.tvUpdateState, context.getString(R.string.please_keep_connected))
            }
            2 -> {
                imageView.clearAnimation()
                holder.setVisible(R.id.ivUpdateState, false)
                holder.setVisible(R.id.tvUpdateState, false)
            }
            3 -> {
                imageView.clearAnimation()
                holder.setVisible(R.id.ivUpdateState, false)
                holder.setVisible(R.id.tvUpdateState, false)
            }
            else -> {
                imageView.clearAnimation()
                holder.setVisible(R.id.ivUpdateState, false)
                holder.setVisible(R.id.tvUpdateState, false)
            }
        }
    }

    //关闭所有Item
    fun closeAllLayout() {
        // close(true) animates each recorded row back to its closed position.
        swipeLayoutList.forEach {
            it.close(true)
        }
    }

    companion object {
        private const val TAG = "DeviceSwipeAdapter"
        /**
         * These are payload keys for notifyItemChanged; convert matches them with ==, which
         * compares string content.
         */
        const val UPDATE_DEVICE_NAME = "update_device_name"
        const val UPDATE_DEVICE_STATE = "update_device_state"
        const val UPDATE_DEVICE_SYNCING = "update_device_syncing"
        const val UPDATE_DEVICE_UPDATING = "update_device_updating"
    }
}
