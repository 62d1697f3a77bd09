/*
 * Runs the add-device screen. Once the required permissions are granted, it asks for Bluetooth and
 * location to be turned on, scans for BLE peripherals whose advertised names appear in a list from
 * the view model, and opens a DeviceController connection to each matching chip address not
 * already in the user's two device lists. Connected peripherals reach the on-screen list only
 * through EventBus events. Those events also carry the pairing reply that starts the server bind,
 * and the disconnect notices that remove rows. The isBlueOpen LiveData switches the layout between
 * the "Bluetooth off" panel, the scan animation and the device list, and each true value starts a
 * new scan. On destroy, every controller except the one just bound is cached and disconnected.
 */
package com.melrirex.mianchongsleep.module.device

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.cache.cacheDeviceList
import com.lk.baselibrary.cache.isAddDeviceActivity
import com.lk.baselibrary.cache.newAddDeviceChipAddress
import com.lk.baselibrary.retrofit.response.DeviceTypeChildren
import com.lk.baselibrary.utils.CommonUtil
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.RequestPermissionListener
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.requestPermission
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.BluetoothDeviceAdapter
import com.melrirex.mianchongsleep.bean.AddDeviceBean
import com.melrirex.mianchongsleep.ble.DeviceController
import com.melrirex.mianchongsleep.ble.addCacheDevice
import com.melrirex.mianchongsleep.ble.getBluetoothAdapter
import com.melrirex.mianchongsleep.ble.getChipAddress
import com.melrirex.mianchongsleep.ble.getMyDeviceList
import com.melrirex.mianchongsleep.ble.getSoftwareNameFromSp
import com.melrirex.mianchongsleep.databinding.ActivityAddDeviceBinding
import com.melrirex.mianchongsleep.utils.stopBreathing
import com.melrirex.mianchongsleep.utils.startBreathingRecursive
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddDeviceActivity :
    BaseVMActivity<ActivityAddDeviceBinding, AddDeviceViewModel>() {

    companion object {
        private const val TAG = "AddDeviceActivity"
    }

    /**
     * Cancelled and cleared by cancelCodeTimer on a pairing reply and in onDestroy; nulling it
     * lets cancelCodeTimer run any number of times without effect.
     */
    var codeTimer: CountDownTimer? = null

    private lateinit var rxPermissions: RxPermissions

    /**
     * Rows are added to and removed from deviceList directly, and each change is followed by a
     * notify call on this adapter.
     */
    private val deviceAdapter = BluetoothDeviceAdapter()
    private val deviceList = arrayListOf<AddDeviceBean>()

    /**
     * Stays true until onDestroy; onScanFinished restarts the scan only while this and
     * isAddDeviceActivity are both true.
     */
    private var doScan = true
    /**
     * Set from the tapped row before the bind dialog opens, even if the dialog is then cancelled;
     * a pairing reply with code 3 binds this device's chip address, and reports failure when it is
     * null.
     */
    private var selectDevice: BleDevice? = null

    /**
     * Keyed by the chip address from getChipAddress, so a later put for the same address replaces
     * the earlier entry; onDestroy walks these keys to decide which controllers to disconnect,
     * then clears the map.
     */
    val connectedDevices = ConcurrentHashMap<String, DeviceController>()

    /**
     * Read from the "device_children" intent extra and may be null; when null, event 2 never adds
     * rows and binding falls back to type code "1501".
     */
    private var deviceChildren: DeviceTypeChildren? = null

    /**
     * Exact advertised names the scan accepts; when this is empty, every scan result is ignored.
     */
    private var bluetoothNameList = arrayListOf<String>()

    /**
     * Both launchers are registered first because initBT and checkGpsOpen launch them through
     * needPositionPermission below, and reading a lateinit launcher before it is assigned would
     * throw.
     */
    override fun initView() {
        Log.i(TAG, "===initView===")
        enableBluetoothLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.i(TAG, "initView --- result = ${result}")
            // Setting true triggers the isBlueOpen observer, which connects cached devices and
            // starts scanning.
            if (result.resultCode == RESULT_OK) {
                mViewModel.isBlueOpen.value = true
                ToastUtil.toastLimit(getString(R.string.open_blue_success))
            } else {
                mViewModel.isBlueOpen.value = false
                ToastUtil.toastLimit(getString(R.string.open_blue_failure))
            }
        }
        gpsSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.i(TAG, "checkGpsOpen --- result = ${result}")
            // The result only picks a toast; location state is not checked again here, and any
            // other result code does nothing.
            when (result.resultCode) {
                Activity.RESULT_OK -> ToastUtil.toastLimit(getString(R.string.open_location_success))
                Activity.RESULT_CANCELED -> ToastUtil.toastLimit(getString(R.string.open_location_failure))
                else -> return@registerForActivityResult
            }
        }

        // The name list is always fetched for "1501", whatever type code deviceChildren carries.
        bluetoothNameList = mViewModel.getBluetoothNameList("1501")
        Log.i(TAG, "initView --- bluetoothNameList = ${bluetoothNameList}")

        rxPermissions = RxPermissions(this)
        mBinding.click = ProxyClick()
        mBinding.lifecycleOwner = this

        // The typed getParcelableExtra overload exists only from API 33; older releases use the
        // untyped form.
        deviceChildren = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra<DeviceTypeChildren>("device_children", DeviceTypeChildren::class.java)
        } else {
            intent.getParcelableExtra<DeviceTypeChildren>("device_children")
        }
        Log.i(TAG, "initView --- deviceChildren = ${deviceChildren}")

        initRecyclerView()
        val bluetoothAdapter = getBluetoothAdapter(this)
        // Seeds the layout from the adapter's current state before permissions are checked; a
        // device with no adapter counts as off.
        mViewModel.isBlueOpen.value = bluetoothAdapter?.isEnabled ?: false
        needPositionPermission()

    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        mViewModel.isBlueOpen.observe(
            this, Observer {
                Log.i(TAG, "initViewObservable --- isBlueOpen = ${it}")
                if (it) {

                    Log.i(TAG, "isBlueOpen --- 蓝牙已开启")
                    // With no rows yet, the breathing scan placeholder shows; otherwise the list
                    // and tips show and the breathing effect stops.
                    val emptyList = deviceList.isEmpty()

                    mBinding.apply {
                        llBleNoOpen.visibility = View.GONE
                        ivLoading.visibility = View.VISIBLE
                        ivLoading.animation = AnimationUtils.loadAnimation(this@AddDeviceActivity, R.anim.loading)
                        llBleScan.visibility = if (emptyList) View.VISIBLE else View.GONE
                        rvDevice.visibility = if (emptyList) View.GONE else View.VISIBLE
                        tvTips.visibility = if (emptyList) View.GONE else View.VISIBLE
                        if (emptyList) {
                            ivScanDevice.startBreathingRecursive()
                        } else {
                            ivScanDevice.stopBreathing()
                        }
                    }

                    connectCacheDevice()
                    toScanDevice()
                } else {

                    Log.i(TAG, "isBlueOpen --- 蓝牙已关闭")
                    dismissLoadingDialog()

                    mBinding.apply {
                        llBleNoOpen.visibility = View.VISIBLE
                        ivLoading.visibility = View.VISIBLE
                        ivLoading.animation = AnimationUtils.loadAnimation(this@AddDeviceActivity, R.anim.loading)
                        ivLoading.visibility = View.GONE
                        ivLoading.clearAnimation()
                        llBleScan.visibility = View.GONE
                        rvDevice.visibility = View.GONE
                        tvTips.visibility = View.GONE
                        ivScanDevice.stopBreathing()
                    }

                    ToastUtil.toastLimit(getString(R.string.please_open_bluetooth))

                }
            }
        )
        mViewModel.bindDeviceResult.observe(this, Observer {
            Log.i(TAG, "initViewObservable --- bindDeviceResult = ${it}")
            // A null result and a result without data both end as a failure toast; the server's
            // msg is preferred when present.
            if (it == null) {
                ToastUtil.toastLimit(getString(R.string.add_device_failure))
                return@Observer
            }
            val deviceBean = it.data
            if (deviceBean == null) {
                val msg = it.msg ?: getString(R.string.add_device_failure)
                ToastUtil.toastLimit(msg)
                return@Observer
            }
            // Only a non-null devicename counts as success; otherwise the observer returns with no
            // toast.
            if (deviceBean.devicename != null ) {
                val mac = deviceBean.mac
                Log.i(TAG, "bindDeviceResult --- mac = ${mac}")
                // The server's mac is stored in the global newAddDeviceChipAddress and in
                // addDeviceSuccess, which onDestroy compares with connectedDevices keys to keep
                // this connection open.
                newAddDeviceChipAddress = mac
                addDeviceSuccess = Pair(mac, true)   // 当前添加成功设备不断连接
                ToastUtil.toastLimit(getString(R.string.add_device_success))
                // lifecycleScope cancels the coroutine if the activity is destroyed first.
                lifecycleScope.launch {
                    bindSuccessCoroutine()
                }
            }
        })
    }
    override fun onResume() {
        super.onResume()
        // isAddDeviceActivity is a shared flag that onScanning and onScanFinished read; results
        // arriving while paused are dropped.
        isAddDeviceActivity = true
    }

    override fun onPause() {
        super.onPause()
        isAddDeviceActivity = false
    }

    /**
     * Observers are removed and flags cleared before controllers are walked, so no LiveData change
     * or scan callback can act on this screen while it tears down.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        mViewModel.isBlueOpen.removeObservers(this)
        mViewModel.bindDeviceResult.removeObservers(this)
        Log.i(TAG, "onDestroy --- isPermission = ${isPermission}")
        // The receiver was registered only in hasPermission, which also set isPermission, so the
        // unregister call stays paired with it.
        if (isPermission) {
            mViewModel.unregisterBluetoothStateReceiver(this)
        }
        isPermission = false
        isAddDeviceActivity = false
        mBinding.ivLoading.clearAnimation()
        mBinding.ivScanDevice.stopBreathing()
        if (permissionDialog != null) {
            permissionDialog?.dismiss()
        }
        permissionDialog = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(context)
        }
        // Clearing doScan stops onScanFinished from starting another scan.
        doScan = false
        cancelCodeTimer()
        Log.i(TAG, "onDestroy --- connectedDevices.size = ${connectedDevices.keys.size}")
        Log.i(TAG, "onDestroy --- addDeviceSuccess = ${addDeviceSuccess}")
        val keys: Enumeration<String> = connectedDevices.keys()
        while (keys.hasMoreElements()) {
            val chipAddress: String = keys.nextElement()
            Log.i(TAG, "onDestroy --- chipAddress = ${chipAddress}")
            // A controller is kept only when a bind succeeded and its key equals the bound mac.
            // Example: with keys A and B and addDeviceSuccess = (A, true), A stays connected while
            // B is cached and disconnected; before any bind the first value is empty, so every key
            // is disconnected.
            if (addDeviceSuccess.first.isNotEmpty() && chipAddress == addDeviceSuccess.first && addDeviceSuccess.second) {
                // 添加成功的，不断开
                Log.i(TAG, "onDestroy --- 当前添加成功的设备不断开连接")
            } else {
                // 未添加，断开
                Log.i(TAG, "onDestroy ---未添加的设备断开连接--- connectedDevices[${chipAddress}] = ${connectedDevices[chipAddress]}")
                // The BleDevice goes back to the cache before its controller disconnects, so
                // connectCacheDevice can try it again later.
                addCacheDevice(connectedDevices[chipAddress]?.bleDevice)
                connectedDevices[chipAddress]?.disconnect()
            }

        }
        // Only the references are dropped here; the kept controller is not disconnected.
        connectedDevices.clear()

    }

    /**
     * ==========================================================================================
     * 权限相关
     * ==========================================================================================
     */
    private lateinit var enableBluetoothLauncher: ActivityResultLauncher<Intent>

    private lateinit var gpsSettingsLauncher: ActivityResultLauncher<Intent>

    /**
     * From S onward both location and BLE permissions are needed, from M only location, and below
     * M nothing is requested. If anything is missing, a dialog offers to request it, and refusing
     * closes the screen.
     */
    private fun needPositionPermission() {
        Log.i(TAG, "===needPositionPermission===");
        var permissionSuccess = mViewModel.hasLocationPermission(this)
        val permissionBLE = mViewModel.hasBluePermission(this)
        Log.i(TAG, "needPositionPermission --- isBuildS = ${mViewModel.isBuildS}")
        Log.i(TAG, "needPositionPermission --- isBuildM = ${mViewModel.isBuildM}")
        Log.i(TAG, "needPositionPermission --- hasLocationPermission = ${permissionSuccess}")
        Log.i(TAG, "needPositionPermission --- hasBluePermission = ${permissionBLE}")
        if (mViewModel.isBuildS) {
            permissionSuccess = permissionSuccess && permissionBLE
        } else if (mViewModel.isBuildM) {
            // 定位权限
        } else {
            // SDK 小于 23
            permissionSuccess = true
        }
        Log.i(TAG, "needPositionPermission --- permissionSuccess = ${permissionSuccess}")
        if (permissionSuccess) {
            hasPermission()

        } else {
            val title = getString(R.string.allow_ble_permission_title)
            val content = getString(R.string.allow_ble_permission_content)
            val trueBtn = getString(R.string.permission_allow)
            val falseBtn = getString(R.string.permission_refuse)
            val dialog = DeviceDialog(this, title, content, trueBtn, falseBtn)
            dialog.setOnClickListener(object : DeviceDialog.OnClickListener {
                override fun onYesClick(dialog: DeviceDialog) {
                    requestPermissions()
                }

                override fun onNoClick(dialog: DeviceDialog) {
                    finish()
                }

            })
            // Kept in a field so onDestroy can dismiss it if the screen closes while it is
            // showing.
            permissionDialog = dialog
            permissionDialog?.show()
        }
    }

    /**
     * Holds only the permission dialog; the bind dialogs built in initRecyclerView use a local
     * variable of the same name.
     */
    private var permissionDialog: Dialog? = null

    /**
     * True once hasPermission has run; tells onDestroy whether the Bluetooth state receiver needs
     * unregistering.
     */
    private var isPermission = false

    /**
     * An empty permission list returns without calling hasPermission, so nothing further happens.
     * A denial, with or without "ask never again", shows a toast and opens app settings with no
     * retry on return. Rx errors are only logged.
     */
    private fun requestPermissions() {
        Log.i(TAG, "requestPermissions --- 权限申请")
        val permissionList = mViewModel.getPermissionList()
        Log.i(TAG, "requestPermissions --- permissions = ${permissionList}")
        if (permissionList.isEmpty()) {
            return
        }
        val errorHandler: RxErrorHandler =
            RxErrorHandler.builder()
                .with(this)
                .responseErrorListener { context, throwable ->
                    Log.e(TAG, "requestPermissions --- 出现RxError，获取权限失败")
                    Log.e(TAG, "requestPermissions --- throwable = ${throwable}")
                }
                .build()

        val requestPermissionListener = object : RequestPermissionListener {

            override fun onRequestPermissionSuccess() {
                Log.i(TAG, "requestPermissions --- onRequestPermissionSuccess")
                hasPermission()
            }

            override fun onRequestPermissionFailure(permissionList: List<String>) {
                // 权限拒绝
                Log.i(TAG, "requestPermissions --- onRequestPermissionFailure")
                ToastUtil.toastLimit(getString(if (mViewModel.isBuildS) R.string.allow_position_location_ble else R.string.allow_position_location))
                mViewModel.openAppSettings(this@AddDeviceActivity)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissionList: List<String>) {
                // 权限拒绝
                Log.i(TAG, "requestPermissions --- onRequestPermissionFailureWithAskNeverAgain")
                ToastUtil.toastLimit(getString(if (mViewModel.isBuildS) R.string.allow_position_location_ble else R.string.allow_position_location))
                mViewModel.openAppSettings(this@AddDeviceActivity)
            }
        }

        requestPermission(requestPermissionListener, rxPermissions, errorHandler, *permissionList)

    }

    /**
     * Order matters: initBT sets isBlueOpen, which can start a scan at once, then location is
     * checked and the state receiver is registered.
     */
    private fun hasPermission() {
        isPermission = true
        initBT()
        checkGpsOpen()
        mViewModel.registerBluetoothStateReceiver(this)
    }

    /**
     * 初始化蓝牙
     */
    private fun initBT() {
        Log.i(TAG, "initBT --- 初始化蓝牙")
        val bluetoothAdapter = getBluetoothAdapter(this)
        if (bluetoothAdapter != null) {
            val isBluetoothEnable = bluetoothAdapter.isEnabled
            Log.i(TAG, "initBT --- isBluetoothEnable = ${isBluetoothEnable}")
            mViewModel.isBlueOpen.value = isBluetoothEnable
            if (!isBluetoothEnable) {
                // 蓝牙已关闭, 请求打开蓝牙
                openBlueRequest()
            }
        } else {

            Log.i(TAG, "initBT --- 设备不支持蓝牙")
            ToastUtil.toastLimit(getString(R.string.no_support_blue))
            mViewModel.isBlueOpen.value = false
        }
    }

    /**
     * 打开蓝牙请求
     */
    private fun openBlueRequest() {
        Log.i(TAG, "===openBlueRequest===请求打开蓝牙===")
        val bluetoothAdapter = getBluetoothAdapter(this)
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled) {
                // 蓝牙已关闭, 请求打开蓝牙
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                enableBluetoothLauncher.launch(enableBtIntent)
            }
        }
    }

    /**
     * 检测手机 GPS 是否开启
     */
    private fun checkGpsOpen() {
        Log.i(TAG, "checkGpsOpen --- 检查GPS开启状态")
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // 判断gps是否正常启动
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        Log.i(TAG, "checkGpsOpen --- isGpsEnabled = ${isGpsEnabled}")
        if (!isGpsEnabled) {
            // 未开启地理位置, 请求打开地理位置
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            gpsSettingsLauncher.launch(intent)
            ToastUtil.toastLimit(getString(R.string.please_open_location))
        } else {
            Log.i(TAG, "checkGPSOpen --- 位置功能已开启")
        }
    }

    /**
     * ==========================================================================================
     * Listener
     * ==========================================================================================
     */
    inner class ProxyClick {
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        /**
         * 点击开启蓝牙
         */
        fun openBluetooth() {
            Log.i(TAG, "===openBluetooth===")
            Log.i(TAG, "openBluetooth --- 点击开启蓝牙")
            // Taps are ignored whenever EventIntervalUtil.canOperate() returns false.
            if (!EventIntervalUtil.canOperate()) {
                return
            }
            openBlueRequest()
        }
    }

    /**
     * ==========================================================================================
     * RecyclerView
     * ==========================================================================================
     */
    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        deviceList.clear()
        deviceAdapter.setNewInstance(deviceList)
        deviceAdapter.notifyDataSetChanged()
        mBinding.rvDevice.adapter = deviceAdapter
        deviceAdapter.setOnItemClickListener { _, _, position ->
            val item = deviceAdapter.getItem(position)
            selectDevice = item.bleDevice
            Log.i(TAG, "bleDeviceAdapter --- item = ${item}")
            Log.i(TAG, "bleDeviceAdapter --- position = ${position}")
            Log.i(TAG, "bleDeviceAdapter --- selectDevice = ${selectDevice}")
            if (selectDevice != null && selectDevice?.device != null) {
                // 蓝牙设备绑定
                val title = getString(R.string.device_bind)
                val content = String.format(getString(R.string.is_bind), item.name)
                val trueBtn = getString(com.lk.baselibrary.R.string.sure)
                val falseBtn = getString(com.lk.baselibrary.R.string.cancel)
                val permissionDialog = DeviceDialog(this, title, content, trueBtn, falseBtn)
                permissionDialog.setOnClickListener(ItemBindClickListener(this@AddDeviceActivity, item))
                permissionDialog.show()
            }
        }
    }

    /**
     * 已在后台扫描的设备，连接上
     */
    private fun connectCacheDevice() {
        Log.i(TAG, "connectCacheDevice --- cacheDeviceList.size=${cacheDeviceList.size}")
        cacheDeviceList.map { bleDevice ->
            Log.i(TAG, "connectCacheDevice --- bleDevice = ${bleDevice}")
            if (bleDevice != null) {
                val chipAddress = bleDevice.getChipAddress("onScanning")
                Log.i(TAG, "connectCacheDevice --- chipAddress = ${chipAddress}")

                val myDeviceList = getMyDeviceList("onScanning")
                // The two lists in the returned Pair are merged, and a device counts as known when
                // any entry's mac equals its chip address.
                val flatList = listOf(myDeviceList.first, myDeviceList.second).flatten()
                val hasDevice = flatList.any {
                    it.mac == chipAddress
                }
                Log.i(TAG, "connectCacheDevice --- hasDevice = ${hasDevice}")
                if (!hasDevice) {
                    Log.i(TAG, "connectCacheDevice --- 未在设备列表中，去连接")
                    val controller = DeviceController(
                        bleDevice,
                        "0000FFF0-0000-1000-8000-00805F9B34FB",
                        "0000FFF1-0000-1000-8000-00805F9B34FB",
                        "0000FFF2-0000-1000-8000-00805F9B34FB"
                    )
                    connectedDevices.put(chipAddress, controller)
                    controller.connect("addDevice onScanning")
                    // deviceBean is cleared after connect is called.
                    controller.deviceBean = null
                } else {
                    Log.i(TAG, "connectCacheDevice --- 在设备列表中已有该设备")
                }
            }
        }
    }

    /**
     * 开始扫描
     */
    private fun toScanDevice() {
        val permissionList = mViewModel.getPermissionList()
        Log.i(TAG, "toScanDevice --- permissions = ${permissionList}")
        if (!permissionList.isNullOrEmpty()) {
            val hasPermission =  permissionList.all {
                rxPermissions.isGranted(it)
            }
            Log.i(TAG, "toScanDevice --- hasPermission = ${hasPermission}")
            if (!hasPermission) {
                Log.i(TAG, "toScanDevice --- 没有权限，不进入扫描操作")
                return
            }
        }

        val bleManager = BleManager.getInstance()
        if (bleManager.scanSate != BleScanState.STATE_IDLE) {
            stopScan()
        }
        bleManager.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onScanning(bleDevice: BleDevice) {
                if (isAddDeviceActivity) {
                    if (!bleDevice.deviceName.isNullOrEmpty()) {
                        Log.i(TAG, "toScanDevice --- bleDevice.deviceName = ${bleDevice.deviceName}")
                        if (bluetoothNameList.isEmpty()) {
                            return
                        }
                        for (item in bluetoothNameList) {
                            if (bleDevice.deviceName == item) {
                                Log.i(TAG, "toScanDevice --- 找到目标设备")
                                Log.i(TAG, "toScanDevice --- bleDevice.mac = ${bleDevice.mac}")
                                val chipAddress = bleDevice.getChipAddress("onScanning")
                                Log.i(TAG, "toScanDevice --- chipAddress = ${chipAddress}")
                                val myDeviceList = getMyDeviceList("onScanning")
                                val flatList = listOf(myDeviceList.first, myDeviceList.second).flatten()
                                val hasDevice = flatList.any {
                                    it.mac == chipAddress
                                }
                                Log.i(TAG, "toScanDevice --- hasDevice = ${hasDevice}")
                                if (!hasDevice) {
                                    Log.i(TAG, "toScanDevice --- 未在设备列表中，去连接")
                                    val controller = DeviceController(
                                        bleDevice,
                                        "0000FFF0-0000-1000-8000-00805F9B34FB",
                                        "0000FFF1-0000-1000-8000-00805F9B34FB",
                                        "0000FFF2-0000-1000-8000-00805F9B34FB"
                                    )
                                    connectedDevices.put(chipAddress, controller)
                                    controller.connect("addDevice onScanning")
                                    controller.deviceBean = null
                                } else {
                                    Log.i(TAG, "toScanDevice --- 在设备列表中已有该设备")
                                }
                                // Stops after the first matching name, so one result creates at
                                // most one controller.
                                return
                            }
                        }
                    }
                }
            }

            // Each finished scan starts another while the screen is in the foreground, giving a
            // continuous loop. onResume only sets the flag, so a loop that ended while paused
            // stays stopped until isBlueOpen is set true again.
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                if (isAddDeviceActivity) {
                    // 继续扫描
                    if (doScan) {
                        stopScan()
                        toScanDevice()
                    }
                }
            }

        })
    }

    private fun stopScan() {
        // Cancelling is skipped when CommonUtil.noBlueScanPermission reports no scan permission.
        if (CommonUtil.noBlueScanPermission(this)) {
            Log.i(TAG, "stopScan --- Android12或以上的设备，还没有蓝牙扫描的权限")
            return
        }
        BleManager.getInstance()
            .cancelScan()
    }

    private fun cancelCodeTimer() {
        codeTimer?.cancel()
        codeTimer = null
    }

    /**
     * First is the bound chip address and second is the success flag; the empty first value means
     * nothing has been bound.
     */
    private var addDeviceSuccess = Pair("", false)

    /**
     * Runs on the main thread, so the list and views can be changed directly. Codes other than 3,
     * 2 and 6 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMain(eventBusCode: EventBusCode) {
        Log.i(TAG, "===EventMain===")
        Log.i(TAG, "EventMain --- code = ${eventBusCode.code}")
        Log.i(TAG, "EventMain --- msg = ${eventBusCode.msg}")
        when (eventBusCode.code) {
            3 -> {
                // 配对码应答
                Log.i(TAG, "EVENT_BUS_BLE_CODE --- 配对码应答")
                dismissLoadingDialog()
                cancelCodeTimer()
                val result = eventBusCode.msg
                // Only "00" leads to the bind call, which sends the chip address of selectDevice,
                // the software name stored for that address, and deviceChildren's type code or
                // "1501". Any other reply shows a failure toast.
                if (result == "00") {
                    Log.i(TAG, "EVENT_BUS_BLE_CODE --- selectDevice = ${selectDevice}")
                    if (selectDevice == null) {
                        ToastUtil.toastLimit(getString(R.string.add_device_failure))
                        return
                    }
                    val chipAddress = selectDevice!!.getChipAddress("EVENT_BUS_BLE_CODE")
                    val version: String = getSoftwareNameFromSp(chipAddress)
                    val typeCode = deviceChildren?.typeCode ?: "1501"
                    Log.i(TAG, "EVENT_BUS_BLE_CODE --- chipAddress = ${chipAddress}")
                    Log.i(TAG, "EVENT_BUS_BLE_CODE --- version = ${version}")
                    Log.i(TAG, "EVENT_BUS_BLE_CODE --- typeCode = ${typeCode}")
                    mViewModel.bindDevice(chipAddress, version, typeCode)
                } else {
                    ToastUtil.toastLimit(getString(R.string.add_device_failure))
                }
            }
            2 -> {
                // 添加设备到设备列表
                Log.i(TAG, "EVENT_BUS_ADD_DEVICE --- 添加设备到设备列表中")
                val bleDevice: BleDevice? = eventBusCode.bleDevice
                if (bleDevice == null) {
                    return
                }
                Log.i(TAG, "EVENT_BUS_ADD_DEVICE --- bleDevice = ${bleDevice}")
                // Rows are de-duplicated by mac, and nothing is added while deviceChildren is
                // null; the event's msg becomes the row's fifth AddDeviceBean field.
                val hadAdd = deviceList.any {
                    it.bleDevice.mac == bleDevice.mac
                }
                Log.i(TAG, "EVENT_BUS_ADD_DEVICE --- hadAdd = ${hadAdd}")
                Log.i(TAG, "EVENT_BUS_ADD_DEVICE --- deviceChildren = ${deviceChildren}")
                if (!hadAdd && deviceChildren != null) {
                    Log.i(TAG, "EVENT_BUS_ADD_DEVICE --- 添加设备")
                    val addDeviceBean = AddDeviceBean(
                        deviceChildren!!.name,
                        deviceChildren!!.typeCode,
                        deviceChildren!!.iconUrl ?: "",
                        deviceChildren!!.linkWay ?: "",
                        eventBusCode.msg,
                        bleDevice
                    )
                    Log.i(TAG, "EVENT_BUS_ADD_DEVICE --- addDeviceBean = ${addDeviceBean}")
                    deviceList.add(addDeviceBean)
                    deviceAdapter.notifyDataSetChanged()
                    Log.i(TAG, "EVENT_BUS_ADD_DEVICE --- deviceAdapter.data.size = ${deviceAdapter.data.size}")
                    // The first added row replaces the scan placeholder with the list.
                    mBinding.apply {
                        llBleNoOpen.visibility = View.GONE
                        llBleScan.visibility = View.GONE
                        rvDevice.visibility = View.VISIBLE
                        tvTips.visibility = View.VISIBLE
                    }
                }
            }
            6 -> {
                // 蓝牙连接状态
                Log.i(TAG, "EVENT_BUS_BLE_DISCONNECT --- 蓝牙连接状态")
                Log.i(TAG, "EVENT_BUS_BLE_DISCONNECT --- doubleMsg = ${eventBusCode.doubleMsg}")
                // Forced disconnects leave the list untouched.
                val isForceDisconnect = eventBusCode.doubleMsg?.second ?: false
                if (isForceDisconnect) {
                    return
                }

                val chipAddress = eventBusCode.doubleMsg?.first ?: ""
                // A missing address becomes "", which matches only rows whose chip address is
                // empty. Example: rows [A, B] and a disconnect for B remove index 1 and notify
                // position 1.
                val currentPosition = deviceList.indexOfFirst { item: AddDeviceBean ->
                    return@indexOfFirst  item.bleDevice.getChipAddress("EVENT_BUS_BLE_DISCONNECT") == chipAddress
                }
                Log.i(TAG, "EVENT_BUS_BLE_DISCONNECT --- currentPosition = ${currentPosition}")
                if (-1 != currentPosition) {
                    deviceList.removeAt(currentPosition)
                    deviceAdapter.notifyItemRemoved(currentPosition)
                    // An emptied list hides only the tips; the list view stays visible and the
                    // scan placeholder is not shown again.
                    if (deviceAdapter.data.isEmpty()) {
                        mBinding.tvTips.visibility = View.GONE
                    }
                }
            }
        }

    }


}
