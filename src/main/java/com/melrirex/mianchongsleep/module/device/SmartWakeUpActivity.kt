/*
 * Lists the bed frame's occupied alarm slots and lets the user switch one on or off, or open
 * AddWakeUpActivity to add or edit one. It also holds the helpers that convert between WakeUpBean
 * and the device's 4-byte slot format. Each resume or pull-to-refresh sends a "22" query, and the
 * wakeUpData observer turns the reply into beans with getWakeUpList. A switch tap sends the whole
 * table with command "21" through getSaveWakeUpData and updates the row at once. It also sets
 * isSaving, so the next wakeUpResult is handled here and triggers a fresh query.
 */
package com.melrirex.mianchongsleep.module.device

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.wakeUpData
import com.lk.baselibrary.cache.wakeUpResult
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.WakeUpAdapter
import com.melrirex.mianchongsleep.bean.WakeUpBean
import com.melrirex.mianchongsleep.ble.getWakeUpData
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivitySmartWakeUpBinding

/** 床架可存的闹钟个数 */
internal const val WAKE_UP_COUNT = 5

/**
 * 设备闹钟列表（"22"查询结果）转为闹钟，序号即闹钟在设备中的位置；未设置星期的位置为空闲
 */
internal fun getWakeUpList(dataList: List<ByteArray>?): List<WakeUpBean> =
    dataList?.mapIndexed { index, bytes -> getWakeUpData(bytes).apply { id = index } } ?: emptyList()

/**
 * 闹钟转为设备数据（4字节）：时、分、星期（最高位为开关，0x40~0x01 依次为周一至周日）、序号
 */
internal fun WakeUpBean.toWakeUpBytes(): ByteArray {
    // Bit 7 is the switch and day d sets bit 7-d. "1,3" with the switch on gives 0x80 or 0x40 or
    // 0x10 = 0xD0, and day 7 gives 0x01. Invalid day tokens are skipped.
    var weekByte = if (isOpen) 0x80 else 0x00
    week.split(",").mapNotNull { it.toIntOrNull() }.filter { it in 1..7 }.forEach { weekByte = weekByte or (0x80 shr it) }
    // Values are cut to one byte each. Hour 7, minute 30, id 2 with the week above gives [0x07,
    // 0x1E, 0xD0, 0x02].
    return byteArrayOf(hour.toByte(), minute.toByte(), weekByte.toByte(), id.toByte())
}

/**
 * 通过"21"命令保存全部闹钟：[changes] 中的位置用新数据替换，其余沿用最近一次查询到的数据
 * @return 还没有查询到闹钟数据时返回 null
 */
internal fun getSaveWakeUpData(changes: Map<Int, ByteArray>): ByteArray? {
    // Without a query reply there is nothing to keep for the other slots, so null is returned.
    val dataList = wakeUpData.value ?: return null
    var data = byteArrayOf()
    // Keys of changes that are not a slot index are ignored. With five stored entries and {2: x},
    // x replaces only the third.
    dataList.forEachIndexed { index, bytes -> data += changes[index] ?: bytes }
    return data
}

/**
 * 智能唤醒：床架闹钟列表
 */
class SmartWakeUpActivity : BaseVMActivity<ActivitySmartWakeUpBinding, WakeUpViewModel>() {

    companion object {
        private const val TAG = "SmartWakeUpActivity"
    }

    private val gson = Gson()
    private val wakeUpAdapter = WakeUpAdapter()
    private var myDevice: DeviceBean? = null
    private var mac = ""
    /**
     * True from sending a switch change until its wakeUpResult reply arrives.
     */
    private var isSaving = false

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
        myDevice = gson.fromJson(intent.getStringExtra("my_device"), DeviceBean::class.java)
        mac = myDevice?.mac ?: ""
        Log.i(TAG, "initView --- myDevice = $myDevice")

        wakeUpAdapter.bindLifecycle(lifecycle)
        mBinding.rvWakeUp.adapter = wakeUpAdapter
        // 点击闹钟：编辑
        wakeUpAdapter.setOnItemClickListener { _, _, position ->
            if (!EventIntervalUtil.canOperate()) return@setOnItemClickListener
            startActivity(Intent(this, AddWakeUpActivity::class.java).apply {
                putExtra("my_device", gson.toJson(myDevice))
                putExtra("wake_up", gson.toJson(wakeUpAdapter.getItem(position)))
            })
        }
        // 点击开关：打开/关闭闹钟
        wakeUpAdapter.addChildClickViewIds(R.id.tvState)
        wakeUpAdapter.setOnItemChildClickListener { _, _, position ->
            if (!EventIntervalUtil.canOperate()) return@setOnItemChildClickListener
            val item = wakeUpAdapter.getItem(position)
            // copy keeps the id, time and days, so only the switch bit differs in the sent bytes.
            val newItem = item.copy(isOpen = !item.isOpen)
            val data = getSaveWakeUpData(mapOf(newItem.id to newItem.toWakeUpBytes()))
            val controller = mConnectedDevices[mac]
            if (controller == null || data == null) {
                ToastUtil.toastLimit(getString(R.string.device_offline))
                return@setOnItemChildClickListener
            }
            isSaving = true
            controller.sendCommand("21", data)
            // The row is updated before the device answers. A failed save is corrected by the
            // re-query in the wakeUpResult observer.
            item.isOpen = newItem.isOpen
            wakeUpAdapter.notifyItemChanged(position, WakeUpAdapter.SWITCH_STATE)
        }
        mBinding.ivRefresh.setOnRefreshListener { queryWakeUp() }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 设备返回的闹钟数据
        wakeUpData.observe(this) {
            Log.i(TAG, "initViewObservable --- wakeUpData.size = ${it?.size}")
            // Ends any pull-to-refresh that queryWakeUp started.
            mBinding.ivRefresh.finishRefresh()
            // Free slots (no days) are hidden, so the adapter holds only occupied alarms.
            val list = getWakeUpList(it).filter { bean -> bean.week.isNotEmpty() }
            wakeUpAdapter.setList(list)
            mViewModel.hasAlarmClock.value = list.isNotEmpty()
        }
        // 开关闹钟的保存结果：失败时提示，之后重新查询以显示设备中的状态
        wakeUpResult.observe(this) {
            Log.i(TAG, "initViewObservable --- wakeUpResult = $it --- isSaving = $isSaving")
            if (!isSaving) return@observe
            isSaving = false
            if (it != true) ToastUtil.toastLimit(getString(R.string.save_failure))
            queryWakeUp()
        }
    }

    override fun onResume() {
        super.onResume()
        queryWakeUp()
    }

    /** 查询设备中的闹钟 */
    private fun queryWakeUp() {
        Log.i(TAG, "===queryWakeUp=== mac = $mac")
        val controller = mConnectedDevices[mac]
        if (controller == null) {
            // Stops the refresh spinner here, since no wakeUpData reply will come to end it.
            mBinding.ivRefresh.finishRefresh()
            ToastUtil.toastLimit(getString(R.string.device_offline))
            return
        }
        controller.sendCommand("22", null)
    }

    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            finish()
        }

        fun addWakeUp() {
            Log.i(TAG, "===addWakeUp===")
            if (!EventIntervalUtil.canOperate()) return
            // Counts the shown, occupied alarms against WAKE_UP_COUNT. AddWakeUpActivity looks for
            // a free slot again when saving.
            if (wakeUpAdapter.data.size >= WAKE_UP_COUNT) {
                ToastUtil.toastLimit(getString(R.string.up_to_5))
                return
            }
            startActivity(Intent(this@SmartWakeUpActivity, AddWakeUpActivity::class.java).apply {
                putExtra("my_device", gson.toJson(myDevice))
            })
        }
    }
}
