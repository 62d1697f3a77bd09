/*
 * Runs the login screen. On start it shows FirstEnterDialog when the "is_first_time" preference is
 * true (the default) and prefills the phone field from the saved "account_phone". ProxyClick is
 * bound to the layout through its click variable and handles the button taps. Login needs the
 * agreement checkbox to be ticked; it then shows a loading dialog and calls LoginViewModel.login.
 * The observer on loginFormState closes that dialog, opens MainActivity when userId is "true", and
 * otherwise toasts any non-empty displayName.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import androidx.lifecycle.Observer
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.bean.LoggedInUser
import com.melrirex.mianchongsleep.databinding.ActivityLoginBinding
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.utils.setClickText
import com.melrirex.mianchongsleep.widget.dialog.FirstEnterDialog

class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginViewModel>() {

    companion object {
        private const val TAG = "LoginActivity"
    }

    /**
     * Tracks whether the password is shown in plain text; it starts false, matching a password
     * field that starts masked.
     */
    private var mIsShowPwd = false
    private val proxyClick = ProxyClick()

    override fun initView() {
        Log.i(TAG, "===initView===")
        // Must be set before any tap so the layout's click bindings reach ProxyClick.
        mBinding.click = proxyClick
        //第一次进来：弹出须知对话框
        val isFirstTime = SPUtil.getValue("is_first_time", true) as Boolean
        Log.i(TAG, "initView --- isFirstTime = $isFirstTime")
        if (isFirstTime){
            //弹出须知对话框
            FirstEnterDialog(this).show()
        }
        //手机号
        val phone = SPUtil.getValue("account_phone", "") as String
        Log.i(TAG, "initView --- phone = $phone")
        // An empty string is the default when no phone was saved, so the field stays blank in that
        // case.
        if (phone.isNotEmpty()){
            mBinding.etUsername.setText(phone)
        }
        //我已经阅读 “用户协议”“隐私政策”并同意
        val tips = getString(R.string.read_agree_login)
        val tvReadAgree = mBinding.tvReadAgree
        //用户协议
        val userProtocol = getString(R.string.user_agreement)
        val privacyPolicy = getString(R.string.privacy_policy)
        // The two link texts are coloured inside tips, and tapping the text toggles the checkbox
        // through the same handler the checkbox uses.
        setClickText(this, tvReadAgree, tips, userProtocol, privacyPolicy, "#EBC48A"){
            proxyClick.checkBox()
        }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")

    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        // Every emitted state dismisses the loading dialog first, including validation failures
        // that never reach the network.
        mViewModel.loginFormState.observe(this, Observer<LoggedInUser> {
            Log.i(TAG, "initViewObservable --- loginFormState = $it")
            dismissLoadingDialog()
            val loginState = it ?: return@Observer
            // userId is used as a success flag here, not as an id; LoginViewModel sets it to
            // "true" only after a successful server response.
            if (loginState.userId == "true"){
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }else if (loginState.displayName.isNotEmpty()){
                ToastUtil.toastLimit(loginState.displayName)
            }
        })
    }

    /**
     * An inner class so the handlers can reach mBinding, mViewModel and mIsShowPwd of the
     * activity.
     */
    inner class ProxyClick{
        //点击显示/隐藏密码切换
        fun showPassword(){
            Log.i(TAG, "===showPassword===点击显示/隐藏密码===")
            mIsShowPwd = !mIsShowPwd
            Log.i(TAG, "showPassword --- mIsShowPwd = $mIsShowPwd")
            if (mIsShowPwd){
                //要显示它们的明文
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowPassword.setImageResource(R.mipmap.password_true)
            }else{
                //要隐藏它们的密码
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowPassword.setImageResource(R.mipmap.password_false)
            }
            // Puts the cursor back at the end of the text after swapping the transformation, so
            // further typing is appended.
            mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
        }
        //登录
        fun login(){
            Log.i(TAG, "===login===点击登录===")
            // Returns early when EventIntervalUtil.canOperate() is false, so rapid repeat taps do
            // nothing; the same guard is used for register and forgot-password.
            if (!EventIntervalUtil.canOperate()) {
                return
            }
            if (!mBinding.checkBox.isChecked){
                //请确认同意《用户协议》《隐私政策》
                ToastUtil.toastLimit(getString(R.string.please_read_agree))
                return
            }
            showLoading(getString(R.string.logging))
            // The username and password are passed raw; validation and trimming rules live in
            // LoginViewModel.
            mViewModel.login(this@LoginActivity, mBinding.etUsername.text.toString(), mBinding.etPassword.text.toString())
        }
        //注册账号
        fun registerAccount(){
            Log.i(TAG, "===registerAccount===点击注册账号===")
            if (!EventIntervalUtil.canOperate()) {
                return
            }
            val intent = Intent(this@LoginActivity, AccountPasswordActivity::class.java)
            // Register and forgot-password open the same screen and differ only in the type
            // argument, 0 here and 1 below.
            startActivityType(intent, 0)
        }
        //忘记密码
        fun forgetPassword(){
            Log.i(TAG, "===forgetPassword===点击忘记密码===")
            if (!EventIntervalUtil.canOperate()) {
                return
            }
            val intent = Intent(this@LoginActivity, AccountPasswordActivity::class.java)
            startActivityType(intent, 1)
        }
        //选择框
        fun checkBox() {
            Log.i(TAG, "===checkBox===点击我已经阅读并同意===")
            if (mBinding.checkBox.isChecked) {
                mBinding.checkBox.isChecked = false
            } else {
                mBinding.checkBox.isChecked = true
            }
        }
    }
}
