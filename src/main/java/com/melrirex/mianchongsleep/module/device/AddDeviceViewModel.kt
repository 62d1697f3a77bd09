/*
 * Sends one bind request with the mac, firmware version, typeCode and the phone's time zone id,
 * then publishes the outcome on bindDeviceResult. A normal reply is published only when it carries
 * data. An abnormal reply is published as it is. A transport error publishes null, so observers
 * must handle a null value.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

class AddDeviceViewModel : BleDeviceViewModel() {

    companion object {
        private const val TAG = "AddDeviceViewModel"
    }

    /**
     * Holds the server response, or null after a transport error. It is public and reassignable,
     * so observers must watch the instance that is current when they subscribe.
     */
    var bindDeviceResult = MutableLiveData<DataResponse<DeviceBean>>()


    /**
     * 绑定设备
     */
    fun bindDevice(mac: String, version: String, typeCode: String) {
        Log.i(TAG, "===bindDevice===" + "绑定设备===")
        Log.i(TAG, "bindDevice --- mac = $mac")
        Log.i(TAG, "bindDevice --- version = $version")
        Log.i(TAG, "bindDevice --- typeCode = $typeCode")

        // If any argument is empty, the method returns without a request and without publishing,
        // so observers get nothing.
        if (mac.isEmpty() || version.isEmpty() || typeCode.isEmpty()) {
            Log.i(TAG, "bindDevice --- mac或version或typeCode 不能为空")
            return
        }

        // The system time zone id is sent along with the bind request.
        val localCode = TimeZone.getDefault().id
        Log.i(TAG, "bindDevice --- localCode = $localCode")

        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .bindDevice(HashMapUtil.bindDevice(mac, localCode, version, typeCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<DeviceBean>>() {
                override fun onNormal(dataResponse: DataResponse<DeviceBean>) {
                    Log.i(TAG, "getRecommendInfo --- onNormal")
                    // A normal reply with null data publishes nothing.
                    dataResponse.data?.let {
                        bindDeviceResult.value = dataResponse
                    }
                }

                override fun onAbnormal(dataResponse: DataResponse<DeviceBean>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "getRecommendInfo --- onAbnormal")
                    // The whole abnormal response is published so the observer can read its
                    // message and status.
                    bindDeviceResult.value = dataResponse
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    Log.i(TAG, "getRecommendInfo --- onError")
                    // Null signals a transport failure as opposed to a server-side rejection.
                    bindDeviceResult.value = null
                }
            })
    }
}
