/*
 * Handles a register response for AccountPasswordViewModel. Each callback fills the view model's
 * shared errorCode object and posts that same object to model.liveData. On success it also stores
 * the phone under account_phone and reports code 0 with the register_success text.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Context
import android.util.Log

import com.lk.baselibrary.base.BaseResponse
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AccountPasswordBean

/**
 * 注册订阅
 */
class RegisterSubscriber internal constructor(
    private val bean: AccountPasswordBean,
    model: AccountPasswordViewModel,
    context: Context
) : RxSubscriber<BaseResponse>() {

    /**
     * ViewModel
     */
    private val model: AccountPasswordViewModel

    /**
     * 上下文
     */
    private val context: Context


    init {
        this.model = model;
        this.context = context;
    }

    override fun onNormal(baseResponse: BaseResponse) {
        Log.i(TAG, "register --- onNormal")
        Log.i(TAG, "register --- 注册成功")
        Log.i(TAG, "register --- baseResponse = $baseResponse")

        SPUtil.putValue("account_phone", bean.phone)
        Log.i(TAG, "register --- 注册成功")
        // 保存错误代码与错误提示
        val liveData = model.liveData
        val errorCode = model.errorCode
        errorCode.isOK = true
        errorCode.code = 0
        errorCode.msg = context.getString(R.string.register_success)
        liveData.value = errorCode
    }

    override fun onAbnormal(baseResponse: BaseResponse) {
        super.onAbnormal(baseResponse)
        Log.i(TAG, "register --- onAbnormal")
        Log.i(TAG, "register --- 注册失败" + baseResponse.msg)
        // 保存错误代码与错误提示
        val liveData = model.liveData
        // code is not written here, so it keeps the last value the shared errorCode held, such as
        // 0 after an earlier success.
        val errorCode = model.errorCode
        errorCode.isOK = false
        errorCode.msg = baseResponse.msg
        liveData.value = errorCode
    }

    override fun onError(e: Throwable) {
        Log.i(TAG, "register --- onError")
        Log.i(TAG, "register --- 注册失败" + e.message)
        // 保存错误代码与错误提示
        val liveData = model.liveData
        val errorCode = model.errorCode
        errorCode.isOK = false
        // When the exception has no message, msg keeps its previous value. This override also
        // skips super.onError.
        if (e.message != null) {
            errorCode.msg = e.message!!
        }
        liveData.value = errorCode
    }

}
