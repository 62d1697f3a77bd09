/*
 * Holds the search screen's state and stores the search history. Recommended terms come from a
 * network call whose result is placed in wordList on the main thread; hasHistorySearch is a flag
 * that the activity sets. History lives under the "history_search" key as a JSON array of strings,
 * newest first and capped at 10. Each change reads that JSON, edits the list and writes it back.
 */
package com.melrirex.mianchongsleep.module.select

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.base.DataResponse
import com.lk.baselibrary.retrofit.BaseNetApi
import com.lk.baselibrary.retrofit.RxSubscriber
import com.lk.baselibrary.utils.SPUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchProductViewModel: ViewModel() {

    companion object{
        private const val TAG = "SearchProductViewModel"
    }

    var hasHistorySearch = MutableLiveData(false)

    /**
     * Replaced only when a response has non-null data. An abnormal response or an error leaves the
     * previous terms in place.
     */
    var wordList = MutableLiveData(ArrayList<String>())

    /**
     * 获取选购模块常用搜索词
     * */
    fun getSelectSearch(){
        Log.i(TAG, "==getSelectSearch===")
        // The request runs on the IO scheduler and delivers on the main thread, which is why
        // onNormal may assign wordList.value directly.
        MyApplication.getAppRetrofit().create(BaseNetApi::class.java)
            .getSelectSearch(5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<DataResponse<ArrayList<String>>>() {
                override fun onNormal(dataResponse: DataResponse<ArrayList<String>>?) {
                    Log.i(TAG,"getSelectSearch --- onNormal")
                    if(dataResponse != null && dataResponse.data != null){
                        wordList.value = dataResponse.data
                    }
                }

                override fun onAbnormal(dataResponse: DataResponse<ArrayList<String>>?) {
                    super.onAbnormal(dataResponse)
                    Log.i(TAG,"getSelectSearch --- onAbnormal")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.i(TAG,"getSelectSearch --- onError")
                }
            })
    }

    // 添加搜索记录
    fun addSearchQuery(key: String) {
        Log.i(TAG, "===addSearchQuery===")
        Log.i(TAG, "addSearchQuery --- key = $key")
        val historySearchData = SPUtil.getValue("history_search", "") as String
        Log.i(TAG, "addSearchQuery --- historySearchData = $historySearchData")
        val gson = Gson()
        // For example, adding "b" to ["a","b","c"] first drops the old "b" and then inserts it at
        // the front, giving ["b","a","c"]. The stored list never exceeds 10, so adding one term
        // can reach 11 at most, and removing the last element restores the cap.
        if(historySearchData.isEmpty()){
            // 如果本地没有看搜索历史记录，则直接添加即可
            val wordList = ArrayList<String>()
            wordList.add(key)
            val json = gson.toJson(wordList)
            SPUtil.putValue("history_search", json)
        }else{
            // 本地有搜索历史记录
            val wordList: ArrayList<String> = gson.fromJson<ArrayList<String>?>(historySearchData, object : TypeToken<ArrayList<String>>() {
            }.type)!!
            // 去掉重复的元素
            wordList.removeAll { it == key }
            // 添加元素
            wordList.add(0, key)
            // 列表内最多存10条搜索记录
            if(wordList.size > 10) wordList.removeAt(wordList.size - 1)
            val json = gson.toJson(wordList)
            SPUtil.putValue("history_search", json)
        }
    }

    // 获取本地搜索记录
    fun getSearchHistory(): ArrayList<String> {
        Log.i(TAG, "===getSearchHistory===")
        val historySearchData = SPUtil.getValue("history_search", "") as String
        Log.i(TAG, "getSearchHistory --- historySearchData = $historySearchData")
        // Each call parses a new list, so callers can change the result without affecting storage
        // until they save it.
        if(historySearchData.isNotEmpty()){
            val wordList: ArrayList<String> = Gson().fromJson<ArrayList<String>?>(historySearchData, object : TypeToken<ArrayList<String>>() {
            }.type)!!
            return wordList
        }
        return ArrayList()
    }

    // 删除一条本地搜索记录
    fun removeSearchQuery(key: String) {
        Log.i(TAG, "===removeSearchQuery===")
        Log.i(TAG, "removeSearchQuery --- key = $key")
        val wordList = getSearchHistory()
        // Removes the first match and stops iterating at once, so the loop never continues over
        // the changed list. addSearchQuery keeps terms unique, so there is only one match.
        for(item in wordList){
            if(item == key){
                wordList.remove(item)
                break
            }
        }
        val json = Gson().toJson(wordList)
        SPUtil.putValue("history_search", json)
    }

    // 清空历史搜索记录
    fun clearSearchHistory(){
        // Writing an empty string makes getSearchHistory return a new empty list, and makes
        // addSearchQuery take its branch that starts a new list.
        SPUtil.putValue("history_search", "")
    }

}
