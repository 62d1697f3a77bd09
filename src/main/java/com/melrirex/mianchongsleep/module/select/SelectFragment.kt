/*
 * Runs a recommendation screen with an image banner pager, a row of indicator dots and a tabbed
 * product pager. initView wires pull-to-refresh, then sets up both pagers and requests data from
 * the view model in a coroutine. The selectList observer sorts each response by type: type 1 fills
 * the banner and rebuilds the dots, and type 2 becomes product tabs bound through a fresh
 * TabLayoutMediator. bannerPosition is shared state: updateIndicator writes it and buyNow reads it
 * to pick the banner item. handleSearchEvent searches the tab list held by the product adapter and
 * reports the outcome to MainActivity.
 */
package com.melrirex.mianchongsleep.module.select

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lk.baselibrary.base.BaseVMFragment
import com.lk.baselibrary.retrofit.response.SelectItem
import com.lk.baselibrary.retrofit.response.SelectResponse
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.dialog.DeviceUtils
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.adapter.SelectImageAdapter
import com.melrirex.mianchongsleep.adapter.SelectProductAdapter
import com.melrirex.mianchongsleep.databinding.FragmentSelectBinding
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.module.mine.WebViewActivity
import kotlinx.coroutines.launch

class SelectFragment : BaseVMFragment<FragmentSelectBinding, SelectViewModel>() {
    
    companion object {
        private const val BANNER_SCROLL_DELAY = 5000L
        private const val TAG = "SelectFragment"
    }
    
    /**
     * Null until initViewPagerProduct runs. Its tabList is the data that handleSearchEvent
     * searches, so a search before that call or before the first data arrives finds nothing.
     */
    private  var selectProductAdapter: SelectProductAdapter? = null


    /**
     * Holds the banner items. buyNow indexes its data with bannerPosition.
     */
    private val selectImageAdapter = SelectImageAdapter()
    /**
     * Index of the highlighted dot, folded into 0 until dot count, not the raw pager position.
     * Because there is one dot per banner item, it also serves as the banner item index in buyNow.
     */
    private var bannerPosition = 0
    /**
     * Kept so the previous mediator can be detached before a new one binds the same TabLayout and
     * ViewPager2 on the next data delivery.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    

    override fun initView(view: View) {
        Log.i(TAG, "===initView===")
        mBinding.click = ProxyClick()
        mBinding.ivRefresh.setOnRefreshListener {
            Log.i(TAG, "initView --- 设置下拉刷新")
            doRefresh()
        }
        // Both adapters are attached before doRefresh, so the first result lands in pagers that
        // already have adapters.
        lifecycleScope.launch {
            initViewPagerImage()
            initViewPagerProduct()
            doRefresh()
        }
    }

    override fun initData() {
        Log.i(TAG, "===initData===")
    }

    override fun initViewObservable() {
        super.initViewObservable();
        Log.i(TAG, "===initViewObservable===")
        mViewModel.selectList.observe(viewLifecycleOwner) { dataList ->
            Log.i(TAG, "selectList --- dataList.size = ${dataList.size}")
            // Every delivery ends the refresh animation, including the first load that no pull
            // started.
            mBinding.ivRefresh.finishRefresh()
            val selectList = arrayListOf<SelectResponse>()
            dataList.forEach { data ->
                when (data.type) {
                    1 ->{
                        val bannerList = data.items
                        this.selectImageAdapter.setList(bannerList)
                        initIndicator(bannerList.size)
                    }
                    2 -> {
                        selectList.add(data)
                    }
                }
            }
            Log.i(TAG, "selectList --- selectList.size = ${selectList.size}")
            selectList.forEachIndexed { index, selectBean ->
                Log.i(TAG, "selectList --- selectList[$index] = $selectBean")
            }
            // Detaching removes the old mediator's listeners, so each refresh leaves only one
            // mediator driving the tabs.
            tabLayoutMediator?.detach()
            val mediator =TabLayoutMediator(mBinding.tabLayoutProduct, mBinding.viewPagerProduct) { tab, position ->
                Log.i(TAG, "selectList --- position = $position")
                // Positions past the product list get a tab with no custom view, so the style
                // listeners below skip them.
                if (position >= selectList.size) {
                    return@TabLayoutMediator
                }
                // 创建自定义TextView作为tab内容
                val textView = TextView(context).apply {
                    text = if (selectList.isNotEmpty()) selectList[position].name else ""
                    // Tab 0 starts in the selected style, 24sp in solid white. The others use 18sp
                    // in a translucent white. These match the values that the tab listener in
                    // initViewPagerProduct applies.
                    textSize = if (position == 0) 24f else 18f
                    setTextColor(Color.parseColor(if (position == 0) "#FFFFFF" else "#4DFFFFFF"))
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.BOTTOM
                    setIncludeFontPadding(false)
                    setPadding(0, 0, 0, 0)
                }
                tab.customView = textView
            }
            tabLayoutMediator = mediator
            mediator.attach()
            // Selecting tab 0 explicitly makes the listener apply its selected style even when the
            // mediator already left it selected.
            if (mBinding.tabLayoutProduct.tabCount > 0) {
                mBinding.tabLayoutProduct.getTabAt(0)?.select()
            }
            // The list is set after the mediator is attached. handleSearchEvent later reads this
            // same list back from the adapter.
            selectProductAdapter?.tabList = selectList
        }
    }

    private fun doRefresh() {
        Log.i(TAG, "===doRefresh===")
        Log.i(TAG, "doRefresh --- 下拉刷新")
        mViewModel.getRecommendInfo()
    }

    private fun initViewPagerImage() {
        Log.i(TAG, "===initViewPagerImage===")
        Log.i(TAG, "initViewPagerImage --- 初始化轮播广告")
        mBinding.viewPagerBanner.apply {
            adapter = selectImageAdapter
            // Starts the banner mid-range of Int, at 1073741823, so the page index can move both
            // ways. updateIndicator folds any raw index back with a modulo.
            setCurrentItem(Int.MAX_VALUE / 2, false)
        }
        mBinding.viewPagerBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.i(TAG, "initViewPagerImage --- position = $position")
                // Each settled banner page moves the highlighted dot.
                updateIndicator(position)
            }
        })
        // 设置点击监听
        selectImageAdapter.setOnItemClickListener { _, _, position ->
            val item = selectImageAdapter.getItem(position)
            Log.i(TAG, "selectImageAdapter --- position = $position")
            Log.i(TAG, "selectImageAdapter --- item = $item")
            val intent = Intent(this.activity, ProductDetailActivity::class.java)
            // The clicked item is serialized with Gson under "product_detail" for
            // ProductDetailActivity to read.
            intent.putExtra("product_detail", Gson().toJson(item))  
            startActivity(intent)
        }
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator(count: Int) {
        Log.i(TAG, "===initIndicator===")
        Log.i(TAG, "initIndicator --- 初始化指示器")
        Log.i(TAG, "initIndicator --- count = $count")
        val indicatorLayout = mBinding.llIndicator

        // Old dots are cleared so repeated deliveries don't stack extra dots.
        indicatorLayout.removeAllViews()

        // With zero or one banner item the row is hidden and left empty. updateIndicator then does
        // nothing because its childCount check fails.
        if (count <= 1) {
            indicatorLayout.visibility = View.GONE
            return
        }

        indicatorLayout.visibility = View.VISIBLE

        // Each dot is 25dp square with 13dp on each side, converted to pixels for the current
        // screen.
        val indicatorSize = DeviceUtils.dp2px(activity, 25f)
        val indicatorMargin = DeviceUtils.dp2px(activity, 13f)

        for (i in 0 until count) {
            val imageView = ImageView(activity).apply {
                layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                    setMargins(indicatorMargin, 0, indicatorMargin, 0)
                }
                setImageResource(R.mipmap.banner_unselect)
                scaleType = ImageView.ScaleType.CENTER
                // Stores the dot's index on the view. It is not read in this class.
                tag = i
            }
            indicatorLayout.addView(imageView)
        }

        // 设置第一个为选中状态
        indicatorLayout.getChildAt(0)?.apply {
            (this as? ImageView)?.setImageResource(R.mipmap.banner_select)
            (this as? ImageView)?.animate()?.scaleX(1.2f)?.scaleY(1.2f)?.setDuration(200)?.start()
        }

    }

    /**
     * 更新指示器状态
     * @param position 当前页面索引
     *
     * 算法说明：
     * 1. 当 position != bannerPosition 时才更新，避免重复执行
     * 2. 使用 position % childCount 将无限滚动的索引转换为实际指示器索引
     * 3. 更新旧位置：恢复未选中状态并缩小
     * 4. 更新新位置：设置选中状态并放大
     */
    fun updateIndicator(position: Int) {
        Log.i(TAG, "===updateIndicator===")
        Log.i(TAG, "updateIndicator --- 更新指示器")
        Log.i(TAG, "updateIndicator --- position = $position")
        Log.i(TAG, "updateIndicator --- bannerPosition = $bannerPosition")
        val indicatorLayout = mBinding.llIndicator

        Log.i(TAG, "updateIndicator --- childCount = ${indicatorLayout.childCount}")
        // This compares the raw pager position with the folded dot index. With 3 dots and
        // bannerPosition 0, position 5 passes the check and 5 % 3 = 2 is highlighted.
        if (position != bannerPosition && indicatorLayout.childCount > 1) {
            // 更新旧位置
            val oldIndicator = indicatorLayout.getChildAt(bannerPosition) as? ImageView
            oldIndicator?.apply {
                setImageResource(R.mipmap.banner_unselect)
                animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
            }

            // 计算新位置（处理无限循环）
            val newPosition = position % indicatorLayout.childCount
            val newIndicator = indicatorLayout.getChildAt(newPosition) as? ImageView
            newIndicator?.apply {
                setImageResource(R.mipmap.banner_select)
                animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start()
            }
            // Stored folded, so buyNow can index the banner data with it directly.
            bannerPosition = newPosition
            Log.i(TAG, "updateIndicator --- newPosition = $newPosition")
        }
    }

    private fun initViewPagerProduct() {
        Log.i(TAG, "===initViewPagerProduct===")
        Log.i(TAG, "initViewPagerProduct --- 初始化精选推荐")
        selectProductAdapter = SelectProductAdapter(this)
        mBinding.viewPagerProduct.apply {
            adapter = selectProductAdapter
            // Keeps two product pages on each side of the current one created.
            offscreenPageLimit = 2
        }
        mBinding.viewPagerProduct.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.i(TAG, "initViewPagerProduct ---onPageSelected--- position = $position")
            }
        })
        // Restyles tabs on selection changes with the same sizes and colours the mediator uses
        // when it creates them. Only tabs whose custom view is a TextView are touched.
        mBinding.tabLayoutProduct.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    textSize = 24f
                    setTextColor(Color.parseColor("#FFFFFF"))
                    gravity = Gravity.BOTTOM
                    setIncludeFontPadding(false)
                    setPadding(0, 0, 0, 0)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    textSize = 18f
                    setTextColor(Color.parseColor("#4DFFFFFF"))
                    gravity = Gravity.BOTTOM
                    setIncludeFontPadding(false)
                    setPadding(0, 0, 0, 0)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
    /**
     * 处理精选区域的搜索事件
     * - 触发搜索时滚动到对应位置；无结果时恢复默认
     */
    fun handleSearchEvent(key: String) {
        Log.i(TAG, "===handleSearchEvent===")
        Log.i(TAG, "handleSearchEvent --- 处理精选搜索事件")
        Log.i(TAG, "handleSearchEvent --- key = $key")
        // Reads the list that the selectList observer handed to the adapter. A null adapter or an
        // empty list both take the no-data path.
        val tabList = selectProductAdapter?.tabList
        if (tabList.isNullOrEmpty()) {
            // 无数据，直接恢复
            (activity as? MainActivity)?.notifySearchResult(false)
            return
        }

        // 简单包含匹配：遍历 tab -> items，匹配 name 包含 key（忽略大小写），取最后一个匹配的 tab
        var targetPosition = -1
        var hasResult = false
        tabList.forEachIndexed { index, bean ->
            val items = bean.items
            // Null or empty item names never match. An empty key matches every tab with a
            // non-empty item name. When several tabs match, the loop keeps overwriting
            // targetPosition, so with matches in tabs 0 and 2 the result is 2.
            if (items.any { item -> (item.name?.takeIf { it.isNotEmpty() }?.contains(key, ignoreCase = true) ?: false) }) {
                targetPosition = index
                hasResult = true
            }
        }

        Log.i(TAG, "handleSearchEvent --- hasResult = $hasResult")
        Log.i(TAG, "handleSearchEvent --- targetPosition = $targetPosition")
        if (hasResult) {
            // 回显用户输入到首页搜索框
            mBinding.tvSearchDevice.text = key
            // 找到匹配：滚动到相应位置，并选中该 tab
            mBinding.root.post {
                // Scrolls the page so the product tabs come into view, then syncs the tab and
                // pager to the matching index.
                mBinding.nsvSelect.smoothScrollTo(0, mBinding.tabLayoutProduct.top)
                mBinding.tabLayoutProduct.getTabAt(targetPosition)?.select()
                mBinding.viewPagerProduct.setCurrentItem(targetPosition, true)
            }
            (activity as? MainActivity)?.notifySearchResult(true)
        } else {
            // 未找到：恢复并通知
            // 清空搜索框展示
            mBinding.tvSearchDevice.text = ""
            // The no-match path resets the scroll position, the tab and the pager to the first
            // product tab.
            mBinding.root.post {
                mBinding.nsvSelect.smoothScrollTo(0, 0)
                mBinding.tabLayoutProduct.getTabAt(0)?.select()
                mBinding.viewPagerProduct.setCurrentItem(0, true)
            }
            (activity as? MainActivity)?.notifySearchResult(false)
        }
    }
    inner class ProxyClick{
        fun searchProduct(){
            Log.i(TAG, "===searchProduct===")
            // Clicks are dropped whenever EventIntervalUtil.canOperate() returns false.
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "searchProduct --- 点击搜索更多产品")
            val searchIntent = Intent(activity, SearchProductActivity::class.java)
            startActivity(searchIntent)
        }

        fun buyNow(){
            Log.i(TAG, "===buyNow===")
            if (!EventIntervalUtil.canOperate()) return
            Log.i(TAG, "buyNow --- 点击立即购买")
            Log.i(TAG, "buyNow --- bannerPosition = $bannerPosition")
            // Guards the index, since bannerPosition can outlast a refresh that delivered fewer
            // banner items.
            if (selectImageAdapter.data.size > bannerPosition) {
                val item = selectImageAdapter.data[bannerPosition] as SelectItem
                Log.i(TAG, "buyNow --- position = $bannerPosition")
                Log.i(TAG, "buyNow --- item = $item")
                // 将转义符 \/ 替换为 /
                val linkUrl = item.linkUrl?.replace("\\/", "/") ?: ""
                val itemName = item.name?.replace("\\/", "/") ?: ""
                Log.i(TAG, "buyNow --- linkUrl=$linkUrl, itemName=$itemName")
                val intent = Intent(activity, WebViewActivity::class.java)
                // WebViewActivity receives the page address under "web_url" and the title under
                // "web_title".
                intent.putExtra("web_url", linkUrl)
                intent.putExtra("web_title", itemName)
                startActivity(intent)
            }
        }
    }

    

}
