/*
 * Requests runtime permissions through RxPermissions and reports the outcome to a
 * RequestPermissionListener, then turns a list of denied permissions into one toast message.
 * requestPermission drops names that are already granted or repeated, requests the rest, and
 * gathers the per-permission answers into a single list. Denials are split into ones that can be
 * asked again and ones marked never-ask-again, and each group goes to its own callback.
 * doPermissionFailure is separate: it takes any list of permission names and maps them to a
 * location label and a nearby-devices label. The arrays group the constants by platform level.
 */
package com.lk.baselibrary.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.Log
import com.lk.baselibrary.R
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

private const val TAG = "PermissionUtil"

/** 添加新的权限时，将对应的权限加进下面常量中 */
// ble 权限
const val PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
const val PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
const val PERMISSION_BLUETOOTH = Manifest.permission.BLUETOOTH
const val PERMISSION_BLUETOOTH_ADMIN = Manifest.permission.BLUETOOTH_ADMIN

// Android 6.0 所需权限
val ALL_PERMISSIONS_M = arrayOf(
    PERMISSION_ACCESS_COARSE_LOCATION,
    PERMISSION_ACCESS_FINE_LOCATION,
    PERMISSION_BLUETOOTH,
    PERMISSION_BLUETOOTH_ADMIN
)

/**
 * These two appear only in ALL_PERMISSIONS_S, so requesting ALL_PERMISSIONS_M never asks for them.
 */
const val PERMISSION_BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN"
const val PERMISSION_BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT"

// Android 12.0 所需权限
val ALL_PERMISSIONS_S = arrayOf(
    PERMISSION_ACCESS_COARSE_LOCATION,
    PERMISSION_ACCESS_FINE_LOCATION,
    PERMISSION_BLUETOOTH,
    PERMISSION_BLUETOOTH_ADMIN,
    PERMISSION_BLUETOOTH_SCAN,
    PERMISSION_BLUETOOTH_CONNECT
)

/**
 * 动态申请权限
 *
 * @param rxPermissions 框架内 RxPermissions 对象，申请权限时要用到，
 * @param errorHandler 框架内 RxErrorHandler 对象，申请出错时由它处理
 * @param requestListener 申请结果的监听接口
 * @param permissions 权限列表，具体权限字符串需要定义在上方
 */
fun requestPermission(
    requestListener: RequestPermissionListener?,
    rxPermissions: RxPermissions,
    errorHandler: RxErrorHandler,
    vararg permissions: String
) {
    Log.i(TAG, "requestPermission --- permissions.isEmpty = ${permissions.isEmpty()}")

    // With no permissions passed, it returns before any callback, so the listener hears nothing at
    // all.
    if (permissions.isEmpty()) return
    // 批量申请权限时，最好单个权限检测一遍
    val needRequest = mutableListOf<String>()
    // Keeps only ungranted names, each at most once; e.g. (FINE, FINE, BLUETOOTH) with BLUETOOTH
    // already granted gives needRequest = [FINE].
    permissions.forEach { item ->
        if (!rxPermissions.isGranted(item) && !needRequest.contains(item)) {
            needRequest.add(item)
        }
    }

    // 如果 needRequest 列表为空，说明全部的权限都已经申请过了，可以直接进行后续的操作
    if (needRequest.isEmpty()) {
        Log.i(TAG, "requestPermission --- 全部权限都已经申请过，直接执行操作")
        // Success is reported right away in this case, without waiting on any dialog.
        requestListener?.onRequestPermissionSuccess()
        return
    }

    // 存在未被授权权限，则进行申请
    Log.i(TAG, "requestPermission --- 存在未被授权权限，则进行申请")

    Log.i(TAG, "requestPermission --- needRequest.size = ${needRequest.size}")
    // requestEach emits one Permission per name, and buffer(needRequest.size) collects them into
    // one list, so onNext runs once with every answer; for 3 names it gets a single list of 3.
    rxPermissions.requestEach(*needRequest.toTypedArray())
        .buffer(needRequest.size)
        .subscribe(object : ErrorHandleSubscriber<List<Permission>>(errorHandler) {
            override fun onNext(permissionList: List<Permission>) {
                Log.i(TAG, "requestPermission --- permissionList = ${permissionList.size}")
                // 申请失败的权限
                val failurePermissions = mutableListOf<String>()
                // 询问后不再提示的权限
                val askNeverAgainPermissions = mutableListOf<String>()
                permissionList.forEach { permission ->
                    Log.i(TAG, "requestPermission --- permission = ${permission.name}")
                    if (!permission.granted) {
                        // A denied permission whose rationale flag is false is treated as
                        // never-ask-again; only denials with the flag set count as plain failures.
                        if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限
                            failurePermissions.add(permission.name)
                        } else {
                            askNeverAgainPermissions.add(permission.name)
                        }
                    }
                }

                Log.i(TAG, "requestPermission --- failurePermissions = ${failurePermissions.size}")
                Log.i(
                    TAG,
                    "requestPermission --- askNeverAgainPermissions = ${askNeverAgainPermissions.size}"
                )

                // 请求权限失败
                if (failurePermissions.size > 0) {
                    Log.i(TAG, "requestPermission --- 请求权限失败")
                    requestListener?.onRequestPermissionFailure(failurePermissions)
                }

                // 请求权限失败并且不再提示
                if (askNeverAgainPermissions.size > 0) {
                    Log.i(TAG, "requestPermission --- 请求权限失败，再次询问")
                    requestListener?.onRequestPermissionFailureWithAskNeverAgain(
                        askNeverAgainPermissions
                    )
                }

                if (failurePermissions.size == 0 && askNeverAgainPermissions.size == 0) {
                    Log.i(TAG, "requestPermission --- 请求权限成功")
                    requestListener?.onRequestPermissionSuccess()
                }
            }
        })
}

fun doPermissionFailure(context: Context, permissionList: List<String>) {
    Log.i(TAG, "===doPermissionFailure===")
    Log.i(TAG, "doPermissionFailure --- permissionList.size = ${permissionList.size}")

    var isLocationPermission = false
    var isNearbyDevicesPermission = false

    // Names outside the two groups are ignored, and repeats only set the same flag again.
    permissionList.forEach { permission ->
        when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                isLocationPermission = true
            }
            PERMISSION_BLUETOOTH_SCAN,
            PERMISSION_BLUETOOTH_CONNECT,
            PERMISSION_BLUETOOTH,
            PERMISSION_BLUETOOTH_ADMIN -> {
                isNearbyDevicesPermission = true
            }
        }
    }

    Log.i(TAG, "doPermissionFailure --- isLocationPermission = $isLocationPermission")
    Log.i(TAG, "doPermissionFailure --- isNearbyDevicesPermission = $isNearbyDevicesPermission")

    val resources = context.resources
    val hintBuilder = StringBuilder()
    var count = 0
    if (isLocationPermission) {
        hintBuilder.append(resources.getString(R.string.location))
        count++
    }
    // The nearby-devices label is added only on Android 12 and above, so below that a list with
    // only bluetooth names leaves the hint empty and no toast is shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (isNearbyDevicesPermission) {
            Log.i(TAG, "doPermissionFailure ---2--- count = $count")
            // The separator goes in only when the location label is already there, giving
            // "location、nearby devices" for both and a single label otherwise.
            if (count > 0) {
                hintBuilder.append("、")
            }
            hintBuilder.append(resources.getString(R.string.nearby_devices))
        }
    }

    Log.i(TAG, "doPermissionFailure --- hintBuilder = $hintBuilder")

    if (hintBuilder.isNotEmpty()) {
        val hint = resources.getString(R.string.disable_permission)
        // disable_permission is used as a format string, with the joined labels as its only
        // argument.
        val realHint = String.format(hint, hintBuilder.toString())
        ToastUtil.toastLimit(realHint)
    }
}
