/*
 * Backs a device management screen in two ways. Rename, unbind and share-removal requests go out
 * through Retrofit and RxJava, and each outcome is published to a LiveData. A polling loop checks
 * the online status of devices whose model is "1301" every two seconds and posts a mac-to-online
 * map into the shared deviceStateResult. Only one polling job is kept at a time: deviceStateJob is
 * replaced on each start and cleared on stop, and onCleared stops it and then cancels its private
 * scope.
 */
package com.melrirex.mianchongsleep.module.device

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.cache.deviceStateResult
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.ble.querySingleDeviceStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeviceViewModel : BleDeviceViewModel() {
    companion object {
        private const val TAG = "DeviceViewModel"
    }

    var hasDevice = MutableLiveData(false)
    var hasShareDevice = MutableLiveData(false)
    /**
     * Pairs the mac passed to unbindDevice with the server response, or with null on an abnormal
     * response or error, so observers can tell which device the result belongs to.
     */
    var unbindResult = MutableLiveData<Pair<String, BaseResponse?>>()
    var deleteInviteResult = MutableLiveData<Pair<String, BaseResponse?>>()
    /**
     * Set to the response on success and to null on an abnormal response or error.
     */
    var deviceRenameResult = MutableLiveData<BaseResponse>()
    /**
     * 监控设备状态
     */
    private val deviceStateScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Handle of the one running polling loop, or null when none is running.
     */
    private var deviceStateJob: Job? = null

    /**
     * 更新设备名称
     * @param sn 设备sn码
     * @param name 新的设备名称
     */
    fun updateDeviceName(sn: String, name: String) {
        Log.i(TAG, "===updateDeviceName===更新设备名称===")
        Log.i(TAG, "updateDeviceName --- sn = $sn --- name = $name")
        // Observing on the main thread is what allows the callbacks below to assign LiveData.value
        // directly rather than using postValue.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .updateDeviceInfo(HashMapUtil.updateDeviceName(sn, name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(dataResponse: BaseResponse) {
                    deviceRenameResult.value = dataResponse
                }

                override fun onAbnormal(dataResponse: BaseResponse) {
                    super.onAbnormal(dataResponse)
                    deviceRenameResult.value = null
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    deviceRenameResult.value = null
                }
            })
    }

    /**
     * 解绑设备
     * @param sn 设备sn码
     * @param mac 设备mac地址
     */
    fun unbindDevice(sn: String, mac: String) {
        Log.i(TAG, "===updateDeviceInfo===")
        Log.i(TAG, "updateDeviceInfo --- 更新设备信息")
        Log.i(TAG, "updateDeviceInfo --- sn = $sn --- mac = $mac")
        // Empty input returns without a request and without posting to unbindResult, so observers
        // receive nothing in that case.
        if (sn.isEmpty() || mac.isEmpty()) {
            Log.i(TAG, "updateDeviceInfo --- sn或mac为空")
            return
        }
        // Only sn goes into the request body; mac is used solely to tag the result.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .unbindDevice(HashMapUtil.unbindDevice(sn))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(dataResponse: BaseResponse) {
                    Log.i(TAG, "getRecommendInfo --- onNormal")
                    Log.i(TAG, "getRecommendInfo --- dataResponse = $dataResponse")
                    unbindResult.value = Pair(mac, dataResponse)
                }

                override fun onAbnormal(dataResponse: BaseResponse) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "getRecommendInfo --- onAbnormal")
                    unbindResult.value = Pair(mac, null)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "getRecommendInfo --- onError")
                    unbindResult.value = Pair(mac, null)
                }
            })
    }

    /**
     * 取消分享，删除已邀请用户
     * @param sn 设备sn码
     * @param mac 设备mac地址
     */
    fun deleteShare(sn: String, mac: String) {
        Log.i(TAG, "===deleteShare===删除已邀请用户===")
        Log.i(TAG, "deleteShare --- sn = $sn --- mac = $mac")
        // The account phone is read from SPUtil under "account_phone", defaulting to an empty
        // string.
        val phone = SPUtil.getValue("account_phone", "") as String
        Log.i(TAG, "deleteShare --- phone = $phone")
        // If any of the three values is empty, the method returns silently and deleteInviteResult
        // is not updated.
        if (sn.isEmpty() || phone.isEmpty() || mac.isEmpty()) {
            Log.i(TAG, "deleteShare --- sn/mac/phone号为空")
            return
        }
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .deleteShare(HashMapUtil.deleteShare(sn, phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(TAG, "deleteShare --- onNormal")
                    Log.i(TAG, "deleteShare --- 删除已邀请用户成功")
                    Log.i(TAG, "deleteShare --- baseResponse = $baseResponse")
                    deleteInviteResult.value = Pair(mac, baseResponse)
                }

                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "deleteShare --- onAbnormal")
                    Log.i(TAG, "删除已邀请用户失败：${baseResponse.msg}")
                    deleteInviteResult.value = Pair(mac, null)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "deleteShare --- onError")
                    Log.i(TAG, "删除已邀请用户失败：${e.message}")
                    deleteInviteResult.value = Pair(mac, null)
                }
            })
    }

    /**
     * 持续查询设备在线状态
     * 设置：
     * 1.持续查询设备状态
     * 2.每次查询间隔2s
     * @param deviceList 设备列表
     */
    fun startQueryDeviceState(deviceList: List<DeviceBean>) {
        Log.i(TAG, "===startQueryDeviceState===开始查询设备在线状态===")

        // Cancelling the previous loop first keeps repeated calls from leaving two loops posting
        // to deviceStateResult.
        stopQueryDeviceState()

        // The list is captured once, so a changed device list takes effect only when this method
        // is called again.
        deviceStateJob = deviceStateScope.launch {
            // Both isActive and delay respond to cancellation, so stopQueryDeviceState ends the
            // loop at its next check or during its wait.
            while (isActive) {
                val result = queryDeviceStateConcurrently(deviceList)
                Log.i(TAG, "startQueryDeviceState --- result = $result")
                // postValue is required because this runs on an IO thread. An empty map is still
                // posted when no device qualifies.
                deviceStateResult.postValue(HashMap(result))
                delay(2000)
            }
        }
    }

    /**
     * 并发查询所有设备状态（仅查询型号为1301的设备）
     * @param deviceList 设备列表
     * @return Map<Mac, 是否在线>的键值对
     */
    private suspend fun queryDeviceStateConcurrently(
        deviceList: List<DeviceBean>
    ): Map<String, Boolean> = coroutineScope {
        // Devices with an empty mac or a model other than "1301" are left out of the result map
        // entirely, not reported as offline.
        deviceList.filter { device ->
            device.mac.isNotEmpty() && device.model == "1301"
        }.map { device ->
            async {
                // Each query catches its own exception, so a failing device yields false instead
                // of failing the whole coroutineScope. For example, with macs A online and B
                // throwing, the result is {A=true, B=false}.
                try {
                    val mac = device.mac
                    val isOnline = querySingleDeviceStatus(mac)
                    Pair(mac, isOnline)
                } catch (e: Exception) {
                    Pair(device.mac, false)
                }
            }
        }.awaitAll().toMap()
    }

    /**
     * 停止查询设备状态
     */
    fun stopQueryDeviceState() {
        deviceStateJob?.cancel()
        deviceStateJob = null
    }

    /**
     * The scope is a standalone one tied to SupervisorJob, so it must be cancelled here or the
     * polling loop would outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        stopQueryDeviceState()
        deviceStateScope.cancel()
    }
}
