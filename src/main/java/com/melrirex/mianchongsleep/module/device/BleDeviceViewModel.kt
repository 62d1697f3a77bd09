/*
 * Tracks whether the Bluetooth adapter is on and answers permission questions for the device
 * screens. An activity registers the receiver, which turns adapter-state broadcasts into the
 * isBlueOpen LiveData, and must later unregister it with the same activity; the isRegister flag
 * guards that call. The permission checks and the runtime permission list both branch on the API
 * 31 boundary. A cached name map is looked up by key and split into a list of Bluetooth names.
 */
package com.melrirex.mianchongsleep.module.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.cache.bluetoothNameMap
import com.lk.baselibrary.utils.ALL_PERMISSIONS_M
import com.lk.baselibrary.utils.ALL_PERMISSIONS_S

/**
 * 设备相关功能
 */
open class BleDeviceViewModel : ViewModel() {

    /**---------------------------------------------蓝牙---------------------------------------------*/

    private var isRegister = false               // 是否注册了广播

    /**
     * Starts false and changes only when the receiver sees STATE_ON or STATE_OFF; the two turning
     * states leave the last value in place.
     */
    val isBlueOpen = MutableLiveData(false)      // 蓝牙是否启用

    /**
     * Exactly one of isBuildS and isBuildM is true, since they test the same API level from
     * opposite sides.
     */
    val isBuildS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S    // 是否是Android 12版本

    val isBuildM = Build.VERSION.SDK_INT < Build.VERSION_CODES.S     // 是否低于Android 12版本

    /**
     * 注册蓝牙启用状态监听广播
     * */
    fun registerBluetoothStateReceiver(activity: Activity) {
        Log.i(TAG, "registerBluetoothStateReceiver --- 注册蓝牙启用状态监听广播")

        // Both actions reach the receiver, but only the adapter-state extra on the intent updates
        // isBlueOpen.
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)      // 设备断开连接
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)        // 蓝牙状态改变
        }

        // With no handler given, onReceive runs on the main thread, which lets the receiver assign
        // isBlueOpen.value directly.
        activity.registerReceiver(mBluetoothStateReceiver, filter)

        isRegister = true
    }

    /**
     * 反注册蓝牙启用状态监听广播
     * */
    fun unregisterBluetoothStateReceiver(activity: Activity) {
        Log.i(TAG, "unregisterBluetoothStateReceiver --- 反注册蓝牙启用状态监听广播")

        Log.i(TAG, "unregisterBluetoothStateReceiver --- isRegister=$isRegister")

        // Skipping the call when nothing was registered avoids the IllegalArgumentException that
        // unregisterReceiver throws for an unknown receiver.
        if (isRegister) {
            activity.unregisterReceiver(mBluetoothStateReceiver)
        }
    }

    private var mBluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            Log.i(TAG, "===mBluetoothStateReceiver===")

            if (intent == null) {
                Log.i(TAG, "mBluetoothStateReceiver --- intent is null")
                return
            }

            Log.i(TAG, "mBluetoothStateReceiver --- intent.action = ${intent.action}")

            // This first when only logs the action; the state handling below reads EXTRA_STATE
            // whichever action arrived.
            when (intent.action) {

                // 设备断开连接
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> Log.i(TAG, "mBluetoothStateReceiver ---ACTION_ACL_DISCONNECTED---")

                // 蓝牙状态改变
                BluetoothAdapter.ACTION_STATE_CHANGED -> Log.i(TAG, "mBluetoothStateReceiver ---ACTION_STATE_CHANGED---")

            }

            // Read for every action; an intent without EXTRA_STATE gets the given default instead.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 1)) {

                // 蓝牙已关闭
                BluetoothAdapter.STATE_OFF -> {
                    Log.i(TAG, "mBluetoothStateReceiver ---STATE_OFF--- 蓝牙已关闭")

                    isBlueOpen.value = false
                }

                // 正在启用蓝牙
                BluetoothAdapter.STATE_TURNING_ON -> Log.i(TAG, "mBluetoothStateReceiver ---STATE_TURNING_ON--- 正在打开蓝牙")

                // 蓝牙已打开
                BluetoothAdapter.STATE_ON -> {
                    Log.i(TAG, "mBluetoothStateReceiver ---STATE_ON--- 蓝牙已打开")

                    isBlueOpen.value = true
                }

                // 正在关闭蓝牙
                BluetoothAdapter.STATE_TURNING_OFF -> Log.i(TAG, "mBluetoothStateReceiver ---STATE_TURNING_OFF--- 正在关闭蓝牙")

                else -> {
                    Log.i(TAG, "mBluetoothStateReceiver ---else--- 蓝牙状态未知")

                    Log.i(TAG, "mBluetoothStateReceiver ---else--- result = ${intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 1)}")
                }

            }

        }

    }

    /**---------------------------------------------权限---------------------------------------------*/

    /**
     * 是否有相关权限
     * */
    fun hasLocationPermission(context: Context): Boolean = isPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) && isPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * 是否有相关权限
     * */
    fun hasBluePermission(context: Context): Boolean {
        // On API 31 and above the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT grants are checked,
        // below it the legacy BLUETOOTH and BLUETOOTH_ADMIN pair; both of a pair must be granted.
        if (isBuildS) {
            return isPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    && isPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
        }
        return isPermission(context, Manifest.permission.BLUETOOTH)
                && isPermission(context, Manifest.permission.BLUETOOTH_ADMIN)
    }

    /**
     * 检查是否有相关权限
     * */
    private fun isPermission(context: Context, value: String): Boolean = ContextCompat.checkSelfPermission(context, value) == 0

    /**
     * 获取权限列表
     * */
    fun getPermissionList(): Array<String> {
        Log.i(TAG, "===getPermissionList===获取权限列表===")

        // Because isBuildS and isBuildM are complementary, API 31 and above returns
        // ALL_PERMISSIONS_S and older versions ALL_PERMISSIONS_M; the result is empty only when
        // the chosen constant is itself empty.
        var permissionList = arrayOf<String>()

        if (isBuildS) {
            permissionList = ALL_PERMISSIONS_S

            Log.i(TAG, "getPermissionList --- 12动态申请权限")
        }

        if (permissionList.isEmpty() && isBuildM) {
            permissionList = ALL_PERMISSIONS_M

            Log.i(TAG, "getPermissionList --- 6.0动态申请权限")
        }

        return permissionList
    }

    /**
     * 打开APP系统设置
     * */
    fun openAppSettings(context: Context) {
        Log.i(TAG, "===openAppSettings===打开APP系统设置===")

        try {
            // Opens this package's own details page; if no activity handles it, the general
            // application list is opened instead, and an exception from that fallback is not
            // caught here.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)

            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
        }
    }

    /**
     * 获取蓝牙名称列表
     * */
    fun getBluetoothNameList(key: String): ArrayList<String> {
        Log.i(TAG, "===getBluetoothNameList===获取蓝牙名称列表===")

        Log.i(TAG, "getBluetoothNameList --- key = $key")

        var bluetoothNameStr = ""

        // Takes the first entry whose key equals key exactly; a missing key leaves the string
        // empty.
        for ((mKey, mValue) in bluetoothNameMap) {
            if (mKey == key) {
                bluetoothNameStr = mValue
                break
            }
        }

        Log.i(TAG, "getBluetoothNameList --- bluetoothNameStr = $bluetoothNameStr")

        val bluetoothNameList = ArrayList<String>()

        // Returns an empty list rather than the single blank element that splitting an empty
        // string would give.
        if (bluetoothNameStr.isEmpty()) return bluetoothNameList

        // Splits on commas without trimming, e.g. "A,B" becomes [A, B] while "A, B" keeps the
        // leading space on the second name.
        bluetoothNameList.addAll(bluetoothNameStr.split(","))

        return bluetoothNameList
    }

    companion object {

        private const val TAG = "BleDeviceViewModel"

    }

}
