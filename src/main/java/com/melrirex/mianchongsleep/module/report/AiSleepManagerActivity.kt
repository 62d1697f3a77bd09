/*
 * Shows an AI analysis of one sleep report and a chat in which the user asks follow-up questions,
 * either typed in or picked from a preset list. initView reads the report id, binds the layout and
 * sets up the two lists and the keyboard handling. initData then asks the view model for the
 * report. initViewObservable reacts to three LiveData values: the report text and each answer are
 * rendered by coroutines started on the main thread, and a loading flag adds a placeholder message
 * or switches the screen to the "chances used up" state. Sending a question appends a user
 * message, locks the input through changeClickState(false) and calls askDirect again with the
 * question.
 */
package com.melrirex.mianchongsleep.module.report

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.animation.AnimationUtils
import com.lk.baselibrary.base.BaseVMActivity
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.AiDialogueAdapter
import com.melrirex.mianchongsleep.adapter.AiProblemAdapter
import com.melrirex.mianchongsleep.bean.AiChatMessage
import com.melrirex.mianchongsleep.bean.AiProblemBean
import com.melrirex.mianchongsleep.databinding.ActivityAiSleepManagerBinding
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * group: AI睡眠经理界面
 *
 * 该类主要用于加载用户的AI睡眠报告和用户与AI的对话内容
 * 1.展示AI 分析用户的睡眠报告
 * 2.展示AI对话内容及用户的问题，并展示AI的回答。
 * 3.提问机会用尽后展示机会用尽的效果
 * 4.用户可以根据提示问题回复，也可以自己输入问题。
 */
class AiSleepManagerActivity : BaseVMActivity<ActivityAiSleepManagerBinding,
        AiSleepManagerViewModel>() {
    /*** 点击状态默认值 */
    private var defaultClickState = false
    /*** 预设问题列表的适配器 */
    private val aiProblemAdapter = AiProblemAdapter()
    /*** 对话列表的适配器 */
    internal val aiDialogueAdapter = AiDialogueAdapter()
    /*** 键盘是否弹出的标识 */
    private var isKeyboardOpen = false
    /*** 显示报告结果的协程任务 */
    private var reportJob: Job? = null
    /*** 显示问题回答的协程任务 */
    private var questionJob: Job? = null
    /*** 当前报告id */
    private var reportId: String = ""
    /*** 所有的问题模型列表数据 */
    private val problemList: ArrayList<AiProblemBean> = ArrayList()

    companion object {
        /*** TAG: 当前类的标签,用于打印日志 */
        private const val TAG = "AiSleepManagerActivity"
    }

    /**
     * The jobs are started in plain CoroutineScope(Dispatchers.Main) scopes, which are not tied to
     * the activity lifecycle, so they are cancelled here to stop them touching views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "===onDestroy===")
        // 取消订阅
        reportJob?.cancel()
        questionJob?.cancel()
        // Stops the loading animation attached to the report image in initView.
        mBinding.ivLoadingReport.clearAnimation()
    }

    /**
     * group: 初始化View
     * explain: 初始化View方法，获取所有的ui处理
     */
    override fun initView() {
        Log.i(TAG, "===initView===")
        //设置报告id
        reportId = intent.getStringExtra("report_id") ?: ""
        // A missing "report_id" extra leaves reportId as an empty string, and that value is passed
        // unchanged to askDirect both in initData and in sendQuestion.
        Log.i(TAG, "initView --- reportId = $reportId")
        //绑定 点击事件、viewmodel、LifecycleOwner
        mBinding.apply {
            click = ProxyClick()
            viewmodel = mViewModel
            // Setting the lifecycle owner lets the layout's data bindings observe the view model's
            // LiveData and refresh themselves.
            lifecycleOwner = this@AiSleepManagerActivity
        }
        //设置动画
        mBinding.ivLoadingReport.animation = AnimationUtils.loadAnimation(this, R.anim.loading)
        //设置AI经理回答问题时的机会是否用尽的标识，默认值是false
        mViewModel.isOpportunityExhausted.value = false
        //初始化当前列表
        initRecyclerView()
        // 设置键盘监听器
        setKeyboard()
    }

    /**
     * group: 初始化数据
     * explain: 初始化数据
     */
    override fun initData() {
        // Called with only the report id, this requests the report analysis; sendQuestion later
        // uses the same method with a question as the second argument.
        Log.i(TAG, "===initData===")
        // 请求睡眠报告分析
        mViewModel.askDirect(reportId)
    }

    /**
     * group: 初始化View持续监听
     * explain: 初始化View持续监听
     */
    override fun initViewObservable() {
        super.initViewObservable()
        Log.i(TAG, "===initViewObservable===")
        // 报告结果
        mViewModel.reportResult.observe(this, AiSleepManagerActivityObserver<String> {
            // Each non-empty report value starts a new typing job and stores it in reportJob, so
            // only the most recent job is the one cancelled in onDestroy.
            Log.i(TAG, "initViewObservable --- reportResult = $it")
            // 如果报告结果为空则直接返回
            if (it.isEmpty())
                // The labelled return leaves only this observer lambda, so an empty result is
                // simply ignored.
                return@AiSleepManagerActivityObserver
            // 在主线程协程作用域中显示报告结果
            reportJob = CoroutineScope(Dispatchers.Main).launch(
                block = TypeOutReportText(it, this@AiSleepManagerActivity))
        })
        // 问题结果
        mViewModel.questionResult.observe(this, AiSleepManagerActivityObserver<String> {
            // The answer is written into the last item of the dialogue list, which must be an
            // AiSystemMessage; the placeholder added when shouldShowLoading is 1 normally fills
            // that slot. If another message type is last, the cast throws, and an empty list makes
            // the index access throw.
            Log.i(TAG, "initViewObservable --- questionResult = $it")
            // 如果问题结果为空则直接返回
            if (it.isEmpty())
                // The scroll listener below marks the user as scrolling when the scroll position
                // changes away from the bottom. It clears the mark on reaching within 50 px of the
                // content end: with content 2000 px tall and a viewport of 800, scrollY 1150 gives
                // 1950 >= 1950, which counts as the bottom. The flag and the listener are handed
                // to the answer-typing job.
                return@AiSleepManagerActivityObserver
            // 显示回答并实现动画和自动滚动
            val score = mBinding.scvDialogue
            // m是否是用户在滚动
            val isUserScrolling = AtomicReference<Boolean?>(false)
            // m最后的滑动Y坐标
            var lastScrollY = 0
            // m实时监听滚动布局的滚动变化
            val globalListener = ViewTreeObserver.OnScrollChangedListener {
                // m获取当前布局的滚动事件
                val scrollY = score.getScrollY()
                // 获取内容内容的第一个view
                val contentView = score.getChildAt(0)
                // m判断是否滚动到底部
                val atBottom =
                    contentView != null && scrollY + score.height >= contentView.height - 50
                // m如果当前Y坐标跟最后的Y坐标不一样 说明滚动了
                if (scrollY != lastScrollY) {
                    //m标识用户正在滚动
                    isUserScrolling.set(true)
                    //m如果到底部了则说明已经没有用户在滚动了
                    if (atBottom) isUserScrolling.set(false)
                }
                //m将最后的Y坐标记录下来。
                lastScrollY = scrollY
            }
            // 添加滚动监听器
            score.viewTreeObserver.addOnScrollChangedListener(globalListener)
            // 取最后一条系统消息，用于填充回答
            val check = aiDialogueAdapter.data[aiDialogueAdapter.data.size - 1]
                as AiChatMessage.AiSystemMessage
            // 在主线程协程作用域中显示回答
            questionJob = CoroutineScope(Dispatchers.Main).launch(
                block = TypeOutAnswerText(it, check, this@AiSleepManagerActivity,
                    isUserScrolling, globalListener))
        })
        // 是否需要加载动画
        mViewModel.shouldShowLoading.observe(this, AiSleepManagerActivityObserver<Int?> {
            Log.i(TAG, "initViewObservable --- shouldShowLoading = $it")
            // Only 1 and 2 are handled; any other value, including null, changes nothing.
            when (it) {
                //如果显示则添加一个正在加载动画的系统类型消息
                1 -> {
                    // 构建一个AiSystemMessage对象，并添加到adapter中
                    val message = AiChatMessage.AiSystemMessage("", System.currentTimeMillis(),
                        true)
                    // The placeholder has empty text and isLoading set to true; it is the message
                    // that the next questionResult fills, or that state 2 removes.
                    aiDialogueAdapter.addSystemMessage(message)
                    // 滚动到底部
                    mBinding.scvDialogue.post {
                        // Posting delays the scroll until the new item has been laid out, so the
                        // dialogue list's bottom edge already includes it.
                        mBinding.scvDialogue.smoothScrollTo(0, mBinding.rvAiDialogue.bottom)
                    }
                }
                // 如果AI经理回答问题时的机会用尽则要设置界面的显示展示，比如移除正在加载的类型消息，并更改发送按钮文字，设置底部的点击状态
                2 -> {
                    // AI回答问题的机会用尽设置为true
                    mViewModel.isOpportunityExhausted.value = true
                    // 移除正在加载的对话状态
                    if (aiDialogueAdapter.data.isNotEmpty()) {
                        // 获取当前消息列表中的最后一条消息
                        val lastMessage = aiDialogueAdapter.data.last()
                        // 判断该消息是否为系统消息类型,并且isLoading属性是否为true，如果是，则处理该系统消息
                        if (lastMessage is AiChatMessage.AiSystemMessage && lastMessage.isLoading)
                        // 在适配器中移除该系统消息
                            aiDialogueAdapter.removeAt(aiDialogueAdapter.data.size - 1)
                    }
                    // 滚动到底部
                    mBinding.scvDialogue.post {
                        // The scroll target is the bottom of the exhausted-chances image rather
                        // than of the dialogue list.
                        mBinding.scvDialogue.smoothScrollTo(0, mBinding.ivOpportunityExhausted.bottom)
                    }
                    // 更改点击状态
                    changeClickState(false)
                    // changeClickState(false) sets the button text to the waiting string, so the
                    // text is reset here afterwards; the button and the inputs stay disabled.
                    // Swapping the two calls would leave the waiting text showing.
                    mBinding.tvSend.text = getString(R.string.send)
                }
            }
        })
    }

    /**
     * group: 初始化recyclerView
     * explain: Ai提出的问题列表，11条预设的问题，如果想要新增修改则直接修改这里就可以了
     */
    private fun initRecyclerView() {
        // Items are appended without clearing problemList, so this must run only once, as it does
        // from initView.
        Log.i(TAG, "===initRecyclerView===")
        // 绑定对话数据的适配器
        mBinding.rvAiDialogue.adapter = aiDialogueAdapter
        // 构建问题列表
        problemList.add(AiProblemBean(getString(R.string.ai_question_1), defaultClickState))
        // All eleven questions start with defaultClickState, which is false, so none can be sent
        // until changeClickState(true) runs.
        problemList.add(AiProblemBean(getString(R.string.ai_question_2), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_3), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_4), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_5), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_6), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_7), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_8), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_9), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_10), defaultClickState))
        problemList.add(AiProblemBean(getString(R.string.ai_question_11), defaultClickState))
        // 设置数据集
        aiProblemAdapter.setList(problemList)
        // 设置AI提出的问题的点击事件
        aiProblemAdapter.setOnItemClickListener { _, _, position ->
            //点击一个问题后发送该问题
            val item = aiProblemAdapter.getItem(position)
            // Taps while a question is pending arrive with isClickable false and are ignored,
            // which keeps to one question in flight from this list.
            Log.i(TAG, "aiProblemAdapter --- position = $position --- item = $item")
            //如果点击状态是true就执行发送问题问题，否则什么都不执行
            if (item.isClickable)
                // 点击问题、传递问题
                sendQuestion(question = item.question)
        }
        // 绑定问题列表的适配器
        mBinding.rvAiProblem.adapter = aiProblemAdapter
    }

    /**
     * group: 键盘
     * explain: 设置键盘监听器，键盘弹出时将根布局上移键盘的高度，键盘收起时恢复到原来的位置，
     *          触摸rvAiProblem时，如果etAiDialogue没有获取焦点，则主动获取焦点。
     */
    // 检测根布局可见高度变化
    private fun setKeyboard() {
        // Keyboard handling uses two paths: a global layout listener on every API level, and on
        // API 30 and above an insets listener. Both shift the root layout by scrolling it rather
        // than resizing it.
        Log.i(TAG, "===setKeyboard===设置软键盘===")
        // 绑定根布局，使最外层的布局随着键盘的弹出自适应控制
        val rootView = mBinding.llRoot
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            // 获取当前窗口可见显示区域的矩形，获取的视图树的窗口可见区域
            rootView.getWindowVisibleDisplayFrame(r)
            // 获取根视图的高度
            val screenHeight = rootView.rootView.height
            // 计算键盘高度：屏幕高度 - 可见区域底部
            val keypadHeight = screenHeight - r.bottom
            Log.i(TAG, "setKeyboard --- keyboardHeight = $keypadHeight")
            // The keyboard counts as open when the hidden part exceeds 15% of the height. On a
            // 2400 px screen with a visible bottom of 1500, 900 > 360 means open; a bottom of 2300
            // gives 100, which is treated as closed.
            if (keypadHeight > screenHeight * 0.15) {
                Log.i(TAG, "setKeyboard --- 键盘弹出")
                // The isKeyboardOpen flag makes only open/close transitions change the scroll,
                // since this listener fires on every layout pass.
                if (!isKeyboardOpen) {
                    // Posting moves the scroll change out of the layout callback to the next
                    // frame.
                    rootView.post {
                        //让界面上移键盘的高度
                        rootView.scrollY = keypadHeight
                    }
                    isKeyboardOpen = true
                }
            } else {
                Log.i(TAG, "setKeyboard --- 键盘收起")
                if (isKeyboardOpen) {
                    rootView.post {
                        //让界面恢复原位置
                        rootView.scrollY = 0
                    }
                    isKeyboardOpen = false
                }
            }
        }
        // 如果版本大于等于30，则用该方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.i(TAG, "setKeyboard --- R")
            // 检测软键盘的方式更准确
            rootView.setOnApplyWindowInsetsListener { v, insets ->
                val imeVisible = insets.isVisible(WindowInsets.Type.ime())
                val imeHeight = insets.getInsets(WindowInsets.Type.ime()).bottom
                Log.i(TAG, "setKeyboard --- imeVisible = $imeVisible --- imeHeight = $imeHeight")
                // Unlike the layout path, this branch does not check isKeyboardOpen and posts a
                // scroll on every insets dispatch.
                if (imeVisible && imeHeight > 0) {
                    rootView.post {
                        //让界面上移键盘的高度
                        rootView.scrollY = imeHeight
                    }
                } else {
                    rootView.post {
                        //让界面恢复原位置
                        rootView.scrollY = 0
                    }
                }
                // The insets are returned unchanged, so child views still receive them.
                insets
            }
        }
        // 触摸问题列表时让输入框获取焦点
        mBinding.rvAiProblem.setOnTouchListener { _, _ ->
            // 如果etAiDialogue没有聚焦则主动获取焦点
            if (!mBinding.etAiDialogue.hasFocus()) {
                mBinding.etAiDialogue.requestFocus()
            }
            // Returning false leaves the touch unconsumed, so the list's item clicks still fire
            // after focus moves to the input.
            false // 返回false让事件继续传递(如点击事件)
        }
    }

    /**
     * group: 点击
     * explain: 用于处理各种UI点击事件的监听器类，绑定到xml布局文件中的各点击视图
     */
    inner class ProxyClick {

        /**
         * group: 返回
         * explain: 处理“返回”操作的点击事件
         */
        fun titleBarLeft() {
            Log.i(TAG, "===titleBarLeft===")
            // 结束当前页面
            Log.i(TAG, "titleBarLeft --- 点击返回")
            // Closing the page leads to onDestroy, which cancels any running typing jobs.
            finish()
        }

        /**
         * group: 发送
         * explain: 处理“发送”操作的点击事件
         */
        fun sendProblem() {
            Log.i(TAG, "===sendProblem===点击发送===")
            // 获取输入文本
            val inputText = mBinding.etAiDialogue.text.toString().trim()
            // Trimming makes whitespace-only input count as empty.
            Log.i(TAG, "sendProblem --- inputText = $inputText")
            // 如果输入文本为空提示给用户，然后结束
            if (inputText.isEmpty()) {
                ToastUtil.toastLimit(getString(R.string.input_sleep_problem))
                return
            } else {
                // 发送提问
                sendQuestion(inputText)
            }
        }

        /**
         * group: 重新提问
         * explain: 重置提问
         */
        fun askReset() {
            // Resetting is handled entirely by the view model.
            mViewModel.askReset()
        }
    }

    /**
     * group: 发送问题
     * explain: 点击一个问题后将数据传递给服务器
     */
    private fun sendQuestion(question: String) {
        // A question is shown as a user message first, then the input is locked, and only then is
        // the request sent; the answer arrives later through shouldShowLoading and questionResult.
        Log.i(TAG, "==sendQuestion===发送问题===")
        Log.i(TAG, "sendQuestion --- reportId = $reportId --- question = $question")
        // 构建一个AiUserMessage对象，将用户输入的内容添加到对话中,使列表滚动到最新的消息位置。
        aiDialogueAdapter.addUserMessage(AiChatMessage.AiUserMessage(question,
            System.currentTimeMillis()))
        // 滚动到底部
        mBinding.scvDialogue.post {
            // The post waits for the new user message to be laid out before scrolling to the list
            // bottom.
            mBinding.scvDialogue.smoothScrollTo(0, mBinding.rvAiDialogue.bottom)
        }
        // 将发送按钮、问题和编辑框设置为不可点击
        changeClickState(false)
        //询问数据并将结果返回并填充到AI系统消息中
        mViewModel.askDirect(reportId, question)
    }

    /**
     * group: 底部状态
     * explain: 切换底部点击状态、问题结果
     */
    internal fun changeClickState(isClick: Boolean) {
        // One switch covers the send button, every preset question and the input field. The input
        // text is always cleared, even when enabling.
        Log.i(TAG, "===changeClickState===切换底部点击状态===")
        Log.i(TAG, "changeClickState --- isClick = $isClick")
        //发送按钮根据状态显示不同的文字。
        mBinding.apply {
            //发送显示
            tvSend.apply {
                text = getString(if (isClick) R.string.send else R.string.send_wait)
                isEnabled = isClick
            }
            //问题列表适配器同样更改点击状态
            for (problem in problemList) problem.isClickable = isClick
            // A full refresh is used because every item's isClickable flag has just changed.
            aiProblemAdapter.notifyDataSetChanged()
            //清空编辑框并设置是否可输入
            etAiDialogue.apply {
                // Clearing the field here also removes the typed question after it has been sent.
                setText("")
                isEnabled = isClick
            }
        }
    }
}
