/*
 * Hosts four tab fragments in a view pager that is switched by a radio group. It asks the view
 * model for the device list, the latest app version and the unread state, and pushes each result
 * into the matching fragments. EventBus events for connection, renaming, unbinding, unread
 * messages and search are routed to the same fragment instances. A search callback is held from
 * the sticky search event until notifySearchResult. On destroy the activity unregisters from
 * EventBus and disconnects connected devices, but only after the device page reported permission.
 * Leaving the app takes two back presses within the exit interval.
 */
package com.melrirex.mianchongsleep.module

import android.util.Log
import androidx.fragment.app.Fragment
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.cache.updateStateResult
import com.lk.baselibrary.managers.AppManager
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.BuildConfig
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.MainFragmentAdapter
import com.melrirex.mianchongsleep.bean.SearchSelectEvent
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityMainBinding
import com.melrirex.mianchongsleep.module.device.DeviceFragment
import com.melrirex.mianchongsleep.module.mine.MineFragment
import com.melrirex.mianchongsleep.module.report.ReportFragment
import com.melrirex.mianchongsleep.module.select.SelectFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主界面：报告 / 设备 / 精选 / 我的 四个标签页
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {

    companion object {
        private const val TAG = "MainActivity"
        /**
         * Milliseconds within which a second back press closes all activities.
         */
        private const val EXIT_INTERVAL = 2000L
    }

    /**
     * The fragments are created once and kept in fields, so observers and event handlers call
     * methods on the same instances the pager shows.
     */
    private val reportFragment = ReportFragment()
    private val deviceFragment = DeviceFragment()
    private val selectFragment = SelectFragment()
    private val mineFragment = MineFragment()

    /** 是否已获得蓝牙相关权限（由设备页设置） */
    private var hasPermission = false
    private var lastBackTime = 0L
    /**
     * Set by onSearchSelectEvent and cleared after one notifySearchResult, so each search is
     * answered at most once.
     */
    private var searchCallback: SearchSelectEvent.SearchResultCallback? = null

    override fun initView() {
        Log.i(TAG, "===initView===")
        val fragments = arrayListOf<Fragment>(reportFragment, deviceFragment, selectFragment, mineFragment)
        mBinding.viewPager.adapter = MainFragmentAdapter(supportFragmentManager, fragments)
        // With 4 pages the limit is 3, so every page stays retained whichever tab is current.
        mBinding.viewPager.offscreenPageLimit = fragments.size - 1
        mBinding.mainRdGroup.setOnCheckedChangeListener { _, checkedId ->
            val position = when (checkedId) {
                R.id.rb_device -> 1
                R.id.rb_select -> 2
                R.id.rb_mine -> 3
                else -> 0
            }
            Log.i(TAG, "initView --- 切换标签页 position = $position")
            // false jumps to the page without a scroll animation.
            mBinding.viewPager.setCurrentItem(position, false)
            // 我的页常驻，切换到它时重新读取缓存的昵称和设备数量
            if (position == 3) mineFragment.initData()
        }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        // EventBus throws if a subscriber registers twice, so the check makes a repeated initData
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The three requests are started together. Their results arrive separately through the
        // observers in initViewObservable.
        mViewModel.getDeviceList()
        mViewModel.getLatestVersion()
        mViewModel.haveNoRead()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        // 设备列表（同时已写入设备缓存，报告页经 homeUpdateResult 刷新）
        mViewModel.allDeviceList.observe(this) {
            Log.i(TAG, "initViewObservable --- allDeviceList = $it")
            deviceFragment.updateDeviceList(it)
            mineFragment.initData()
        }
        // 最新app版本
        mViewModel.versionUpdateData.observe(this) {
            Log.i(TAG, "initViewObservable --- versionUpdateData = $it")
            val data = it?.data
            // A new version counts only when code is 0, data is present and its version is higher
            // than the running one. In every other case the url is reset to empty.
            val hasNewVersion = it?.code == 0 && data != null && isNewVersion(data.version)
            mineFragment.url = if (hasNewVersion) data!!.url else ""
            mineFragment.setNewVersion(hasNewVersion)
        }
        // 是否有未读消息
        mViewModel.noReadResult.observe(this) {
            Log.i(TAG, "initViewObservable --- noReadResult = $it")
            // A null result is ignored, leaving the red-dot state unchanged.
            it ?: return@observe
            deviceFragment.setNoRed(it)
            mineFragment.setNoRed(it)
        }
        // 设备固件升级状态
        updateStateResult.observe(this) { map ->
            map.forEach { (chipAddress, updating) ->
                deviceFragment.updateDeviceUpdateState(chipAddress, if (updating) 1 else 0)
            }
        }
    }

    /** 设备页获取到权限后调用 */
    fun setPermission(value: Boolean) {
        Log.i(TAG, "===setPermission=== value = $value")
        // Read only in onDestroy to decide whether disconnecting is allowed.
        hasPermission = value
    }

    /** 精选页搜索结果，回传给搜索页 */
    fun notifySearchResult(hasResult: Boolean) {
        Log.i(TAG, "===notifySearchResult=== hasResult = $hasResult")
        // A result with no pending search is dropped. After one delivery the callback is cleared.
        searchCallback?.onResult(hasResult)
        searchCallback = null
    }

    /** 当前版本是否低于服务器最新版本 */
    private fun isNewVersion(latest: String?): Boolean {
        // Leading V or v is stripped and non-numeric parts become 0. For example, "V1.2.10" gives
        // [1, 2, 10] and null gives [0].
        val latestList = (latest ?: "").trimStart('V', 'v').split(".").map { it.toIntOrNull() ?: 0 }
        val currentList = BuildConfig.VERSION_NAME.split(".").map { it.toIntOrNull() ?: 0 }
        // Compares part by part and pads the shorter list with 0. For latest 1.2.10 against
        // current 1.2.9, index 2 gives a diff of 1, so the result is true. For 1.2 against 1.2.0,
        // every diff is 0, so it falls through to false.
        for (i in 0 until maxOf(latestList.size, currentList.size)) {
            val diff = latestList.getOrElse(i) { 0 } - currentList.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(eventBusCode: EventBusCode) {
        Log.i(TAG, "===onEventMain=== code = ${eventBusCode.code}")
        when (eventBusCode.code) {
            // 设备连接状态
            EventBusCode.EVENT_BUS_CONNECT_STATE -> eventBusCode.doubleMsg?.let { deviceFragment.updateConnectState(it) }
            // 当前选择的设备名称已修改
            EventBusCode.EVENT_BUS_UPDATE_HOME_DEVICE_NAME -> reportFragment.updateDeviceName()
            // 设备管理页重命名了设备
            EventBusCode.EVENT_BUS_RENAME_DEVICE -> deviceFragment.doRenameDevice()
            // 设备管理页解绑/删除了设备
            EventBusCode.EVENT_BUS_UNBIND_DEVICE -> eventBusCode.doubleMsg?.let {
                deviceFragment.doUnbindDevice(it.second, it.first)
            }
            // 未读消息状态
            EventBusCode.EVENT_BUS_NO_READ_MESSAGE -> {
                deviceFragment.setNoRed(eventBusCode.flag)
                mineFragment.setNoRed(eventBusCode.flag)
            }
            // 收到推送，重新查询未读消息
            EventBusCode.EVENT_BUS_QUERY_MESSAGE -> mViewModel.haveNoRead()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSearchSelectEvent(event: SearchSelectEvent) {
        Log.i(TAG, "===onSearchSelectEvent=== key = ${event.key}")
        // Removing the sticky event first stops it from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event)
        searchCallback = event.callback
        // Checking this button fires the radio group listener, which moves the pager to position 2
        // before the key is handed to the select page.
        mBinding.rbSelect.isChecked = true
        selectFragment.handleSearchEvent(event.key)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // For example, a press 1500 ms after the last one is within 2000, so all activities
        // finish. A press 2500 ms later only shows the toast and restarts the window.
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now
            ToastUtil.toastLimit(getString(R.string.key_again_exit))
        } else {
            AppManager.finishAllActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 退出主界面时断开所有蓝牙设备（需要蓝牙权限）
        if (hasPermission) {
            mConnectedDevices.values.forEach { it.disconnect() }
        }
    }
}
