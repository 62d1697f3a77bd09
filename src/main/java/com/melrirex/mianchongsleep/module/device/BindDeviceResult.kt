package com.melrirex.mianchongsleep.module.device

import android.util.Log
import com.lk.baselibrary.managers.AppManager
import com.melrirex.mianchongsleep.ble.doQueryDeviceList
import com.melrirex.mianchongsleep.module.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private const val TAG = "AddDeviceActivity"

suspend fun CoroutineScope.bindSuccessCoroutine() {

    val deferredObj = async {
        doQueryDeviceList()
    }
    val result = deferredObj.await()
    Log.i(TAG, "bindDeviceResult --- result = $result")
    AppManager.back2Activity(MainActivity::class.java)

}
