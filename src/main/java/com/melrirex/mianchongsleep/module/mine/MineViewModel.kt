/*
 * Fetches account information over Retrofit and hands every outcome to the accountInfo LiveData
 * that MineFragment observes. The request runs on the io scheduler and its callbacks on the main
 * thread, which is what lets each callback use setValue directly.
 */
package com.melrirex.mianchongsleep.module.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.AccountInfoResponse
import com.lk.baselibrary.utils.dialog.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MineViewModel: ViewModel() {

  /**
   * Holds the latest result: a normal or abnormal DataResponse, or null after a transport error;
   * observers tell these apart by code.
   */
  var accountInfo = MutableLiveData<DataResponse<AccountInfoResponse>>()

  fun getAccountInfo() {
    LogUtil.i(TAG, "getAccountInfo --- 获取用户信息")
    MyApplication.getAppRetrofit().create(BaseNetApi::class.java).getAccountInfo()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : RxSubscriber<DataResponse<AccountInfoResponse>>() {
        override fun onNormal(dataResponse: DataResponse<AccountInfoResponse>) {
          LogUtil.i(TAG, "getAccountInfo ---onNormal--- 获取用户信息成功")
          accountInfo.value = dataResponse
        }

        // A reply flagged abnormal is still published whole, so the fragment can toast its msg.
        override fun onAbnormal(dataResponse: DataResponse<AccountInfoResponse>) {
          super.onAbnormal(dataResponse)
          LogUtil.i(TAG, "getAccountInfo ---onAbnormal--- 获取用户信息失败")
          LogUtil.i(TAG, "getAccountInfo ---onAbnormal--- dataResponse.msg = ${dataResponse.msg}")
          accountInfo.value = dataResponse
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          LogUtil.i(TAG, "getAccountInfo ---onError--- 获取用户信息失败")
          LogUtil.i(TAG, "getAccountInfo ---onError--- e.message = ${e.message}")
          // null marks a failure that has no server message to show.
          accountInfo.value = null
        }
      })
  }

  companion object {
    private const val TAG = "MineViewModel"
  }
}
