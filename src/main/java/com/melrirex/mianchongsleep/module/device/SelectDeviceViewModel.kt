/*
 * Fetches the device category list through BaseNetApi on an IO thread and delivers the result on
 * the main thread into deviceTypeList, which SelectDeviceActivity observes. Each call to
 * getDeviceTypeList_2 starts a new request.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.DeviceTypeResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class SelectDeviceViewModel : ViewModel() {

    companion object {
        private const val TAG = "SelectDeviceViewModel"
    }

    /**
     * Null until the first successful response. SelectDeviceActivity changes the isSelect flags of
     * its items in place.
     */
    var deviceTypeList: MutableLiveData<ArrayList<DeviceTypeResponse>> = MutableLiveData()

    fun getDeviceTypeList_2() {
        Log.i(TAG, "===getDeviceTypeList===")
        Log.i(TAG, "getDeviceTypeList --- 获取设备类型列表")
        // Callbacks are delivered on the main thread, which allows assigning value directly rather
        // than posting it.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .getDeviceTypeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<ArrayList<DeviceTypeResponse>>>() {
                override fun onNormal(dataResponse: DataResponse<ArrayList<DeviceTypeResponse>>) {
                    Log.i(TAG, "getDeviceTypeList --- onNormal")
                    // A null payload, onAbnormal or onError leaves the previous list and notifies
                    // no observer. The failure cases only log after the base RxSubscriber
                    // handling.
                    if (dataResponse.data != null) {
                        this@SelectDeviceViewModel.deviceTypeList.value = dataResponse.data
                    }
                }

                override fun onAbnormal(dataResponse: DataResponse<ArrayList<DeviceTypeResponse>>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "getDeviceTypeList --- onAbnormal")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "getDeviceTypeList --- onError")
                }
            })
    }
}
