/*
 * Wraps the backend calls for firmware lookup, device version update, device list, sleep report
 * upload and online status as suspend functions. Each one builds a fresh BaseNetApi service from
 * the app's Retrofit instance. Each also catches exceptions and turns them, like unsuccessful HTTP
 * responses, into null or false, so callers cannot tell a network failure from a negative answer.
 * Two functions also touch local state: a confirmed version update calls updateDeviceVersion, and
 * a device list query always republishes deviceListResult.
 */
package com.melrirex.mianchongsleep.ble

import android.util.Log

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.bean.UploadSleepData
import com.lk.baselibrary.cache.deviceListResult
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.response.AllDeviceListResponse
import com.lk.baselibrary.retrofit.response.FirmwareVersionResponse

import java.util.ArrayList

private const val TAG = "RequestExt"

/**
 * 查询设备固件版本
 * @param deviceBean DeviceBean
 */
suspend fun doQueryFirmwareVersion(deviceBean: DeviceBean): FirmwareVersionResponse? {
    val model = deviceBean.model
    val prefixVersion = deviceBean.prefixVersion
    // model may be null, but prefixVersion is only checked for being empty; if either value is
    // missing, no request is made and null is returned.
    if (model == null || prefixVersion.isEmpty()) {
        Log.i(TAG, "doQueryFirmwareVersion --- model或者prefixVersion为空")
        return null
    }
    try {
        val response = MyApplication.getAppRetrofit().create(BaseNetApi::class.java).queryFirmwareVersion(model, prefixVersion)
        if (response.isSuccessful) {
            val resultResponse = response.body()
            resultResponse?.let {
                // The data is returned only for a 2xx response with a non-null body, and a body
                // whose data is null also yields null.
                return resultResponse.data
            }
        }
    } catch (e: Exception) {
        return null
    }
    return null
}

/**
 * 更新设备版本号
 * @param deviceBean DeviceBean
 */
suspend fun doUpdateDeviceInfo(deviceBean: DeviceBean): Boolean {
    val sn = deviceBean.sn
    val version = deviceBean.version
    Log.i(TAG, "doUpdateDeviceInfo --- sn = $sn --- version = $version")
    // or is the non-short-circuit boolean operator, so both emptiness checks always run; if either
    // value is empty the function returns false.
    if (sn.isEmpty() or version.isEmpty()) {
        Log.i(TAG, "doUpdateDeviceInfo --- sn或者version不能为空")
        return false
    }
    try {
        val json = HashMapUtil.updateDeviceVersion(sn, version)
        val response = MyApplication.getAppRetrofit().create(BaseNetApi::class.java).doUpdateDeviceInfo(json)
        // Success needs a 2xx status, a body and a server code of 0, so an HTTP 200 whose body
        // carries code 1 counts as failure.
        val result = response.isSuccessful && response.body() != null && response.body()!!.code == 0
        Log.i(TAG, "doUpdateDeviceInfo --- result = $result")
        if (result) {
            // The local record is updated only after the server has accepted the change.
            updateDeviceVersion(deviceBean)
        }
        return result
    } catch (e: Exception) {
        return false
    }
}



/**
 * 查询当前用户下的所有的设备
 */
suspend fun doQueryDeviceList(): AllDeviceListResponse? {
    var deviceList: AllDeviceListResponse? = null
    try {
        val response =
            MyApplication.getAppRetrofit().create(BaseNetApi::class.java).queryDeviceList()
        if (response.isSuccessful) {
            var originDeviceData = response.body()?.data
            // The raw data, which may be null, goes through getNewDeviceData, and that result is
            // what is passed to setDeviceSp and returned.
            val newDeviceData = getNewDeviceData(originDeviceData)
            setDeviceSp(newDeviceData)
            Log.i(
                TAG,
                "doQueryDeviceList --- newDeviceData = $newDeviceData"
            )
            deviceList = newDeviceData
        }
    } catch (e: Exception) {
        // 请求失败时发布 null
    }
    // This runs on every call, so after a failed or non-2xx request observers receive null instead
    // of keeping the previous list.
    deviceListResult.value = deviceList
    return deviceList
}

/**
 * 上传睡眠报告到云端
 * @param dataList ArrayList<UploadSleepData>
 */
suspend fun doUploadSleepReport(dataList: ArrayList<UploadSleepData>): Boolean {
    if (dataList.isNotEmpty()) {
        // index only numbers the log lines; the loop does not filter or change the list.
        var index = 0
        for (item in dataList) {
            Log.i(TAG, "doUploadSleepReport --- index = $index --- item.sn = ${item.sn}")
            Log.i(TAG, "doUploadSleepReport --- 报告日期item.ymd = ${item.ymd}")
            Log.i(TAG, "doUploadSleepReport --- 睡眠原始数据sleepStageList = ${item.sleepStageList}")
            Log.i(TAG, "doUploadSleepReport --- 鼾声数据snoreList = ${item.snoreList}")
            Log.i(TAG, "doUploadSleepReport --- 心率数据heartRateList = ${item.heartRateList}")
            Log.i(TAG, "doUploadSleepReport --- 呼吸率数据breathRateList = ${item.breathRateList}")
            index++
        }
    }
    try {
        // An empty list is still serialized and sent, and the result follows the same code == 0
        // rule as doUpdateDeviceInfo.
        val json = HashMapUtil.uploadSleepReport(dataList)
        val response = MyApplication.getAppRetrofit().create(BaseNetApi::class.java).doUploadSleepReport(json)
        return response.isSuccessful && response.body() != null && response.body()!!.code == 0
    } catch (e: Exception) {
        return false
    }
}

/**
 * 查询单个设备是否在线
 * @param mac String
 */
suspend fun querySingleDeviceStatus(mac: String): Boolean {
    try {
        val response = MyApplication.getAppRetrofit().create(BaseNetApi::class.java).queryDeviceStatusSuspend(mac)
        if (response.isSuccessful) {
            val body = response.body()
            body?.let {
                // The result is true only when data is present and online is exactly true, so a
                // missing data or online field reads as offline.
                val online = body.data?.online == true
                return online
            }
            return false
        } else {
            return false
        }
    } catch (e: Exception) {
        return false
    }
}
