/*
 * Fetches sleep reports for a device and publishes the results and the empty-state flags through
 * LiveData for the report screens to observe. getSleepReport picks one of three request paths from
 * the type: a day report for the main view, a day report that fills only yesterdayReportData, or a
 * week or month report. getDataExistDist fetches the markers for which days of the year have data.
 * Each request runs on the IO scheduler and delivers its callbacks on the main thread, where the
 * LiveData values are set.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.base.ListDataResponse
import com.lk.baselibrary.bean.DeviceBean
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.DataExistResponse
import com.lk.baselibrary.retrofit.response.DaySleepReportResponse
import com.lk.baselibrary.retrofit.response.WeekSleepReportResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

class SleepReportViewModel : ViewModel() {
    companion object {
        private const val TAG = "SleepReportViewModel"
    }

    /**
     * Starts true, so observers see the empty state until a report arrives; only a code-0 result
     * on the main day path or the week/month path sets it to false.
     */
    var noData: MutableLiveData<Boolean> = MutableLiveData(true)
    var dayNoData: MutableLiveData<Int> = MutableLiveData(-1)      //无报告原因（日）
    /**
     * Becomes true only when an abnormal response carries code 10084. A code-0 result resets it to
     * false, and onError leaves it unchanged.
     */
    var noLongerYour: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to null when the last request failed. A normal response whose body or data is null
     * leaves the previous value in place.
     */
    var dataExistResult: MutableLiveData<ListDataResponse<DataExistResponse>?> = MutableLiveData()

    /**
     * Pairs each result with the date it was requested for, so an observer can tell which day a
     * late response belongs to; the second value is null when there is no report.
     */
    val dayReportData: MutableLiveData<Pair<String, DaySleepReportResponse?>> = MutableLiveData()
    /**
     * Written only by the isBefore path, and set to null on an abnormal response or an error.
     */
    val yesterdayReportData: MutableLiveData<DaySleepReportResponse?> = MutableLiveData()
    /**
     * Week and month results share one response type; the type argument decides which of the two
     * LiveData fields is written.
     */
    val weekReportData: MutableLiveData<WeekSleepReportResponse?> = MutableLiveData()
    val monthReportData: MutableLiveData<WeekSleepReportResponse?> = MutableLiveData()

    //获取各种报告（type: "1" 日, "2" 周, "3" 月）
    fun getSleepReport(device: DeviceBean?, type: String, date: String, isBefore: Boolean = false) {
        Log.i(TAG,"===getSleepReport===获取睡眠报告===")
        // A null device or a missing sn or model becomes "", which the guard below rejects.
        val sn = device?.sn ?: ""
        val model = device?.model ?: ""
        Log.i(TAG, "getSleepReport --- sn = $sn --- model = $model --- type = $type")
        Log.i(TAG, "getSleepReport --- date = $date --- isBefore = $isBefore")

        // Returns without posting anything, so observers keep their previous values.
        if (sn.isEmpty() || type.isEmpty() || model.isEmpty()) {
            Log.i(TAG, "getSleepReport --- sn/type/model不能为空")
            return
        }

        // A type other than "1", "2" or "3" matches no branch and sends no request.
        when (type) {
            "1" -> {
                // This path sends the given date unchanged and only writes yesterdayReportData. It
                // leaves noData, dayNoData and noLongerYour alone, so the main day view's state is
                // not disturbed.
                if (isBefore) {
                    Log.i(TAG, "getSleepReport111 --- 请求指定日期前一天日报告")
                    // observeOn(mainThread) is required because setting LiveData.value off the
                    // main thread throws.
                    MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
                        .getDaySleepReport(sn, type, date).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object :
                            RxSubscriber<DataResponse<DaySleepReportResponse>>() {
                            override fun onNormal(dataResponse: DataResponse<DaySleepReportResponse>) {
                                Log.i(TAG, "getSleepReport111 --- onNormal")

                                yesterdayReportData.value = dataResponse.data
                            }

                            override fun onAbnormal(dataResponse: DataResponse<DaySleepReportResponse>) {
                                super.onAbnormal(dataResponse)
                                Log.i(TAG, "getSleepReport111 --- onAbnormal")

                                yesterdayReportData.value = null
                            }

                            override fun onError(e: Throwable?) {
                                super.onError(e)
                                Log.i(TAG, "getSleepReport111 --- onError")

                                yesterdayReportData.value = null
                            }
                        })
                } else {
                    Log.i(TAG, "getSleepReport222 --- 请求指定日期日报告")
                    MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
                        .getDaySleepReport(sn, type, date).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object :
                            RxSubscriber<DataResponse<DaySleepReportResponse>>() {
                            override fun onNormal(dataResponse: DataResponse<DaySleepReportResponse>) {
                                Log.i(TAG, "getSleepReport222 --- onNormal")

                                // A response routed to onNormal can still carry a non-zero code,
                                // which is treated as "no report".
                                if (dataResponse.code == 0) {   //有日报告
                                    noData.value = false
                                    dayReportData.value = Pair(date, dataResponse.data)
                                    noLongerYour.value = false
                                } else {    //日报告为null
                                    noData.value = true
                                    dayReportData.value = Pair(date, null)
                                    // dayNoData gets a reason only for models "1501" and "1301";
                                    // every other model gets -1.
                                    dayNoData.value =
                                        if (model == "1501" || model == "1301") 0 else -1
                                }
                            }

                            override fun onAbnormal(dataResponse: DataResponse<DaySleepReportResponse>) {
                                super.onAbnormal(dataResponse)
                                Log.i(TAG, "getSleepReport222 --- onAbnormal")
                                Log.i(TAG, "getSleepReport222 --- code = ${dataResponse.code}")

                                noData.value = true
                                // For example, model "1301" with code 10084 gives dayNoData =
                                // 10084 and noLongerYour = true, while model "1201" with the same
                                // code gives dayNoData = -1.
                                dayNoData.value =
                                    if (model == "1501" || model == "1301") dataResponse.code else -1
                                dayReportData.value = Pair(date, null)
                                noLongerYour.value = dataResponse.code == 10084
                            }

                            override fun onError(e: Throwable?) {
                                super.onError(e)
                                Log.i(TAG, "getSleepReport222 --- onError")
                                Log.i(TAG, "getSleepReport222 --- e.msg = ${e?.message}")

                                // Unlike onAbnormal, this leaves noLongerYour as it was.
                                noData.value = true
                                dayNoData.value =
                                    if (model == "1501" || model == "1301") 0 else -1
                                dayReportData.value = Pair(date, null)
                            }
                        })
                }
            }
            "2", "3" -> {
                MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
                    .getWeekSleepReport(sn, type, date).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        RxSubscriber<DataResponse<WeekSleepReportResponse>>() {
                        override fun onNormal(dataResponse: DataResponse<WeekSleepReportResponse>) {
                            Log.i(TAG, "getSleepReport --- onNormal")

                            if (dataResponse.code == 0) {   //有周/月报告
                                noData.value = false
                                // type is captured from the outer call, so each subscriber writes
                                // only to the field that matches its own request.
                                when (type) {
                                    "2" -> {
                                        weekReportData.value = dataResponse.data
                                    }
                                    "3" -> {
                                        monthReportData.value = dataResponse.data
                                    }
                                }
                                noLongerYour.value = false
                            } else {    //周/月报告为null
                                // Leaves weekReportData or monthReportData untouched, so an
                                // observer still holds the previous period's report.
                                noData.value = true
                            }
                        }

                        override fun onAbnormal(dataResponse: DataResponse<WeekSleepReportResponse>) {
                            super.onAbnormal(dataResponse)
                            Log.i(TAG, "getSleepReport --- onAbnormal")

                            //有异常
                            noData.value = true
                            when (type) {
                                "2" -> weekReportData.value = null
                                "3" -> monthReportData.value = null
                            }
                            // Same rule as the day path: only code 10084 sets this flag.
                            noLongerYour.value = dataResponse.code == 10084
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            Log.i(TAG, "getSleepReport --- onError")

                            // Clears the week or month result but, like the day path, leaves
                            // noLongerYour unchanged.
                            noData.value = true
                            when (type) {
                                "2" -> weekReportData.value = null
                                "3" -> monthReportData.value = null
                            }
                        }
                    })
            }
        }
    }

    //获取全年每天是否有报告
    fun getDataExistDist(sn: String, date: String) {
        Log.i(TAG,"===getDataExistDist===获取全年每天是否有报告===")
        Log.i(TAG,"getDataExistDist --- sn = $sn --- date = $date")

        // Only sn is checked; an empty date is still sent.
        if (sn.isEmpty()) {
            Log.i(TAG, "getDataExistDist --- sn is empty")
            return
        }

        MyApplication.getAppRetrofit().create(BaseNetApi::class.java).getDataExistDist(sn, date)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<ListDataResponse<DataExistResponse>>() {
                override fun onNormal(dataResponse: ListDataResponse<DataExistResponse>?) {
                    Log.i(TAG, "getDataExistDist --- onNormal")

                    // Publishes only when both the response and its data list are non-null;
                    // otherwise nothing is emitted.
                    dataResponse?.run {
                        data?.run {
                            dataExistResult.value = dataResponse
                            Log.i(TAG, "getDataExistDist --- dataResponse.data = ${dataResponse.data}")
                        }
                    }
                }

                override fun onAbnormal(dataResponse: ListDataResponse<DataExistResponse>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "getDataExistDist --- onAbnormal")

                    // Null tells observers the lookup failed, so they do not reuse an older
                    // result.
                    dataExistResult.value = null
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    Log.i(TAG, "getDataExistDist --- onError")

                    dataExistResult.value = null
                }
            })
    }

}
