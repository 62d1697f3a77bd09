/*
 * Lets the user change their password. The data-bound ProxyClick collects the old and new
 * passwords and passes them to ModifyPasswordViewModel, whose passwordState result is observed
 * here. Each result is toasted, and when its isOpen flag is set the session is ended and the app
 * returns to LoginActivity. Two eye buttons switch each field independently between masked and
 * plain text, tracked by mIsOldPwd and mIsNewPwd.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.managers.AppManager
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.databinding.ActivityModifyPasswordBinding

class ModifyPasswordActivity : BaseVMActivity<ActivityModifyPasswordBinding, ModifyPasswordViewModel>() {

  /**
   * true means that field currently shows plain text; both fields start masked (false).
   */
  private var mIsNewPwd = false
  private var mIsOldPwd = false

  override fun initView() {
    Log.i(TAG, "===initView===")
    mBinding.click = ProxyClick()
  }

  override fun initData() {
    Log.i(TAG, "===initData===")
  }

  override fun initViewObservable() {
    super.initViewObservable()
    Log.i(TAG, "===initViewObservable===")
    mViewModel.passwordState.observe(this) {
      // The message is toasted for every result, whether or not isOpen is set.
      ToastUtil.toastLimit(it.msg)
      if (it.isOpen) {
        MyApplication.getInstance().logOut()
        SPUtil.putValue("account_phone", "")
        Log.i(TAG, "initViewObservable --- packageName = ${MyApplication.getContext().packageName}")
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts LoginActivity in a fresh task with the current
        // back stack removed, so Back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // This activity is taken off AppManager before finishAllActivity runs, and it is closed by
        // its own finish() only after the login screen has been started.
        AppManager.pop(this)
        AppManager.finishAllActivity()
        startActivity(intent)
        finish()
      }
    }
  }

  inner class ProxyClick {
    fun titleBarLeft() {
      Log.i(TAG, "===titleBarLeft===")
      Log.i(TAG, "titleBarLeft --- 点击返回")
      finish()
    }

    fun showOldPassword() {
      Log.i(TAG, "===showOldPassword===")
      Log.i(TAG, "showOldPassword --- 点击显示/隐藏旧密码")
      // Each tap flips the flag: the first tap (false to true) shows the old password as text, and
      // a second tap masks it again.
      mIsOldPwd = !mIsOldPwd
      Log.i(TAG, "showOldPassword --- mIsOldPwd = $mIsOldPwd")
      if (mIsOldPwd) {
        mBinding.etOldPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        mBinding.ivOldPassword.setImageResource(R.mipmap.password_true)
      } else {
        mBinding.etOldPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        mBinding.ivOldPassword.setImageResource(R.mipmap.password_false)
      }
      // Swapping the transformation method can move the cursor, so it is put back at the end of
      // the text.
      Selection.setSelection(mBinding.etOldPassword.text, mBinding.etOldPassword.length())
    }

    fun showNewPassword() {
      Log.i(TAG, "===showNewPassword===")
      Log.i(TAG, "showNewPassword --- 点击显示/隐藏新密码")
      mIsNewPwd = !mIsNewPwd
      Log.i(TAG, "showNewPassword --- mIsNewPwd = $mIsNewPwd")
      if (mIsNewPwd) {
        mBinding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        mBinding.ivNewPassword.setImageResource(R.mipmap.password_true)
      } else {
        mBinding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        mBinding.ivNewPassword.setImageResource(R.mipmap.password_false)
      }
      // Same cursor reset as for the old password field.
      Selection.setSelection(mBinding.etNewPassword.text, mBinding.etNewPassword.length())
    }

    fun resetPassword() {
      Log.i(TAG, "===resetPassword===")
      // A false result from canOperate drops the tap without sending any request.
      if (!EventIntervalUtil.canOperate()) return
      Log.i(TAG, "resetPassword --- 点击重置密码")
      // The raw field text is passed unchanged along with resources, and the outcome comes back
      // through the passwordState observer.
      mViewModel.setUpdatePwd(resources, mBinding.etOldPassword.text.toString(), mBinding.etNewPassword.text.toString())
    }
  }

  companion object {
    private const val TAG = "ModifyPasswordActivity"
  }
}
