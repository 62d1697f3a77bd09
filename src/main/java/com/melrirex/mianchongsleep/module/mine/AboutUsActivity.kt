/*
 * Shows the installed app version and, when an "update_url" extra is present, marks that a new
 * version is available. The same url decides what the version-update click does. Each link click
 * opens WebViewActivity with a fixed page address in "web_url" and a title string in "web_title".
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.dialog.LogUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.databinding.ActivityAboutUsBinding
import com.melrirex.mianchongsleep.utils.AppUpdateUtil

class AboutUsActivity : BaseVMActivity<ActivityAboutUsBinding, ViewModel>() {
    companion object {
        private const val TAG = "AboutUsActivity"
    }
    /**
     * Empty means no update url was passed; initView fills it from the intent.
     */
    private var url:String=""

    override fun initView() {
        LogUtil.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        url = intent.getStringExtra("update_url") ?: ""
        LogUtil.i(TAG, "initView --- url = $url")
        // The versionName of this app's own package, read from PackageManager; it feeds both the
        // version line and the fallback label.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        mBinding.tvVersion.text = String.format(getString(R.string.app_version), version.toString())
        // With a url, the label reads discover_new_version in blue; without one, it shows "V" plus
        // the version in translucent white.
        mBinding.tvAppVersion.text =
            if (url.isNotEmpty()) getString(R.string.discover_new_version) else "V$version"
        mBinding.tvAppVersion.setTextColor(Color.parseColor(if (url.isNotEmpty()) "#2E8FFF" else "#99FFFFFF"))
    }

    override fun initData() {
        LogUtil.i(TAG, "===initData===")
    }

    inner class ProxyClick {
        fun titleBarLeft() {
            LogUtil.i(TAG, "===titleBarLeft===")
            LogUtil.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        //用户注册协议
        fun registerAgreementClick() {
            LogUtil.i(TAG, "registerAgreementClick --- 点击用户注册协议")
            // Every handler here except the back button returns early when canOperate() gives
            // false, so a blocked click does nothing at all, not even a toast.
            if (!EventIntervalUtil.canOperate()) return
            val intentAgreement = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intentAgreement.putExtra("web_url", "http://app.vendor.example/v1/useragreement/useragreement.html")
            intentAgreement.putExtra("web_title", getString(R.string.agreement_register))
            startActivity(intentAgreement)
        }

        //隐私政策
        fun privacyAgreementClick() {
            LogUtil.i(TAG, "privacyAgreementClick --- 点击隐私政策")
            if (!EventIntervalUtil.canOperate()) return
            val intentPrivacy = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intentPrivacy.putExtra("web_url", "http://app.vendor.example/v1/privacy/privacy.html")
            intentPrivacy.putExtra("web_title", getString(R.string.agreement_privacy))
            startActivity(intentPrivacy)
        }

        //帮助与反馈
        fun helpFeedbackClick() {
            LogUtil.i(TAG, "===helpFeedbackClick==点击帮助与反馈===")
            if (!EventIntervalUtil.canOperate()) return
            val intentFeedback = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intentFeedback.putExtra("web_url", "https://wj.qq.com/s2/26440227/331e")
            intentFeedback.putExtra("web_title", getString(R.string.help_feedback))
            startActivity(intentFeedback)
        }

        //版本更新
        fun versionUpdateClick() {
            LogUtil.i(TAG, "versionUpdateClick --- 点击版本更新")
            if (!EventIntervalUtil.canOperate()) return
            LogUtil.i(TAG, "versionUpdateClick --- url = $url")
            // Uses the same emptiness test as initView. An empty url shows the no_new_version
            // toast; otherwise the url goes to AppUpdateUtil.showUpdateDialog.
            if (url == "") {
                ToastUtil.toastLimit(
                    this@AboutUsActivity,
                    getString(R.string.no_new_version)
                )
            } else {
                AppUpdateUtil.showUpdateDialog(this@AboutUsActivity, url)
            }
        }
    }
}
