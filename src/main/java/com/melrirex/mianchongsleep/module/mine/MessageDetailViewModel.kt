/*
 * Loads one message detail with Retrofit and RxJava, running the request on the io scheduler and
 * delivering the result on the main thread. Each callback publishes to messageDetailResult: normal
 * and abnormal responses are passed on as they are, and an error posts null, which the activity
 * treats as a failed load.
 */
package com.melrirex.mianchongsleep.module.mine

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.MessageDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageDetailViewModel : ViewModel() {
    companion object {
        private const val TAG = "MessageDetailViewModel"
    }

    /**
     * Observed by MessageDetailActivity; it holds null after a network error.
     */
    var messageDetailResult = MutableLiveData<DataResponse<MessageDetailResponse>>()

    //获取消息详情
    @SuppressLint("CheckResult")
    fun getMessageDetail(id: String) {
        Log.i(TAG, "===getMessageDetail===获取消息详情===")
        Log.i(TAG, "getMessageDetail --- id = $id")
        // An empty id returns without a request, so no value is ever posted for it.
        if (id.isEmpty()) {
            Log.i(TAG, "getMessageDetail --- 消息ID不能为空")
            return
        }

        //调用接口
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java).getMessageDetail(HashMapUtil.getMessageDetail(id)) //获取消息详情
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<MessageDetailResponse>>() {
                override fun onNormal(dataResponse: DataResponse<MessageDetailResponse>) {
                    Log.i(TAG, "getMessageDetail --- 获取消息列表成功")
                    Log.i(TAG, "getMessageDetail --- dataResponse = $dataResponse")
                    messageDetailResult.value = dataResponse //发送结果：onNormal
                }

                // Abnormal responses are posted too. The activity then checks only whether their
                // data is null.
                override fun onAbnormal(dataResponse: DataResponse<MessageDetailResponse>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "getMessageDetail --- 获取消息列表失败：" + dataResponse.msg)
                    messageDetailResult.value = dataResponse //发送结果：onAbnormal
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "getMessageDetail --- 获取消息列表失败：" + e.message)
                    // Null is how observers learn that the request itself failed.
                    messageDetailResult.value = null //发送结果：onError
                }
            })
    }
}
