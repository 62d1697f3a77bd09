/*
 * Shows the signed-in user's profile screen. The nickname and device count are first filled from
 * values saved through SPUtil. The nickname is then refreshed by the account request that
 * MineViewModel starts in initView and publishes through accountInfo. A successful reply
 * overwrites the label and saves the new nickname back, while a failed reply only toasts its
 * message. Outside code toggles the unread-message and new-version badges through setNoRed and
 * setNewVersion, and the data-bound ProxyClick opens the message, account and about screens.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.view.View
import com.lk.baselibrary.base.BaseVMFragment
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.lk.baselibrary.utils.dialog.LogUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.databinding.FragmentMineBinding

class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {

  /**
   * Handed to AboutUsActivity under the "update_url" extra by aboutUs.
   */
  var url = ""

  override fun initView(view: View?) {
    LogUtil.i(TAG, "===initView===")
    mBinding.click = ProxyClick()
    // mutate() gives this view its own drawable state, so setting alpha to 128 (about half of 255)
    // does not fade other views sharing the same background resource.
    mBinding.clCard.background.mutate().alpha = 128
    mBinding.lifecycleOwner = viewLifecycleOwner
    // Only starts the request; the reply reaches the observer registered in initViewObservable.
    mViewModel.getAccountInfo()
  }

  override fun initData() {
    LogUtil.i(TAG, "===initData===")
    if (null == mBinding) return
    // Cached values show at once, with "" and 0 as defaults: on a first launch the name is empty
    // and 0 is formatted into the device_count string.
    val nickname = SPUtil.getValue("account_nickname", "") as String
    LogUtil.i(TAG, "initData --- nickname = $nickname")
    mBinding.tvNickName.text = nickname
    val deviceCount = SPUtil.getValue("device_count", 0) as Int
    LogUtil.i(TAG, "initData --- deviceCount = $deviceCount")
    mBinding.tvDeviceCount.text = String.format(getString(R.string.device_count), deviceCount)
  }

  override fun initViewObservable() {
    super.initViewObservable()
    mViewModel.accountInfo.observe(viewLifecycleOwner) {
      // onError posts null, so it?.code is null and the else branch runs; it?.msg is then null
      // too, so no toast appears and the cached nickname stays.
      if (it?.code == 0) {
        val nickName = it.data.nickName ?: ""
        mBinding.tvNickName.text = nickName
        SPUtil.putValue("account_nickname", nickName)
      } else {
        it?.msg?.let { it1 -> ToastUtil.toastLimit(it1) }
      }
    }
  }

  fun setNoRed(value: Boolean) {
    LogUtil.i(TAG, "===setNoRed===设置是否有未读消息===")
    // Called from outside, possibly before the fragment is attached or bound; such a call is
    // simply dropped and the badge is not updated later.
    if (!isAdded || null == mBinding) return
    LogUtil.i(TAG, "setNoRed --- value = $value")
    mBinding.ivNewMessage.visibility = if (value) View.VISIBLE else View.GONE
  }

  fun setNewVersion(value: Boolean) {
    LogUtil.i(TAG, "===setNewVersion===设置是否有新版本===")
    if (!isAdded || null == mBinding) return
    LogUtil.i(TAG, "setNewVersion --- value = $value")
    mBinding.ivNewVersion.visibility = if (value) View.VISIBLE else View.GONE
  }

  inner class ProxyClick {
    fun myMessage() {
      LogUtil.i(TAG, "===myMessage===")
      // A false result from canOperate drops the click before any screen is opened.
      if (!EventIntervalUtil.canOperate()) return
      LogUtil.i(TAG, "myMessage --- 点击我的消息")
      startActivity(Intent(activity, MyMessageActivity::class.java))
    }

    fun accountSecure() {
      LogUtil.i(TAG, "===accountSecure===")
      if (!EventIntervalUtil.canOperate()) return
      LogUtil.i(TAG, "accountSecure --- 点击账户和安全")
      startActivity(Intent(activity, AccountSecureActivity::class.java))
    }

    fun aboutUs() {
      LogUtil.i(TAG, "===aboutUs===")
      if (!EventIntervalUtil.canOperate()) return
      LogUtil.i(TAG, "aboutUs --- 点击关于我们")
      LogUtil.i(TAG, "aboutClick --- url = $url")
      val intent = Intent(activity, AboutUsActivity::class.java)
      intent.putExtra("update_url", url)
      startActivity(intent)
    }
  }

  companion object {
    private const val TAG = "MineFragment"
  }
}
