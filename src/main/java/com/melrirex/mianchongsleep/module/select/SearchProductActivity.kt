/*
 * Lets the user search products. A query can come from the keyboard's Done action, a tapped
 * history term or a tapped recommendation, and every path ends in performSearch. performSearch
 * saves the term through the ViewModel, reloads the history list and posts a sticky
 * SearchSelectEvent through EventBus; the event's callback either closes this screen or shows a
 * no-result toast. The history list is read from the ViewModel's stored history, while the
 * recommendations follow its wordList LiveData, which getSelectSearch fills from the network. Both
 * lists use wrapping flexbox rows, so terms flow left to right and break onto new lines.
 */
package com.melrirex.mianchongsleep.module.select

import android.content.Context
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.SearchHistoryAdapter
import com.melrirex.mianchongsleep.adapter.SearchRecommendAdapter
import com.melrirex.mianchongsleep.bean.SearchSelectEvent
import com.melrirex.mianchongsleep.databinding.ActivitySearchProductBinding
import org.greenrobot.eventbus.EventBus

class SearchProductActivity : BaseVMActivity<ActivitySearchProductBinding, SearchProductViewModel>(){

    companion object{
        private const val TAG = "SearchProductActivity"
    }

    /**
     * Both adapters start empty. History is filled in initRecyclerView and after each change;
     * recommendations are filled whenever wordList emits.
     */
    private val historyAdapter = SearchHistoryAdapter()
    private val recommendAdapter = SearchRecommendAdapter()

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.apply {
            click = ProxyClick()
            viewmodel = mViewModel
            lifecycleOwner = this@SearchProductActivity

            // 设置搜索框输入完成监听
            this@SearchProductActivity.mBinding.etSearchDevice.apply {
                setImeActionLabel(
                    getString(R.string.complete),
                    EditorInfo.IME_ACTION_DONE
                )
                // Returning true marks Done as handled even when the trimmed key is blank, so a
                // blank search simply does nothing. Other actions return false and are left to the
                // default handling.
                setOnEditorActionListener { v, actionId, event ->
                    if(actionId == EditorInfo.IME_ACTION_DONE){
                        // Input made only of whitespace trims to empty and is ignored.
                        val key = v.text.toString().trim()
                        Log.i(TAG, "initView --- key = $key")
                        if(key.isNotEmpty()){
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(this@SearchProductActivity.mBinding.etSearchDevice.windowToken, 0)
                            // 执行搜索操作
                            performSearch(key)
                        }
                        true
                    }else{
                        false
                    }
                }
            }
        }

        initRecyclerView()
        // 获取搜索词公共信息
        mViewModel.getSelectSearch()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    private fun initRecyclerView(){
        Log.i(TAG, "===initRecyclerView===")
        // 初始化搜索历史列表
        val historyList = mViewModel.getSearchHistory()
        // 更新是否有搜索历史
        mViewModel.hasHistorySearch.value = historyList.isNotEmpty()
        historyAdapter.setList(historyList)
        historyAdapter.addChildClickViewIds(R.id.tvSearchHistory, R.id.ivDeleteHistory)
        // Child clicks arrive only for the two ids registered above. Tapping the text runs that
        // term's search again; tapping the delete icon removes only that term.
        historyAdapter.setOnItemChildClickListener{ _, view, position ->
            val item = historyAdapter.getItem(position)
            Log.i(TAG, "historyAdapter --- position = $position")
            Log.i(TAG, "historyAdapter --- item = $item")
            when(view.id)
            {
                R.id.tvSearchHistory -> {   // 搜索历史
                    Log.i(TAG, "historyAdapter --- tvSearchHistory")
                    performSearch(item)
                }
                R.id.ivDeleteHistory ->{    // 删除当前行
                    Log.i(TAG, "historyAdapter --- ivDeleteHistory")
                    // 删除当前搜索记录
                    mViewModel.removeSearchQuery(item)
                    // The adapter is reloaded from stored history rather than by dropping the row
                    // locally, so the list shows what removeSearchQuery saved.
                    historyAdapter.setList(ArrayList(mViewModel.getSearchHistory()))
                    // 强制刷新FlexboxLayout
                    mBinding.rvSearchHistory.post {
                        mBinding.rvSearchHistory.invalidateItemDecorations()
                        mBinding.rvSearchHistory.requestLayout()
                    }
                    // Hides the history section only once the last term is gone; this handler
                    // never sets the flag to true.
                    if(historyAdapter.data.isEmpty()) mViewModel.hasHistorySearch.value = false
                }
            }
        }
        mBinding.rvSearchHistory.apply {
            adapter = historyAdapter
            layoutManager = FlexboxLayoutManager(this@SearchProductActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
        }

        // 初始化搜索推荐标签
        recommendAdapter.setOnItemClickListener{ _, _, position ->
            val item = recommendAdapter.getItem(position)
            Log.i(TAG, "recommendAdapter --- position = $position")
            Log.i(TAG, "recommendAdapter --- item = $item")
            performSearch(item)
        }
        mBinding.rvSearchRecommend.apply {
            adapter = recommendAdapter
            layoutManager = FlexboxLayoutManager(this@SearchProductActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
        }
    }

    inner class ProxyClick{
        // 返回
        fun titleBarLeft(){
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            finish()
        }

        // 取消搜索
        fun cancelSearch(){
            Log.i(TAG, "===cancelSearch===")
            Log.i(TAG, "cancelSearch --- 点击取消")
            finish()
        }

        // 清空历史搜索
        fun clearSearchHistory(){
            Log.i(TAG, "===clearSearchHistory===")
            Log.i(TAG, "clearSearchHistory --- 清空历史搜索")
            // Only the stored history and the flag change here; historyAdapter's current data is
            // not touched.
            mViewModel.clearSearchHistory()
            mViewModel.hasHistorySearch.value = false
        }
    }

    /**
     * 请求列表数据 搜索
     * */
    private fun performSearch(key: String) {
        Log.i(TAG, "===performSearch===")
        Log.i(TAG, "performSearch --- key = $key")
        // 隐藏软键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this@SearchProductActivity.mBinding.etSearchDevice.windowToken, 0)
        // 添加到搜索历史
        mViewModel.addSearchQuery(key)
        historyAdapter.setList(mViewModel.getSearchHistory())
        historyAdapter.notifyDataSetChanged()
        // 更新是否有搜索历史
        mViewModel.hasHistorySearch.value = true
        // 使用EventBus发送搜索事件
        val searchEvent = SearchSelectEvent(key, object : SearchSelectEvent.SearchResultCallback {
            // Runs when the event's receiver reports back. A true result closes the search screen;
            // false keeps it open and shows a toast, so the user can try another term.
            override fun onResult(hasResult: Boolean) {
                Log.i(TAG, "performSearch --- hasResult = $hasResult")
                if(hasResult){
                    finish()
                }else{
                    ToastUtil.toastLimit(getString(R.string.search_no_result))
                }
            }
        })
        // Posted as sticky, so a subscriber that registers after this call still receives the
        // latest search event.
        EventBus.getDefault().postSticky(searchEvent)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        // Each list from getSelectSearch replaces all recommendation terms. The initial empty list
        // shows none.
        mViewModel.wordList.observe(this){
            recommendAdapter.setList(it)
        }
    }

}
