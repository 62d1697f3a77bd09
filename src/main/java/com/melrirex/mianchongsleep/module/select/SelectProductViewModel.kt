/*
 * Holds a single LiveData flag, hasData, which starts false and which SelectProductFragment sets
 * from whether its list is empty.
 */
package com.melrirex.mianchongsleep.module.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectProductViewModel() : ViewModel() {
    //判断是否有数据
    val hasData = MutableLiveData(false)

    companion object {
        private const val TAG = "SelectProductViewModel"
    }
}
