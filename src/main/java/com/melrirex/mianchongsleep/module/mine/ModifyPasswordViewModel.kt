/*
 * Checks an old and a new password and, if both pass, sends them to the server, posting every
 * result as a BaseResponse on liveData. Callers call setUpdatePwd and observe passwordState, a
 * read-only view of the same liveData. The open flag is true only for server success. It is false
 * for a local check failure or a server-reported failure.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 修改密码
 */
class ModifyPasswordViewModel : ViewModel() {

    companion object {
        private const val TAG = "ModifyPasswordViewModel"
    }

    /**
     * One instance is reused for every local check failure, so each failure changes and re-posts
     * this same object.
     */
    private val response = BaseResponse()
    internal val liveData = MutableLiveData<BaseResponse>()
    val passwordState: LiveData<BaseResponse>
        get() = liveData

    /**
     * 判断输入
     */
    fun setUpdatePwd(resources: Resources, oldPassword: String, newPassword: String) {
        Log.i(TAG, "setUpdatePwd ---旧密码---")
        Log.i(TAG, "setUpdatePwd ---新密码---")
        // The `or` operator runs both checks. If either fails, the password_6 message is posted
        // with open false and no request is made.
        if (!StringUtils.isValidPassword(oldPassword) or !StringUtils.isValidPassword(newPassword)) {
            response.msg = resources.getString(R.string.password_6)
            response.setOpen(false)
            liveData.value = response
        } else {
            updatePwd(resources, oldPassword, newPassword)
        }
    }

    /**
     * 修改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    private fun updatePwd(resources: Resources, oldPassword: String, newPassword: String) {
        Log.i(TAG, "updatePwd --- 修改密码")
        Log.i(TAG, "updatePwd ---旧密码---")
        Log.i(TAG, "updatePwd ---新密码---")
        // The request body comes from HashMapUtil.updatePwd. Work runs on the io scheduler and
        // callbacks run on the main thread, which setting liveData.value requires.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java).updatePwd(
            HashMapUtil.updatePwd(
                oldPassword, newPassword
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                // The server's object is reused, with its message replaced by the modify_success
                // string.
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(TAG, "updatePwd --- onNormal")
                    Log.i(TAG, "updatePwd --- 修改密码成功")
                    Log.i(TAG, "updatePwd --- baseResponse = $baseResponse")
                    baseResponse.setOpen(true)
                    baseResponse.msg = resources.getString(R.string.modify_success)
                    liveData.value = baseResponse
                }

                // The server's own msg is kept and open is false, so the observer can tell this
                // apart from success.
                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "updatePwd --- onAbnormal")
                    Log.i(TAG, "updatePwd --- 修改密码失败：${baseResponse.msg}")
                    baseResponse.setOpen(false)
                    baseResponse.msg = baseResponse.msg
                    liveData.value = baseResponse
                }

                // Only logging happens here, so passwordState gets no new value for a network or
                // parsing error.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "updatePwd --- onError")
                    Log.i(TAG, "updatePwd --- 修改密码失败：${e.message}")
                }
            })
    }

}
