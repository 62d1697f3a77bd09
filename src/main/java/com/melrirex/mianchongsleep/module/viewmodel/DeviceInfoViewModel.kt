/*
 * Holds two observable results, each a Pair of a DeviceBean and a server response, so an observer
 * receives the device together with its reply.
 */
package com.melrirex.mianchongsleep.module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse
import kotlin.Pair

class DeviceInfoViewModel : ViewModel() {

    companion object {
        private const val TAG = "DeviceInfoViewModel"
    }

    /**
     * Because this is a var, replacing it leaves existing observers on the old instance.
     */
    var updateDeviceInfoResult = MutableLiveData<Pair<DeviceBean, BaseResponse>>()
    /**
     * Same pairing for firmware version replies.
     */
    var firmwareVersionResult = MutableLiveData<Pair<DeviceBean, FirmwareVersionResponse>>()

}
