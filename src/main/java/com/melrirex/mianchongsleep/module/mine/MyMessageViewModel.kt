/*
 * Loads the user's messages page by page, marks a message as read and checks for unread messages,
 * each through a new BaseNetApi service from the app Retrofit instance. Every request runs on the
 * IO scheduler and delivers on the main thread, where its outcome is written to a LiveData that
 * the screen observes. Paging state lives in page and pages: getMessageList requests the current
 * page and advances it only on success, and setPage lets the caller reset or restore that state
 * before the next load.
 */
package com.melrirex.mianchongsleep.module.mine

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.MessageResponse
import com.lk.baselibrary.retrofit.response.NoReadResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 我的消息
 */
class MyMessageViewModel: ViewModel() {
    companion object {
        private const val TAG = "MyMessageViewModel"
        private const val PAGE_SIZE = 20
    }

    // 是否有消息
    var hasMessage = MutableLiveData(false)
    // 当前页码
    var page = 0
    // 全部页码
    var pages = -1
    // 消息列表结果
    var messageListResult = MutableLiveData<MessageResponse?>()
    // 标记已读结果
    var readMessageResult = MutableLiveData<BaseResponse?>()
    // 检测消息结果
    var noReadResult = MutableLiveData<Boolean>()

    /**
     * Overwrites both paging fields at once; for example setPage(0, -1) restores the initial
     * values, so the next getMessageList asks for page 0 again.
     */
    fun setPage(page: Int, pages: Int) {
        this.page = page
        this.pages = pages
    }

    /**
     * 获取消息列表
     */
    fun getMessageList() {
        Log.i(TAG, "===getMessageList===获取消息列表===")
        Log.i(TAG, "getMessageList --- page = $page --- pages = $pages")
        // Uses the current page with a size of 20; starting from 0, the first success moves page
        // to 1, so the next call asks for page 1.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .getMessageList(page, PAGE_SIZE)
            .subscribeOn(Schedulers.io()) //子线程请求网络数据
            .observeOn(AndroidSchedulers.mainThread()) //主线程更新UI
            .subscribe(object : RxSubscriber<DataResponse<MessageResponse>>() {
                override fun onNormal(dataResponse: DataResponse<MessageResponse>) {
                    Log.i(TAG, "getMessageList --- 获取消息列表成功")
                    messageListResult.value = dataResponse.data
                    // The page advances only here, so a failed load leaves it unchanged and a
                    // retry requests the same page; pages is then overwritten with the response's
                    // total.
                    page ++
                    pages = dataResponse.data.total.toInt()
                }
                override fun onAbnormal(dataResponse: DataResponse<MessageResponse>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "getMessageList --- 获取消息列表失败：" + dataResponse.msg)
                    // A business failure and a network error both post null, so messageListResult
                    // alone cannot tell them apart.
                    messageListResult.value = null
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "getMessageList --- 获取消息列表失败：" + e.message)
                    messageListResult.value = null
                }
            })
    }

    /**
     * 标记已读
     */
    fun readMessage(id: String) {
        Log.i(TAG, "===readMessage===标记已读===")
        Log.i(TAG, "readMessage --- id = $id")
        // An empty id returns without touching readMessageResult, so observers get no callback for
        // that call.
        if (id.isEmpty()) {
            Log.i(TAG, "readMessage --- 消息ID不能为空")
            return
        }
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .readMessage(HashMapUtil.readMessage(id))
            .subscribeOn(Schedulers.io()) //子线程请求网络数据
            .observeOn(AndroidSchedulers.mainThread()) //主线程更新UI
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(TAG, "readMessage --- 标记已读成功")
                    Log.i(TAG, "readMessage --- baseResponse = $baseResponse")
                    readMessageResult.value = baseResponse
                }
                // Unlike onError, a business failure posts the response itself, so observers get a
                // non-null value and must inspect it to tell failure from success.
                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "readMessage --- 标记已读失败："+ baseResponse.msg)
                    readMessageResult.value = baseResponse
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "readMessage --- 标记已读失败："+ e.message)
                    readMessageResult.value = null
                }
            })
    }

    /**
     * 查询是否有未读消息
     */
    fun haveNoRead() {
        Log.i(TAG, "===haveNoRead===查询是否有未读消息===")
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .haveNoRead()
            .subscribeOn(Schedulers.io()) //子线程请求网络数据
            .observeOn(AndroidSchedulers.mainThread()) //主线程更新UI
            .subscribe(object : RxSubscriber<DataResponse<NoReadResponse>>() {
                override fun onNormal(dataResponse: DataResponse<NoReadResponse>) {
                    Log.i(TAG, "haveNoRead --- 查询是否有未读消息成功")
                    Log.i(TAG, "haveNoRead --- dataResponse = $dataResponse")
                    // Only the haveNoRead flag is kept; the rest of the payload is dropped.
                    noReadResult.value = dataResponse.data.haveNoRead
                }
                override fun onAbnormal(dataResponse: DataResponse<NoReadResponse>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "haveNoRead --- 获取消息列表失败：" + dataResponse.msg)
                    // Failures post null rather than false, keeping "unknown" apart from "no
                    // unread messages".
                    noReadResult.value = null
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "getMessageList --- 获取消息列表失败：" + e.message)
                    noReadResult.value = null
                }
            })
    }

}
