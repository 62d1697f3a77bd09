/*
 * Checks what the user typed on the account and password screens, sends the matching request
 * through Retrofit and RxJava, and posts the result to LiveData for the page to observe.
 * phoneExist reports through phoneLiveData. Every other result, including phoneExist's empty-phone
 * check, goes to liveData. pushCaptchaSms must succeed first, because it stores the uuid that
 * forgotPassword and register need. Without it, both post the verification-code prompt and make no
 * request. setLiveData routes on type to fillInPassword, forgotPassword or register. All outcomes
 * reuse the one errorCode object, so values left by one call carry into the next.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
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
import com.lk.baselibrary.retrofit.response.CodeResponse
import com.lk.baselibrary.retrofit.response.ForgotPasswordResponse
import com.lk.baselibrary.retrofit.response.PhoneExistResponse
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.AccountPasswordBean
import com.melrirex.mianchongsleep.bean.ReturnResponse
import com.melrirex.mianchongsleep.utils.StringUtils
import com.melrirex.mianchongsleep.jpush.setAlias

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 类描述：个人中心、修改密码、个人账号(不显示手机号时) 页面 ViewModel
 */
class AccountPasswordViewModel : ViewModel() {

    /**
     * Log tag used by every method here.
     */
    companion object {
        private const val TAG = "AccountPasswordViewModel"
    }

    /** 发送验证码成功后返回的 UUID   */
    var uuid = ""

    /**  密码界面  */
    internal val liveData = MutableLiveData<ReturnResponse>()

    /**  个人账号界面  */
    private val phoneLiveData = MutableLiveData<DataResponse<PhoneExistResponse>>()

    /**
     * The only ReturnResponse instance. Each outcome changes it and then assigns it to liveData
     * again, so observers get the same object every time. Fields are never reset. For example,
     * code 4 from a sent verification code is still there when a later failure sets only OK and
     * msg.
     */
    internal val errorCode = ReturnResponse()

    /**
     * 从 输入手机号页面 跳转进来：登录、注册、忘记密码
     */
    fun getAccountPasswordFormState(): LiveData<ReturnResponse> {
        // Exposes the mutable liveData as a read-only LiveData. The empty-phone error from
        // phoneExist also arrives here, not on getPhoneExistState.
        return liveData
    }

    /**
     * Carries only phoneExist's server responses, whether normal or abnormal.
     */
    fun getPhoneExistState():LiveData<DataResponse<PhoneExistResponse>>{
        return phoneLiveData
    }

    /**
     * ========================================================
     * 账号界面🌹🌹🌹
     * ========================================================
     *
     * 账号前的检测
     *
     * @param phone 手机号
     */
    fun phoneExist(resources: Resources, phone: String) {
        Log.i(TAG, "phoneExist --- 查询手机号是否已注册")
        Log.i(TAG, "phoneExist --- phone = $phone")
        // An empty phone is reported on liveData, and no request is sent. An observer of
        // phoneLiveData alone sees nothing in this case.
        if (TextUtils.isEmpty(phone)) {
            errorCode.setOK(false)
            errorCode.setMsg(resources.getString(R.string.prompt_phone))
            liveData.value = errorCode
            return
        }
        // Work runs on the io scheduler and results come back on the main thread. That is required
        // because LiveData.value may only be set on the main thread.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .phoneExist(HashMapUtil.getPhoneCode(phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<PhoneExistResponse>>() {
                override fun onNormal(baseResponse: DataResponse<PhoneExistResponse>) {
                    Log.i(TAG, "phoneExist --- 查询手机号是否已注册请求成功")
                    Log.i(TAG, "phoneExist --- baseResponse = $baseResponse")
                    // The same LiveData receives both normal and abnormal responses. The open
                    // flag, true here and false in onAbnormal, is what tells observers which one
                    // it was.
                    baseResponse.setOpen(true)
                    phoneLiveData.value = baseResponse
                }

                override fun onAbnormal(baseResponse: DataResponse<PhoneExistResponse>) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "phoneExist --- 查询手机号是否已注册请求失败")
                    Log.i(TAG, "phoneExist --- baseResponse.msg = ${baseResponse.msg}")
                    baseResponse.setOpen(false)
                    phoneLiveData.value = baseResponse
                }

                // A transport error is only logged. phoneLiveData gets no new value, so the page
                // is left waiting.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "phoneExist --- 查询手机号是否已注册请求失败")
                    Log.i(TAG, "phoneExist --- e.message = ${e.message}")
                }
            })
    }


    /**
     * ========================================================
     * 账号-修改密码界面🌹🌹🌹
     * ========================================================
     *
     * 发送验证码
     *
     * @param phone 手机号
     */
    fun pushCaptchaSms(resources: Resources, phone: String) {
        Log.i(TAG, "pushCaptchaSms --- 发送短信验证码")
        Log.i(TAG, "pushCaptchaSms ---手机号--- phone = $phone")
        // Same empty-phone guard as phoneExist. The message goes to liveData and no SMS request is
        // made.
        if (TextUtils.isEmpty(phone)) {
            errorCode.setOK(false)
            errorCode.setMsg(resources.getString(R.string.prompt_phone))
            liveData.value = errorCode
            return
        }
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .pushCaptchaSms(HashMapUtil.getPhoneCode(phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<CodeResponse>>() {
                override fun onNormal(baseResponse: DataResponse<CodeResponse>) {
                    Log.i(TAG, "pushCaptcha --- 验证码获取成功")
                    Log.i(TAG, "pushCaptcha --- baseResponse = $baseResponse")
                    // This is the only place uuid is set. A new send replaces the previous uuid,
                    // so forgotPassword and register always use the most recent one.
                    uuid = baseResponse.data.uuid
                    Log.i(TAG, "pushCaptcha --- uuid = $uuid")
                    errorCode.setOK(true)
                    // Code 4 marks "verification code sent". The forgotPassword and fillInPassword
                    // successes use 1 instead.
                    errorCode.setCode(4)
                    liveData.value = errorCode
                }

                override fun onAbnormal(baseResponse: DataResponse<CodeResponse>) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "pushCaptcha --- onAbnormal")
                    Log.i(TAG, "pushCaptcha --- 验证码获取失败：" + baseResponse.msg)
                    errorCode.setOK(false)
                    errorCode.setMsg(baseResponse.msg)
                    liveData.value = errorCode
                }

                override fun onError(e: Throwable) {
                    Log.i(TAG, "pushCaptcha --- onError")
                    Log.i(TAG, "pushCaptcha --- 验证码获取失败：" + e.message)
                    errorCode.setOK(false)
                    // If the exception has no message, msg keeps whatever text the previous
                    // outcome left in errorCode.
                    e.message?.let { errorCode.setMsg(it) }
                    liveData.value = errorCode
                }
            })
    }


    /**
     * ========================================
     * 账号界面、密码界面🌹🌹🌹
     * ========================================
     *
     * 设置监听状态
     *
     * @param context  上下文
     * @param phone  手机号
     * @param code  短信验证码
     * @param password  密码
     * @param isAES  为 false 时提示阅读并同意协议
     * @param type type 0：注册（登录），1：忘记密码（修改密码），2：填写密码（忘记密码，修改密码）
     */
    fun setLiveData(
        context: Context,
        phone: String,
        code: String,
        password: String,
        isAES: Boolean,
        type: Int
    ) {
        Log.i(TAG, "setLiveData ---手机号--- phone = $phone")
        Log.i(TAG, "setLiveData ---验证码--- code = $code")
        Log.i(TAG, "setLiveData ---密码--- password = ***")
        Log.i(TAG, "setLiveData --- isAES = $isAES")
        Log.i(TAG, "setLiveData --- type = $type")
        val accountPasswordBean = AccountPasswordBean(phone, code, password, isAES, type)
        Log.i(TAG, "setLiveData --- accountPasswordBean = $accountPasswordBean")
        // Only types 0, 1 and 2 are handled. Any other value posts nothing and sends nothing.
        when (type) {
            2 -> { // 填写密码（忘记密码，修改密码）
                // For type 2 only the password is checked. Phone and code go to fillInPassword
                // unchecked.
                if (StringUtils.isValidPassword(password)) {
                    fillInPassword(context, accountPasswordBean)
                } else {
                    errorCode.setOK(false)
                    errorCode.setMsg(context.getString(R.string.password_6))
                    liveData.value = errorCode
                }
            }

            1 -> { // 忘记密码（修改密码）
                if (TextUtils.isEmpty(phone)) {
                    errorCode.setOK(false)
                    errorCode.setMsg(context.getString(R.string.prompt_phone))
                    liveData.value = errorCode
                    return
                }
                // The only check is length, so "12345" and "1234567" are rejected. Six characters
                // of any kind pass on to forgotPassword.
                if (code.length != 6) {
                    errorCode.setOK(false)
                    errorCode.setMsg(context.getString(R.string.prompt_code_verify))
                    liveData.value = errorCode
                    return
                }
                forgotPassword(context, accountPasswordBean)
            }

            0 -> { // 注册（登录）
                // The agreement flag is checked before any field, so with isAES false only the
                // please_read_agree message is posted. Otherwise the when posts just the first
                // failure, in the order phone, password, code. For example, an empty phone with a
                // bad password reports only the phone prompt.
                if (isAES) {
                    when {
                        TextUtils.isEmpty(phone) -> {
                            errorCode.setOK(false)
                            errorCode.setMsg(context.getString(R.string.prompt_phone))
                            liveData.value = errorCode
                        }

                        !StringUtils.isValidPassword(password) -> {
                            errorCode.setOK(false)
                            errorCode.setMsg(context.getString(R.string.password_6))
                            liveData.value = errorCode
                        }

                        // An empty code fails the length test too, so any code that is not exactly
                        // six characters gets the prompt_code_verify message.
                        TextUtils.isEmpty(code) || code.length != 6 -> {
                            errorCode.setOK(false)
                            errorCode.setMsg(context.getString(R.string.prompt_code_verify))
                            liveData.value = errorCode
                        }

                        else -> {
                            // Reached only when the phone is non-empty, the password is valid and
                            // the code is six characters. The uuid is still checked inside
                            // register.
                            register(context, accountPasswordBean)
                        }
                    }
                } else {
                    errorCode.setOK(false)
                    errorCode.setMsg(context.getString(R.string.please_read_agree))
                    liveData.setValue(errorCode)
                }
            }
        }
    }

    /**
     * ========================================
     *  修改密码
     * ========================================
     *
     *  忘记密码（修改密码）
     *
     * @param context  上下文
     * @param accountPasswordBean  AccountPasswordBean
     */
    private fun forgotPassword(context: Context, accountPasswordBean: AccountPasswordBean) {
        Log.i(TAG, "forgotPassword --- 忘记密码")
        Log.i(TAG, "forgotPassword --- passwordBean = $accountPasswordBean")
        Log.i(TAG, "forgotPassword --- uuid = $uuid")
        // An empty uuid means no verification code has been sent successfully through this
        // ViewModel. The user gets the code prompt and no network call is made.
        if (uuid.isEmpty()) {
            errorCode.setOK(false)
            errorCode.setMsg(context.getString(R.string.prompt_code_verify))
            liveData.value = errorCode
            return
        }
        // The request pairs the phone and code the user entered with the uuid returned by
        // pushCaptchaSms.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .forgotPasswordSms(
                HashMapUtil.getRetrievePasswordVerify(
                    accountPasswordBean.phone,
                    uuid,
                    accountPasswordBean.code
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<ForgotPasswordResponse>>() {
                override fun onNormal(baseResponse: DataResponse<ForgotPasswordResponse>) {
                    Log.i(TAG, "forgotPassword --- onNormal")
                    Log.i(TAG, "forgotPassword --- 忘记密码成功")
                    Log.i(TAG, "forgotPassword --- baseResponse = $baseResponse")
                    // The token from the response is stored under the "token" key and then passed
                    // to setAlias, both before observers are notified.
                    val token = baseResponse.data.token
                    // 保存 token
                    SPUtil.putValue("token", token)
                    // 设置账号、别名
                    setAlias(context, token)
                    errorCode.setOK(true)
                    // Code 1 is also what fillInPassword posts on success. Here msg is not set, so
                    // it still holds any earlier text.
                    errorCode.setCode(1)
                    liveData.value = errorCode
                }

                override fun onAbnormal(baseResponse: DataResponse<ForgotPasswordResponse>) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "forgotPassword --- onAbnormal")
                    errorCode.setOK(false)
                    errorCode.setMsg(baseResponse.msg)
                    liveData.value = errorCode
                    Log.i(TAG, "forgotPassword --- 忘记密码失败：" + baseResponse.msg)
                }

                override fun onError(e: Throwable) {
                    Log.i(TAG, "forgotPassword --- onError")
                    Log.i(TAG, "forgotPassword --- 忘记密码失败：" + e.message)
                    errorCode.setOK(false)
                    e.message?.let { errorCode.setMsg(it) }
                    liveData.value = errorCode
                }
            })
    }

    /**
     *  填写密码（忘记密码，修改密码）
     *
     * @param context  上下文
     * @param accountPasswordBean  AccountPasswordBean
     */
    private fun fillInPassword(context: Context, accountPasswordBean: AccountPasswordBean) {
        Log.i(TAG, "fillInPassword --- 忘记密码-修改密码")
        Log.i(TAG, "fillInPassword --- passwordBean = $accountPasswordBean")
        // The request carries only the password. No phone, code or uuid is sent.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .fillInPassword(HashMapUtil.getFillInPassword(accountPasswordBean.password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<BaseResponse>() {
                override fun onNormal(baseResponse: BaseResponse) {
                    Log.i(TAG, "fillInPassword --- onNormal")
                    Log.i(TAG, "fillInPassword --- 忘记密码-修改密码成功")
                    // Stores the phone from the bean under "account_phone". Type 2 never checks
                    // the phone, so this may be an empty string.
                    SPUtil.putValue("account_phone", accountPasswordBean.phone)
                    errorCode.setOK(true)
                    errorCode.setCode(1)
                    // Unlike forgotPassword's success, this sets msg, to the modify_success
                    // string.
                    errorCode.setMsg(context.getString(R.string.modify_success))
                    liveData.value = errorCode
                    Log.i(TAG, "fillInPassword --- errorCode = $errorCode")
                }

                // The message from the server's abnormal response replaces msg before it is
                // posted.
                override fun onAbnormal(baseResponse: BaseResponse) {
                    super.onAbnormal(baseResponse)
                    Log.i(TAG, "fillInPassword --- onAbnormal")
                    Log.i(TAG, "fillInPassword --- 忘记密码-修改密码失败：" + baseResponse.msg)
                    errorCode.setOK(false)
                    errorCode.setMsg(baseResponse.msg)
                    liveData.value = errorCode
                }

                override fun onError(e: Throwable) {
                    Log.i(TAG, "fillInPassword --- onError")
                    Log.i(TAG, "fillInPassword --- 忘记密码-修改密码失败：" + e.message)
                    errorCode.setOK(false)
                    e.message?.let { errorCode.setMsg(it) }
                    liveData.value = errorCode
                }
            })
    }

    /**
     * ========================================
     *  注册
     * ========================================
     *
     *  注册
     *
     * @param context  上下文
     * @param data 手机号、验证码、AES密码
     */
    private fun register(context: Context, data: AccountPasswordBean) {
        Log.i(TAG, "register --- 注册")
        Log.i(TAG, "register --- accountPasswordBean = $data")
        Log.i(TAG, "register --- uuid = $uuid")
        // Same uuid guard as forgotPassword. Registration needs a verification code sent earlier
        // through pushCaptchaSms.
        if (uuid.isEmpty()) {
            errorCode.setOK(false)
            errorCode.setMsg(context.getString(R.string.prompt_code_verify))
            liveData.value = errorCode
            return
        }
        // The request sends phone, password, uuid and code. Handling the response is left to
        // RegisterSubscriber, which receives the bean, this ViewModel and the context. It can
        // reach liveData and errorCode because they are internal.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .registerSms(HashMapUtil.getRegister(data.phone, data.password, uuid, data.code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegisterSubscriber(data, this, context))
    }
}

// ReturnResponse 的 setter 形式写法
private fun ReturnResponse.setOK(ok: Boolean) { isOK = ok }
/**
 * These file-private extensions assign the matching ReturnResponse property directly. The calls
 * above use them in setter style.
 */
private fun ReturnResponse.setCode(code: Int) { this.code = code }
private fun ReturnResponse.setMsg(msg: String) { this.msg = msg }
