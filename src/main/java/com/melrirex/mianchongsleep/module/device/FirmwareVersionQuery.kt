/*
 * Holds one device and, when invoked as a suspend block taking a CoroutineScope, queries that
 * device's firmware version; the scope argument is ignored.
 */
package com.melrirex.mianchongsleep.module.device

import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse
import com.melrirex.mianchongsleep.ble.doQueryFirmwareVersion
import kotlinx.coroutines.CoroutineScope

internal class FirmwareVersionQuery(private val device: DeviceBean) :
    suspend (CoroutineScope) -> FirmwareVersionResponse? {

    override suspend fun invoke(scope: CoroutineScope): FirmwareVersionResponse? {
        return doQueryFirmwareVersion(device)
    }
}
