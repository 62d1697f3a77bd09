/*
 * Polls the server every 500 ms to ask whether the device at the stored mac is online, and binds
 * it once 10 replies in a row say it is online. A bind request sends the mac, the phone's time
 * zone id and typeCode. Polling fails if the device has been offline for more than 60 s, or if any
 * query returns an abnormal reply or an error. startTime must be called first because it sets mac
 * and startLong, which the later calls read. Every outcome is written into the shared eventBusCode
 * object and published on bindDeviceState, except the result of updateLocalCode, which goes to
 * updateLocalCode.
 */
package com.melrirex.mianchongsleep.module.device

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.DeviceOnlineResponse
import com.lk.baselibrary.utils.DateUtils
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.ReturnResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

class AddDeviceM30ViewModel : BleDeviceViewModel() {
    /**
     * Counts every normal status reply, online or offline, and is used only in the deviceState
     * text.
     */
    private var count = 0
    /**
     * Start of the polling window; the 60 s offline timeout is measured from this value.
     */
    private var startLong: Long = 0
    /**
     * Reset to 0 on any offline reply and after binding starts, so only consecutive online replies
     * count toward the 10.
     */
    private var successCount = 0 //在线次数 10次就判定为添加设备成功

    private var mac = ""
    /**
     * Text of the last poll outcome, in the form "count---mac---message".
     */
    private var deviceState = ""

    companion object {
        private const val TAG = "AddDeviceM30ViewModel"
    }

    /**
     * One instance is reused by every callback and both LiveData objects, so each result
     * overwrites its fields and republishes the same object. On success only isOK is set, so msg
     * keeps whatever an earlier failure wrote.
     */
    private val eventBusCode = ReturnResponse()
    private val liveData = MutableLiveData<ReturnResponse>()

    private val codeLiveData = MutableLiveData<ReturnResponse>()
    /**
     * Read-only view of liveData, carrying the final outcome of polling or binding.
     */
    val bindDeviceState: LiveData<ReturnResponse>
        get() = liveData


    /**
     * Read-only view of codeLiveData, which only updateLocalCode writes.
     */
    val updateLocalCode: LiveData<ReturnResponse>
        get() = codeLiveData

    /**
     * 记录查询开始的时间，并开始查询设备是否在线
     */
    fun startTime(context: Context,mac: String, typeCode: String) {
        Log.i(TAG, "startTime --- mac = $mac")
        // Set before the first query so the 60 s window starts now.
        startLong = DateUtils.getCurrentTimeMillis()

        // Kept in a field because queryDeviceStatus and bindDevice read it instead of taking it as
        // a parameter.
        this.mac = mac
        //这里是第一个接口查询设备是否在线
        queryDeviceStatus(context,typeCode)
    }

    /**
     * 查询设备是否在线
     */
    fun queryDeviceStatus(context: Context, typeCode: String) {
        Log.i(TAG, "===queryDeviceStatus===" + "查询设备是否在线===")
        Log.i(TAG, "queryDeviceStatus --- mac = $mac")
        Log.i(TAG, "queryDeviceStatus --- typeCode = $typeCode")

        // Returns without a request and without publishing anything, so observers get no result.
        if (typeCode.isEmpty()) {
            Log.i(TAG, "queryDeviceStatus --- typeCode不能为空")
            return
        }
        // Resolved before the async call, so every query failure shows this same text rather than
        // the server's message.
        val errText = context.getString(R.string.device_network_failed)

        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .queryDeviceStatus(mac)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<DeviceOnlineResponse>>() {
                override fun onNormal(baseResponse: DataResponse<DeviceOnlineResponse>) {
                    Log.i(TAG, "queryDeviceStatus --- onNormal")
                    Log.i(TAG, "queryDeviceStatus --- baseResponse = $baseResponse")
                    count++
//                    查询设备是否在线
                    //      设备连续在线10次  -》 绑定设备
                    if (baseResponse.data.online) {
                        Log.i(TAG, "queryDeviceStatus --- 设备在线")

                        deviceState = "${count}---${mac}---设备在线"

                        Log.i(TAG, "queryDeviceStatus ---online--- successCount = $successCount")
                        // Example: the tenth online reply in a row raises successCount from 9 to
                        // 10, starts the bind, resets the counter and returns, which stops
                        // polling.
                        successCount++
                        if (successCount >= 10) {
                            Log.i(TAG, "queryDeviceStatus --- 设备连续在线10次就判定为添加设备成功")
                            deviceState =
                                "${successCount}---${count}---${mac}---设备在线10次去绑定设备"
                            bindDevice(typeCode)
                            successCount = 0
                            return
                        }
                    } else {
//                        设备离线  -》 判断是否超过1分钟  -》 否  -》 重复查询
                        Log.i(TAG, "queryDeviceStatus --- 设备离线")
                        successCount = 0
                        // The timeout is checked only on offline replies, so a device that keeps
                        // answering online is never timed out. Example: startLong = 0 and an
                        // offline reply at 60001 ms ends polling with a failure.
                        if (DateUtils.getCurrentTimeMillis() - startLong > 60000) {
                            Log.i(TAG, "queryDeviceStatus --- 查询完毕，设备不在线！")
                            deviceState = "${count}---${mac}---查询完毕，设备不在线！"

                            eventBusCode.apply {
                                isOK = false
                                msg = errText
                            }
                            // Setting the value directly is fine because observeOn delivers this
                            // callback on the main thread.
                            liveData.value = eventBusCode
                            return
                        } else {
                            deviceState = "${count}---${mac}---设备离线，再次查询"
                        }
                    }

                    Log.i(TAG, "queryDeviceStatus --- successCount = $successCount")
                    // successCount is always below 10 here because reaching 10 returns earlier, so
                    // every reply that does not end polling schedules the next query 500 ms later
                    // on the main looper.
                    if (successCount < 10) {

                        Handler(Looper.getMainLooper()).postDelayed({
                            queryDeviceStatus(context,typeCode)
                        }, 500)
                    }


                }

                override fun onAbnormal(baseResponse: DataResponse<DeviceOnlineResponse>) {
                    // An abnormal server reply ends polling with no retry and reports the generic
                    // network text.
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "queryDeviceStatus --- onAbnormal")
                    Log.i(TAG, "queryDeviceStatus --- 查询设备是否在线失败:${baseResponse.msg}")
                    eventBusCode.apply {
                        isOK = false
                        msg = errText
                    }
                    liveData.value = eventBusCode
                }

                override fun onError(e: Throwable) {
                    // A network error also ends polling with no retry.
                    super.onError(e)
                    Log.i(TAG, "queryDeviceStatus --- onError")
                    eventBusCode.apply {
                        isOK = false
                        msg = errText
                    }
                    liveData.value = eventBusCode

                    Log.i(TAG, "queryDeviceStatus --- 查询设备是否在线失败${e.message}")
                }
            })
    }

    /**
     * 绑定设备 ---M30
     */
    fun bindDevice(typeCode: String) {
        Log.i(TAG, "===bindDevice===" + "绑定设备===")
        Log.i(TAG, "bindDevice --- mac = $mac")
        Log.i(TAG, "bindDevice --- typeCode = $typeCode")

        // The system time zone id, such as "Asia/Shanghai", is sent with the mac and typeCode.
        val localTimeZone = TimeZone.getDefault().id
        Log.i(TAG, "bindDevice --- localTimeZone = $localTimeZone")

        // The result goes to the same liveData as the polling failures, so an observer sees one
        // final outcome per cycle.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .bindDevice(HashMapUtil.bindDevice(mac, localTimeZone, typeCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(TAG, "bindDevice --- onNormal")
                    Log.i(TAG, "bindDevice --- 绑定设备成功")
                    Log.i(TAG, "bindDevice --- baseResponse = $baseResponse")
                    eventBusCode.apply {
                        isOK = true
                    }
                    liveData.value = eventBusCode
                }

                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "bindDevice --- onAbnormal")
                    Log.i(TAG, "bindDevice --- 绑定设备失败：${baseResponse.msg}")
                    eventBusCode.apply {
                        isOK = false
                        // The server's own message is passed through, unlike the query failures
                        // above.
                        msg = baseResponse.msg
                    }
                    liveData.value = eventBusCode
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "bindDevice --- onError")
                    eventBusCode.apply {
                        isOK = false
                        // A null exception message becomes an empty string.
                        msg = e.message ?: ""
                    }
                    liveData.value = eventBusCode
                    Log.i(TAG, "bindDevice --- 绑定设备失败：${e.message}")
                }
            })
    }

    /**
     * 设置时区代码
     *
     */
    fun updateLocalCode(mac: String) {
        Log.i(TAG, "===updateLocalCode===" + "设置时区代码===")
        Log.i(TAG, "updateLocalCode --- mac = $mac")
        // Returns without a request or a published result.
        if (mac.isEmpty()) {
            Log.i(TAG, "updateLocalCode --- mac不能为空")
            return
        }

        // The same system time zone id that bindDevice sends.
        val localCode = TimeZone.getDefault().id
        Log.i(TAG, "updateLocalCode --- localCode = $localCode")

        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .updateLocalCode(HashMapUtil.updateLocalCode(mac, localCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(TAG, "updateLocalCode --- onNormal")
                    Log.i(TAG, "updateLocalCode --- 设置时区代码成功")
                    Log.i(TAG, "updateLocalCode --- baseResponse = $baseResponse")
                    eventBusCode.apply {
                        isOK = true
                    }
                    // postValue queues delivery to the main thread instead of setting the value
                    // immediately.
                    codeLiveData.postValue(eventBusCode)
                }

                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "updateLocalCode --- onAbnormal")
                    Log.i(TAG, "updateLocalCode --- 设置时区代码成功失败：${baseResponse.msg}")
                    eventBusCode.apply {
                        isOK = false
                        msg = baseResponse.msg
                    }
                    codeLiveData.postValue(eventBusCode)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "updateLocalCode --- onError")
                    Log.i(TAG, "updateLocalCode --- 设置时区代码成功失败：${e.message}")
                    eventBusCode.apply {
                        isOK = false
                        msg = e.message ?: ""
                    }
                    codeLiveData.postValue(eventBusCode)
                }
            })
    }
}
