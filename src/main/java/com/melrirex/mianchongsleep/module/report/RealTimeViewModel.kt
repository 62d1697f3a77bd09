/*
 * Holds four Boolean LiveData flags, each starting at false so that observers receive a non-null
 * value first.
 */
package com.melrirex.mianchongsleep.module.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RealTimeViewModel : ViewModel() {
    val isInBed = MutableLiveData(false)
    val isShowState = MutableLiveData(false)
    val isMeasure = MutableLiveData(false)
    val isShowPreviousMinute = MutableLiveData(false)

}
