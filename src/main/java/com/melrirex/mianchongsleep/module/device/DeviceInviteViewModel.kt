/*
 * Backs the device-sharing screen for a device identified by sn: it loads the users the device is
 * shared with, looks up a user by phone, shares the device with a phone number and revokes a
 * share. Every request that reaches the network gets a service from the app-wide Retrofit
 * instance, runs on the IO scheduler and delivers its result on the main thread into one private
 * MutableLiveData. The UI reads that result through a read-only LiveData. A normal or abnormal
 * server reply is tagged with isOpen true or false and then posted, so observers tell success from
 * failure by that flag. A transport error posts nothing, so the LiveData keeps its previous value.
 */
package com.melrirex.mianchongsleep.module.device

import android.content.res.Resources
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
import com.lk.baselibrary.retrofit.response.InviteResponse
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/*
    设备分享：已邀请用户列表、搜索用户、邀请与撤销分享
 */
class DeviceInviteViewModel : ViewModel() {

    /**
     * Result of getShareList; each posted value carries isOpen so one observer can handle both the
     * success and the failure reply.
     */
    private val liveDataShare: MutableLiveData<DataResponse<ArrayList<InviteResponse?>?>?> =
        MutableLiveData<DataResponse<ArrayList<InviteResponse?>?>?>()
    /**
     * Result of searchUser; nothing is posted when the input is rejected locally, so observers
     * hear nothing in that case.
     */
    private val liveDataSearch: MutableLiveData<DataResponse<ArrayList<InviteResponse?>?>?> =
        MutableLiveData<DataResponse<ArrayList<InviteResponse?>?>?>()
    /**
     * Result of inviteUser, tagged with isOpen in the same way as the list results.
     */
    private val liveDataInvite: MutableLiveData<BaseResponse?> =
        MutableLiveData<BaseResponse?>()
    /**
     * Result of deleteShare; unlike the other three it is exposed through the liverDeleteInvite()
     * function rather than a property.
     */
    private val liverDeleteInvite: MutableLiveData<BaseResponse?> = MutableLiveData<BaseResponse?>()
    /**
     * The getters upcast the mutable holders, so observers can read results but only this class
     * can post them.
     */
    val share: LiveData<DataResponse<ArrayList<InviteResponse?>?>?>
        get() = liveDataShare
    val search: LiveData<DataResponse<ArrayList<InviteResponse?>?>?>
        get() = liveDataSearch
    val invite: LiveData<BaseResponse?>
        get() = liveDataInvite

    //撤销分享结果
    fun liverDeleteInvite(): LiveData<BaseResponse?> {
        // Both the field and this function share the name, which Kotlin allows because one is a
        // property and the other a function.
        return liverDeleteInvite
    }

    /**
     * Fetches the invited users for device sn and posts the reply to share; repeated calls
     * overwrite the previous value rather than appending to it.
     */
    fun getShareList(sn: String) {
        Log.i("DeviceInviteViewModel", "===getShareList===请求获取已邀请用户列表===")
        Log.i("DeviceInviteViewModel", "getShareList --- sn = $sn")
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java).getShareList(sn)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : RxSubscriber<DataResponse<ArrayList<InviteResponse?>?>>() {
                override fun onNormal(dataResponse: DataResponse<ArrayList<InviteResponse?>?>) {
                    Log.i(RxSubscriber.Companion.TAG, "getShareList --- onNormal")
                    Log.i(RxSubscriber.Companion.TAG, "getShareList --- 已邀请用户信息列表成功")
                    Log.i(RxSubscriber.Companion.TAG, "getShareList --- dataResponse = $dataResponse")
                    // True marks a normal reply, so the observer can treat the list inside as
                    // valid.
                    dataResponse.isOpen = true
                    liveDataShare.setValue(dataResponse)
                }

                override fun onAbnormal(dataResponse: DataResponse<ArrayList<InviteResponse?>?>) {
                    Log.i(RxSubscriber.Companion.TAG, "getShareList --- onNormal")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "getShareList ---已邀请用户信息列表失败：" + dataResponse.msg
                    )
                    super.onAbnormal(dataResponse)
                    // The failed reply is still posted, now tagged false, so the screen can react
                    // and read msg instead of waiting.
                    dataResponse.isOpen = false
                    liveDataShare.setValue(dataResponse)
                }

                // Only logs; share is left unchanged, so an observer gets no signal for a network
                // or parsing failure.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(RxSubscriber.Companion.TAG, "getShareList --- onError")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "getShareList --- 已邀请用户信息列表失败：" + e.message
                    )
                }
            })
    }

    /**
     * Checks the input locally before any request is made; a rejected phone shows a toast and
     * returns without touching search.
     */
    fun searchUser(resources: Resources, phone: String) {
        Log.i("DeviceInviteViewModel", "searchUser --- phone = $phone")
        // An empty phone stops here with the prompt_phone toast, for example when the field is
        // submitted blank.
        if (phone.length == 0) {
            ToastUtil.toastLimit(resources.getString(R.string.prompt_phone))
            return
        }
        // The signed-in account's phone as stored in preferences under account_phone; because
        // empty input has already returned, the comparison below can only match a real typed
        // number.
        val myPhone: String =
            SPUtil.getValue("account_phone", "") as String
        Log.i("DeviceInviteViewModel", "searchUser --- myPhone = $myPhone")
        // Typing your own number shows no_invite_me and sends no search, so a user cannot invite
        // themselves through this path.
        if (phone == myPhone) {
            ToastUtil.toastLimit(resources.getString(R.string.no_invite_me))
            return
        }
        // Only non-empty input that differs from your own number reaches the server lookup.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java).searchUser(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<ArrayList<InviteResponse?>?>>() {
                override fun onNormal(baseResponse: DataResponse<ArrayList<InviteResponse?>?>) {
                    Log.i(RxSubscriber.Companion.TAG, "searchUser --- onNormal")
                    Log.i(RxSubscriber.Companion.TAG, "searchUser --- 搜索用户成功")
                    Log.i(RxSubscriber.Companion.TAG, "searchUser --- baseResponse = $baseResponse")
                    // Marks a successful lookup; the observer uses the flag to decide whether the
                    // returned users can be offered for invitation.
                    baseResponse.isOpen = true
                    liveDataSearch.setValue(baseResponse)
                }

                override fun onAbnormal(baseResponse: DataResponse<ArrayList<InviteResponse?>?>) {
                    super.onAbnormal(baseResponse)
                    Log.i(RxSubscriber.Companion.TAG, "searchUser --- onAbnormal")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "searchUser --- 搜索用户失败" + baseResponse.msg
                    )
                    baseResponse.isOpen = false
                    liveDataSearch.setValue(baseResponse)
                }

                // As in getShareList, a transport error leaves search at its last value.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(RxSubscriber.Companion.TAG, "searchUser --- onError")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "searchUser --- 搜索用户失败" + e.message
                    )
                }
            })
    }

    /**
     * Shares device sn with phone; unlike searchUser it does no local empty or self checks, so
     * callers are expected to pass a phone obtained from a search.
     */
    fun inviteUser(sn: String, phone: String) {
        Log.i("DeviceInviteViewModel", "inviteUser --- 设备分享")
        Log.i("DeviceInviteViewModel", "inviteUser --- sn = $sn")
        Log.i("DeviceInviteViewModel", "inviteUser --- phone = $phone")
        // The request body is built by HashMapUtil.inviteUser from sn and phone instead of being
        // passed as separate parameters.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .inviteUser(HashMapUtil.inviteUser(sn, phone))
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(RxSubscriber.Companion.TAG, "inviteUser --- onNormal")
                    Log.i(RxSubscriber.Companion.TAG, "inviteUser --- 邀请用户成功")
                    Log.i(RxSubscriber.Companion.TAG, "inviteUser --- baseResponse = $baseResponse")
                    baseResponse.isOpen = true
                    // Posting to invite lets the screen refresh the share list, for example by
                    // calling getShareList again after a success.
                    liveDataInvite.setValue(baseResponse)
                }

                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(RxSubscriber.Companion.TAG, "inviteUser --- onAbnormal")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "inviteUser --- 邀请用户失败：" + baseResponse.msg
                    )
                    baseResponse.isOpen = false
                    liveDataInvite.setValue(baseResponse)
                }

                // No value is posted on error, so an invite that fails in transit is reported only
                // through the log and whatever the superclass does.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(RxSubscriber.Companion.TAG, "inviteUser --- onError")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "inviteUser --- 邀请用户失败：" + e.message
                    )
                }
            })
    }

    //撤销分享
    fun deleteShare(sn: String, phone: String) {
        // Revokes the share of device sn with phone and posts the outcome through
        // liverDeleteInvite().
        Log.i("DeviceInviteViewModel", "deleteShare --- 删除已邀请用户")
        Log.i("DeviceInviteViewModel", "deleteShare --- sn = $sn")
        Log.i("DeviceInviteViewModel", "deleteShare --- phone = $phone")
        // The body comes from HashMapUtil.deleteShare and carries the same sn and phone pair that
        // was used to invite.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .deleteShare(HashMapUtil.deleteShare(sn, phone))
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(RxSubscriber.Companion.TAG, "deleteShare --- onNormal")
                    Log.i(RxSubscriber.Companion.TAG, "deleteShare --- 删除已邀请用户成功")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "deleteShare --- baseResponse = $baseResponse"
                    )
                    baseResponse.isOpen = true
                    liverDeleteInvite.setValue(baseResponse)
                }

                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(RxSubscriber.Companion.TAG, "deleteShare --- onAbnormal")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "删除已邀请用户失败：" + baseResponse.msg
                    )
                    // Tagged false so the observer can keep the user in the list and show msg when
                    // the server refuses the revocation.
                    baseResponse.isOpen = false
                    liverDeleteInvite.setValue(baseResponse)
                }

                // As with the other requests, a transport error leaves liverDeleteInvite
                // unchanged.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(RxSubscriber.Companion.TAG, "deleteShare --- onError")
                    Log.i(
                        RxSubscriber.Companion.TAG,
                        "删除已邀请用户失败：" + e.message
                    )
                }
            })
    }

    companion object {
        private const val TAG = "DeviceInviteViewModel"
    }
}
