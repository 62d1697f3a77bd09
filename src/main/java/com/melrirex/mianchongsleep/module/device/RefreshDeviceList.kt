/*
 * Runs the device-list query as an async child of the given scope and awaits it at once, so invoke
 * suspends until it finishes; the result is only logged and failures surface from await.
 */
package com.melrirex.mianchongsleep.module.device

import com.lk.baselibrary.utils.dialog.LogUtil
import com.melrirex.mianchongsleep.ble.doQueryDeviceList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 刷新
 * */
internal class RefreshDeviceList : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // 获取设备列表
        val queryDeviceList = scope.async { doQueryDeviceList() }

        val result = queryDeviceList.await()

        LogUtil.i("DeviceFragment", "doRefresh --- result = $result")

    }
}
