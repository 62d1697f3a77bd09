/*
 * Fetches the device's latest daily sleep report through Retrofit and RxJava, and publishes it as
 * a (date, total sleep time) pair in LiveData. The request runs on the IO scheduler and the
 * callbacks run on the main thread, which is why setting value directly is allowed. A non-zero
 * code, missing data, an abnormal response and an error all post the pair ("", -1).
 */
package com.melrirex.mianchongsleep.module.device

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

class DeviceOperateHyViewModel : ViewModel() {

    var latestSleepReport:MutableLiveData<Pair<String,Int>> = MutableLiveData()

    companion object{
        private const val TAG = "DeviceOperateHyViewModel"
    }

    /**
     * The lint warning is suppressed because the returned subscription is not kept, so nothing
     * here disposes the request when the ViewModel is cleared.
     */
    @SuppressLint("CheckResult")
    fun getSleepReport(device: DeviceBean){
        Log.i(TAG,"===getSleepReport===获取睡眠报告===")

        val deviceSN = device.sn
        val model = device.model

        Log.i(TAG,"getSleepReport --- sn=$deviceSN,model=$model")

        // Returns without posting anything, so observers keep the previous value. Only a null
        // model is rejected, not an empty one.
        if (deviceSN.isEmpty() || model == null){
            Log.i(TAG,"getSleepReport --- sn/type/model不能为空")
            return
        }

        val api = MyApplication.getAppRetrofit()
            .create(BaseNetApi::class.java)
        api.getDaySleepReport(deviceSN,"1","")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :RxSubscriber<DataResponse<DaySleepReportResponse>>(){
                override fun onNormal(dataResponse: DataResponse<DaySleepReportResponse>) {
                    Log.i(RxSubscriber.TAG,"getSleepReport -- onNormal")
                    if (dataResponse.code == 0 && dataResponse.data != null){
                        val sleepReportResponse = dataResponse.data
                        // Each field falls back on its own, so a report that has a date but no
                        // total gives (date, -1).
                        latestSleepReport.value = Pair(sleepReportResponse.date?:"", sleepReportResponse.totalSleepTime?:-1)
                    }else{
                        latestSleepReport.value = Pair("", -1)
                    }
                }

                override fun onAbnormal(dataResponse: DataResponse<DaySleepReportResponse>) {
                    super.onAbnormal(dataResponse)
                    Log.i(RxSubscriber.TAG,"getSleepReport --- onAbnormal")
                    latestSleepReport.value = Pair("", -1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(RxSubscriber.TAG,"getSleepReport --- onError")
                    latestSleepReport.value = Pair("", -1)
                }
            })
    }

}
