/*
 * Holds two LiveData flags for the wake-up screens: hasAlarmClock starts false and isAdd starts
 * true.
 */
package com.melrirex.mianchongsleep.module.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 智能唤醒模块的viewModel
 *
 * [hasAlarmClock] 是否有闹钟
 * [isAdd] 是否是新增功能
 */
class WakeUpViewModel : ViewModel() {
    var hasAlarmClock = MutableLiveData(false)
    var isAdd = MutableLiveData(true)

}
