/*
 * Shows the user's own and shared sleep devices in two swipeable lists, and keeps each row's
 * online, syncing, firmware-update and name state in step with server results, Bluetooth scanning
 * and view-model results. Startup runs through initView: it refreshes the list, shows a cached
 * device count, then checks permissions, Bluetooth and GPS before any scan. updateDeviceList fills
 * both adapters and restores the state of controllers already in mConnectedDevices. Bluetooth
 * being on starts a repeating scan that connects nearby devices whose chip address is in either
 * list. Several module-level caches are shared with other screens: myDevicePosition, myDeviceName,
 * shareDevicePosition, newAddDeviceChipAddress and mConnectedDevices.
 */
package com.melrirex.mianchongsleep.module.device

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMFragment
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.cache.deviceListResult
import com.lk.baselibrary.cache.deviceStateResult
import com.lk.baselibrary.cache.myDeviceName
import com.lk.baselibrary.cache.myDevicePosition
import com.lk.baselibrary.cache.newAddDeviceChipAddress
import com.lk.baselibrary.cache.shareDevicePosition
import com.lk.baselibrary.cache.syncStateResult
import com.lk.baselibrary.retrofit.response.AllDeviceListResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.RequestPermissionListener
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.dialog.LogUtil
import com.lk.baselibrary.utils.requestPermission
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.DeviceSwipeAdapter
import com.melrirex.mianchongsleep.ble.addCacheDevice
import com.melrirex.mianchongsleep.ble.getBluetoothAdapter
import com.melrirex.mianchongsleep.ble.getChipAddress
import com.melrirex.mianchongsleep.ble.getMyDeviceList
import com.melrirex.mianchongsleep.ble.getSyncStateFromSp
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.ble.setDeviceSn
import com.melrirex.mianchongsleep.ble.setSyncStateToSp
import com.melrirex.mianchongsleep.ble.clearDevice
import com.melrirex.mianchongsleep.ble.setDeviceSp
import com.melrirex.mianchongsleep.ble.DeviceController
import com.melrirex.mianchongsleep.databinding.FragmentDeviceBinding
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.module.mine.MyMessageActivity
import com.melrirex.mianchongsleep.module.report.RealTimeDataActivity
import com.melrirex.mianchongsleep.module.report.SleepReportActivity
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog
import com.melrirex.mianchongsleep.widget.dialog.ModifyTextDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.launch
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.greenrobot.eventbus.EventBus

/**
 * Fragment that owns both device adapters and mutates their DeviceBean rows in place, sending
 * partial-payload notifications such as "update_device_state" so that only the affected part of a
 * row is rebound.
 */
class DeviceFragment : BaseVMFragment<FragmentDeviceBinding, DeviceViewModel>() {
    /**
     * One Gson instance serves three uses: DeviceBean extras passed to detail screens, the cached
     * device lists, and the "select_device" map in SPUtil.
     */
    private val gson = Gson()
    /**
     * The listener instance is kept so that unregisterFoldableListener can remove the same object
     * that registerFoldableListener added.
     */
    private var displayListener: DisplayManager.DisplayListener? = null

    /**
     * Both launchers are assigned in initView. Their callbacks only show a toast; they never write
     * isBlueOpen or retry a step.
     */
    private lateinit var enableBluetoothLauncher: ActivityResultLauncher<Intent>
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Kept only so onDestroy can dismiss the permission prompt and drop the reference.
     */
    private var permissionDialog: Dialog? = null

    // rxPermissions 用于处理应用运行时权限
    private lateinit var rxPermissions: RxPermissions
    /**
     * Time of the last refresh of cachedMyDevices and cachedSharedDevices in toScanDevice. For
     * example, calls at 0 ms and 1200 ms both take a new snapshot, while a call at 500 ms reuses
     * the snapshot from 0 ms.
     */
    private var lastDeviceUpdateTime = 0L

    /**
     * Holds the user's own devices. Swipe actions are report, rename and delete. doRenameDevice
     * and doUnbindDevice index into this list with myDevicePosition.
     */
    private val deviceAdapter = DeviceSwipeAdapter()
    /**
     * Holds shared devices. There is no rename action, and shareDevicePosition indexes into this
     * list.
     */
    private val shareDeviceAdapter = DeviceSwipeAdapter()

    /**
     * Gates scanning. toScanDevice returns early while it is false, and onScanFinished only
     * restarts the scan while it is true, so clearing it ends the scan loop.
     */
    private var doScan = true // 是否可以扫描
    /**
     * While true, the next server list marks every BLE-model row offline before connected devices
     * are restored. updateDeviceList sets it back to false.
     */
    private var isFirst = true
    /**
     * Copies of the adapter data that onScanning iterates. They are refreshed at most once per
     * DEVICE_UPDATE_THRESHOLD, so a fast scan restart does not copy the lists again.
     */
    private var cachedMyDevices: List<DeviceBean> = emptyList()
    private var cachedSharedDevices: List<DeviceBean> = emptyList()

    companion object {
        private const val TAG = "DeviceFragment"

        // 设备更新时间阈值
        private const val DEVICE_UPDATE_THRESHOLD = 1000L
    }

    /**
     * Activity-result launchers are registered here, before the fragment starts, as AndroidX
     * requires. The binding, the refresh and the permission check all follow, and the permission
     * check is what can lead to Bluetooth and GPS prompts.
     */
    override fun initView(view: View?) {
        LogUtil.i(TAG, "===initView===")

        // 打开蓝牙系统界面的结果回调
        enableBluetoothLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                LogUtil.i(TAG, "onCreate --- result = $result")
                // Only the toast depends on the result. The Bluetooth state itself reaches
                // isBlueOpen through other paths, such as initBT or the receiver registered in
                // hasPermission.
                if (result.resultCode == Activity.RESULT_OK) {
                    ToastUtil.toastLimit(getString(R.string.open_blue_success))
                } else {
                    ToastUtil.toastLimit(getString(R.string.open_blue_failure))
                }
            }

        // 打开位置设置界面的结果回调
        locationSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                LogUtil.i(TAG, "checkGpsOpen --- result = $result")
                // Result codes other than OK and CANCELED fall through this when block silently.
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        ToastUtil.toastLimit(getString(R.string.open_location_success))
                    }

                    Activity.RESULT_CANCELED -> {
                        ToastUtil.toastLimit(getString(R.string.open_location_failure))
                    }
                }
            }

        // ProxyClick exposes readMessage and addDevice to the layout's click bindings.
        mBinding.click = ProxyClick()
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Reset each time the view is built, so the first list delivered to a new view starts with
        // every BLE device shown offline.
        isFirst = true
        // The same RxPermissions instance is used by requestPermissions to ask for permissions and
        // by toScanDevice to check them with isGranted.
        rxPermissions = RxPermissions(requireActivity())

        initRecyclerView()

        // 下拉刷新设置
        mBinding.ivRefresh.setOnRefreshListener {
            LogUtil.i(TAG, "initView --- 设置下拉刷新")
            // A pull gesture takes the same path as the initial load.
            doRefresh()
        }
        // 先刷新，拉取设备信息展示
        doRefresh()

        // 根据缓存的设备数量先显示是否有设备
        val deviceCount = SPUtil.getValue("device_count", 0) as Int
        // The cached count comes from doUnbindDevice's "device_count" write. If nothing has been
        // written, the default is 0 and the empty state shows until updateDeviceList sets
        // hasDevice from real data.
        LogUtil.i(TAG, "initView --- deviceCount = $deviceCount")
        // Set before the network result arrives, so the list-or-empty layout does not flash while
        // loading.
        mViewModel.hasDevice.value = deviceCount > 0

        // 判断设备是否支持蓝牙，并记录蓝牙开关状态
        val bluetoothAdapter = getBluetoothAdapter(activity)
        // If no adapter is returned, isBlueOpen is left untouched here; initBT later sets it to
        // false and shows a "not supported" toast.
        bluetoothAdapter?.run {
            // LiveData keeps this value, so the isBlueOpen observer receives it when it becomes
            // active, and a true value starts a scan.
            mViewModel.isBlueOpen.value = isEnabled
        }
        // 检查位置历史和蓝牙相关权限
        needPositionPermission()
    }

    override fun initData() {
        LogUtil.i(TAG, "===initData===")
    }

    /**
     * Observers are bound to the fragment's own lifecycle rather than viewLifecycleOwner, and
     * onDestroy removes them explicitly.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        LogUtil.i(TAG, "===initViewObservable===")
        // 监听蓝牙开关的状态
        mViewModel.isBlueOpen.observe(this) {
            LogUtil.i(TAG, "initViewObservable --- isBlueOpen = $it")
            // Cancelling first keeps only one scan active before toScanDevice starts a new one.
            // doScan must be true, or toScanDevice returns without scanning.
            if (it) {
                LogUtil.i(TAG, "isBlueOpen --- 蓝牙已开启")
                // 当前已开启蓝牙，开始扫描设备
                doScan = true
                BleManager.getInstance().cancelScan()
                toScanDevice()
            } else {
                LogUtil.i(TAG, "isBlueOpen --- 蓝牙已关闭")
                // 当前蓝牙已关闭，将设备列表所有设备状态设置为离线，关闭正在同步的loading状态
                // 然后停止蓝牙扫描
                doScan = false
                updateDeviceAllDisconnect()
                stopScan()
            }
        }
        // 设备重命名
        mViewModel.deviceRenameResult.observe(this) {
            LogUtil.i(TAG, "initViewObservable --- deviceRenameResult = $it")
            // Success needs a non-null result with code 0. doRenameDevice then applies the name
            // stored in myDeviceName to the row at myDevicePosition, both saved in renameDevice.
            if (it != null && it.code == 0) {
                doRenameDevice()
            } else {
                it?.msg?.let { msg -> ToastUtil.toastLimit(msg) }
            }
        }
        // 解绑设备
        mViewModel.unbindResult.observe(this) {
            LogUtil.i(TAG, "initViewObservable --- unbindResult = $it")
            // first is the device mac and second is the server response. false selects the
            // own-device list in doUnbindDevice.
            if (it.second != null && it.second?.code == 0) {
                doUnbindDevice(false, it.first)
            } else {
                it.second?.msg?.let { msg -> ToastUtil.toastLimit(msg) }
            }
        }
        // 解绑邀请码
        mViewModel.deleteInviteResult.observe(this) {
            LogUtil.i(TAG, "initViewObservable --- deleteInviteResult = $it")
            // A successful invite deletion removes the row from the shared list, because true is
            // passed to doUnbindDevice.
            if (it.second != null && it.second?.code == 0) {
                doUnbindDevice(true, it.first)
            } else {
                it.second?.msg?.let { msg -> ToastUtil.toastLimit(msg) }
            }
        }
        // 设备的状态
        deviceStateResult.observe(this) { map ->
            LogUtil.i(TAG, "initViewObservable --- deviceStateResult = $map")
            // The map holds mac-to-online pairs from the 1301 status polling started in
            // updateDeviceList.
            var item: DeviceBean
            var mac: String?
            // 先更新我的设备
            deviceAdapter.data.forEachIndexed { index, any ->
                item = any as DeviceBean
                mac = item.mac

                // Only rows with model "1301" whose mac is a key in the map change. For example,
                // with the map {A=true}, the row with mac A goes online and rows with other macs
                // keep their previous state.
                if (item.model == "1301" && map.containsKey(mac)) {
                    item.isOnline = map[mac] ?: false
                    deviceAdapter.notifyItemChanged(index, "update_device_state")
                }
            }
            // 再更新共享设备
            shareDeviceAdapter.data.forEachIndexed { index, any ->
                item = any as DeviceBean
                mac = item.mac

                if (item.model == "1301" && map.containsKey(mac)) {
                    item.isOnline = map[mac] ?: false
                    shareDeviceAdapter.notifyItemChanged(index, "update_device_state")
                }
            }
        }
        // 设备是否正在同步
        syncStateResult.observe(this) { map ->
            LogUtil.i(TAG, "initViewObservable --- syncStateResult = $map")
            // Each entry is applied separately, so one emission can update several rows. Each
            // applied value is also persisted by updateDeviceIsDoAllTask.
            for (entry in map.entries) {
                LogUtil.i(TAG, "syncStateResult --- key = ${entry.key}")
                LogUtil.i(TAG, "syncStateResult --- value = ${entry.value}")
                updateDeviceIsDoAllTask(Pair(entry.key, entry.value))
            }
        }
        // 设备列表
        deviceListResult.observe(this) {
            LogUtil.i(TAG, "initViewObservable --- deviceListResult = $it")
            // A null list only stops the refresh spinner; updateDeviceList's cache fallback is not
            // used from here.
            if (it != null) {
                updateDeviceList(it)
            } else {
                mBinding.ivRefresh.finishRefresh()
            }
        }
    }

    /**
     * Registration happens in onResume and removal in onPause, so fold changes are only handled
     * while the screen is visible.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG, "===onResume===")
        // 注册可折叠设备状态监听
        registerFoldableListener()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.i(TAG, "===onPause===")
        // 取消注册可折叠设备状态监听
        unregisterFoldableListener()
    }

    /**
     * Besides removing observers, this resets the module-level row positions and pending name so a
     * later screen does not act on stale indexes. It also stops the 1301 status polling and
     * releases the permission dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i(TAG, "===onDestroy===")
        // 释放ViewModel中的监听器
        mViewModel.isBlueOpen.removeObservers(this)
        mViewModel.deviceRenameResult.removeObservers(this)
        mViewModel.unbindResult.removeObservers(this)
        mViewModel.deleteInviteResult.removeObservers(this)
        deviceStateResult.removeObservers(this)
        syncStateResult.removeObservers(this)
        deviceListResult.removeObservers(this)

        myDevicePosition = -1
        myDeviceName = ""
        shareDevicePosition = -1
        // Stops the scan loop from restarting at its next onScanFinished; isFirst is reset for a
        // later view.
        doScan = false
        isFirst = true
        // 取消注册可折叠设备状态监听
        unregisterFoldableListener()

        // Counterpart to startQueryDeviceState in updateDeviceList.
        mViewModel.stopQueryDeviceState()
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    // =============可折叠设备适配=============

    // 注册可折叠设备状态监听
    private fun registerFoldableListener() {
        LogUtil.i(TAG, "===registerFoldableListener===注册可折叠监听器===")
        // The whole block is skipped below API 30 (R), so older versions never get fold-triggered
        // relayouts. The matching unregister uses the same gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayManager =
                requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val listener = object : DisplayManager.DisplayListener {
                override fun onDisplayAdded(displayId: Int) {
                }

                override fun onDisplayRemoved(displayId: Int) {
                }

                // Called for any display change, not only folding. The work is posted to the UI
                // thread because it touches views.
                override fun onDisplayChanged(displayId: Int) {
                    // 当有屏幕或者设备状态发生改变时，触发这个回调
                    activity?.runOnUiThread {
                        mBinding.root.requestLayout()
                        // 这里还需要调整里面的子View的界面布局，以适应新的布局
                        adjustLayoutForFoldable()
                    }
                }
            }

            // 1. 保存listener的引用
            displayListener = listener

            // 2. 注册保存的listener
            displayManager.registerDisplayListener(displayListener, null)
        }
    }

    // 取消注册可折叠设备状态监听
    private fun unregisterFoldableListener() {
        LogUtil.i(TAG, "===unregisterFoldableListener===取消注册可折叠监听器===")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 3. 使用保存的引用来取消注册
            val displayManager =
                requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            // Nothing happens if no listener was ever registered. The reference is not cleared, so
            // the unregister calls in onPause and onDestroy both pass the same instance.
            displayListener?.let { displayManager.unregisterDisplayListener(it) }
        }
    }

    // 动态调整适配可折叠设备的布局
    private fun adjustLayoutForFoldable() {
        LogUtil.i(TAG, "==adjustLayoutForFoldable===调整可折叠布局===")
        // 根据设备宽度判断是否展开
        val widthPixels = resources.displayMetrics.widthPixels
        val density = resources.displayMetrics.density
        // Counts as expanded when the width in pixels is more than 1000 dp. For example, at
        // density 2 a width of 2208 px gives 2208 > 2000, so it is expanded and marginTop = 100 ×
        // 2 = 200 px. At density 3 a width of 1080 px is below 3000, so marginTop = 70 × 3 = 210
        // px.
        val isExpanded = widthPixels > 1000 * density
        // 动态调整上边距：展开用100dp，折叠用70dp
        val marginTop = ((if (isExpanded) 100 else 70) * density).toInt()
        LogUtil.i(TAG, "adjustLayoutForFoldable --- 是否展开isExpanded = $isExpanded")
        LogUtil.i(TAG, "adjustLayoutForFoldable --- 上边距marginTop = $marginTop")

        // The new top margin is applied only when the scroll view's params are
        // FrameLayout.LayoutParams.
        val lp = mBinding.nsvDevice.layoutParams as? android.widget.FrameLayout.LayoutParams
        lp?.topMargin = marginTop
        mBinding.nsvDevice.layoutParams = lp
    }

    // =============可刷新设备列表=============

    // 下拉刷新
    private fun doRefresh() {
        LogUtil.i(TAG, "===doRefresh===下拉刷新===")
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. Its result is expected to arrive through deviceListResult.
        lifecycleScope.launch(block = RefreshDeviceList())
    }

    // =============可滑动操作设备列表=============

    // 初始化设备列表
    private fun initRecyclerView() {
        // Sets up both lists. Each list gets a click router for the child views and a touch
        // listener that closes open swipe menus.
        LogUtil.i(TAG, "===initRecyclerView===")
        // 我的设备列表
        deviceAdapter.addChildClickViewIds(
            R.id.clDevice,
            R.id.ivDeviceReport,
            R.id.llDeviceRename,
            R.id.llDeviceDelete
        )
        // Routes each click by view id and then by item.model. Models other than "1301", "1501"
        // and "1201" make the report actions do nothing.
        deviceAdapter.setOnItemChildClickListener { _, view, position ->
            val item = deviceAdapter.getItem(position)
            val deviceStr = gson.toJson(item)
            LogUtil.i(TAG, "deviceAdapter --- position = $position")
            LogUtil.i(TAG, "deviceAdapter --- item = $item")
            when (view.id) {
                R.id.clDevice -> {
                    LogUtil.i(TAG, "deviceAdapter --- 报告——睡眠感测带")
                    LogUtil.i(TAG, "deviceAdapter --- type = ${item.type}")
                    deviceAdapter.closeAllLayout()
                    // Tapping the card of a "1301"/"1501" device opens the sleep report. A "1201"
                    // device opens the device screen instead. Both record myDevicePosition so
                    // later code can find this row again.
                    when (item.model) {
                        "1301", "1501" -> {
                            myDevicePosition = position
                            val intent =
                                Intent(activity as Context, SleepReportActivity::class.java)
                            intent.putExtra("my_device", deviceStr)
                            // 这里不用加上昨天，否则就是打开某一天的报告
                            intent.putExtra("my_date", "")
                            startActivity(intent)
                        }

                        "1201" -> {
                            myDevicePosition = position
                            val intent =
                                Intent(
                                    activity as Context,
                                    DeviceOperateHyActivity::class.java
                                )
                            intent.putExtra("my_device", deviceStr)
                            startActivity(intent)
                        }
                    }
                }

                R.id.ivDeviceReport -> {
                    LogUtil.i(TAG, "deviceAdapter --- 报告/实时数据")
                    LogUtil.i(TAG, "deviceAdapter --- type = ${item.type}")
                    deviceAdapter.closeAllLayout()
                    // For the report icon the mapping is reversed from the card tap: "1301"/"1501"
                    // open real-time data, "1201" opens the sleep report. No position is recorded.
                    when (item.model) {
                        "1301", "1501" -> {
                            val intent = Intent(activity as Context, RealTimeDataActivity::class.java)
                            intent.putExtra("my_device", deviceStr)
                            startActivity(intent)
                        }

                        "1201" -> {
                            val intent = Intent(activity as Context, SleepReportActivity::class.java)
                            intent.putExtra("my_device", deviceStr)
                            intent.putExtra("my_date", "")  // 这里不用加上昨天，否则就是打开某一天的报告
                            startActivity(intent)
                        }
                    }
                }

                // Rename is reachable only from this adapter, because only it registers
                // llDeviceRename.
                R.id.llDeviceRename -> {
                    renameDevice(position, item)
                }

                R.id.llDeviceDelete -> {
                    unbindDevice(position, item)
                }
            }
        }
        mBinding.rvDevice.adapter = deviceAdapter
        // On every ACTION_DOWN any open swipe menu is closed. Returning false leaves the event to
        // the children, so the tap still reaches its target.
        mBinding.rvDevice.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    deviceAdapter.closeAllLayout()
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        // 共享设备列表
        shareDeviceAdapter.addChildClickViewIds(
            R.id.clDevice,
            R.id.ivDeviceReport,
            R.id.llDeviceDelete
        )
        shareDeviceAdapter.setOnItemChildClickListener { _, view, position ->
            val item = shareDeviceAdapter.getItem(position)
            val deviceStr = gson.toJson(item)
            LogUtil.i(TAG, "shareDeviceAdapter --- position = $position")
            LogUtil.i(TAG, "shareDeviceAdapter --- item = $item")
            when (view.id) {
                R.id.clDevice -> {
                    LogUtil.i(TAG, "shareDeviceAdapter --- 报告")
                    LogUtil.i(TAG, "shareDeviceAdapter --- type = ${item.type}")
                    shareDeviceAdapter.closeAllLayout()
                    when (item.model) {
                        "1301", "1501" -> {
                            // shareDevicePosition is the index doUnbindDevice uses when a shared
                            // device is removed.
                            shareDevicePosition = position
                            val intent =
                                Intent(activity as Context, SleepReportActivity::class.java)
                            intent.putExtra("my_device", deviceStr)
                            // 这里不用加上昨天，否则就是打开某一天的报告
                            intent.putExtra("my_date", "")
                            startActivity(intent)
                        }

                        "1201" -> {
                            shareDevicePosition = position
                            val intent =
                                Intent(
                                    activity as Context,
                                    DeviceOperateHyActivity::class.java
                                )
                            intent.putExtra("my_device", deviceStr)
                            startActivity(intent)
                        }
                    }
                }

                R.id.ivDeviceReport -> {
                    LogUtil.i(TAG, "shareDeviceAdapter --- 报告/实时数据")
                    shareDeviceAdapter.closeAllLayout()
                    when (item.model) {
                        "1301", "1501" -> {
                            // Same report routing as the own-device list.
                            val intent =
                                Intent(activity as Context, RealTimeDataActivity::class.java)
                            intent.putExtra("my_device", deviceStr)
                            startActivity(intent)
                        }

                        "1201" -> {
                            // 这里不用加上昨天，否则就是打开某一天的报告
                            val intent =
                                Intent(activity as Context, SleepReportActivity::class.java)
                            intent.putExtra("my_device", deviceStr)
                            intent.putExtra("my_date", "")
                            startActivity(intent)
                        }
                    }
                }

                R.id.llDeviceDelete -> {
                    unbindDevice(position, item)
                }
            }
        }
        mBinding.rvShareDevice.adapter = shareDeviceAdapter
        mBinding.rvShareDevice.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    shareDeviceAdapter.closeAllLayout()
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    // 重命名设备
    private fun renameDevice(position: Int, item: DeviceBean) {
        LogUtil.i(TAG, "===renameDevice===重命名设备===")
        LogUtil.i(TAG, "renameDevice --- position = $position")
        LogUtil.i(TAG, "renameDevice --- item = $item")
        deviceAdapter.closeAllLayout()
        ModifyTextDialog(
            activity as Context,
            getString(R.string.nickname_8),
            getString(R.string.please_input_devicename)
        )
            .setSaveClickListener(object : ModifyTextDialog.OnClickListener {
                override fun onSaveClick(dialog: ModifyTextDialog) {
                    LogUtil.i(TAG, "renameDevice --- 保存新的设备名称")
                    // Surrounding whitespace is trimmed. An all-blank name shows a toast and
                    // leaves the dialog open.
                    val deviceName = dialog.getEditTextContent().trim().toString()
                    LogUtil.i(TAG, "renameDevice --- deviceName = $deviceName")
                    if (deviceName.isEmpty()) {
                        ToastUtil.toastLimit(getString(R.string.please_input_devicename))
                        return
                    }
                    // Both values are stored before the request is sent, so the deviceRenameResult
                    // observer can locate the row and the new text.
                    myDevicePosition = position
                    myDeviceName = deviceName
                    mViewModel.updateDeviceName(item.sn, deviceName)
                    dialog.dismiss()
                }
            }).show()
    }

    // 解绑设备
    private fun unbindDevice(position: Int, item: DeviceBean) {
        LogUtil.i(TAG, "===unbindDevice===解绑设备===")
        // item.isShare is set in updateDeviceList and decides which list's swipe menus to close.
        if (item.isShare) {
            shareDeviceAdapter.closeAllLayout()
        } else {
            deviceAdapter.closeAllLayout()
        }
        // The confirmation dialog names the device. The chosen position and item are handed to
        // UnbindDeviceDialogListener.
        DeviceDialog(
            activity as Context,
            getString(R.string.delete_device),
            String.format(getString(R.string.is_delete), item.devicename),
            getString(com.lk.baselibrary.R.string.sure),
            getString(com.lk.baselibrary.R.string.cancel)
        )
            .setOnClickListener(UnbindDeviceDialogListener(position, item, this)).show()
    }

    // =============调用权限申请流程=============

    /**
     * 检查位置服务权限并决定下一步操作
     */
    private fun needPositionPermission() {
        // Once the user has refused, the "is_denied_permission" flag stays true. After that this
        // method neither prompts nor calls hasPermission, so the Bluetooth and GPS checks are
        // skipped.
        LogUtil.i(TAG, "===needPositionPermission===")
        val isDeniedPermission = SPUtil.getValue("is_denied_permission", false) as Boolean
        LogUtil.i(TAG, "needPositionPermission --- isDeniedPermission=$isDeniedPermission")
        if (!isDeniedPermission) {
            val hasLocationPermission = mViewModel.hasLocationPermission(activity as Context)
            val hasBluePermission = mViewModel.hasBluePermission(activity as Context)
            LogUtil.i(TAG, "needPositionPermission --- isBuildS = ${mViewModel.isBuildS}")
            LogUtil.i(TAG, "needPositionPermission --- isBuildM = ${mViewModel.isBuildM}")
            LogUtil.i(
                TAG,
                "needPositionPermission --- hasLocationPermission = $hasLocationPermission"
            )
            LogUtil.i(TAG, "needPositionPermission --- hasBluePermission = $hasBluePermission")
            // 以下根据版本判断权限申请结果
            val permissionSuccess = when {
                // Android 12 及以上
                mViewModel.isBuildS -> hasLocationPermission && hasBluePermission
                // Android 6 到 Android 11
                mViewModel.isBuildM -> hasLocationPermission
                // Android 6以下
                else -> true
            }
            // For example, on a build where isBuildS is true, with location granted but Bluetooth
            // not, the result is false and the prompt dialog is shown.
            LogUtil.i(TAG, "needPositionPermission --- permissionSuccess = $permissionSuccess")

            // With permissions already granted, the user sees no dialog and setup continues
            // straight away.
            if (permissionSuccess) {
                // 已经获取到权限，就去请求系统蓝牙界面
                hasPermission()
            } else {
                // 未获取到权限，提示用户主动去设置界面授权
                permissionDialog = DeviceDialog(
                    activity as Context,
                    getString(R.string.allow_ble_permission_title),
                    getString(R.string.allow_ble_permission_content),
                    getString(R.string.permission_allow),
                    getString(R.string.permission_refuse)
                )
                    .setOnClickListener(object : DeviceDialog.OnClickListener {
                        override fun onYesClick(dialog: DeviceDialog) {
                            // Accepting goes on to the runtime permission request; its success
                            // path also ends in hasPermission.
                            requestPermissions()
                        }

                        override fun onNoClick(dialog: DeviceDialog) {
                            // Refusing is remembered permanently; see the guard at the top of this
                            // method.
                            SPUtil.putValue("is_denied_permission", true)
                        }
                    })
                permissionDialog?.show()
            }
        }
    }

    // 成功获取位置历史权限后标记
    private fun hasPermission() {
        // Reached both directly and from a successful permission request. The host activity must
        // be MainActivity, or the cast throws. initBT runs first so that isBlueOpen is set before
        // the GPS prompt and the receiver registration.
        LogUtil.i(TAG, "===hasPermission==")
        (activity as MainActivity).setPermission(true)
        // 初始化蓝牙请求
        initBT()
        // 检查GPS开启状态
        checkGpsOpen()
        mViewModel.registerBluetoothStateReceiver(activity)
    }

    /**
     * 初始化蓝牙，检查蓝牙状态，如未开启则发起开启请求
     */
    private fun initBT() {
        // Writing isBlueOpen here drives the observer: true starts a scan and false marks devices
        // offline and stops scanning. When Bluetooth is off, the system enable dialog is also
        // launched.
        LogUtil.i(TAG, "initBT --- 初始化蓝牙")
        val bluetoothAdapter = getBluetoothAdapter(activity)
        bluetoothAdapter?.run {
            val isBluetoothEnable = isEnabled
            LogUtil.i(TAG, "initBT --- isBluetoothEnable = $isBluetoothEnable")
            mViewModel.isBlueOpen.value = isBluetoothEnable
            if (!isBluetoothEnable) {
                LogUtil.i(TAG, "initBT --- 请求开启蓝牙")
                enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        } ?: run {
            LogUtil.i(TAG, "initBT --- 设备不支持蓝牙")
            ToastUtil.toastLimit(getString(R.string.no_support_blue))
            mViewModel.isBlueOpen.value = false
        }
    }

    /**
     * 检测设备上的GPS开启状态
     */
    private fun checkGpsOpen() {
        LogUtil.i(TAG, "checkGpsOpen --- 检查GPS开启状态")
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so location that is on for other providers only still
        // opens the location settings screen.
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        LogUtil.i(TAG, "checkGpsOpen --- isGpsEnabled = $isGpsEnabled")
        if (!isGpsEnabled) {
            // 未开启位置，去开启位置
            locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            ToastUtil.toastLimit(getString(R.string.please_open_location))
        } else {
            LogUtil.i(TAG, "checkGPSOpen --- 位置功能已开启")
        }
    }

    /**
     * 请求必要的运行时权限
     */
    private fun requestPermissions() {
        // An empty permission list returns at once, so hasPermission is not reached through this
        // method.
        LogUtil.i(TAG, "requestPermissions --- 权限申请")
        LogUtil.i(TAG, "requestPermissions --- threadName = ${Thread.currentThread().name}")
        val permissions = mViewModel.getPermissionList()
        LogUtil.i(TAG, "requestPermissions --- permissions = $permissions")

        if (permissions.isEmpty()) {
            return
        }

        // This local shadows the fragment property. The failure callbacks use it to open the app
        // settings screen.
        val activity = requireActivity()

        // 创建 RxErrorHandler 用于处理 RxJava 异常
        val rxErrorHandler = RxErrorHandler.builder()
            .with(activity)
            .responseErrorListener { context, t ->
                Log.e(TAG, "requestPermissions --- 出现RxError，获取权限失败")
                Log.e(TAG, "requestPermissions --- throwable = $t")
            }
            .build()

        requestPermission(object : RequestPermissionListener {
            override fun onRequestPermissionSuccess() {
                LogUtil.i(TAG, "requestPermissions --- onRequestPermissionSuccess")
                hasPermission()
            }

            // Both failure callbacks behave the same: a version-specific toast, then the app
            // settings screen.
            override fun onRequestPermissionFailure(permissionList: List<String>) {
                LogUtil.i(TAG, "requestPermissions --- onRequestPermissionFailure")
                ToastUtil.toastLimit(
                    getString(
                        if (mViewModel.isBuildS)
                            R.string.allow_position_location_ble
                        else
                            R.string.allow_position_location
                    )
                )
                mViewModel.openAppSettings(activity)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissionList: List<String>) {
                LogUtil.i(TAG, "requestPermissions --- onRequestPermissionFailureWithAskNeverAgain")
                ToastUtil.toastLimit(
                    getString(
                        if (mViewModel.isBuildS)
                            R.string.allow_position_location_ble
                        else
                            R.string.allow_position_location
                    )
                )
                mViewModel.openAppSettings(activity)
            }
        }, rxPermissions, rxErrorHandler, *permissions)
    }

    /**
     * 开始扫描周围的睡眠设备
     */
    private fun toScanDevice() {
        // Scans only when all required permissions are granted (an empty list passes) and doScan
        // is true. Each finished scan starts the next, so this runs in a loop until doScan is
        // cleared.
        LogUtil.i(TAG, "===toScanDevice===扫描设备===")
        // 先检查权限
        val permissions = mViewModel.getPermissionList()
        LogUtil.i(TAG, "toScanDevice --- permissions = $permissions")
        if (permissions.isNotEmpty()) {
            var hasPermission = true
            for (permission in permissions) {
                if (!rxPermissions.isGranted(permission)) {
                    hasPermission = false
                    break
                }
            }
            LogUtil.i(TAG, "toScanDevice --- hasPermission = $hasPermission")
            if (!hasPermission) {
                LogUtil.i(TAG, "toScanDevice --- 没有权限，不进入扫描操作")
                return
            }
        }

        LogUtil.i(TAG, "toScanDevice --- doScan = $doScan")
        if (!doScan) {
            LogUtil.i(TAG, "toScanDevice --- 已停止蓝牙扫描")
            return
        }

        val bleManager = BleManager.getInstance()

        val currentTime = System.currentTimeMillis()
        // Refreshes the snapshot used by onScanning at most once per threshold. Rapid restarts
        // from onScanFinished reuse the previous copy.
        if (currentTime - lastDeviceUpdateTime > DEVICE_UPDATE_THRESHOLD) {
            cachedMyDevices = deviceAdapter.data.toList()
            cachedSharedDevices = shareDeviceAdapter.data.toList()
            lastDeviceUpdateTime = currentTime
        }

        bleManager.scan(object : BleScanCallback() {
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                // 重复扫描
                if (doScan) {
                    stopScan()
                    toScanDevice()
                }
            }

            override fun onScanStarted(success: Boolean) {}

            override fun onScanning(bleDevice: BleDevice) {
                if (!bleDevice.deviceName.isNullOrEmpty()) {
                    LogUtil.i(TAG, "onScanning --- bleDevice.deviceName = ${bleDevice.deviceName}")
                    // Matching uses the address from getChipAddress, compared with DeviceBean.mac.
                    val chipAddress = bleDevice.getChipAddress("onScanning")
                    LogUtil.i(TAG, "onScanning --- chipAddress = $chipAddress")

                    // 检查是否在我的设备列表中
                    for (device in cachedMyDevices) {
                        // The snapshot may be up to one threshold old, so shouldConnectDevice also
                        // checks the live adapter data. A device unbound after the snapshot is
                        // therefore not connected.
                        if (chipAddress == device.mac && shouldConnectDevice(chipAddress)) {
                            LogUtil.i(
                                TAG,
                                "onScanning ---我的设备--- 连接设备chipAddress = $chipAddress"
                            )
                            val controller = DeviceController(
                                bleDevice,
                                "0000FFF0-0000-1000-8000-00805F9B34FB",
                                "0000FFF1-0000-1000-8000-00805F9B34FB",
                                "0000FFF2-0000-1000-8000-00805F9B34FB"
                            )
                            // The controller is stored under the chip address before connecting.
                            // updateDeviceList, updateDeviceUpdateState and doUnbindDevice later
                            // look it up by mac.
                            mConnectedDevices[chipAddress] = controller
                            controller.connect("我的设备", true)
                            controller.deviceBean = device // 设置设备信息
                            // Returning after the first match means own devices win: a mac present
                            // in both lists connects with the "我的设备" label.
                            return
                        }
                    }

                    // 检查是否在共享设备列表中
                    for (device in cachedSharedDevices) {
                        LogUtil.i(TAG, "onScanning ---共享设备--- device = $device")
                        if (chipAddress == device.mac && shouldConnectDevice(chipAddress)) {
                            LogUtil.i(
                                TAG,
                                "onScanning ---共享设备--- 连接设备chipAddress = $chipAddress"
                            )
                            val controller = DeviceController(
                                bleDevice,
                                "0000FFF0-0000-1000-8000-00805F9B34FB",
                                "0000FFF1-0000-1000-8000-00805F9B34FB",
                                "0000FFF2-0000-1000-8000-00805F9B34FB"
                            )
                            mConnectedDevices[chipAddress] = controller
                            controller.connect("共享设备", true)
                            controller.deviceBean = device // 设置设备信息
                            return
                        }
                    }
                }
            }
        })
    }

    /**
     * 根据当前适配器中是否存在对应的芯片地址来决定是否连接
     */
    private fun shouldConnectDevice(chipAddress: String): Boolean {
        LogUtil.i(
            TAG,
            "===shouldConnectDevice===检查设备是否在当前的适配器列表中==="
        )
        LogUtil.i(
            TAG, "shouldConnectDevice --- deviceAdapter.data.size = ${deviceAdapter.data.size}"
        )
        LogUtil.i(
            TAG,
            "shouldConnectDevice --- shareDeviceAdapter.data.size = ${shareDeviceAdapter.data.size}"
        )
        val deviceResult = deviceAdapter.data.any { chipAddress == it.mac }
        val shareDeviceResult = shareDeviceAdapter.data.any { chipAddress == it.mac }
        LogUtil.i(TAG, "shouldConnectDevice --- deviceResult = $deviceResult")
        LogUtil.i(TAG, "shouldConnectDevice --- shareDeviceResult = $shareDeviceResult")
        return deviceResult || shareDeviceResult
    }

    /**
     * Cancels any scan in progress. doScan is left unchanged, so callers decide whether the loop
     * continues.
     */
    private fun stopScan() {
        BleManager.getInstance().cancelScan()
    }

    /**
     * 更新设备为离线
     * 将设备列表中所有的设备设置为断开连接状态，并且关闭正在同步的loading显示状态
     */
    private fun updateDeviceAllDisconnect() {
        // Only models "1501" and "1201" are changed. Model "1301" rows keep the state set from the
        // status polling. Full notifications are used because every matching row may change.
        LogUtil.i(TAG, "===updateDeviceAllDisconnect===更新所有设备状态为离线===")
        deviceAdapter.data.forEachIndexed { index, any ->
            any.let {
                if (it.model == "1501" || it.model == "1201") {
                    it.isOnline = false
                    it.syncing = false
                }
            }
        }
        shareDeviceAdapter.data.forEachIndexed { index, any ->
            any.let {
                if (it.model == "1501" || it.model == "1201") {
                    it.isOnline = false
                    it.syncing = false
                }
            }
        }
        deviceAdapter.notifyDataSetChanged()
        shareDeviceAdapter.notifyDataSetChanged()
    }

    /**
     * 监听设备的连接状态
     */
    fun updateConnectState(connectState: Pair<String, Boolean>) {
        // Applies one (mac, connected) change to the BLE-model row with that mac. For example, (A,
        // false) sets isOnline and syncing to false and updateState to 0, then sends the state,
        // syncing and updating payloads.
        LogUtil.i(TAG, "===updateConnectState===更新设备状态===")
        LogUtil.i(TAG, "updateConnectState --- connectState = $connectState")
        var hasUpdate = false
        deviceAdapter.data.forEachIndexed { index, any ->
            any.let {
                if (it.model == "1501" || it.model == "1201") {
                    if (it.mac == connectState.first) {
                        LogUtil.i(TAG, "updateConnectState --- 找到要更新的设备")
                        it.isOnline = connectState.second
                        deviceAdapter.notifyItemChanged(index, "update_device_state")
                        if (!connectState.second) {
                            it.syncing = false
                            it.updateState = 0
                            deviceAdapter.notifyItemChanged(index, "update_device_syncing")
                            deviceAdapter.notifyItemChanged(index, "update_device_updating")
                        }
                        LogUtil.i(TAG, "updateConnectState --- index = $index --- item = $it")
                        hasUpdate = true
                        return@forEachIndexed
                    }
                }
            }
        }
        LogUtil.i(TAG, "updateConnectState --- hasUpdate = $hasUpdate")
        // The shared list is searched only when no own-device row matched, so one connection
        // change updates one list.
        if (!hasUpdate) {
            shareDeviceAdapter.data.forEachIndexed { index, any ->
                any.let {
                    if (it.model == "1501" || it.model == "1201") {
                        if (it.mac == connectState.first) {
                            LogUtil.i(TAG, "updateConnectState --- 找到要更新的设备")
                            it.isOnline = connectState.second
                            shareDeviceAdapter.notifyItemChanged(index, "update_device_state")
                            if (!connectState.second) {
                                it.syncing = false
                                it.updateState = 0
                                shareDeviceAdapter.notifyItemChanged(index, "update_device_syncing")
                                shareDeviceAdapter.notifyItemChanged(index, "update_device_updating")
                            }
                            LogUtil.i(TAG, "updateConnectState --- index = $index --- item = $it")
                            // Leaves the function once the shared row has been updated.
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新设备在线状态
     */
    fun updateDeviceList(allDeviceList: AllDeviceListResponse?) {
        // Rebuilds both lists from a server result, or from the cache when the result is null.
        // With Bluetooth on, it then restores the state of controllers that are still connected.
        // It finishes by starting status polling for "1301" devices.
        LogUtil.i(TAG, "===updateDeviceList===更新设备列表===")
        // Results that arrive after the fragment is detached are dropped without touching the
        // view.
        if (!isAdded || mBinding == null) {
            LogUtil.i(TAG, "updateDeviceList --- mBinding为空")
            return
        }
        LogUtil.i(TAG, "updateDeviceList --- allDeviceList = $allDeviceList")
        mBinding.ivRefresh.finishRefresh()

        // Cache path: getMyDeviceList returns own devices in first and shared ones in second. Here
        // hasDevice depends only on the own list, and no scan or status polling starts.
        if (allDeviceList == null) {
            // 使用我的设备列表的缓存数据
            getMyDeviceList("updateDeviceList").run {
                val deviceList = first
                LogUtil.i(TAG, "updateDeviceList --- deviceList = $deviceList")
                deviceAdapter.setList(deviceList)
                mViewModel.hasDevice.value = deviceList.isNotEmpty()

                val shareDeviceList = second
                LogUtil.i(TAG, "updateDeviceList --- shareDeviceList = $shareDeviceList")
                shareDeviceAdapter.setList(shareDeviceList)
                mViewModel.hasShareDevice.value = shareDeviceList.isNotEmpty()
            }
            return
        }

        // 使用从网络获取到的数据
        val deviceList = allDeviceList.deviceList ?: arrayListOf()
        val shareDeviceList = allDeviceList.shareDeviceList ?: arrayListOf()

        // hasDevice counts both lists. For example, 0 own devices and 2 shared devices gives true.
        val hasDevice = (deviceList.size + shareDeviceList.size) > 0
        LogUtil.i(TAG, "updateDeviceList --- hasDevice = $hasDevice")
        mViewModel.hasDevice.value = hasDevice
        mViewModel.hasShareDevice.value = shareDeviceList.isNotEmpty()

        // With no devices at all, every BLE connection is dropped and the method returns early, so
        // no scan or 1301 polling is started.
        if (!hasDevice) {
            LogUtil.i(TAG, "updateDeviceList --- 设备列表为空，无需扫描蓝牙")
            BleManager.getInstance().disconnectAllDevice()
            deviceAdapter.setList(deviceList)
            shareDeviceAdapter.setList(shareDeviceList)
            return
        }

        // 更新isShare字段
        allDeviceList.deviceList?.forEach { it.isShare = false }
        allDeviceList.shareDeviceList?.forEach { it.isShare = true }

        // 设置sn字段
        deviceList.setDeviceSn()
        shareDeviceList.setDeviceSn()

        // 更新appAdapter的数据
        deviceAdapter.setList(deviceList)
        shareDeviceAdapter.setList(shareDeviceList)

        val isBlueOpen = mViewModel.isBlueOpen.value
        LogUtil.i(TAG, "updateDeviceList --- isBlueOpen = $isBlueOpen")
        LogUtil.i(TAG, "updateDeviceList --- isFirst = $isFirst")
        // 首次加载或蓝牙未开启时，更新所有设备为离线状态
        if (isFirst || isBlueOpen == false) {
            LogUtil.i(TAG, "updateDeviceList --- 更新所有设备状态为离线")
            isFirst = false
            updateDeviceAllDisconnect()
        }
        // 当前蓝牙开启了
        if (isBlueOpen == true) {
            LogUtil.i(
                TAG,
                "updateDeviceList --- newAddDeviceChipAddress = $newAddDeviceChipAddress"
            )
            LogUtil.i(TAG, "updateDeviceList --- mConnectedDevices.size = ${mConnectedDevices.size}")
            LogUtil.i(TAG, "updateDeviceList --- deviceAdapter.data.size = ${deviceAdapter.data.size}")
            LogUtil.i(
                TAG,
                "updateDeviceList --- shareDeviceAdapter.data.size = ${shareDeviceAdapter.data.size}"
            )
            // Restores each own BLE-model row that already has a controller. The syncing flag
            // comes from the value updateDeviceIsDoAllTask saved, because a freshly parsed list
            // does not carry it.
            deviceAdapter.data.forEachIndexed { index, any ->
                val mac = any.mac
                val deviceController = mConnectedDevices[mac]
                // 说明是睡眠设备
                if (any.model == "1501" || any.model == "1201") {
                    // 说明已经连接过了，在连接集合中
                    if (mConnectedDevices.containsKey(mac)) {
                        // 获取到是否为设备管理员
                        val isDeviceManager = deviceController?.isDeviceManager
                        any.isOnline = true
                        // 从缓存中获取是否正在同步中
                        any.syncing = getSyncStateFromSp(mac)
                        // 1 when the controller reports manager status, otherwise 0; a missing
                        // controller also gives 0.
                        any.updateState = if (isDeviceManager == true) 1 else 0

                        LogUtil.i(TAG, "updateDeviceList ---我的设备--- device = $any")
                        LogUtil.i(TAG, "updateDeviceList ---我的设备--- syncing = ${any.syncing}")
                        LogUtil.i(
                            TAG,
                            "updateDeviceList ---我的设备--- isDeviceManager = $isDeviceManager"
                        )
                        deviceAdapter.notifyItemChanged(index, "update_device_state")
                        deviceAdapter.notifyItemChanged(index, "update_device_updating")
                        // Non-manager controllers are re-synced on every list refresh. The device
                        // just added, matched through newAddDeviceChipAddress, also gets a
                        // heartbeat, and the marker is cleared so that happens only once.
                        if (isDeviceManager == false) {
                            // 界面刷新了话要重新对时
                            if (newAddDeviceChipAddress == mac) {
                                LogUtil.i(TAG, "updateDeviceList ---我的设备--- 1")
                                LogUtil.i(TAG, "updateDeviceList ---我的设备--- 新添加的设备要发送心跳包和时间同步请求")
                                deviceController?.deviceBean = any
                                deviceController?.sendHeartbeatCommand()
                                deviceController?.sendTimeSynchronization("我的设备111")
                                newAddDeviceChipAddress = ""
                            } else {
                                LogUtil.i(TAG, "updateDeviceList ---我的设备--- 2")
                                deviceController?.sendTimeSynchronization("我的设备222")
                            }
                        }
                    }
                }
            }
            // Same restore for shared devices, except that non-manager time sync is skipped while
            // the device is syncing and no heartbeat is sent.
            shareDeviceAdapter.data.forEachIndexed { index, any ->
                val mac = any.mac
                val deviceController = mConnectedDevices[mac]
                // 说明是睡眠设备
                if (any.model == "1501" || any.model == "1201") {
                    // 说明已经连接过了，在连接集合中
                    if (mConnectedDevices.containsKey(mac)) {
                        // 获取到是否为设备管理员
                        val isDeviceManager = deviceController?.isDeviceManager
                        any.isOnline = true
                        // 从缓存中获取是否正在同步中
                        any.syncing = getSyncStateFromSp(mac)
                        any.updateState = if (isDeviceManager == true) 1 else 0
                        shareDeviceAdapter.notifyItemChanged(index, "update_device_state")
                        shareDeviceAdapter.notifyItemChanged(index, "update_device_updating")

                        LogUtil.i(TAG, "updateDeviceList ---共享设备--- device = $any")
                        LogUtil.i(TAG, "updateDeviceList ---共享设备--- syncing = ${any.syncing}")
                        LogUtil.i(
                            TAG,
                            "updateDeviceList ---共享设备--- isDeviceManager = $isDeviceManager"
                        )
                        if (isDeviceManager == false && !any.syncing) {
                            LogUtil.i(TAG, "updateDeviceList ---共享设备---")
                            deviceController?.sendTimeSynchronization("共享设备")
                        }
                    }
                }
            }
            LogUtil.i(TAG, "updateDeviceList --- 当前蓝牙已开启，开始扫描设备")
            toScanDevice()
        }

        // 查询型号为1301的设备状态
        val deviceDataList = deviceList + shareDeviceList
        // Only "1301" devices from both lists are polled. Their results arrive through
        // deviceStateResult.
        val sleepHead = deviceDataList.filter { it.model == "1301" }
        mViewModel.startQueryDeviceState(sleepHead)
    }

    /**
     * 设置为 true 时代表正在同步中
     */
    fun updateDeviceIsDoAllTask(isDoAllTask: Pair<String, Boolean>) {
        // Sets the syncing flag on the row with the given mac in each list and saves it per mac.
        // updateDeviceList reads the saved value back after a refresh.
        LogUtil.i(TAG, "===updateDeviceIsDoAllTask===更新正在同步状态===")
        LogUtil.i(TAG, "updateDeviceIsDoAllTask --- isDoAllTask = $isDoAllTask")
        // 1.刷新正在同步的设备
        deviceAdapter.data.forEachIndexed { index, any ->
            if (any.mac == isDoAllTask.first) {
                any.syncing = isDoAllTask.second
                LogUtil.i(
                    TAG,
                    "updateDeviceIsDoAllTask ---我的设备--- index = $index --- item = $any"
                )
                deviceAdapter.notifyItemChanged(index, "update_device_syncing")
                // 缓存目前是否正在同步中
                setSyncStateToSp(any.mac, any.syncing)
                return@forEachIndexed
            }
        }
        // 2.刷新正在同步的设备
        shareDeviceAdapter.data.forEachIndexed { index, any ->
            if (any.mac == isDoAllTask.first) {
                any.syncing = isDoAllTask.second
                LogUtil.i(
                    TAG,
                    "updateDeviceIsDoAllTask ---共享设备--- index = $index --- item = $any"
                )
                shareDeviceAdapter.notifyItemChanged(index, "update_device_syncing")
                // 缓存目前是否正在同步中
                setSyncStateToSp(any.mac, any.syncing)
                return@forEachIndexed
            }
        }
    }

    /**
     * 更新固件升级状态
     */
    fun updateDeviceUpdateState(chipAddress: String, updateState: Int) {
        // Sets a row's firmware-update state. The version is copied from the controller's
        // DeviceBean only when the state returns to 0. A repeated identical state sends no
        // notification; for example, 1 then 0 updates the row twice, and a second 0 does nothing.
        LogUtil.i(TAG, "===updateDeviceUpdateState===更新固件升级状态===")
        LogUtil.i(TAG, "updateDeviceUpdateState --- chipAddress = $chipAddress")
        LogUtil.i(TAG, "updateDeviceUpdateState --- updateState = $updateState")
        val deviceController = mConnectedDevices[chipAddress]
        var newVersion = deviceController?.deviceBean?.version ?: ""
        LogUtil.i(TAG, "updateDeviceUpdateState --- version = $newVersion")
        // 1.刷新我的设备
        deviceAdapter.data.forEachIndexed { index, any ->
            if (any.mac == chipAddress) {
                if (any.updateState != updateState) {
                    any.updateState = updateState
                    if (updateState == 0) {
                        any.version = newVersion
                    }
                    LogUtil.i(
                        TAG,
                        "updateDeviceUpdateState ---我的设备--- index = $index --- item = $any"
                    )
                    deviceAdapter.notifyItemChanged(index, "update_device_updating")
                }
                return@forEachIndexed
            }
        }
        // 2.刷新共享设备
        shareDeviceAdapter.data.forEachIndexed { index, any ->
            if (any.mac == chipAddress) {
                if (any.updateState != updateState) {
                    any.updateState = updateState
                    if (updateState == 0) {
                        any.version = newVersion
                    }
                    LogUtil.i(
                        TAG,
                        "updateDeviceUpdateState ---共享设备--- index = $index --- item = $any"
                    )
                    shareDeviceAdapter.notifyItemChanged(index, "update_device_updating")
                }
                return@forEachIndexed
            }
        }
    }

    // 设备重命名
    fun doRenameDevice() {
        // Runs after a successful rename response. It updates only the own-device row at
        // myDevicePosition, then clears the position so a repeated result does nothing, though
        // myDeviceName is kept.
        LogUtil.i(TAG, "===doRenameDevice===执行设备重命名===")
        LogUtil.i(TAG, "doRenameDevice --- myDevicePosition = $myDevicePosition")
        LogUtil.i(TAG, "doRenameDevice --- myDeviceName = $myDeviceName")
        // No pending rename, or a missing name, means no row is touched.
        if (-1 == myDevicePosition || myDeviceName.isEmpty()) {
            return
        }
        val deviceBean = deviceAdapter.data[myDevicePosition]
        deviceBean.devicename = myDeviceName
        LogUtil.i(TAG, "doRenameDevice --- deviceBean = $deviceBean")
        deviceAdapter.notifyItemChanged(myDevicePosition, "update_device_name")
        myDevicePosition = -1

        // 将更新的数据，存入缓存，因为可能更改的是当前选择的设备，所以也要更新选择的设备标识数据
        // 获取选择的设备
        val infoStr = SPUtil.getValue("select_device", "") as String
        // 获取账号手机号
        val accountPhone = SPUtil.getValue("account_phone", "") as String
        LogUtil.i(TAG, "doRenameDevice --- infoStr = $infoStr --- accountPhone = $accountPhone")
        // "select_device" holds a JSON map from account phone to the selected DeviceBean. It is
        // rewritten only when that account's selected device has the same sn as the renamed one.
        if (infoStr.isNotEmpty() && accountPhone.isNotEmpty()) {
            // SelectedDeviceMapType supplies the generic map type, so Gson builds DeviceBean
            // values rather than untyped maps.
            val infoMap = gson.fromJson(
                infoStr,
                SelectedDeviceMapType().type
            ) as HashMap<String, DeviceBean>
            if (infoMap.containsKey(accountPhone)) {
                val currentDevice = infoMap[accountPhone]
                LogUtil.i(TAG, "doRenameDevice --- currentDevice = $currentDevice")
                if (currentDevice != null && currentDevice.sn == deviceBean.sn) {
                    currentDevice.devicename = deviceBean.devicename
                    LogUtil.i(TAG, "doRenameDevice ---new--- currentDevice = $currentDevice")
                    infoMap[accountPhone] = currentDevice
                    val newInfoStr = gson.toJson(infoMap)
                    // EventBusCode(8) is posted only after the saved selection changes, so other
                    // screens can reload the name.
                    SPUtil.putValue("select_device", newInfoStr)
                    // 通知主界面设备数据已更新
                    EventBus.getDefault().post(EventBusCode(8))
                }
            }
        }
    }

    // 设备解绑
    fun doUnbindDevice(isShare: Boolean, mac: String) {
        // Removes an unbound device. The controller is disconnected and its bleDevice goes to
        // addCacheDevice. The row at the stored position is dropped, and the device count and list
        // caches are rewritten from what remains.
        LogUtil.i(TAG, "===doUnbindDevice===执行解绑设备===")
        LogUtil.i(TAG, "doUnbindDevice --- myDevicePosition = $myDevicePosition")
        LogUtil.i(TAG, "doUnbindDevice --- shareDevicePosition = $shareDevicePosition")
        LogUtil.i(TAG, "doUnbindDevice --- isShare = $isShare --- mac = $mac")
        // 将解绑的设备去掉连接
        if (mac.isEmpty()) {
            return
        }
        val deviceController = mConnectedDevices[mac]
        addCacheDevice(deviceController?.bleDevice)
        deviceController?.disconnect()

        if (isShare) {
            val sharePosition = shareDevicePosition
            val shareCount = shareDeviceAdapter.data.size
            // The row is removed only when the stored position is inside the list. For example, a
            // position of -1, or 2 in a 2-item list, removes nothing, but the caches below are
            // still rewritten.
            if (sharePosition in 0 until shareCount) {
                shareDeviceAdapter.data.removeAt(sharePosition)
                shareDeviceAdapter.notifyItemRemoved(sharePosition)
                shareDevicePosition = -1
            }
            // 判断是否删除完成
            if (shareDeviceAdapter.data.isEmpty()) {
                mViewModel.hasShareDevice.value = false
            }
        } else {
            val myPosition = myDevicePosition
            val myDevicesCount = deviceAdapter.data.size

            if (myPosition in 0 until myDevicesCount) {
                deviceAdapter.data.removeAt(myPosition)
                deviceAdapter.notifyItemRemoved(myPosition)
                myDevicePosition = -1
            }
        }
        val deviceSize = deviceAdapter.data.size
        val shareDeviceSize = shareDeviceAdapter.data.size
        val allDeviceSize = deviceSize + shareDeviceSize
        LogUtil.i(
            TAG,
            "doUnbindDevice --- deviceSize = $deviceSize --- shareDeviceSize = $shareDeviceSize"
        )
        LogUtil.i(TAG, "doUnbindDevice --- allDeviceSize = $allDeviceSize")
        // 缓存当前设备列表的数量
        SPUtil.putValue("device_count", allDeviceSize)
        // With no devices left, both list caches are emptied and clearDevice gets an empty list.
        if (allDeviceSize <= 0) {
            mViewModel.hasDevice.value = false
            clearDevice(arrayListOf())
            // 缓存当前设备列表
            SPUtil.putValue("device_list", "")
            SPUtil.putValue("share_device_list", "")
        } else {
            // 缓存设备列表，1.缓存完整数据  2.缓存设备的部分关键信息到SP
            // 1.缓存完整数据
            val list = arrayListOf<DeviceBean>()
            // These are the adapters' live lists, so the JSON reflects the removal above.
            val deviceListAll = deviceAdapter.data
            val deviceListShare = shareDeviceAdapter.data

            if (deviceListAll.isNotEmpty()) {
                list.addAll(deviceAdapter.data)
            }
            if (deviceListShare.isNotEmpty()) {
                list.addAll(shareDeviceAdapter.data)
            }

            // 自己的设备列表
            val listStr = gson.toJson(deviceListAll)
            // 缓存当前设备列表
            SPUtil.putValue("device_list", listStr)

            // 共享的设备列表
            val shareListStr = gson.toJson(deviceListShare)
            // 缓存当前设备列表
            SPUtil.putValue("share_device_list", shareListStr)

            // 2.缓存设备的部分关键信息到SP
            setDeviceSp(list)
        }
    }

    /**
     * 设置当前的界面，设备是否有未读消息
     */
    fun setNoRed(value: Boolean) {
        // Ignored when the fragment is not attached. true shows the unread icon and false the read
        // one.
        LogUtil.i(TAG, "===setNoRed===设置是否有未读消息===")
        if (!isAdded || mBinding == null) {
            return
        }
        LogUtil.i(TAG, "setNoRed --- value = $value")
        mBinding.ivMyMessage.setImageResource(
            if (value) R.mipmap.message_unread else R.mipmap.message_read
        )
    }

    // 校验Fragment是否可用
    private fun isFragmentUsable(): Boolean {
        // Both click handlers require the fragment to be attached and not detached or removing,
        // and EventIntervalUtil.canOperate() must return true.
        return isAdded && activity != null && !isDetached && !isRemoving && EventIntervalUtil.canOperate()
    }

    /**
     * Click handlers referenced by the layout through mBinding.click. Each one checks
     * isFragmentUsable before starting its activity.
     */
    inner class ProxyClick {
        // 点击消息
        fun readMessage() {
            LogUtil.i(TAG, "===readMessage===点击消息===")
            if (!isFragmentUsable()) return
            LogUtil.i(TAG, "readMessage --- 点击消息")
            startActivity(Intent(activity as Context, MyMessageActivity::class.java))
        }

        // 点击添加设备
        fun addDevice() {
            LogUtil.i(TAG, "===addDevice===点击添加设备===")
            if (!isFragmentUsable()) return
            LogUtil.i(TAG, "addDevice --- 点击添加设备")
            startActivity(Intent(activity as Context, SelectDeviceActivity::class.java))
        }
    }
}
