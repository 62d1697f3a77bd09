/*
 * Sends AI sleep-report requests and follow-up question requests through the app's Retrofit API,
 * then publishes the replies as LiveData for the screen to observe. askDirect makes the call on an
 * IO thread and handles the reply on the main thread. Report text goes to reportResult, question
 * answers go to questionResult, and shouldShowLoading tracks the loading state. askReset sends a
 * reset request whose reply is only logged.
 */
package com.melrirex.mianchongsleep.module.report

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiSleepManagerViewModel: ViewModel() {

    var isOpportunityExhausted = MutableLiveData<Boolean>()

    var reportResult = MutableLiveData<String>()
    var questionResult = MutableLiveData<String>()

    val shouldShowLoading = MutableLiveData<Int>(0) // 0:不展示; 1:提问时展示; 2:返回10082时展示

    fun askDirect(reportId: String, question: String = "") {
        Log.i(TAG, "===askDirect===获取报告建议或相关提问===")
        Log.i(TAG, "askDirect --- reportId = $reportId --- question = $question")

        // An empty question means a report request, so the loading state is 0; any question sets
        // it to 1. Setting value directly means this must be called on the main thread.
        shouldShowLoading.value = if (question.isEmpty()) 0 else 1

        // The same empty check chooses the one-argument body, so the report path and the question
        // path never mix.
        val requestBody = if (question.isEmpty()) HashMapUtil.askDirect(reportId) else HashMapUtil.askDirect(reportId, question)

        val netApi: BaseNetApi = MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
        netApi.askDirect(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxSubscriber<DataResponse<String>>() {
                    override fun onNormal(dataResponse: DataResponse<String>?) {
                        Log.i(TAG, "askDirect --- onNormal")
                    }
                    // Replies are published only from onAbnormal. onNormal and onError only log,
                    // so they change no LiveData.
                    override fun onAbnormal(dataResponse: DataResponse<String>?) {
                        super.onAbnormal(dataResponse)
                        Log.i(TAG, "askDirect --- onAbnormal")
                        Log.i(TAG, "askDirect --- dataResponse = $dataResponse")
                        if (question.isEmpty()) {
                            Log.i(TAG, "askDirect --- report")
                            // Report text is published only for code 200, and a null data field
                            // becomes an empty string.
                            if (dataResponse != null && dataResponse.code == 200)
                                reportResult.value = dataResponse.data ?: ""
                        } else {
                            Log.i(TAG, "askDirect --- question")
                            // For question replies, code 200 publishes the answer (null data
                            // becomes empty) and code 10082 sets the loading state to 2. Any other
                            // code, or a null response, leaves every LiveData unchanged.
                            when (dataResponse?.code) {
                                200 -> questionResult.value = dataResponse?.data ?: ""
                                10082 -> shouldShowLoading.value = 2
                            }
                        }
                    }
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        Log.i(TAG, "askDirect --- onError")
                    }
                })
    }

    /**
     * Posts the reset request. The reply only goes to the log and changes no LiveData here.
     */
    fun askReset() {
        Log.i(TAG, "===askReset===重置限制次数===")
        val netApi: BaseNetApi = MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
        netApi.askReset().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxSubscriber<BaseResponse>() {
                    override fun onNormal(dataResponse: BaseResponse?) {
                        Log.i(TAG, "askReset --- onNormal")
                    }
                    override fun onAbnormal(dataResponse: BaseResponse?) {
                        super.onAbnormal(dataResponse)
                        Log.i(TAG, "askReset --- onAbnormal")
                    }
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        Log.i(TAG, "askReset --- onError")
                    }
                })
    }

    companion object {
        private const val TAG = "AiSleepManagerViewModel"
    }
}
