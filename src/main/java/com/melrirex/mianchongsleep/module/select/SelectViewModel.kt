/*
 * Loads the recommended selection list from the network and publishes it through selectList.
 * getRecommendInfo creates a BaseNetApi from the app's Retrofit instance and runs getSelectInfo on
 * the io scheduler. Results are delivered on the main thread, where RxSubscriber routes each one
 * to onNormal, onAbnormal or onError. Observers receive the response data on success and an empty
 * list from either failure callback.
 */
package com.melrirex.mianchongsleep.module.select

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.retrofit.response.SelectResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectViewModel : ViewModel() {
    //精选信息列表
    /**
     * 创建一个ViewModel专用的MutableLiveData，用于更新和保存ArrayList<SelectResponse>对象。
     * 这个MutableLiveData会持有ArrayList<SelectResponse>的引用，并提供外部读取或设置其持有的值。
     */
    var selectList: MutableLiveData<ArrayList<SelectResponse>> = MutableLiveData()

    companion object {
        private const val TAG = "SelectViewModel"
    }

    /**
     * 定义一个请求精选信息的函数
     */
    fun getRecommendInfo() {
        Log.i(TAG, "===getRecommendInfo===")
        Log.i(TAG, "getRecommendInfo --- 获取首页精选信息")
        /**
         * 用MyApplication管理 appRetrofit
         */
        MyApplication.getAppRetrofit()
            /**
             * 使用Retrofit的create方法，根据定义好的网络请求接口类（BaseNetApi）
             * 创建一个接口的实现对象，后续可以通过这个对象进行网络请求的操作。
             */
            .create(BaseNetApi::class.java)
            /**
             * 通过api获取这个请求的被观察者
             * 泛型是：DataResponse<ArrayList<SelectResponse>>
             */
            .getSelectInfo()
            /**
             * 对数据进行订阅，进行一些业务处理
             * 对所有请求处理
             * 执行请求时情况，在子线程
             */
            .subscribeOn(Schedulers.io())
            /**
             * 观察者在主线程，拿到数据之后，更新ui
             */
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<ArrayList<SelectResponse>>>() {
                // Because of observeOn(mainThread), all three callbacks run on the main thread, so
                // setting selectList.value directly is allowed.
                override fun onNormal(dataResponse: DataResponse<ArrayList<SelectResponse>>) {
                    Log.i(TAG, "getRecommendInfo --- onNormal")
                    /**
                     * 如果data不为空
                     */
                    if (dataResponse.data != null) {
                        // A normal response with null data leaves selectList untouched, so
                        // observers get no update at all, unlike the failure paths.
                        selectList.value = dataResponse.data!!
                    }
                }

                override fun onAbnormal(dataResponse: DataResponse<ArrayList<SelectResponse>>) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG, "getRecommendInfo --- onAbnormal")
                    // An empty list is posted instead of keeping the old value, so observers see
                    // failure as "no data".
                    selectList.value = arrayListOf()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG, "getRecommendInfo --- onError")
                    selectList.value = arrayListOf()
                }
            })
    }
}
