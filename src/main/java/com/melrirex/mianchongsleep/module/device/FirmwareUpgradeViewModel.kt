/*
 * Holds the firmware upgrade screen's observable UpgradeState, unset at first, and an isDowning
 * flag that starts false.
 */
package com.melrirex.mianchongsleep.module.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FirmwareUpgradeViewModel : ViewModel() {

    var upgradeState: MutableLiveData<UpgradeState> = MutableLiveData()

    var isDowning: MutableLiveData<Boolean> = MutableLiveData(false)

}
