/*
 * Fetches a weekly sleep report for a device serial through Retrofit and RxJava and publishes the
 * result into LiveData for the UI. getSleepReport picks one of two branches. An empty lastWeekDate
 * requests the current week and writes hasReport and weekReportData. A non-empty one requests that
 * dated week and writes only lastWekReportData. Requests run on the io scheduler and callbacks run
 * on the main thread, which is why they can assign .value directly. The trend and deep-sleep
 * holders are not written in this class.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.retrofit.response.WeekSleepReportResponse
import com.melrirex.mianchongsleep.ble.AverageType4

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ReportViewModel: ViewModel() {
    companion object {
        private const val TAG = "ReportViewModel"
    }

    //判断默认是否绑定了设备
    var hasDevice: MutableLiveData<Boolean> = MutableLiveData(false)
    //判断该设备是否有报告
    var hasReport: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true, unlike the two flags above, which start false.
     */
    var selectSleepData: MutableLiveData<Boolean> = MutableLiveData(true)

    var sleepTrendData: MutableLiveData<Pair<String,ArrayList<DaySleepReportResponse>>> = MutableLiveData<Pair<String,ArrayList<DaySleepReportResponse>>>()

    var deepSleepData: MutableLiveData<Triple<String,AverageType4,ArrayList<DaySleepReportResponse>>> = MutableLiveData<Triple<String,AverageType4, ArrayList<DaySleepReportResponse>>>()

    /**
     * Both week holders can be set to null on failure, so observers must handle a null report.
     */
    val weekReportData: MutableLiveData<WeekSleepReportResponse> = MutableLiveData<WeekSleepReportResponse>()
    val lastWekReportData: MutableLiveData<WeekSleepReportResponse> = MutableLiveData<WeekSleepReportResponse>()


    /**
     * @param sn 设备的sn号
     * @param lastWeekDate 本周的时间标签 空 -- 本周数据，非空 -- 上周数据
     */
    public fun getSleepReport(sn: String, lastWeekDate: String= "") {
        Log.i(TAG, "==getSleepReport===获取设备为sn的睡眠轴报告===")
        Log.i(TAG, "getSleepReport --- lastWeekDate = $lastWeekDate")
        // An empty sn returns before any request, leaving every holder at its previous value.
        if (sn.isEmpty()) {
            Log.i(TAG, "getSleepReport --- sn不能为空")
            return
        }

        if (lastWeekDate.isEmpty()) {
            Log.i(TAG, "getSleepReport --- 请求本周睡眠报告")
            // The empty date argument is what marks this as the current-week request.
            val weekSleepReport =
                MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
                    .getWeekSleepReport(sn, "2", "")

            weekSleepReport.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    RxSubscriber<DataResponse<WeekSleepReportResponse>>() {
                    override fun onNormal(result: DataResponse<WeekSleepReportResponse>) {
                        Log.i(TAG, "getSleepReport --- onNormal")
                        // Only code 0 marks a report as present. Any other code clears hasReport
                        // but leaves weekReportData at whatever the last successful call stored.
                        if (result.code == 0) {
                            hasReport.value = true
                            weekReportData.value = result.data
                        } else {
                            hasReport.value = false
                        }
                    }

                    override fun onAbnormal(resultError: DataResponse<WeekSleepReportResponse>) {
                        // The base subscriber's handling runs first, then the local state update.
                        super.onAbnormal(resultError)
                        Log.i(TAG, "getSleepReport --- onAbnormal")
                        // Only code 10037 clears the flag and the data. Other abnormal codes leave
                        // both unchanged.
                        if (resultError.code == 10037) {
                            hasReport.value = false
                            weekReportData.value = null
                        }
                    }


                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        Log.i(TAG, "getSleepReport --- onError")
                        // Any thrown error clears both the flag and the current-week data.
                        hasReport.value = false
                        weekReportData.value = null
                    }
                })
        } else {
            Log.i(TAG, "getSleepReport --- 请求上周睡眠报告")
            // This calls the same endpoint with the caller's date tag. This branch never touches
            // hasReport, so that flag reflects only the current-week request.
            val weekSleepReport =
                MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
                    .getWeekSleepReport(sn, "2", lastWeekDate)

            weekSleepReport.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    RxSubscriber<DataResponse<WeekSleepReportResponse>>() {
                    override fun onNormal(result: DataResponse<WeekSleepReportResponse>) {
                        Log.i(TAG, "getSleepReport --- onNormal")
                        // result.data is stored whatever result.code is, unlike the current-week
                        // branch, which checks for 0.
                        lastWekReportData.value = result.data
                    }

                    override fun onAbnormal(resultError: DataResponse<WeekSleepReportResponse>) {
                        super.onAbnormal(resultError)
                        Log.i(TAG, "getSleepReport --- onAbnormal")
                        // Only 10037 resets the dated-week data. Other abnormal codes keep the
                        // earlier value.
                        if (resultError.code == 10037) {
                            lastWekReportData.value = null
                        }
                    }


                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        Log.i(TAG, "getSleepReport --- onError")
                        // Any thrown error sets the dated-week holder to null.
                        lastWekReportData.value = null
                    }
                })

        }



    }

}
