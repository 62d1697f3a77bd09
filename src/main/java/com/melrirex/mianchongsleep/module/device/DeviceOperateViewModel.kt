/*
 * Holds a device-state flag as LiveData that starts at false; nothing in this class changes it.
 */
package com.melrirex.mianchongsleep.module.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeviceOperateViewModel : ViewModel() {

    var deviceState: MutableLiveData<Boolean> = MutableLiveData(false)

    companion object{
        private const val TAG = "DeviceOperateViewModel"
    }
}
