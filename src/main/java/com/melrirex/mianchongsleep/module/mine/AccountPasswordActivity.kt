/*
 * Runs one screen in three modes chosen by `type`: 0 registers an account, 1 verifies a phone for
 * password recovery, and 2 sets the new password. The send-code button calls phoneExist. The
 * phone-exist observer checks the answer against the current mode and only then requests an SMS
 * code. The form-state observer receives both the SMS result, which starts the countdown, and the
 * submit result, which moves mode 1 on to mode 2 or closes the screen. Every layout change goes
 * through initTitleValue, so any change to `type` must be followed by a call to it.
 */
package com.melrirex.mianchongsleep.module.mine

import android.os.CountDownTimer
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.retrofit.response.PhoneExistResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.databinding.ActivityAccountPasswordBinding
import com.melrirex.mianchongsleep.utils.setClickText

class AccountPasswordActivity :
        BaseVMActivity<ActivityAccountPasswordBinding, AccountPasswordViewModel>() {

    companion object {
        private const val TAG = "AccountPasswordActivity"
        /**
         * With a 60000 ms total and a 1000 ms interval, the button counts down for about 60 ticks
         * before onFinish restores it.
         */
        private const val MILLIS_IN_FUTURE: Int = 60000 //倒计时时间
        private const val COUNT_DOWN_INTERVAL: Int = 1000 //倒计时的间隔，单位毫秒
    }

    private val proxyClick = ProxyClick()
    /**
     * Starts false to match the password field's hidden state; showPassword flips it on each tap.
     */
    private var mIsShowPwd = false // 密码是否可见

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.click = proxyClick
        initTitleValue()

        // 发送验证码
        val etSendCode = mBinding.etSendCode
        etSendCode.setHint(getString(R.string.prompt_code))
        etSendCode.setRightButtonText(getString(R.string.send_code))
        etSendCode.setOnRightViewClickListener {
            // Throttles repeated taps so that one burst of clicks sends at most one existence
            // check.
            if (!EventIntervalUtil.canOperate()) {
                return@setOnRightViewClickListener
            }
            // The button label doubles as state: only the initial label or the retry label starts
            // a request, so taps during the countdown, when the label shows the remaining seconds,
            // fall through to the log branch.
            val sendCode = etSendCode.rightButton.text.toString()
            Log.i(TAG, "initView --- sendCode = $sendCode")
            if (sendCode == getString(R.string.send_code) || sendCode == getString(R.string.code_retry_2)) {
                val username = mBinding.etUsername.text.toString()
                Log.i(TAG, "initView --- username = $username")
                mViewModel.phoneExist(etSendCode.resources, username)
            } else {
                Log.i(TAG, "initView --- 验证码倒计时")
            }
        }

        // 用户协议
        val str = getString(R.string.read_agree_login)
        val userAgreement = getString(R.string.user_agreement)
        val privacyAgreement = getString(R.string.privacy_policy)
        // The trailing lambda calls proxyClick.checkBox, so tapping the agreement text toggles the
        // same checkbox that registerOrNextStep submits.
        setClickText(
                this, mBinding.tvReadAgree, str,
                userAgreement, privacyAgreement, "#EBC48A"
        ) { proxyClick.checkBox() }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        // The observers below are registered on the instance assigned here, which initView's click
        // handlers also reach through mViewModel.
        mViewModel = ViewModelProvider(this)[AccountPasswordViewModel::class.java]

        mViewModel.getAccountPasswordFormState().observe(this) { account ->
            dismissLoadingDialog()
            Log.i(TAG, "accountPasswordFormState --- response = $account")
            Log.i(TAG, "accountPasswordFormState --- response.code = ${account.code}")
            if (account.isOK) {
                // An OK response with code 4 is the SMS-sent result: it starts the countdown and
                // returns early, so sending a code never changes the mode or closes the screen.
                if (account.code == 4) {
                    ToastUtil.toastLimit(getString(R.string.send_success))
                    IdentifyingCodeCountDown(
                            MILLIS_IN_FUTURE.toLong(),
                            COUNT_DOWN_INTERVAL.toLong()
                    ).start()
                    return@observe
                }
                Log.i(TAG, "accountPasswordFormState --- type = $type")
                // In mode 1 a successful result means the code was verified, so the screen
                // switches to mode 2 in place. In modes 0 and 2 success ends the flow with the
                // server message.
                if (type == 1) {
                    type = 2
                    // 重置密码，去设置新密码
                    initTitleValue()
                } else {
                    ToastUtil.toastLimit(account.msg)
                    finish()
                }
            } else {
                ToastUtil.toastLimit(account.msg)
            }
        }

        mViewModel.getPhoneExistState().observe(this) {
            Log.i(TAG, "emailExistState --- response = $it")
            // A closed response skips the checks below and only shows its message, so no SMS is
            // requested.
            if (it.isOpen) {
                val exist = (it.data as PhoneExistResponse).exist
                Log.i(TAG, "emailExistState --- isExist = $exist")
                Log.i(TAG, "emailExistState --- type = $type")
                // Registration refuses an account that already exists, and recovery refuses one
                // that does not. Only a matching answer reaches pushCaptchaSms.
                if (type == 0 && exist) {
                    ToastUtil.toastLimit(resources.getString(R.string.account_register_true))
                    return@observe
                } else if (type == 1 && !exist) {
                    ToastUtil.toastLimit(resources.getString(R.string.account_register_false))
                    return@observe
                }
                // The username is read again here rather than carried from the click, so it
                // reflects the field's contents when the response arrives.
                val username = mBinding.etUsername.text.toString()
                Log.i(TAG, "emailExistState --- username = $username")
                mViewModel.pushCaptchaSms(resources, username)
            } else {
                ToastUtil.toastLimit(it.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        mViewModel.uuid = ""
    }

    /**
     * 初始化界面
     */
    private fun initTitleValue() {
        Log.i(TAG, "===initTitleValue===")
        Log.i(TAG, "initTitleValue --- type = $type")
        // Each branch sets the visibility of every section, so switching between modes in any
        // order leaves no section from the previous mode showing. Any other value leaves the
        // layout untouched.
        when (type) {
            0 -> { // 注册账号界面
                mBinding.tvTitleName.text = getString(R.string.register_account)
                mBinding.etUsername.visibility = View.VISIBLE
                mBinding.etSendCode.visibility = View.VISIBLE
                mBinding.layoutPassword.visibility = View.VISIBLE
                mBinding.etPassword.setHint(R.string.password_20)
                mBinding.tvNextStep.setText(R.string.register)
                mBinding.layoutUserService.visibility = View.VISIBLE
            }
            1 -> { // 找回密码界面
                mBinding.tvTitleName.text = getString(R.string.retrieve_password)
                mBinding.etUsername.visibility = View.VISIBLE
                mBinding.etSendCode.visibility = View.VISIBLE
                // Recovery only verifies the phone, so the password field stays hidden until mode
                // 2.
                mBinding.layoutPassword.visibility = View.GONE
                mBinding.tvNextStep.setText(R.string.next_step)
                mBinding.layoutUserService.visibility = View.INVISIBLE
            }
            2 -> { // 填写新密码界面
                mBinding.tvTitleName.text = getString(R.string.fill_in_password)
                // Mode 2 hides the username and code fields, so the send-code button cannot be
                // reached there.
                mBinding.etUsername.visibility = View.GONE
                mBinding.etSendCode.visibility = View.GONE
                mBinding.layoutPassword.visibility = View.VISIBLE
                mBinding.etPassword.setHint(R.string.new_password_20)
                mBinding.tvNextStep.setText(R.string.complete)
                mBinding.layoutUserService.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    // 验证码倒计时
    inner class IdentifyingCodeCountDown(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            Log.i(TAG, "IdentifyingCodeCountDown --- onTick")
            // Integer division drops the fraction, so 45500 ms remaining shows as 45.
            val identifyingCode = getString(R.string.code_retry_1, millisUntilFinished / 1000)
            Log.i(TAG, "onTick --- identifyingCode = $identifyingCode")
            // Disabling the button also blocks taps during the countdown, alongside the label
            // check in initView.
            setVerificationBtnEnable(false, identifyingCode)
        }

        override fun onFinish() {
            Log.i(TAG, "IdentifyingCodeCountDown --- onFinish")
            // Restores the retry label, which the send-code click handler accepts as a signal to
            // request a new code.
            setVerificationBtnEnable(true, getString(R.string.code_retry_2))
        }
    }

    /**
     * 设置发送按钮
     */
    private fun setVerificationBtnEnable(isEnable: Boolean, text: String) {
        Log.i(TAG, "setVerificationBtnEnable --- isAble = $isEnable")
        Log.i(TAG, "setVerificationBtnEnable --- content = $text")
        mBinding.etSendCode.rightButton.isEnabled = isEnable
        mBinding.etSendCode.rightButton.text = text
        // The enabled and disabled colours track isEnable, so the button's look always matches
        // whether it can be tapped.
        val color: Int = if (isEnable) {
            R.color.color_3D98FF
        } else {
            R.color.white_4D
        }
        mBinding.etSendCode.rightButton.setTextColor(ContextCompat.getColor(this, color))
    }

    inner class ProxyClick {
        // 点击返回按钮
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            Log.i(TAG, "titleBarLeft --- type = $type")
            // Back from mode 2 returns to phone verification instead of leaving. Back from modes 0
            // and 1 closes the screen.
            if (type == 2) {
                type = 1
                initTitleValue()
            } else {
                finish()
            }
        }

        // 点击显示密码按钮
        fun showPassword() {
            Log.i(TAG, "===showPassword===")
            Log.i(TAG, "showPassword --- 点击显示/隐藏密码")
            mIsShowPwd = !mIsShowPwd
            Log.i(TAG, "showPassword --- mIsShowPwd = $mIsShowPwd")
            if (mIsShowPwd) {
                // 显示密码
                mBinding.etPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowPassword.setImageResource(R.mipmap.password_true)
            } else {
                // 隐藏密码
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowPassword.setImageResource(R.mipmap.password_false)
            }
            // Puts the caret at the end of the text after the transformation is swapped, so typing
            // continues after the existing characters.
            Selection.setSelection(
                    mBinding.etPassword.text, mBinding.etPassword.length()
            )
        }

        // 点击我已经阅读并同意
        fun checkBox() {
            Log.i(TAG, "===checkBox===")
            Log.i(TAG, "checkBox --- 点击我已经阅读并同意")
            val checkBox = mBinding.checkBox
            checkBox.isChecked = !checkBox.isChecked
        }

        // 点击注册或下一步
        fun registerOrNextStep() {
            Log.i(TAG, "===registerOrNextStep===")
            // Throttled like the send-code button, so a double tap does not submit twice or open
            // two loading dialogs.
            if (!EventIntervalUtil.canOperate()) {
                return
            }
            Log.i(TAG, "registerOrNextStep --- 点击注册或下一步")
            showLoading(getString(R.string.loading))
            // Passes every field plus the current mode. The result comes back through
            // getAccountPasswordFormState, whose observer dismisses the loading dialog.
            mViewModel.setLiveData(
                    context,
                    mBinding.etUsername.text.toString(),
                    mBinding.etSendCode.editText.text.toString(),
                    mBinding.etPassword.text.toString(),
                    mBinding.checkBox.isChecked,
                    type
            )
        }
    }
}
