/*
 * Drives a Bluetooth LE screen that finds nearby devices of one type, connects to them and lets
 * the user bind one to the account. initView reads the device type from the intent, sets up the
 * list and runs the permission check; once permissions are granted, hasPermission starts
 * Bluetooth, GPS and receiver setup. Each true value of isBlueOpen reconnects cached devices and
 * starts a repeating scan. The scan callback connects every device with a recognised name that is
 * not already bound, and stores its DeviceController in connectedDevices. Global LiveData events
 * (hyTimeSyncResult, hyBleCode, bleConnectState) add rows, confirm binding and remove rows;
 * onDestroy disconnects every stored controller except the one just bound.
 */
package com.melrirex.mianchongsleep.module.device

import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.isAddDeviceActivity
import com.lk.baselibrary.cache.bleConnectState
import com.lk.baselibrary.cache.cacheDeviceList
import com.lk.baselibrary.cache.hyBleCode
import com.lk.baselibrary.cache.hyTimeSyncResult
import com.lk.baselibrary.cache.newAddDeviceChipAddress
import com.lk.baselibrary.retrofit.response.DeviceTypeChildren
import com.lk.baselibrary.utils.CommonUtil
import com.lk.baselibrary.utils.RequestPermissionListener
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.requestPermission
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.BleHyAdapter
import com.melrirex.mianchongsleep.bean.AddDeviceBean
import com.melrirex.mianchongsleep.ble.DeviceController
import com.melrirex.mianchongsleep.ble.addCacheDevice
import com.melrirex.mianchongsleep.ble.getBluetoothAdapter
import com.melrirex.mianchongsleep.ble.getChipAddress
import com.melrirex.mianchongsleep.ble.getSoftwareNameFromSp
import com.melrirex.mianchongsleep.ble.getMyDeviceList
import com.melrirex.mianchongsleep.databinding.ActivityAddDeviceHyBinding
import com.melrirex.mianchongsleep.utils.startBreathingRecursive
import com.melrirex.mianchongsleep.utils.stopBreathing
import com.melrirex.mianchongsleep.widget.HyDeviceBindDialogFragment
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 添加设备 页面
 */
class AddDeviceHyActivity : BaseVMActivity<ActivityAddDeviceHyBinding, AddDeviceViewModel>() {

    /**
     * Device type sent by the previous page; while it is null, hyTimeSyncResult adds no rows and
     * binding falls back to type code "1201".
     */
    private var deviceChildren: DeviceTypeChildren? = null
    /**
     * Assigned at the start of initView, before needPositionPermission can reach openBlueRequest
     * and launch it.
     */
    private lateinit var enableBluetoothLauncher: ActivityResultLauncher<Intent>
    private lateinit var rxPermissions: RxPermissions
    /**
     * Set when a list row is tapped; read once the device answers with code "00" to get the chip
     * address sent to bindDevice.
     */
    private var selectDevice: BleDevice? = null

    /**
     * True only after hasPermission has run, which registers the Bluetooth state receiver;
     * onDestroy unregisters only when this is true, so register and unregister stay paired.
     */
    private var isPermission = false
    /**
     * Kept so onDestroy can dismiss the permission dialog if it is still showing.
     */
    private var permissionDialog: Dialog?=null
    /**
     * Its data list holds the AddDeviceBean rows; a row's index in data is also the position
     * passed to the notify calls.
     */
    private val deviceAdapter = BleHyAdapter()

    /**
     * Registered as a field initializer, so it exists before any lifecycle callback; the result
     * only picks a toast and changes no state.
     */
    private val gpsSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.i(TAG,"checkGpsOpen --- result = $result")
            // Result codes other than OK and CANCELED are logged but get no toast.
            when(result.resultCode) {
                RESULT_OK -> ToastUtil.toastLimit(getString(R.string.open_location_success))
                RESULT_CANCELED -> ToastUtil.toastLimit(getString(R.string.open_location_failure))
            }
        }

    /**
     * onScanFinished starts the next scan only while this is true; onDestroy sets it false to end
     * the loop.
     */
    private var doScan = true

    /**
     * Chip address mapped to the controller this page opened for it; concurrent map because scan
     * callbacks write to it while onDestroy reads and clears it.
     */
    internal val connectedDevices = ConcurrentHashMap<String, DeviceController>()

    //成功添加的设备的芯片地址，及是否添加成功
    private var addDeviceSuccess: Pair<String, Boolean> = Pair("",false)

    //可识别的蓝牙设备名字列表
    private var bluetoothNameList: ArrayList<String> = arrayListOf()

    companion object {
        private const val TAG = "AddDeviceHyActivity"
    }

    /**
     * ============= 生命周期 =============================================
     */

    override fun initView() {
        Log.i(TAG,"===initView===")
        // The result only writes isBlueOpen; the observer on that value then starts scanning
        // (true) or stops the animation and shows a prompt (false).
        enableBluetoothLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.i(TAG,"initView --- result = $result")
            if (result.resultCode == RESULT_OK ) {
                mViewModel.isBlueOpen.value = true
                ToastUtil.toastLimit(getString(R.string.open_blue_success))
            } else {
                mViewModel.isBlueOpen.value = false
                ToastUtil.toastLimit(getString(R.string.open_blue_failure))
            }
        }

        // The returned names are the only Bluetooth names onScanning accepts as target devices.
        bluetoothNameList = mViewModel.getBluetoothNameList("1201")
        Log.i(TAG,"initView --- bluetoothNameList = $bluetoothNameList")


        mBinding.click = ProxyClick()

        // Shared by requestPermissions, which asks the user, and toScanDevice, which only checks
        // isGranted.
        rxPermissions = RxPermissions(this)

        // 显示绑定设备说明弹窗
        showIllustrateDialog()

        // 获取前一级页面传递过来的设备类型数据
        deviceChildren = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed overload; older versions use the untyped call.
            intent.getParcelableExtra("device_children", DeviceTypeChildren::class.java)
        } else {
            intent.getParcelableExtra("device_children")
        }
        Log.i(TAG,"initView --- deviceChildren = $deviceChildren")


        initRecyclerView()

        // 蓝牙是否已开启
        val bluetoothAdapter = getBluetoothAdapter(this)
        // A null adapter counts as Bluetooth off.
        mViewModel.isBlueOpen.value = bluetoothAdapter?.isEnabled?:false

        // 开始检测位置权限
        needPositionPermission()

        // 开启动画
        mBinding.ivDeviceHy.startBreathingRecursive()
    }

    override fun initData() {
        Log.i(TAG,"===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG,"===initViewObservable===")

        // 监听蓝牙开关状态
        mViewModel.isBlueOpen.observe(this, AddDeviceHyActivityObserver { isBlueOpen ->
            Log.i(TAG,"initViewObservable --- isBlueOpen = $isBlueOpen")
            // Each true value runs both steps again; a cached or scanned device that is already in
            // connectedDevices gets a new controller, and the old one is disconnected.
            if (isBlueOpen) {
                Log.i(TAG,"isBlueOpen --- 蓝牙已开启")
                val empty = deviceAdapter.data.isEmpty()
                // 开启动画
                mBinding.ivDeviceHy.startBreathingRecursive()
                // The manual bind button shows only when at least one device row already exists.
                mBinding.tvClickBindDevice.visibility = if (empty) View.GONE else View.VISIBLE
                // 直接连接全部缓存设备
                connectCacheDevice()
                // 开启扫描任务
                toScanDevice()
            } else {
                Log.i(TAG,"isBlueOpen --- 蓝牙已关闭")
                // 关闭动画
                mBinding.ivDeviceHy.stopBreathing()
                mBinding.tvClickBindDevice.visibility = View.GONE
                // A loading dialog still open for a pending response is closed, because no
                // response can arrive once Bluetooth is off.
                dismissLoadingDialog()
                ToastUtil.toastLimit(getString(R.string.please_open_bluetooth))
            }
        })

        // 监听设备绑定
        mViewModel.bindDeviceResult.observe(this, AddDeviceHyActivityObserver {
            // Three outcomes: a null result or null data gives a failure toast, using the server
            // msg when present. Data with a non-null devicename counts as success. Data whose
            // devicename is null gets neither toast nor navigation.
            Log.i(TAG,"initViewObservable --- bindDeviceResult = $it")
            if (it != null) {
                val bindDevice = it.data
                if (null != bindDevice) {
                    if (bindDevice.devicename != null) {
                        val mac = bindDevice.mac
                        Log.i(TAG,"bindDeviceResult --- mac = $mac")
                        // Stored globally, and addDeviceSuccess marks this chip address so
                        // onDestroy keeps its connection open.
                        newAddDeviceChipAddress = mac
                        addDeviceSuccess = Pair(mac,true)
                        // After the toast, a coroutine on lifecycleScope runs
                        // AddDeviceHyReloadDevicesAndReturnHome.
                        ToastUtil.toastLimit(getString(R.string.add_device_success))
                        // 绑定成功
                        lifecycleScope.launch(block = AddDeviceHyReloadDevicesAndReturnHome())
                    }
                } else {
                    // 绑定失败
                    val failureMsg = it.msg?:getString(R.string.add_device_failure)
                    ToastUtil.toastLimit(failureMsg)
                }
            } else {
                // 绑定失败
                ToastUtil.toastLimit(getString(R.string.add_device_failure))
            }
        })

        // 已经连接好的设备，且成功同步时间，即可添加该设备到设备列表展示，可以直接绑定
        hyTimeSyncResult.observe(this, AddDeviceHyActivityObserver {
            // The pair's second value is the device whose time sync finished; the first value is
            // passed into AddDeviceBean unchanged.
            Log.i(TAG,"initViewObservable --- hyTimeSyncResult = $it")
            if (it == null) {
                return@AddDeviceHyActivityObserver
            }
            // Skips the ("", null) value that onDestroy writes to clear this event; the next line
            // also skips any pair whose device is null.
            if (it.first.isEmpty() && it.second == null) {
                return@AddDeviceHyActivityObserver
            }
            val second = it.second ?: return@AddDeviceHyActivityObserver

            // Both lists from getMyDeviceList are merged; a device whose mac equals the synced
            // device's chip address is already bound, so it gets no row.
            val myDeviceList = getMyDeviceList("hyTimeSyncResult")
            val deviceBeanList = ArrayList<DeviceBean>()
            deviceBeanList.addAll(myDeviceList.first) // 第一类设备列表
            deviceBeanList.addAll(myDeviceList.second) // 第二类设备列表

            val hasDevice = deviceBeanList.any { device ->
                device.mac == it.second.getChipAddress("hyTimeSyncResult")
            }
            Log.i(TAG,"hyTimeSyncResult --- hasDevice = $hasDevice")

            if (hasDevice) {
                Log.i(TAG,"hyTimeSyncResult --- 在设备列表中已有该设备")
                return@AddDeviceHyActivityObserver
            }

            // The duplicate check compares BLE mac addresses of rows, not chip addresses, so a
            // device that syncs twice still has one row.
            val hadAdd = deviceAdapter.data.any { d -> d.bleDevice.mac == second.mac }
            Log.i(TAG,"hyTimeSyncResult --- hadAdd = $hadAdd")
            Log.i(TAG,"hyTimeSyncResult --- it.deviceName=${second.deviceName}, it.mac=${second.mac}")
            Log.i(TAG,"hyTimeSyncResult --- chipAddress = ${it.second.getChipAddress("hyTimeSyncResult")}")
            Log.i(TAG,"hyTimeSyncResult --- deviceChildren = $deviceChildren")

            // Rows are added only when the device type from the previous page is known, because
            // its name, typeCode, icon and link way fill the row.
            if (!hadAdd && deviceChildren != null) {
                Log.i(TAG,"hyTimeSyncResult --- 添加设备")
                val addDeviceBean = AddDeviceBean(
                    deviceChildren!!.name,
                    deviceChildren!!.typeCode,
                    deviceChildren!!.iconUrl?:"",
                    deviceChildren!!.linkWay?:"",
                    it.first,
                    second
                )
                Log.i(TAG,"hyTimeSyncResult --- addDeviceBean = $addDeviceBean")
                deviceAdapter.data.add(addDeviceBean)
                // The row is appended, so its position is the new size minus one; for example,
                // with two rows the third goes in at 2.
                deviceAdapter.notifyItemInserted(deviceAdapter.data.size - 1)
                mBinding.tvClickBindDevice.visibility = View.VISIBLE
                Log.i(TAG,"hyTimeSyncResult --- deviceAdapter.data.size = ${deviceAdapter.data.size}")
            }
        })

        // 设备响应码，匹配发出响应的设备
        hyBleCode.observe(this, AddDeviceHyActivityObserver {
            // Maps a chip address to a response code; only the map's first entry is examined.
            Log.i(TAG,"initViewObservable --- hyBleCode = $it")
            if (it == null) {
                return@AddDeviceHyActivityObserver
            }
            if (it.isEmpty()) {
                return@AddDeviceHyActivityObserver
            }

            // 寻找输出这个响应的设备，拿到结果码
            var code = ""
            // Looks for the row whose chip address equals the first key; if no row matches, or the
            // value is null, code stays "" and the event is ignored.
            for (deviceData in deviceAdapter.data) {
                val chipAddress = deviceData.bleDevice.getChipAddress("hyBleCode")
                Log.i(TAG,"hyBleCode --- chipAddress=$chipAddress")
                if (it.isEmpty()) continue
                if (it.keys.first() == chipAddress) {
                    code = it.values.first()?:""
                    break
                }
            }

            Log.i(TAG,"hyBleCode --- code=$code")
            // An empty code means the response is not from a listed device, so the loading dialog
            // and timer stay as they are.
            if (code.isEmpty()) {
                return@AddDeviceHyActivityObserver
            }

            // 关闭Loading框
            dismissLoadingDialog()
            // 关闭延时任务
            cancelCodeTimer()
            // 00 表示成功
            if (code == "00") {
                // 请求绑定设备
                val chipAddress = selectDevice.getChipAddress("hyBleCode")
                // The software name saved for this chip address is sent as the version in the bind
                // request.
                val softwareNameFromSp = getSoftwareNameFromSp(chipAddress)
                // 添加设备的时候 从前一级页面传递过来的是设备类型，但是准备发送的是类型编号typeCode
                val typeCode = deviceChildren?.typeCode?: "1201"
                // typeCode comes from the previous page's device type, or "1201" when that is
                // missing.
                Log.i(TAG,"hyBleCode --- chipAddress = $chipAddress")
                Log.i(TAG,"hyBleCode --- version = $softwareNameFromSp")
                Log.i(TAG,"hyBleCode --- typeCode = $typeCode")
                // The server reply comes back through the bindDeviceResult observer above.
                mViewModel.bindDevice(
                    chipAddress,
                    softwareNameFromSp,
                    typeCode
                )
            } else {
                // Any code other than "00" is treated as a failed bind; the dialog and timer are
                // already closed.
                ToastUtil.toastLimit(getString(R.string.add_device_failure))
            }
        })

        // 蓝牙连接状态，断开连接的设备从列表中移除
        bleConnectState.observe(this, AddDeviceHyActivityObserver {
            // Maps a chip address to a connected flag; only the first entry is checked against the
            // rows.
            Log.i(TAG,"initViewObservable ---hyTimeSyncResult--- bleConnectState = $it")
            if (it == null) {
                return@AddDeviceHyActivityObserver
            }
            if (it.isEmpty()) {
                return@AddDeviceHyActivityObserver
            }

            // index is counted beside the iterator so that removeAt and notifyItemRemoved get the
            // row's real position; for example, a match on the third row removes position 2.
            val iterator = deviceAdapter.data.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val chipAddress = next.bleDevice.getChipAddress("bleConnectState")
                Log.i(TAG,"bleConnectState ---hyTimeSyncResult--- chipAddress=${chipAddress}")
                if (it.isEmpty()) {
                    continue
                }
                if (it.keys.first() == chipAddress) {
                    // 找到发出改变连接状态的那个设备，如果当前状态是断开连接，删除它
                    val state = it.values.first()
                    Log.i(TAG,"bleConnectState ---hyTimeSyncResult--- state=$state")
                    if (!state) {
                        // 确认当前设备在集合中
                        if (-1 != index) {
                            deviceAdapter.data.removeAt(index)
                            // The RecyclerView is told of the removal at the same index so the
                            // remaining rows shift without a full rebind.
                            deviceAdapter.notifyItemRemoved(index)
                            if (deviceAdapter.data.isEmpty()) {
                                // 无设备，隐藏手动添加按钮
                                mBinding.tvClickBindDevice.visibility = View.GONE
                            }
                        }
                        // 列表已被修改，不能继续用原迭代器遍历
                        break
                    }
                }
                // Incremented only for rows that are not removed, since the loop breaks right
                // after a removal.
                index++
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Global flag read by the scan callbacks: while false, results are ignored and no new scan
        // round starts. Setting it true here does not start a scan on its own.
        isAddDeviceActivity = true
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so the current scan round ends without scheduling another.
        isAddDeviceActivity = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.i(TAG,"===onWindowFocusChanged===")
        Log.i(TAG,"onWindowFocusChanged --- hasFocus = $hasFocus")
        // The breathing animation is restarted whenever the window regains focus, provided the
        // view is still attached.
        if (hasFocus) {
            // 检查视图是否仍然附加到窗口
            if (mBinding.ivDeviceHy.isAttachedToWindow) {
                // 继续动画
                mBinding.ivDeviceHy.startBreathingRecursive()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG,"===onDestroy===")

        // 移除观察者
        mViewModel.isBlueOpen.removeObservers(this)
        // Observers are removed by hand here, even though they were registered with this activity
        // as owner.
        mViewModel.bindDeviceResult.removeObservers(this)

        hyTimeSyncResult.removeObservers(this)
        hyBleCode.removeObservers(this)
        bleConnectState.removeObservers(this)

        Log.i(TAG,"onDestroy --- isPermission = $isPermission")
        // Unregisters only if hasPermission registered the receiver.
        if (isPermission) {
            // unregisterReceiver，以防内存泄露
            mViewModel.unregisterBluetoothStateReceiver(this)
        }
        // Reset so a second onDestroy path cannot unregister twice.
        isPermission = false

        // 添加设备页面已关闭
        isAddDeviceActivity = false
        // 停止动画
        mBinding.ivDeviceHy.stopBreathing()

        permissionDialog?.dismiss()
        // The reference is dropped so the dialog cannot be shown or dismissed after the activity
        // is gone.
        permissionDialog = null

        // 停止循环扫描任务
        doScan = false

        // 清空事件通知
        hyTimeSyncResult.value = Pair("",null)
        // The hyBleCode map is cleared in place rather than replaced, so its LiveData value stays
        // the same object.
        hyBleCode.value?.clear()
        // Stops any pending timer so it cannot fire after the page is destroyed.
        cancelCodeTimer()

        Log.i(TAG,"onDestroy --- connectedDevices.size = ${connectedDevices.keys.size}")
        Log.i(TAG,"onDestroy --- addDeviceSuccess = $addDeviceSuccess")

        // 检查 连接状态集合 里面的 无用连接全部断开
        connectedDevices.keys().iterator().forEach {
            Log.i(TAG,"onDestroy --- chipAddress = $it")
            // Kept only when a successful bind recorded a non-empty chip address that equals this
            // key.
            if (addDeviceSuccess.first.isNotEmpty() && it == addDeviceSuccess.first && addDeviceSuccess.second) {
                Log.i(TAG,"onDestroy --- 当前添加成功的设备不断开连接")
            } else {
                Log.i(TAG,"onDestroy ---未添加的设备断开连接--- connectedDevices[$it] = ${connectedDevices[it]}")
                val deviceController = connectedDevices[it]
                addCacheDevice(deviceController?.bleDevice)
                deviceController?.disconnect()
            }
        }
        // Emptied after the loop, so no controller from this page stays in the map.
        connectedDevices.clear()
    }

    /**
     * ============= 权限 及 权限弹窗 ===============
     */

    /**
     * 显示设备绑定说明弹窗
     */
    private fun showIllustrateDialog() {
        Log.i(TAG,"===showIllustrateDialog===显示设备绑定说明弹窗===")
        // 已标记显示过则不再弹出
        val hyDialog = SPUtil.getValue("illustrate_dialog_hy", false) as Boolean
        Log.i(TAG,"showIllustrateDialog --- hyDialog=$hyDialog")
        if (hyDialog) {
            return
        }

        HyDeviceBindDialogFragment.newInstance().show(
            supportFragmentManager,
            "HyDeviceBindDialogFragment"
        )
    }

    /**
     * 是否需要位置权限
     */
    private fun needPositionPermission() {
        Log.i(TAG,"===needPositionPermission===")
        // Which checks count depends on the Android level: on 12 and up both location and
        // Bluetooth must be granted, on 6 to 11 location alone, and below 6 the check always
        // passes.
        var permissionSuccess = mViewModel.hasLocationPermission(this)
        val hasBluePermission = mViewModel.hasBluePermission(this)
        Log.i(TAG,"needPositionPermission --- isBuildS = ${mViewModel.isBuildS}")
        Log.i(TAG,"needPositionPermission --- isBuildM = ${mViewModel.isBuildM}")
        Log.i(TAG,"needPositionPermission --- hasLocationPermission = $permissionSuccess")
        Log.i(TAG,"needPositionPermission --- hasBluePermission = $hasBluePermission")
        permissionSuccess = if (mViewModel.isBuildS) {//sdk>=31 android12
            hasBluePermission && permissionSuccess
        } else if (mViewModel.isBuildM) {//sdk>=23 android6
            permissionSuccess
        } else {
            true
        }

        Log.i(TAG,"needPositionPermission --- permissionSuccess = $permissionSuccess")
        // Already granted goes straight to setup; otherwise an explanation dialog appears, where
        // allowing asks for the permissions and refusing closes the page.
        if (permissionSuccess) {
            hasPermission()
        } else {
            permissionDialog = DeviceDialog(
                this,
                getString(R.string.allow_ble_permission_title),
                getString(R.string.allow_ble_permission_content),
                getString(R.string.permission_allow),
                getString(R.string.permission_refuse)
            )
                .setOnClickListener(object :DeviceDialog.OnClickListener {
                    override fun onYesClick(dialog: DeviceDialog) {
                        // Starts the runtime permission request; the dialog is not dismissed here.
                        requestPermissions()
                    }

                    override fun onNoClick(dialog: DeviceDialog) {
                        // Refusing closes the page, because scanning cannot run without these
                        // permissions.
                        finish()
                    }
                })
            permissionDialog?.show()
        }
    }

    /**
     * 请求所有需要的权限，申请的是定位和附近设备的权限
     */
    private fun requestPermissions() {
        Log.i(TAG,"requestPermissions --- 权限申请")
        // If the list is empty, nothing is requested and hasPermission is not called from here.
        val permissions: Array<String> = mViewModel.getPermissionList()
        Log.i(TAG,"requestPermissions --- permissions = $permissions")
        if (permissions.isEmpty()) {
            return
        }
        // Errors in the permission stream are only logged; neither success nor failure setup runs
        // for them.
        val errorHandler = RxErrorHandler.builder()
            .with(this)
            .responseErrorListener { _, e ->
                Log.e(TAG,"requestPermissions --- 出现RxError，获取权限失败")
                Log.e(TAG,"requestPermissions --- throwable = $e")
            }.build()
        val rpl: RequestPermissionListener = object :RequestPermissionListener {
            // Same setup as the path where permissions were already granted.
            override fun onRequestPermissionSuccess() {
                Log.i(TAG,"requestPermissions --- onRequestPermissionSuccess")
                hasPermission()
            }

            // Both failure callbacks show the message for the Android level and open this app's
            // settings page; nothing here asks again.
            override fun onRequestPermissionFailure(permissionList: List<String>) {
                Log.i(TAG,"requestPermissions --- onRequestPermissionFailure")
                ToastUtil.toastLimit(
                    getString(
                        if (mViewModel.isBuildS) R.string.allow_position_location_ble
                        else R.string.allow_position_location
                    )
                )
                mViewModel.openAppSettings(this@AddDeviceHyActivity)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissionList: List<String>) {
                Log.i(TAG,"requestPermissions --- onRequestPermissionFailureWithAskNeverAgain")
                ToastUtil.toastLimit(
                    getString(
                        if (mViewModel.isBuildS) R.string.allow_position_location_ble
                        else R.string.allow_position_location
                    )
                )
                mViewModel.openAppSettings(this@AddDeviceHyActivity)
            }
        }

        // The permissions array is spread into the varargs request call.
        requestPermission(
            rpl,
            rxPermissions,
            errorHandler,
            *permissions
        )
    }

    /**
     * 已授权
     */
    private fun hasPermission() {
        // Sets the flag, then initBT (which may ask to enable Bluetooth), then the GPS check
        // (which may open location settings), then registers the receiver.
        isPermission = true
        initBT()
        checkGpsOpen()
        mViewModel.registerBluetoothStateReceiver(this)
    }

    /**
     * 初始化蓝牙
     */
    private fun initBT() {
        Log.i(TAG,"initBT --- 初始化蓝牙")
        //蓝牙是否可用
        val bluetoothAdapter = getBluetoothAdapter(this)
        // The adapter's current state is pushed into isBlueOpen, which triggers the observer's
        // scan or stop branch.
        if (bluetoothAdapter != null) {
            val isBluetoothEnable = bluetoothAdapter.isEnabled
            Log.i(TAG,"initBT --- isBluetoothEnable = $isBluetoothEnable")
            mViewModel.isBlueOpen.value = isBluetoothEnable
            //申请蓝牙开启权限
            if (!isBluetoothEnable) {
                // Asks the user to turn Bluetooth on; the answer arrives through
                // enableBluetoothLauncher.
                openBlueRequest()
            }
        }else{
            Log.i(TAG,"initBT --- 设备不支持蓝牙")
            ToastUtil.toastLimit(getString(R.string.no_support_blue))
            // No adapter means Bluetooth is unsupported, so the page stays in its off state.
            mViewModel.isBlueOpen.value = false
        }
    }

    /**
     * 开启蓝牙
     */
    private fun openBlueRequest() {
        Log.i(TAG,"===openBlueRequest===请求打开蓝牙===")
        val bluetoothAdapter = getBluetoothAdapter(this)
        // isEnabled is checked again so the system enable prompt never appears when Bluetooth is
        // already on.
        if(bluetoothAdapter != null) {
            if(!bluetoothAdapter.isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                enableBluetoothLauncher.launch(enableBtIntent)
            }
        }
    }

    /**
     * 检查GPS是否开启，GPS即定位总开关
     */
    private fun checkGpsOpen() {
        Log.i(TAG,"checkGpsOpen --- 检查GPS开启状态")
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network location being on does not count.
        val isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        Log.i(TAG,"checkGpsOpen --- isGpsEnabled = $isGpsEnabled")
        if (!isGpsEnabled) {
            //未打开，请求打开
            gpsSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            // The toast is shown while the settings screen opens; the launcher's callback toasts
            // the outcome.
            ToastUtil.toastLimit(getString(R.string.please_open_location))
        } else {//位置功能已开启
            Log.i(TAG,"checkGPSOpen --- 位置功能已开启")
        }
    }

    /**======================= 多设备交互 ======= 扫描设备并连接等 ==================*/

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        Log.i(TAG,"===initRecyclerView===")
        // A fresh mutable list backs the adapter so later data.add and removeAt calls can change
        // it in place.
        deviceAdapter.setNewInstance(mutableListOf())// 给一个新的数据
        deviceAdapter.notifyDataSetChanged()
        mBinding.rvDevice.adapter = deviceAdapter
        // Tapping a row records it as selectDevice and asks for confirmation;
        // BindHyDeviceDialogListener receives the tapped row.
        deviceAdapter.setOnItemClickListener { _, _, position ->
            val deviceAdapterItem = deviceAdapter.getItem(position)
            selectDevice = deviceAdapterItem.bleDevice
            Log.i(TAG,"bleDeviceAdapter --- item = $deviceAdapterItem")
            Log.i(TAG,"bleDeviceAdapter --- position = $position")
            Log.i(TAG,"bleDeviceAdapter --- selectDevice = $selectDevice")
            // The confirmation dialog appears only when the row has a platform Bluetooth device,
            // whose name fills the message.
            val bleDevice = selectDevice?.device
            if (bleDevice != null) {
                // 点击设备，弹窗确认是否绑定该设备
                DeviceDialog(
                    this,
                    getString(R.string.device_bind),
                    getString(R.string.is_bind).format(bleDevice.name),
                    getString(com.lk.baselibrary.R.string.sure),
                    getString(com.lk.baselibrary.R.string.cancel)
                )
                    .setOnClickListener(
                        BindHyDeviceDialogListener(
                            this@AddDeviceHyActivity,
                            deviceAdapterItem
                        )
                    )
                    .show()
            }
        }
    }

    /**
     * 第一次进入本页面，回到本页面 将缓存集合中有的设备，直接与其建立连接
     */
    private fun connectCacheDevice() {
        // 直接连接缓存设备
        Log.i(TAG,"===connectCacheDevice===直接连接缓存设备===")
        Log.i(TAG,"connectCacheDevice --- cacheDeviceList.size=${cacheDeviceList.size}")
        // Null entries in the cache are skipped.
        cacheDeviceList.forEach { bleDevice ->
            Log.i(TAG,"connectCacheDevice --- bleDevice = $bleDevice")
            if (bleDevice == null) {
                return@forEach
            }
            val chipAddress = bleDevice.getChipAddress("onScanning")
            Log.i(TAG,"connectCacheDevice --- chipAddress = $chipAddress")

            // The bound-device lists are fetched again for each cached device, and a device
            // already bound is not reconnected.
            val myDeviceList = getMyDeviceList("onScanning")
            val deviceBeanList = ArrayList<DeviceBean>()
            deviceBeanList.addAll(myDeviceList.first) // 第一类设备列表
            deviceBeanList.addAll(myDeviceList.second) // 第二类设备列表

            val hasDevice = deviceBeanList.any { device ->
                device.mac == chipAddress
            }
            Log.i(TAG,"connectCacheDevice --- hasDevice = $hasDevice")

            if (!hasDevice) {
                // 新建DeviceController并连接该设备
                Log.i(TAG,"connectCacheDevice --- 未在设备列表中，去连接")
                // Uses the same three UUID strings as the scan path.
                val deviceController = DeviceController(
                    bleDevice,
                    "0000FFF0-0000-1000-8000-00805F9B34FB",
                    "0000FFF1-0000-1000-8000-00805F9B34FB",
                    "0000FFF2-0000-1000-8000-00805F9B34FB"
                )
                // put returns any controller stored earlier for this chip address, which is
                // disconnected, so each address has at most one live controller from this page.
                connectedDevices.put(chipAddress, deviceController)?.disconnect()
                deviceController.connect("addDevice onScanning")
                deviceController.deviceBean = null
            } else {
                // 有这个设备，跳过
                Log.i(TAG,"connectCacheDevice --- 在设备列表中已有该设备")
            }
        }
    }

    /**
     * 循环扫描附近所有蓝牙设备，每一轮扫描扫到设备就连接
     * 仅限于 标准的蓝牙名字 被获取到
     */
    @SuppressLint("MissingPermission")
    private fun toScanDevice() {
        // When the list is non-empty, every permission must be granted or the method returns
        // without scanning; an empty list skips the check.
        val permissions: Array<String> = mViewModel.getPermissionList()
        Log.i(TAG,"toScanDevice --- permissions = $permissions")
        if (permissions.isNotEmpty()) {
            var hasPermission = true
            for (permission in permissions) {
                if (!rxPermissions.isGranted(permission)) {
                    hasPermission = false
                    break
                }
            }
            Log.i(TAG,"toScanDevice --- hasPermission = $hasPermission")
            if (!hasPermission) {
                Log.i(TAG,"toScanDevice --- 没有权限，不进入扫描操作")
                return
            }
        }

        // A scan still running is cancelled first, so each call starts from an idle scanner.
        val bleContext = BleManager.getInstance()
        if (bleContext.scanSate != BleScanState.STATE_IDLE) {
            //判断是否已经扫描结束
            stopScan()//停止扫描
        }
        //开始扫描
        bleContext.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onScanning(bleDevice: BleDevice) {
                // Results are ignored while the page is not flagged active or the advertised name
                // is null or empty.
                if (isAddDeviceActivity && bleDevice.deviceName?.isNotEmpty() == true) {
                    Log.i(TAG,"toScanDevice --- bleDevice.deviceName = ${bleDevice.deviceName}")
                    val name = bleDevice.deviceName
                    // 蓝牙名字是否在可识别的名字列表中
                    val isTargetDevice = bluetoothNameList.any { device -> device == name }
                    // Names are matched exactly against bluetoothNameList; anything else is
                    // dropped.
                    if (!isTargetDevice) {
                        // 不是目标设备
                        return
                    }
                    Log.i(TAG,"toScanDevice --- 找到目标设备")
                    Log.i(TAG,"toScanDevice --- bleDevice.mac = ${bleDevice.mac}")

                    // The chip address, not the BLE mac, is compared with bound devices and used
                    // as the connectedDevices key.
                    val chipAddress = bleDevice.getChipAddress("onScanning")
                    Log.i(TAG,"toScanDevice --- chipAddress = $chipAddress")

                    val myDeviceList = getMyDeviceList("onScanning")
                    val deviceBeanList = ArrayList<DeviceBean>()
                    deviceBeanList.addAll(myDeviceList.first) // 第一类设备列表
                    deviceBeanList.addAll(myDeviceList.second) // 第二类设备列表

                    val hasDevice = deviceBeanList.any { device ->
                        device.mac == chipAddress
                    }
                    Log.i(TAG,"toScanDevice --- hasDevice = $hasDevice")

                    // Only unbound devices are connected; bound ones are passed over without any
                    // change.
                    if (!hasDevice) {
                        // 新建DeviceController并连接该设备
                        Log.i(TAG,"toScanDevice --- 未在设备列表中，去连接")
                        val deviceController = DeviceController(
                            bleDevice,
                            "0000FFF0-0000-1000-8000-00805F9B34FB",
                            "0000FFF1-0000-1000-8000-00805F9B34FB",
                            "0000FFF2-0000-1000-8000-00805F9B34FB"
                        )
                        // A device seen again in a later round is connected again, and its earlier
                        // controller is disconnected.
                        connectedDevices.put(chipAddress, deviceController)?.disconnect()
                        deviceController.connect("addDevice onScanning")
                        deviceController.deviceBean = null
                    } else {
                        // 有这个设备，跳过
                        Log.i(TAG,"toScanDevice --- 在设备列表中已有该设备")
                    }
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>) {
                // Each finished round starts the next while the page is active and doScan is true,
                // so scanning repeats until pause or destroy.
                if (isAddDeviceActivity && doScan) {// 页面在，需要扫描
                    // 每次扫描结束都停止扫描，然后再下一个循环扫描
                    stopScan()
                    toScanDevice() // 循环扫描
                }
            }
        })
    }

    /**
     * 停止扫描
     */
    @SuppressLint("MissingPermission")
    private fun stopScan() {
        // Returns without cancelling when the scan permission check reports the permission
        // missing.
        if (CommonUtil.noBlueScanPermission(this)) {//缺少扫描权限
            Log.i(TAG,"stopScan --- Android12或以上的设备，还没有蓝牙扫描的权限")
            return
        }
        BleManager.getInstance().cancelScan()
    }

    /**
     * Never assigned in this file; cancelled when a listed device sends a response code and in
     * onDestroy.
     */
    internal var codeTimer: CountDownTimer? = null

    /**
     * Safe to call when no timer exists; the field is nulled so a cancelled timer is never reused.
     */
    internal fun cancelCodeTimer(){
        codeTimer?.cancel()
        codeTimer = null
    }

    /**
     * Set as the binding's click handler in initView; titleBarLeft closes the page.
     */
    inner class ProxyClick {

        fun titleBarLeft() {
            Log.i(TAG,"===titleBarLeft===")
            // 返回
            Log.i(TAG,"titleBarLeft --- 点击返回")
            finish()
        }
    }
}
