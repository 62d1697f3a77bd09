package com.melrirex.mianchongsleep.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.module.mine.WebViewActivity
import com.melrirex.mianchongsleep.module.select.ProductDetailActivity
import com.melrirex.mianchongsleep.module.select.SearchProductActivity
import com.melrirex.mianchongsleep.module.select.SelectFragment
import com.melrirex.mianchongsleep.stub.ServerStandIn
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The shop ("Featured") tab: J30 (banner and recommended products by tab, api/recommend/page), J31 (product search:
 * suggestions, history in SP history_search, the sticky SearchSelectEvent through MainActivity to SelectFragment) and
 * J32 (a product's detail and "buy now" in WebViewActivity; the banner's own "buy now").
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = AppRun.server()
        // Every test logs in with this phone and password through launchLoggedIn.
        server.addAccount(PHONE, "secret1", "Sleeper")
    }

    @After
    fun tearDown() = AppRun.finish()

    /** J30: the banner with its indicator, a product tab per type-2 section; pulling down loads what the server has now. */
    @Test
    fun browseBannerAndProductsByTab() {
        val main = shopTab()
        // One indicator dot per banner, and shopTab adds two.
        assertEquals(2, shop(main).findViewById<ViewGroup>(R.id.llIndicator).childCount)
        // There is one tab per product type, in the order the types were first added.
        assertEquals(listOf("Beds", "Pillows"), tabNames(main))
        assertEquals(0, shop(main).findViewById<TabLayout>(R.id.tabLayoutProduct).selectedTabPosition)
        // Beds has two products and Pillows has one. This needs both pages already built, since
        // productLists only finds pages the pager has created.
        assertEquals(listOf(2, 1), productLists(main).map { it.adapter!!.itemCount })

        // A product of a new type added after the first load appears only after the pull-down
        // refresh, as a third tab at the end.
        server.addProduct("Blankets", "Weighted blanket", IMG + "p4.png", SHOP + "p4", IMG + "d5.png", "Warm")
        shop(main).findViewById<SmartRefreshLayout>(R.id.ivRefresh).autoRefresh()
        AppRun.settle(500)
        assertEquals(listOf("Beds", "Pillows", "Blankets"), tabNames(main))
        // The 500 ms settle must be long enough for the refresh to have finished.
        assertFalse(shop(main).findViewById<SmartRefreshLayout>(R.id.ivRefresh).isRefreshing)

        // Page 1 is Pillows, whose only row is "Memory pillow".
        AppRun.tap(AppRun.row(productLists(main)[1], 0))
        val detail = AppRun.next()
        assertEquals(ProductDetailActivity::class.java, detail.javaClass)
        assertEquals("Memory pillow", detail.findViewById<TextView>(R.id.tvTitleName).text.toString())
    }

    /** J31: a suggestion or typed word is searched; a match closes the search, selects its tab and shows the word. */
    @Test
    fun searchFindsAProductTab() {
        val main = shopTab()
        val search = openSearch(main)
        AppRun.settle(300)
        // Suggestions are the product names in the order they were added.
        assertEquals(listOf("Smart bed frame", "M30 mattress", "Memory pillow"), texts(search.findViewById(R.id.rvSearchRecommend)))
        typeAndSearch(search, "pillow")
        // A match finishes the search screen. "pillow" is only in "Memory pillow", which sits on
        // the Pillows tab at index 1.
        assertTrue(search.isFinishing)
        // History is kept as a JSON array string.
        assertEquals("[\"pillow\"]", SPUtil.getValue("history_search", ""))
        assertEquals("pillow", shop(main).findViewById<TextView>(R.id.tvSearchDevice).text.toString())
        // The word is already shown on the shop tab, but the tab and page are checked only after a
        // further settle.
        AppRun.settle(100)
        assertEquals(1, shop(main).findViewById<TabLayout>(R.id.tabLayoutProduct).selectedTabPosition)
        assertEquals(1, shop(main).findViewById<ViewPager2>(R.id.viewPagerProduct).currentItem)
    }

    /** A word no product name contains says "No results found", keeps the search open and resets the shop tab. */
    @Test
    fun searchWithoutMatchSaysNoResult() {
        val main = shopTab()
        val search = openSearch(main)
        // A first matching search sets the word and the tab, so the failed search below has
        // something to reset.
        typeAndSearch(search, "pillow")
        val again = openSearch(main)
        typeAndSearch(again, "sofa")
        assertFalse(again.isFinishing)
        assertEquals(again.getString(R.string.search_no_result), ShadowToast.getTextOfLatestToast())
        assertEquals("", shop(main).findViewById<TextView>(R.id.tvSearchDevice).text.toString())
        assertEquals(0, shop(main).findViewById<TabLayout>(R.id.tabLayoutProduct).selectedTabPosition)
    }

    /** Search history: newest first without repeats, one can be deleted, tapping one searches it again, or all cleared. */
    @Test
    fun searchHistoryIsKeptAndDeletedOnRequest() {
        val main = shopTab()
        val first = openSearch(main)
        // "sofa" matches nothing, so the screen stays open for "bed", which matches "Smart bed
        // frame" and closes it. Both words go to history.
        typeAndSearch(first, "sofa")
        typeAndSearch(first, "bed")
        assertTrue(first.isFinishing)
        val search = openSearch(main)
        val history = search.findViewById<RecyclerView>(R.id.rvSearchHistory)
        assertEquals(listOf("bed", "sofa"), texts(history))
        // A repeated word moves to the front instead of appearing twice, and the open screen's
        // list updates at once.
        typeAndSearch(search, "sofa")
        assertEquals(listOf("sofa", "bed"), texts(history))
        assertEquals("[\"sofa\",\"bed\"]", SPUtil.getValue("history_search", ""))

        // Deleting row 0 removes "sofa" from both the list and SP.
        AppRun.tap(AppRun.row(history, 0).findViewById(R.id.ivDeleteHistory))
        assertEquals("[\"bed\"]", SPUtil.getValue("history_search", ""))
        assertEquals(listOf("bed"), texts(history))
        // Tapping a history word searches it again; "bed" matches, so the screen closes.
        AppRun.tap(AppRun.row(history, 0).findViewById(R.id.tvSearchHistory))
        assertTrue(search.isFinishing)

        val last = openSearch(main)
        AppRun.tap(last.findViewById(R.id.tvClear))
        // Clearing leaves an empty string, not "[]".
        assertEquals("", SPUtil.getValue("history_search", ""))
        // The history list's container is hidden, not just emptied.
        assertEquals(View.GONE, (last.findViewById<View>(R.id.rvSearchHistory).parent as View).visibility)
    }

    /** J32: product detail -> "buy now" opens its link in WebViewActivity; the banner's own "buy now" opens its page. */
    @Test
    fun openAProductAndBuyIt() {
        val main = shopTab()
        // Row 1 of the Beds page is "M30 mattress".
        AppRun.tap(AppRun.row(productLists(main)[0], 1))
        val detail = AppRun.next()
        assertEquals("M30 mattress", detail.findViewById<TextView>(R.id.tvTitleName).text.toString())
        AppRun.tap(detail.findViewById(R.id.tvBuyNow))
        val web = AppRun.next()
        assertEquals(WebViewActivity::class.java, web.javaClass)
        assertEquals("M30 mattress", web.findViewById<TextView>(R.id.tvTitleName).text.toString())
        // The page loaded is the product's link, the fourth argument to addProduct.
        assertEquals(SHOP + "p2", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Only a shown view counts, so this is the "buy now" of the banner on screen, the first
        // one: "Spring bed".
        AppRun.tap(viewWithText(shop(main), main.getString(R.string.buy_now)))
        val banner = AppRun.next()
        assertEquals(WebViewActivity::class.java, banner.javaClass)
        assertEquals("Spring bed", banner.findViewById<TextView>(R.id.tvTitleName).text.toString())
        assertEquals(SHOP + "b1", shadowOf(banner.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** A shop with nothing to show: no indicator dots, no tabs, the banner's "buy now" does nothing, a search finds nothing. */
    @Test
    fun emptyShop() {
        // This logs in without adding any banners or products.
        val main = AppRun.launchLoggedIn(PHONE, "secret1")
        AppRun.tap(main.findViewById(R.id.rb_select))
        AppRun.settle(500)
        assertEquals(0, shop(main).findViewById<ViewGroup>(R.id.llIndicator).childCount)
        assertEquals(0, shop(main).findViewById<TabLayout>(R.id.tabLayoutProduct).tabCount)
        AppRun.tap(viewWithText(shop(main), main.getString(R.string.buy_now)))
        // With no banner, "buy now" starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val search = openSearch(main)
        assertEquals(emptyList<String>(), texts(search.findViewById(R.id.rvSearchRecommend)))
        typeAndSearch(search, "bed")
        assertEquals(search.getString(R.string.search_no_result), ShadowToast.getTextOfLatestToast())
    }

    // ===== helpers =====

    /** Two banners and three products in two tabs on the server; the app started and on the Featured tab. */
    private fun shopTab(): Activity {
        server.addBanner("Spring bed", IMG + "b1.png", SHOP + "b1")
        server.addBanner("Night pillow", IMG + "b2.png", SHOP + "b2")
        // The fifth argument holds two image URLs joined by a comma.
        server.addProduct("Beds", "Smart bed frame", IMG + "p1.png", SHOP + "p1", IMG + "d1.png," + IMG + "d2.png", "Sleep better")
        server.addProduct("Beds", "M30 mattress", IMG + "p2.png", SHOP + "p2", IMG + "d3.png", "Soft")
        server.addProduct("Pillows", "Memory pillow", IMG + "p3.png", SHOP + "p3", IMG + "d4.png", "Neck")
        val main = AppRun.launchLoggedIn(PHONE, "secret1")
        AppRun.tap(main.findViewById(R.id.rb_select))
        AppRun.settle(500)
        return main
    }

    private fun openSearch(main: Activity): Activity {
        AppRun.tap(shop(main).findViewById(R.id.tvSearchDevice))
        val search = AppRun.next()
        assertEquals(SearchProductActivity::class.java, search.javaClass)
        AppRun.settle(200)
        return search
    }

    /** Types the word and presses the keyboard's "done". */
    private fun typeAndSearch(search: Activity, word: String) {
        val field = search.findViewById<EditText>(R.id.etSearchDevice)
        field.setText(word)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.settle(200)
    }

    private fun tabNames(main: Activity): List<String> {
        val tabs = shop(main).findViewById<TabLayout>(R.id.tabLayoutProduct)
        // Tab titles live in each tab's custom TextView, so a tab without one fails this cast.
        return (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
    }

    /** The product list of each tab page the product pager has created, in tab order. */
    private fun productLists(main: Activity): List<RecyclerView> {
        val out = ArrayList<RecyclerView>()
        fun collect(v: View) {
            // Views are matched by id so that only the product lists are kept.
            if (v is RecyclerView && v.id == R.id.rvSelectRecommend) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(shop(main).findViewById(R.id.viewPagerProduct))
        return out
    }

    /**
     * Suggestion rows are TextViews themselves, while history rows hold the word in
     * tvSearchHistory.
     */
    private fun texts(rv: RecyclerView): List<String> =
        (0 until rv.adapter!!.itemCount).map { AppRun.row(rv, it) }.map { r ->
            (if (r is TextView) r else r.findViewById<TextView>(R.id.tvSearchHistory)).text.toString()
        }

    /** The Featured tab's own views (other tabs reuse some ids, e.g. ivRefresh). */
    private fun shop(main: Activity): View =
        (main as MainActivity).supportFragmentManager.fragments.first { it is SelectFragment }.requireView()

    private fun viewWithText(root: View, text: String): View {
        fun find(v: View): View? {
            if (v is TextView && v.isShown && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // If no shown view has that text, the test fails here with a NullPointerException.
        return find(root)!!
    }

    private companion object {
        const val PHONE = "13800000001"
        const val SHOP = "https://shop.example/"
        /**
         * The image host's port comes from the stub.port system property, or 18102 when it is
         * unset.
         */
        val IMG = "http://127.0.0.1:" + System.getProperty("stub.port", "18102") + "/img/"
    }
}
