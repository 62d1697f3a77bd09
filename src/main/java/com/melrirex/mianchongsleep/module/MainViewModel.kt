package com.melrirex.mianchongsleep.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.AllDeviceListResponse
import com.lk.baselibrary.retrofit.response.NoReadResponse
import com.lk.baselibrary.retrofit.response.VersionUpdateResponse
import com.lk.baselibrary.utils.dialog.LogUtil
import com.melrirex.mianchongsleep.ble.getNewDeviceData
import com.melrirex.mianchongsleep.ble.setDeviceSp
import com.melrirex.mianchongsleep.module.device.BleDeviceViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel : BleDeviceViewModel() {

    companion object {
        private const val TAG = "MainViewModel"
    }

    /** 所有设备列表 */
    var allDeviceList = MutableLiveData<AllDeviceListResponse>()

    /** 是否有未读消息 */
    var noReadResult = MutableLiveData<Boolean?>()

    /**获取最新app版本*/
    private val _versionUpdateData = MutableLiveData<DataResponse<VersionUpdateResponse?>>()
    val versionUpdateData: LiveData<DataResponse<VersionUpdateResponse?>>
        get() = _versionUpdateData

    /**获取设备列表*/
    fun getDeviceList() {
        LogUtil.i(TAG, "===getDeviceList===获取设备列表===")
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .getDeviceList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<AllDeviceListResponse>>() {
                override fun onNormal(dataResponse: DataResponse<AllDeviceListResponse>) {
                    LogUtil.i(TAG, "getDeviceList ---onNormal--- 获取设备列表成功")
                    LogUtil.i(TAG, "getDeviceList ---onNormal--- data = ${dataResponse}");
                    dataResponse.open = true
                    val newDeviceData =
                        getNewDeviceData(dataResponse.data)
                    setDeviceSp(newDeviceData)
                    allDeviceList.value = newDeviceData
                }

                override fun onAbnormal(baseResponse: DataResponse<AllDeviceListResponse>) {
                    super.onAbnormal(baseResponse)
                    LogUtil.i(TAG, "getDeviceList ---onAbnormal--- 获取设备列表失败")
                    LogUtil.i(TAG, "getDeviceList ---onAbnormal--- baseResponse.msg = ${baseResponse.msg}");
                    baseResponse.open = false
                    allDeviceList.value = null
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LogUtil.i(TAG, "getDeviceList ---onError--- 获取设备列表失败")
                    LogUtil.i(TAG, "getDeviceList ---onError--- e.message = ${e.message}");
                    allDeviceList.value = null
                }
            })
    }

    /**查询最新版本app*/
    fun getLatestVersion() {
        LogUtil.i(TAG, "getLatestVersion --- 查询最新app版本")
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .getLatestVersion(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<VersionUpdateResponse?>>() {
                override fun onNormal(baseResponse: DataResponse<VersionUpdateResponse?>) {
                    LogUtil.i(TAG, "getLatestVersion ---onNormal--- 查询最新app版本成功")
                    LogUtil.i(TAG, "getLatestVersion ---onNormal--- data = ${baseResponse}");
                    baseResponse.open = true
                    _versionUpdateData.value = baseResponse
                }

                override fun onAbnormal(baseResponse: DataResponse<VersionUpdateResponse?>) {
                    super.onAbnormal(baseResponse)
                    LogUtil.i(TAG, "getLatestVersion ---onAbnormal--- 查询最新app版本失败")
                    LogUtil.i(TAG, "getLatestVersion ---onAbnormal--- baseResponse.msg = ${baseResponse.msg}");
                    baseResponse.open = false
                    _versionUpdateData.value = baseResponse
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LogUtil.i(TAG, "getLatestVersion ---onError--- 查询最新app版本失败")
                    LogUtil.i(TAG, "getLatestVersion ---onError--- e.message = ${e.message}");
                }
            })
    }

    /**查询是否有未读消息*/
    fun haveNoRead() {
        LogUtil.i(TAG, "===haveNoRead===查询是否有未读消息===")
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .haveNoRead()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<NoReadResponse>>() {
                override fun onNormal(dataResponse: DataResponse<NoReadResponse>) {
                    LogUtil.i(TAG, "haveNoRead --- 查询是否有未读消息成功")
                    LogUtil.i(TAG, "haveNoRead --- dataResponse = $dataResponse")
                    val messageData = dataResponse.data
                    noReadResult.value = messageData.haveNoRead;
                }

                override fun onAbnormal(dataResponse: DataResponse<NoReadResponse>) {
                    super.onAbnormal(dataResponse)
                    LogUtil.i(TAG, "haveNoRead --- 获取消息列表失败：" + dataResponse.msg)
                    noReadResult.value = null
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LogUtil.i(TAG, "getMessageList --- 获取消息列表失败：" + e.message)
                    noReadResult.value = null
                }
            })
    }

}
