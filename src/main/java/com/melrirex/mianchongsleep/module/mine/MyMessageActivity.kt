/*
 * Shows a paged message list with pull-to-refresh and load-more, marks a tapped message as read
 * and opens its detail page. Refresh and load-more both call MyMessageViewModel.getMessageList,
 * and mType records which one is pending. The messageListResult observer uses mType to stop the
 * right indicator and to choose between replacing and appending the adapter data. Leaving the page
 * runs an unread check, and its result is posted on EventBus.
 */
package com.melrirex.mianchongsleep.module.mine

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.bean.EventBusCode
import com.lk.baselibrary.bean.MessageRecord
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.adapter.MessageAdapter
import com.melrirex.mianchongsleep.databinding.ActivityMyMessageBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 消息页面
 */
class MyMessageActivity : BaseVMActivity<ActivityMyMessageBinding, MyMessageViewModel>() {

    companion object {
        private const val TAG = "MyMessageActivity"

        // 类型
        private const val TYPE_REFRESH = 1 // 刷新类型
        private const val TYPE_LOAD_MORE = 2 // 上拉加载类型
    }

    /**
     * This stays -1 until the first refresh. It is set just before each list request and read when
     * that result arrives.
     */
    private var mType = -1
    internal val messageAdapter = MessageAdapter()

    /**
     * This is set by the item click handler and read by the read-message observer to update that
     * row.
     */
    internal var currentPosition = -1 // 当前点击按钮的位置

    override fun initView() {
        Log.i(TAG, "===initView===")
        mBinding.setClick(ProxyClick())
        mBinding.setViewmodel(mViewModel)
        mBinding.lifecycleOwner = this
        // 设置下拉刷新加载监听
        val ivRefresh = mBinding.ivRefresh
        ivRefresh.setOnRefreshListener {
            Log.i(TAG, "initView --- 设置下拉刷新")
            doRefresh()
        }
        ivRefresh.setOnLoadMoreListener {
            Log.i(TAG, "initView --- 设置上拉加载")
            val page = mViewModel.getPage()
            val pages = mViewModel.getPages()
            Log.i(TAG, "initView --- page = $page --- pages = $pages")
            // A pages value of -1 means the total is not known yet, so loading continues.
            // Otherwise, with pages = 3 and page = 4, the spinner is closed and no request is
            // sent.
            if (-1 != pages && page > pages) {
                ivRefresh.finishLoadMore()
                return@setOnLoadMoreListener
            }
            mType = TYPE_LOAD_MORE
            mViewModel.getMessageList()
        }
        initRecyclerView()
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
        doRefresh()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable==")
        // 获取消息列表结果
        mViewModel.getMessageListResult().observe(
            this@MyMessageActivity
        ) { messageListResult ->
            Log.i(TAG, "initViewObservable --- messageListResult = $messageListResult")
            Log.i(TAG, "messageListResult --- mType = $mType")
            // The indicator is closed before any null or empty check, so it stops for every
            // result.
            when (mType) {
                TYPE_REFRESH -> {
                    mBinding.ivRefresh.finishRefresh()
                }
                TYPE_LOAD_MORE -> {
                    mBinding.ivRefresh.finishLoadMore()
                }
            }
            // A null result is treated like an empty list on every request type.
            if (null == messageListResult) {
                mViewModel.getHasMessage().value = false
                return@observe
            }
            val records = messageListResult.records
            val hasDevice = records.isNotEmpty()
            Log.i(TAG, "messageListResult --- hasDevice = $hasDevice")
            // An empty page on load-more does not hide the list. It only appends nothing, so
            // messages already loaded stay shown.
            if (mType == TYPE_REFRESH && !hasDevice) {
                mViewModel.getHasMessage().value = false
                return@observe
            }
            mViewModel.getHasMessage().value = true
            if (mType == TYPE_REFRESH) {
                // setNewInstance replaces the whole list on refresh, while addData appends a
                // loaded page.
                messageAdapter.setNewInstance(records)
            } else {
                messageAdapter.addData(records)
            }
            messageAdapter.notifyDataSetChanged()
        }

        // 阅读消息结果
        mViewModel.getReadMessageResult().observe(
            this@MyMessageActivity
        ) { baseResponse ->
            Log.i(TAG, "initViewObservable --- readMessageResult = $baseResponse")
            if (null == baseResponse) {
                return@observe
            }
            // A nonzero code is treated as failure, and only its message is shown.
            if (baseResponse.code != 0) {
                ToastUtil.toastLimit(baseResponse.msg)
                return@observe
            }
            Log.i(TAG, "readMessageResult --- currentPosition = $currentPosition")
            // The item is marked read locally rather than reloaded. The "read_message" payload
            // lets the adapter redraw just that row.
            if (-1 != currentPosition) {
                (messageAdapter.data[currentPosition] as MessageRecord).isRead = 1
                messageAdapter.notifyItemChanged(
                    currentPosition,
                    "read_message"
                )
            }
        }

        // 查询是否有未读消息
        mViewModel.getNoReadResult().observe(
            this@MyMessageActivity
        ) { isNoRead ->
            Log.i(TAG, "initViewObservable --- noReadResult = $isNoRead")
            // A null value maps to false, so the event always carries a boolean along with code
            // 16.
            EventBus.getDefault().post(
                EventBusCode(
                    16,
                    isNoRead == true
                )
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.i(TAG, "===onBackPressed===")
        doBackClick()
    }

    /**
     * The back key also goes through doBackClick before normal handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.i(TAG, "===onKeyDown===")
        Log.i(TAG, "onKeyDown --- keyCode = $keyCode")
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            doBackClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 处理返回事件
     */
    private fun doBackClick() {
        Log.i(TAG, "===doBackClick===处理返回事件===")
        // Runs in lifecycleScope and waits 100 ms after requesting the unread check, then finishes
        // the activity.
        lifecycleScope.launch {
            // 查询是否有未读消息
            mViewModel.haveNoRead()
            delay(100)
            finish()
        }
    }

    /**
     * 执行下拉刷新
     */
    private fun doRefresh() {
        Log.i(TAG, "===doRefresh===执行下拉刷新===")
        // Must be set before the request, because the observer reads mType when the result
        // arrives.
        mType = TYPE_REFRESH
        // 重置到第一页和总页数为-1
        mViewModel.setPage(1, -1)
        mViewModel.getMessageList()
    }

    /**
     * 初始化消息
     */
    private fun initRecyclerView() {
        Log.i(TAG, "===initRecyclerView===")
        mBinding.rvMessage.adapter = messageAdapter
        messageAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (!EventIntervalUtil.canOperate()) {
                return@setOnItemClickListener
            }
            // The position is stored first so the read-result observer can find this row.
            lifecycleScope.launch {
                currentPosition = position
                val item = messageAdapter.data[position] as MessageRecord
                Log.i(TAG, "messageAdapter --- position = $position")
                Log.i(TAG, "messageAdapter --- item = $item")
                // 将消息设置为已读
                if (item.isRead != 1) {
                    // Only unread items (isRead other than 1) send a read request. The detail page
                    // opens either way, 100 ms later, and receives the id as "message_id".
                    mViewModel.readMessage(item.id)
                }
                // 跳转到消息详情
                delay(100)
                val intent = Intent(this@MyMessageActivity, MessageDetailActivity::class.java)
                intent.putExtra("message_id", item.id)
                startActivity(intent)
            }
        }
    }

    /**
     * 代理点击类
     */
    inner class ProxyClick {
        /**
         * 点击返回按钮
         */
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            Log.i(TAG, "titleBarLeft --- 点击返回")
            doBackClick()
        }
    }

}

// MyMessageViewModel 属性的 getter 形式写法
private fun MyMessageViewModel.getPage() = page
/**
 * These getters are private top-level extensions, so only this file can use them.
 */
private fun MyMessageViewModel.getPages() = pages
private fun MyMessageViewModel.getHasMessage() = hasMessage
private fun MyMessageViewModel.getMessageListResult() = messageListResult
private fun MyMessageViewModel.getReadMessageResult() = readMessageResult
private fun MyMessageViewModel.getNoReadResult() = noReadResult
