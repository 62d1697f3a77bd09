/*
 * Shows the signed-in account's nickname and masked phone from SPUtil, and binds ProxyClick as the
 * screen's click handler. Nickname edits and account deletion go to AccountSecureViewModel, and
 * its LiveData results, observed in initViewObservable, are written back to SPUtil and the views.
 * Deleting the account clears the stored phone and token, removes the push alias and exits to
 * LoginActivity. Logging out disconnects every connected device, finishes the tracked activities
 * and starts LoginActivity in a fresh task. Each click handler returns without acting when
 * EventIntervalUtil.canOperate() is false.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.util.Log

import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.managers.AppManager
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.databinding.ActivityAccountSecureBinding
import com.melrirex.mianchongsleep.jpush.deleteAlias
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog
import com.melrirex.mianchongsleep.widget.dialog.LogoutDialog
import com.melrirex.mianchongsleep.widget.dialog.ModifyTextDialog

/**
 * 账号安全界面
 */
class AccountSecureActivity : BaseVMActivity<ActivityAccountSecureBinding, AccountSecureViewModel>() {
    override fun initView() {
        Log.i(TAG, "===initView===")

        // 为 mBinding 中的变量 click 赋值
        mBinding.click = ProxyClick()

        // 获取昵称，并显示
        val nickname : String = SPUtil.getValue("account_nickname", "") as String
        Log.i(TAG, "initData --- nickname = $nickname")
        mBinding.tvNickName.text = nickname

        // 获取手机号，并显示
        val phone : String = SPUtil.getValue("account_phone", "") as String
        Log.i(TAG, "initData --- phone = $phone")
        // Only an 11-character phone is masked and shown; any other length leaves tvPhone
        // unchanged. For 12345678901, substring(0, 3) gives 123 and substring(7) gives 8901, so
        // the text becomes 123****8901.
        if (phone.length == 11) {
            mBinding.tvPhone.text = phone.substring(0, 3) + "****" + phone.substring(7)
        }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")

        // 用户信息更新成功
        mViewModel.updateAccountInfo.observe(this) { accountInfoResponse ->
            if (accountInfoResponse != null) {
                // A null nickName is stored and shown as an empty string, so account_nickname
                // always holds a String for the String cast in initView.
                var nickname = accountInfoResponse.nickName
                if (nickname == null) {
                    nickname = ""
                }
                Log.i(TAG, "updateAccountInfo --- nickname = $nickname")
                SPUtil.putValue("account_nickname", nickname)
                mBinding.tvNickName.text = nickname
            }
        }

        // 注销账号成功监听
        mViewModel.deleteAccount.observe(this) { baseResponse ->
            Log.i(TAG, "getDeleteAccount --- baseResponse = $baseResponse")
            // The view model sets isOpen as the success flag: true after onNormal and false after
            // onAbnormal. A network error posts nothing, so this observer does not run in that
            // case.
            if (baseResponse.isOpen) {
                SPUtil.putValue("account_phone", "")
                SPUtil.putValue("token", "")
                // 解除jpush绑定
                deleteAlias(this@AccountSecureActivity)
                // 退出登录界面
                MyApplication.getInstance().exitToLogout(LoginActivity::class.java)
            } else {
                ToastUtil.toastLimit(baseResponse.msg)
            }
        }
    }

    /**
     * Assigned to mBinding.click in initView. As an inner class, its methods reach the activity's
     * mViewModel, getString and finish.
     */
    inner class ProxyClick {
        /**
         * 返回
         */
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        /**
         * 设置昵称
         */
        fun setNickName() {
            Log.i(TAG, "===setNickName===")
            if (!EventIntervalUtil.canOperate()) {
                return
            }

            Log.i(TAG, "setNickName --- 点击设置昵称")
            // The dialog receives the nickname title and the input hint, and the save listener
            // below reads its text.
            val dialog = ModifyTextDialog(this@AccountSecureActivity, getString(R.string.nickname_8), getString(R.string.please_input_nickname))
            dialog.setSaveClickListener(object : ModifyTextDialog.OnClickListener {
                override fun onSaveClick(dialog: ModifyTextDialog) {
                    // 修改昵称网络请求
                    val nickname = dialog.editTextContent
                    Log.i(TAG, "setNickName --- nickname = $nickname")
                    // An empty entry shows a toast and returns before dismiss(), so the dialog
                    // stays open for another try.
                    if (nickname.isEmpty()) {
                        ToastUtil.toastLimit(getString(R.string.please_input_nickname))
                        return
                    }
                    // The result comes back through updateAccountInfo, which initViewObservable
                    // saves to SPUtil and displays.
                    mViewModel.updateNickName(dialog.editTextContent)
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

        /**
         * 设置登录密码
         */
        fun setLoginPassword() {
            Log.i(TAG, "===setLoginPassword===")
            if (!EventIntervalUtil.canOperate()) {
                return
            }

            Log.i(TAG, "setLoginPassword --- 点击设置登录密码")
            startActivityType(Intent(this@AccountSecureActivity, ModifyPasswordActivity::class.java), 1)
        }

        /**
         * 注销账号
         */
        fun deleteAccount() {
            Log.i(TAG, "===deleteAccount===")
            if (!EventIntervalUtil.canOperate()) {
                return
            }

            Log.i(TAG, "deleteAccount --- 点击注销账号")
            val dialog = DeviceDialog(
                this@AccountSecureActivity,
                getString(R.string.cancel_account),
                getString(R.string.whether_cancel_account),
                getString(com.lk.baselibrary.R.string.sure),
                getString(com.lk.baselibrary.R.string.cancel)
            )

            // Only the confirm button sends the delete request, and its response arrives on
            // mViewModel.deleteAccount.
            dialog.setOnClickListener(object : DeviceDialog.OnClickListener {
                override fun onYesClick(dialog: DeviceDialog) {
                    mViewModel.deleteAccount()
                    dialog.dismiss()
                }

                override fun onNoClick(dialog: DeviceDialog) {
                }
            })
            dialog.show()
        }

        /**
         * 退出登录
         */
        fun logOut() {
            Log.i(TAG, "===logOUt===")
            if (!EventIntervalUtil.canOperate()) {
                return
            }

            Log.i(TAG, "logOUt --- 点击退出登录")
            val logoutDialog = LogoutDialog(this@AccountSecureActivity)
            logoutDialog.setSureClickListener(object : LogoutDialog.OnClickListener {
                override fun onSureClick(dialog: LogoutDialog) {
                    // The steps run in order: the application-level logout, then every controller
                    // in mConnectedDevices is disconnected, then the activity stack is torn down.
                    MyApplication.getInstance().logOut()
                    for (deviceController in mConnectedDevices.values) {
                        deviceController.disconnect()
                    }
                    Log.i(TAG, "logOUt --- packageName = " + MyApplication.getContext().packageName)
                    val intent = Intent(this@AccountSecureActivity, LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task and
                    // clears whatever the current task holds.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // This activity is popped from AppManager before finishAllActivity runs, and
                    // it is finished by its own finish() call after startActivity.
                    AppManager.pop(this@AccountSecureActivity)
                    AppManager.finishAllActivity()
                    startActivity(intent)
                    dialog.dismiss()
                    finish()
                }
            })
            logoutDialog.show()
        }
    }

    companion object {
        /**
         * 日志TAG
         */
        private const val TAG = "AccountSecureActivity"
    }
}
