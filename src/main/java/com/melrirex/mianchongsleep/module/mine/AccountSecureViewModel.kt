/*
 * Holds the account-security requests. deleteAccount and updateNickName each create a BaseNetApi
 * service from the application's Retrofit, run the call on the io scheduler and deliver callbacks
 * on the main thread, where LiveData values can be set directly. Results reach the activity
 * through two LiveData: a private MutableLiveData exposed read-only as deleteAccount, and the
 * public mutable updateAccountInfo. Thrown errors are only logged.
 */
package com.melrirex.mianchongsleep.module.mine

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.AccountInfoResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 账号安全ViewModel
 */
class AccountSecureViewModel : ViewModel {
    /**
     * ViewModel创建时调用
     */
    constructor() {}

    /**
     * 注销账号监听
     */
    private val deleteLiveData = MutableLiveData<BaseResponse>()

    /**
     * 更新账号信息
     */
    var updateAccountInfo: MutableLiveData<AccountInfoResponse> = MutableLiveData()

    /**
     * 注销账号监听
     */
    val deleteAccount: LiveData<BaseResponse>
        get() = deleteLiveData

    /**
     * 注销账号
     */
    fun deleteAccount() {
        Log.i(TAG, "===deleteAccount===删除账号===")
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .deleteAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    // isOpen is reused as the success flag that the activity's observer checks, so
                    // a normal response is marked true before it is posted.
                    baseResponse.isOpen = true
                    Log.i(TAG, "deleteAccount --- 删除账号成功")
                    deleteLiveData.value = baseResponse
                }

                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "deleteAccount --- 删除账号失败：" + baseResponse.msg)
                    // Failure responses are still posted, with isOpen false, so the activity can
                    // toast baseResponse.msg.
                    baseResponse.isOpen = false
                    deleteLiveData.value = baseResponse
                }

                // After the base handling this only logs, and deleteLiveData receives no value.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "deleteAccount --- 删除账号失败：" + e.message)
                }
            })
    }


    /**
     * 设置昵称
     */
    fun updateNickName(nickname: String) {
        Log.i(TAG, "updateNickName --- 修改用户昵称")
        Log.i(TAG, "updateNickName --- nickname = $nickname")

        // HashMapUtil.updateAccount builds the request body, and the nickname is its only
        // argument.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .updateAccount(HashMapUtil.updateAccount(nickname))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<AccountInfoResponse>>() {
                override fun onNormal(dataResponse: DataResponse<AccountInfoResponse>) {
                    Log.i(TAG, "updateNickName ---onNormal--- 修改用户信息成功")
                    Log.i(TAG, "updateNickName ---onNormal--- dataResponse = $dataResponse")
                    // A success with null data posts nothing, so the displayed nickname stays as
                    // it was.
                    if (dataResponse.data != null) {
                        updateAccountInfo.value = dataResponse.data
                    }
                }

                override fun onAbnormal(dataResponse: DataResponse<AccountInfoResponse>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "updateNickName ---onAbnormal--- 修改用户信息失败")
                    Log.i(TAG, "updateNickName ---onAbnormal--- dataResponse.msg = ${dataResponse.msg}")
                }

                // Unlike onAbnormal, this override does not call super.onError, so only the two
                // log lines run.
                override fun onError(e: Throwable) {
                    Log.i(TAG, "updateNickName ---onError--- 修改用户信息失败")
                    Log.i(TAG, "updateNickName ---onError--- e.message = ${e.message}")
                }
            })
    }

    companion object {
        /**
         * 日志TAG
         */
        private const val TAG = "AccountSecureViewModel"
    }
}
