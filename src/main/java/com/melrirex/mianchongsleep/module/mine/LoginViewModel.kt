/*
 * Checks the login input, calls the login endpoint, and reports the outcome through loginFormState
 * as a LoggedInUser. In that object the first field is "true" or "false" and the second is a
 * message to display. Invalid input posts a failure at once, without any network call. On success,
 * the phone and the returned token are saved to preferences and the token is passed to setAlias
 * before "true" is posted. Server rejections post the server message, and transport errors post an
 * empty message.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.HashMapUtil
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.LoginResponse
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.LoggedInUser
import com.melrirex.mianchongsleep.jpush.setAlias
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel: ViewModel() {

    companion object{
        private const val TAG = "LoginViewModel"
    }

    //回调
    private val _loginFormState = MutableLiveData<LoggedInUser>()
    /**
     * Exposed read-only so only this ViewModel can post states; LoginActivity observes it.
     */
    val loginFormState: LiveData<LoggedInUser> = _loginFormState

    fun login(context: Context, phone: String, password: String) {
        Log.i(TAG, "login ---手机号--- phone = $phone")
        Log.i(TAG, "login ---密码--- password = ***")
        if (!isUserNameValid(phone)){
            val error = context.getString(R.string.prompt_phone)
            // Set on the calling thread, which is the UI click handler, so setting the value
            // directly is valid.
            _loginFormState.value = LoggedInUser("false", error)
        }else if (!isPasswordValid(password)){
            val error = context.getString(R.string.password_6)
            _loginFormState.value = LoggedInUser("false", error)
        }else{
            //点击登录
            MyApplication.getAppRetrofit()
                    .create(BaseNetApi::class.java)
                    .appLogin(HashMapUtil.getAppLogin(phone, password))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxSubscriber<DataResponse<LoginResponse>>(){
                        override fun onNormal(baseResponse: DataResponse<LoginResponse>) {
                            Log.i(TAG, "login --- onNormal")
                            Log.i(TAG, "login --- baseResponse = $baseResponse")
                            Log.i(TAG, "login --- 登录成功")
                            val token = baseResponse.data.token
                            Log.i(TAG, "login --- token = ***")

                            // The saved phone is what LoginActivity prefills on the next launch.
                            SPUtil.putValue("account_phone", phone)
                            SPUtil.putValue("token", token!!)

                            //设置标签别名
                            setAlias(context, token)

                            // Posted last, so preferences and the alias are already set when
                            // LoginActivity moves to MainActivity.
                            _loginFormState.value = LoggedInUser("true", "")
                        }

                        override fun onAbnormal(baseResponse: DataResponse<LoginResponse>) {
                            super.onAbnormal(baseResponse)
                            Log.i(TAG, "login --- onAbnormal")
                            // The server's msg becomes displayName, which LoginActivity shows as a
                            // toast when it is non-empty.
                            _loginFormState.value = LoggedInUser("false", baseResponse.msg)
                            Log.i(TAG, "login --- 登录失败：${baseResponse.msg}")
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            Log.i(TAG, "login --- onError")
                            Log.i(TAG, "login --- e = ${e.message}")
                            Log.i(TAG, "login --- 登录失败：${e.message}")
                            // The empty message means LoginActivity shows no toast for a network
                            // error.
                            _loginFormState.value = LoggedInUser("false", "")
                        }

                    })
        }
    }

    //手机号输入不为空
    private fun isUserNameValid(phone: String): Boolean {
        // Only rejects an empty string; "   " passes, because no format or length check is made.
        return TextUtils.isEmpty(phone).not()
    }

    //去掉首尾空白后密码至少六位
    private fun isPasswordValid(password: String): Boolean {
        // For example, "  abc12  " trims to "abc12", which has length 5 and fails, while "abc123"
        // has length 6 and passes.
        return password.trim().length > 5
    }
}
