/*
 * Runs a three-step flow that puts a device on Wi-Fi over Bluetooth and binds it. Step one takes
 * an SSID and password and can remember them in preferences as Gson JSON. Step two lets the user
 * put the device into setup mode. Step three checks permissions, Bluetooth and location, then
 * scans BLE for names taken from the intent's device type. Choosing a result stores it and opens a
 * confirm dialog. When updateLocalCode reports success, a BluFi client connects under a timeout
 * timer. After the MTU change, station-mode parameters go to DelayedWifiConfigureThread. A
 * successful post closes the client and calls startTime with the colon-free address.
 * bindDeviceState then reports the final outcome.
 */
package com.melrirex.mianchongsleep.module.device

import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import blufi.espressif.BlufiCallback
import blufi.espressif.BlufiClient
import blufi.espressif.params.BlufiConfigureParams
import blufi.espressif.params.BlufiParameter
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.WiFiBean
import com.lk.baselibrary.bean.Wifi
import com.lk.baselibrary.cache.newAddDeviceChipAddress
import com.lk.baselibrary.retrofit.response.DeviceTypeChildren
import com.lk.baselibrary.utils.CommonUtil
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.RequestPermissionListener
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.requestPermission
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.BleAutoAdapter
import com.melrirex.mianchongsleep.bean.ReturnResponse
import com.melrirex.mianchongsleep.ble.getBluetoothAdapter
import com.melrirex.mianchongsleep.databinding.ActivityAddDeviceM30Binding
import com.melrirex.mianchongsleep.widget.WifiPopupWindow
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 添加设备（1301/1303 床垫）页面：选择 Wi-Fi → 设备进入配网模式 → 搜索设备，经 BluFi 配网后绑定
 */
class AddDeviceM30Activity : BaseVMActivity<ActivityAddDeviceM30Binding, AddDeviceM30ViewModel>() {

    companion object {
        private const val TAG = "AddDeviceM30Activity"
        private const val SP_REMEMBER_WIFI = "remember_wifi_list"//记住密码的 Wi-Fi 列表
    }

    /**
     * Every new connection closes the previous client, and success, failure and destroy each close
     * and null it. So at most one client is held.
     */
    var mBlufiClient: BlufiClient? = null
    var macAddress = ""                          // 选中设备的蓝牙地址（AA:BB:CC:DD:EE:FF）
    var wiFiBean: WiFiBean? = null               // 下拉列表中选中的 Wi-Fi

    private var deviceChildren: DeviceTypeChildren? = null
    /**
     * Defaults to "1301" when the intent has no device type. It is passed to startTime with the
     * address.
     */
    private var typeCode = "1301"
    /**
     * A scan result is listed only if its advertised name equals one of these. With an empty list
     * nothing is ever listed.
     */
    private var bluetoothNameList = arrayListOf<String>()
    private val deviceAdapter = BleAutoAdapter()
    private var selectDevice: BluetoothDevice? = null
    private var wifiPopupWindow: WifiPopupWindow? = null
    private val gson = Gson()

    private var isRememberPassword = false
    private var isNoPassword = false
    private var isShowPassword = false
    private var isScanning = false
    private var isConfigured = false             // 已把 Wi-Fi 发给设备
    private var networkTimer: CountDownTimer? = null

    private lateinit var rxPermissions: RxPermissions
    private lateinit var enableBluetoothLauncher: ActivityResultLauncher<Intent>
    private lateinit var gpsSettingsLauncher: ActivityResultLauncher<Intent>
    private var permissionDialog: Dialog? = null
    /**
     * Set once hasPermission first runs and registers the Bluetooth state receiver. onDestroy
     * unregisters the receiver only when this is true.
     */
    private var isPermission = false

    override fun initView() {
        Log.i(TAG, "===initView===")
        enableBluetoothLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i(TAG, "initView --- result = $result")
            // Feeds isBlueOpen, whose observer starts or stops scanning while step three is shown.
            mViewModel.isBlueOpen.value = result.resultCode == RESULT_OK
            ToastUtil.toastLimit(getString(if (result.resultCode == RESULT_OK) R.string.open_blue_success else R.string.open_blue_failure))
        }
        gpsSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i(TAG, "checkGpsOpen --- result = $result")
            when (result.resultCode) {
                RESULT_OK -> ToastUtil.toastLimit(getString(R.string.open_location_success))
                RESULT_CANCELED -> ToastUtil.toastLimit(getString(R.string.open_location_failure))
            }
        }

        mBinding.click = ProxyClick()
        mBinding.lifecycleOwner = this
        rxPermissions = RxPermissions(this)

        // From Android 13 the typed getParcelableExtra overload is used. Older releases use the
        // untyped call.
        deviceChildren = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("device_children", DeviceTypeChildren::class.java)
        } else {
            intent.getParcelableExtra("device_children")
        }
        typeCode = deviceChildren?.typeCode ?: "1301"
        // For example, "A,,B" becomes [A, B]. A null bluetoothName becomes "", whose single empty
        // part is filtered out, leaving an empty list.
        bluetoothNameList = ArrayList(deviceChildren?.bluetoothName.orEmpty().split(",").filter { it.isNotEmpty() }) // Wi-Fi types are not in bluetoothNameMap
        Log.i(TAG, "initView --- deviceChildren = $deviceChildren --- bluetoothNameList = $bluetoothNameList")

        initRecyclerView()
        mViewModel.isBlueOpen.value = getBluetoothAdapter(this)?.isEnabled ?: false
        // Checks permissions on entry. Scanning itself still waits for step three.
        needPositionPermission()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")

        // 绑定结果：成功则刷新设备列表并回到首页
        mViewModel.bindDeviceState.observe(this, AddDeviceM30ActivityObserver {
            Log.i(TAG, "initViewObservable --- bindDeviceState = $it")
            // Null emissions are ignored. The loading UI and timer are cleared on both success and
            // failure.
            val response = it as ReturnResponse? ?: return@AddDeviceM30ActivityObserver
            cancelNetworkTimer()
            dismissLoadingDialog()
            if (response.isOK) {
                // Stored without colons, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, the same form
                // passed to startTime.
                newAddDeviceChipAddress = macAddress.replace(":", "")
                ToastUtil.toastLimit(getString(R.string.add_device_success))
                lifecycleScope.launch(block = AddDeviceM30ReloadDevicesAndReturnHome())
            } else {
                ToastUtil.toastLimit(response.msg.ifEmpty { getString(R.string.add_device_failure) })
            }
        })

        // 时区代码已设置：开始配网（60秒超时）
        mViewModel.updateLocalCode.observe(this, AddDeviceM30ActivityObserver {
            Log.i(TAG, "initViewObservable --- getUpdateLocalCode = $it")
            val response = it as ReturnResponse? ?: return@AddDeviceM30ActivityObserver
            if (!response.isOK) {
                ToastUtil.toastLimit(response.msg.ifEmpty { getString(R.string.device_network_failed) })
                return@AddDeviceM30ActivityObserver
            }
            // Nothing starts unless a device was picked from the list.
            val device = selectDevice ?: return@AddDeviceM30ActivityObserver
            // Scanning stops before the GATT connection to the chosen device.
            stopScan()
            showLoading(getString(R.string.device_networking))
            cancelNetworkTimer()
            networkTimer = WifiSetupTimeoutTimer(this).start()
            // Reset so that any disconnect during this attempt counts as a failure until
            // parameters are posted.
            isConfigured = false
            // Any previous client is closed before a new one is created for this device.
            mBlufiClient?.close()
            mBlufiClient = BlufiClient(this, device).apply {
                setGattCallback(GattCallback())
                setBlufiCallback(BlufiCallbackMain())
                connect()
            }
        })

        // 蓝牙开关：打开且在搜索页时开始扫描
        mViewModel.isBlueOpen.observe(this, AddDeviceM30ActivityObserver {
            Log.i(TAG, "initViewObservable --- isBlueOpen = $it")
            // Bluetooth changes are ignored before step three. Scanning then starts through
            // nextStepTwo and needPositionPermission instead.
            if (mBinding.svStepThree.visibility != View.VISIBLE) {
                return@AddDeviceM30ActivityObserver
            }
            if (it == true) {
                toScanDevice()
            } else {
                stopScan()
                ToastUtil.toastLimit(getString(R.string.please_open_bluetooth))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        stopScan()
        cancelNetworkTimer()
        mBlufiClient?.close()
        mBlufiClient = null
        wifiPopupWindow?.dismiss()
        permissionDialog?.dismiss()
        permissionDialog = null
        if (isPermission) {
            mViewModel.unregisterBluetoothStateReceiver(this)
        }
        isPermission = false
    }

    /**
     * ============= Wi-Fi 及 记住密码 =============
     */

    /**
     * 填入选中的 Wi-Fi 名称，记住过密码则一并填入
     */
    fun setWifiNameAndPassword() {
        // Without a selection nothing changes.
        val ssid = wiFiBean?.ssid ?: return
        Log.i(TAG, "setWifiNameAndPassword --- ssid = $ssid")
        mBinding.etWifiName.setText(ssid)
        // Matches on the exact SSID. The remember checkbox then shows whether a stored entry was
        // found.
        val remembered = readWifiList(RememberedWifiListTypeForFill().type)
            .firstOrNull { it.wifiName == ssid }
        mBinding.etPassword.setText(remembered?.wifiPassword ?: "")
        isRememberPassword = remembered != null
        setChecked(mBinding.tvRememberPassword, isRememberPassword)
    }

    private fun doRememberPassword(wifiName: String, password: String) {
        val list = readWifiList(RememberedWifiListTypeForSave().type)
        // An existing entry for the SSID is removed before adding, so each SSID is stored once and
        // the newest password wins.
        list.removeAll { it.wifiName == wifiName }
        list.add(Wifi(wifiName, password))
        SPUtil.putValue(SP_REMEMBER_WIFI, gson.toJson(list))
    }

    private fun doDeleteRememberPassword(wifiName: String) {
        val list = readWifiList(RememberedWifiListTypeForDelete().type)
        // Writes back only when an entry was actually removed.
        if (list.removeAll { it.wifiName == wifiName }) {
            SPUtil.putValue(SP_REMEMBER_WIFI, gson.toJson(list))
        }
    }

    private fun readWifiList(type: Type): ArrayList<Wifi> {
        val json = SPUtil.getValue(SP_REMEMBER_WIFI, "") as String
        // An empty stored value yields a fresh list instead of being parsed. The Type tells Gson
        // the list's element type.
        return if (json.isEmpty()) arrayListOf() else gson.fromJson(json, type)
    }

    private fun setChecked(textView: TextView, checked: Boolean) {
        // Only the start drawable is set. The 0s clear the top, end and bottom drawables.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (checked) R.mipmap.checkbox_select else R.mipmap.checkbox_unselect, 0, 0, 0
        )
    }

    /**
     * ============= 搜索设备 =============
     */

    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        // Starts from an empty mutable list so scan results can be appended with addData.
        deviceAdapter.setNewInstance(mutableListOf())
        mBinding.rvAddDevice.adapter = deviceAdapter
        deviceAdapter.setOnItemClickListener { _, _, position ->
            val item = deviceAdapter.getItem(position)
            Log.i(TAG, "initRecyclerView --- item = $item")
            // Kept for the networking step and for the address saved after binding.
            selectDevice = item.device
            macAddress = item.device.address
            DeviceDialog(
                this,
                getString(R.string.device_bind),
                getString(R.string.is_bind).format(item.device.name),
                getString(com.lk.baselibrary.R.string.sure),
                getString(com.lk.baselibrary.R.string.cancel)
            ).setOnClickListener(BindM30DeviceDialogListener(this)).show()
        }
    }

    private val scanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Results that advertise no name are dropped.
            val name = result.device.name ?: return
            if (bluetoothNameList.none { it == name }) return
            // Deduplicates by MAC address, because a BLE scan reports the same device many times.
            if (deviceAdapter.data.any { it.device.address == result.device.address }) return
            Log.i(TAG, "onScanResult --- 找到目标设备 name = $name --- address = ${result.device.address}")
            deviceAdapter.addData(result)
            mBinding.tvClickBindDevice.visibility = View.VISIBLE
        }
    }

    @SuppressLint("MissingPermission")
    private fun toScanDevice() {
        // Every permission in the list must be granted, otherwise the method returns without
        // scanning.
        if (!mViewModel.getPermissionList().all { rxPermissions.isGranted(it) }) {
            Log.i(TAG, "toScanDevice --- 没有权限，不进入扫描操作")
            return
        }
        val scanner = getBluetoothAdapter(this)?.bluetoothLeScanner ?: return
        // The flag blocks a second startScan with the same callback while one is running.
        if (isScanning) return
        Log.i(TAG, "toScanDevice --- 开始扫描")
        isScanning = true
        scanner.startScan(scanCallback)
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        // The flag is cleared before the permission check, so toScanDevice can start again even
        // when stopScan is skipped.
        if (!isScanning) return
        isScanning = false
        if (CommonUtil.noBlueScanPermission(this)) return
        getBluetoothAdapter(this)?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * ============= BluFi 配网 =============
     */

    private fun cancelNetworkTimer() {
        networkTimer?.cancel()
        networkTimer = null
    }

    /**
     * Shared failure path: it stops the timer, hides the loading dialog, shows the message and
     * drops the client.
     */
    private fun networkFailed(msgId: Int) {
        cancelNetworkTimer()
        dismissLoadingDialog()
        ToastUtil.toastLimit(getString(msgId))
        mBlufiClient?.close()
        mBlufiClient = null
    }

    inner class GattCallback : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            Log.i(TAG, "onConnectionStateChange --- status = $status --- newState = $newState")
            // A successful connect needs no action here. Once isConfigured is set, the client is
            // closed on purpose, so the disconnect that follows is not reported as a failure.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) return
            // GATT callbacks run off the main thread, so the UI work is posted with runOnUiThread.
            if (!isConfigured) runOnUiThread { networkFailed(R.string.device_connect_failed) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            Log.i(TAG, "onServicesDiscovered --- status = $status")
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            Log.i(TAG, "onMtuChanged --- mtu = $mtu --- status = $status")
            val configParams = BlufiConfigureParams()
            // Station mode makes the device join the selected router as a client.
            configParams.setOpMode(BlufiParameter.OP_MODE_STA)
            DelayedWifiConfigureThread(configParams, this@AddDeviceM30Activity).start()
        }
    }

    inner class BlufiCallbackMain : BlufiCallback() {
        override fun onPostConfigureParams(client: BlufiClient?, status: Int) {
            Log.i(TAG, "onPostConfigureParams --- status = $status")
            // BluFi callbacks are not on the main thread, and the view model call and the UI
            // updates need it.
            runOnUiThread {
                if (status == BlufiCallback.STATUS_SUCCESS) {
                    // Wi-Fi 已发给设备，开始查询设备是否在线
                    isConfigured = true
                    mBlufiClient?.close()
                    mBlufiClient = null
                    // The client is already closed, so from here progress is tracked through
                    // startTime and bindDeviceState, not the GATT link.
                    mViewModel.startTime(this@AddDeviceM30Activity, macAddress.replace(":", ""), typeCode)
                } else {
                    networkFailed(R.string.device_network_failed)
                }
            }
        }
    }

    /**
     * ============= 权限 =============
     */

    private fun needPositionPermission() {
        var permissionSuccess = mViewModel.hasLocationPermission(this)
        // When isBuildS is true, Bluetooth permission must also be granted, on top of location.
        if (mViewModel.isBuildS) permissionSuccess = permissionSuccess && mViewModel.hasBluePermission(this)
        Log.i(TAG, "needPositionPermission --- permissionSuccess = $permissionSuccess")
        if (permissionSuccess) {
            hasPermission()
            return
        }
        // Stops a second dialog from stacking when step two calls this again.
        if (permissionDialog?.isShowing == true) return
        permissionDialog = DeviceDialog(
            this,
            getString(R.string.allow_ble_permission_title),
            getString(R.string.allow_ble_permission_content),
            getString(R.string.permission_allow),
            getString(R.string.permission_refuse)
        ).setOnClickListener(object : DeviceDialog.OnClickListener {
            override fun onYesClick(dialog: DeviceDialog) {
                requestPermissions()
            }

            override fun onNoClick(dialog: DeviceDialog) {
                // Refusing the explanation closes the screen.
                finish()
            }
        })
        permissionDialog?.show()
    }

    private fun requestPermissions() {
        val permissions = mViewModel.getPermissionList()
        Log.i(TAG, "requestPermissions --- permissions = ${permissions.toList()}")
        // With an empty list there is nothing to ask for, so no callback runs.
        if (permissions.isEmpty()) return
        val errorHandler = RxErrorHandler.builder().with(this).responseErrorListener { _, e ->
            Log.e(TAG, "requestPermissions --- 出现RxError，获取权限失败 throwable = $e")
        }.build()
        requestPermission(object : RequestPermissionListener {
            override fun onRequestPermissionSuccess() {
                hasPermission()
            }

            override fun onRequestPermissionFailure(permissionList: List<String>) {
                permissionRefused()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissionList: List<String>) {
                permissionRefused()
            }
        }, rxPermissions, errorHandler, *permissions)
    }

    private fun permissionRefused() {
        // Both kinds of refusal take the same path: a hint that matches the permission set, then
        // the app settings screen.
        ToastUtil.toastLimit(getString(if (mViewModel.isBuildS) R.string.allow_position_location_ble else R.string.allow_position_location))
        mViewModel.openAppSettings(this)
    }

    private fun hasPermission() {
        // Repeat calls skip receiver registration and the GPS check. They scan when Bluetooth is
        // on and otherwise ask for it to be enabled.
        if (isPermission) {
            if (mViewModel.isBlueOpen.value == true) toScanDevice() else openBlueRequest()
            return
        }
        isPermission = true
        mViewModel.registerBluetoothStateReceiver(this)
        checkGpsOpen()
        val bluetoothAdapter = getBluetoothAdapter(this)
        if (bluetoothAdapter == null) {
            ToastUtil.toastLimit(getString(R.string.no_support_blue))
            mViewModel.isBlueOpen.value = false
            return
        }
        // Setting the value triggers the isBlueOpen observer, which scans only if step three is
        // visible.
        mViewModel.isBlueOpen.value = bluetoothAdapter.isEnabled
        if (!bluetoothAdapter.isEnabled) openBlueRequest()
    }

    private fun openBlueRequest() {
        // Comparing with false skips both an enabled adapter and a missing one (null).
        if (getBluetoothAdapter(this)?.isEnabled == false) {
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    private fun checkGpsOpen() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked. When it is off, the location settings screen opens
        // with a toast.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            ToastUtil.toastLimit(getString(R.string.please_open_location))
        }
    }

    inner class ProxyClick {

        fun titleBarLeft() {
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        /**
         * 第一步：确认 Wi-Fi 名称和密码
         */
        fun nextStepOne() {
            if (!EventIntervalUtil.canOperate()) return
            val wifiName = mBinding.etWifiName.text.toString().trim()
            val password = mBinding.etPassword.text.toString().trim()
            Log.i(TAG, "nextStepOne --- wifiName = $wifiName")
            if (wifiName.isEmpty()) {
                ToastUtil.toastLimit(getString(R.string.please_select_wifi))
                return
            }
            // A password is required unless the no-password option is ticked.
            if (!isNoPassword && password.isEmpty()) {
                ToastUtil.toastLimit(getString(R.string.input_wifi_password))
                return
            }
            // Saves only when remember is ticked and a password is used. Otherwise any stored
            // entry for this SSID is deleted.
            if (isRememberPassword && !isNoPassword) doRememberPassword(wifiName, password) else doDeleteRememberPassword(wifiName)
            mBinding.clStepOne.visibility = View.GONE
            mBinding.svStepTwo.visibility = View.VISIBLE
        }

        /**
         * 第二步：设备已进入配网模式，开始搜索
         */
        fun nextStepTwo() {
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "nextStepTwo --- 开始搜索设备")
            mBinding.svStepTwo.visibility = View.GONE
            mBinding.svStepThree.visibility = View.VISIBLE
            // Reruns the checks now that step three is visible, so a granted state can lead to
            // toScanDevice.
            needPositionPermission()
        }

        fun selectWifi() {
            if (!EventIntervalUtil.canOperate()) return
            // The popup is created once and reused on later taps.
            val popupWindow = wifiPopupWindow ?: WifiPopupWindow(this@AddDeviceM30Activity).apply {
                setOnSelectResultListener(WifiSelectionListener(this@AddDeviceM30Activity))
            }
            wifiPopupWindow = popupWindow
            popupWindow.showPopupWindow(mBinding.etWifiName)
        }

        fun showPassword() {
            isShowPassword = !isShowPassword
            mBinding.etPassword.transformationMethod =
                if (isShowPassword) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Puts the caret back at the end after the transformation method changes.
            mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
            mBinding.viewPassword.setImageResource(if (isShowPassword) R.mipmap.password_true else R.mipmap.password_false)
        }

        fun rememberPassword() {
            isRememberPassword = !isRememberPassword
            setChecked(mBinding.tvRememberPassword, isRememberPassword)
        }

        fun wifiNoPassword() {
            isNoPassword = !isNoPassword
            setChecked(mBinding.tvWifiNoPassword, isNoPassword)
            // Ticking no-password clears the password and disables the field. Unticking re-enables
            // it empty.
            if (isNoPassword) mBinding.etPassword.setText("")
            mBinding.etPassword.isEnabled = !isNoPassword
        }
    }
}
