package com.melrirex.mianchongsleep.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.jpush.PushService
import androidx.fragment.app.Fragment
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.module.device.DeviceFragment
import com.melrirex.mianchongsleep.module.mine.MessageDetailActivity
import com.melrirex.mianchongsleep.module.mine.MyMessageActivity
import com.melrirex.mianchongsleep.module.mine.UpdateListActivity
import com.melrirex.mianchongsleep.stub.ServerStandIn
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Messages and push notifications: J33 (the message list, paged, marking read, the unread dot on the Mine tab and the
 * Device tab's bell), J34 (a message's detail and its action: firmware "update now", promotion link) and the JPush
 * entry points (PushMessageReceiver opening a message / reporting an arrival, PushService as declared).
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = AppRun.server()
        server.addAccount(PHONE, "secret1", "Sleeper")
    }

    @After
    fun tearDown() = AppRun.finish()

    /** J33 from the Mine tab: 20 a page, more on pulling up, the first page again on pulling down; a tap marks read. */
    @Test
    fun readTheMessageListPageByPageAndMarkOneRead() {
        val ids = (1..21).map { server.addMessage(PHONE, 6, "Notice $it", "Body $it", "2024-05-%02d 08:00:00".format(it)) }
        val main = AppRun.launchLoggedIn(PHONE, "secret1")
        AppRun.tap(main.findViewById(R.id.rb_mine))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivNewMessage).visibility)
        AppRun.tap(main.findViewById(R.id.clMyMessage))
        val list = AppRun.next()
        assertEquals(MyMessageActivity::class.java, list.javaClass)
        AppRun.settle(300)
        val rv = list.findViewById<RecyclerView>(R.id.rvMessage)
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.ivRefresh)
        assertEquals(20, rv.adapter!!.itemCount)
        assertEquals(listOf(list.getString(R.string.my_message), "Notice 21", "Body 21", "2024-05-21 08:00:00"), AppRun.texts(list).take(4))
        refresh.autoLoadMore()
        AppRun.settle(300)
        assertEquals(21, rv.adapter!!.itemCount)
        assertEquals("Notice 1", AppRun.row(rv, 20).findViewById<TextView>(R.id.tvTitle).text.toString())
        refresh.autoRefresh()
        AppRun.settle(300)
        assertEquals(20, rv.adapter!!.itemCount)
        assertFalse(refresh.isRefreshing)

        AppRun.tap(AppRun.row(rv, 0))
        AppRun.settle(200)
        idle(150)
        val detail = AppRun.nextIntent()!!
        assertEquals(MessageDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(ids[20], detail.getStringExtra("message_id"))
        assertTrue(server.isRead(ids[20]))
        assertEquals(View.GONE, AppRun.row(rv, 0).findViewById<View>(R.id.ivRead).visibility)
        assertEquals(View.VISIBLE, AppRun.row(rv, 1).findViewById<View>(R.id.ivRead).visibility)

        back(list)
        assertTrue(list.isFinishing)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivNewMessage).visibility) // 20 still unread
    }

    /** J33 from the Device tab's bell: reading the last unread message and going back clears both dots. */
    @Test
    fun bellOpensTheListAndReadingTheLastUnreadClearsTheDots() {
        val id = server.addMessage(PHONE, 6, "Only notice", "Body", null)
        val main = AppRun.launchLoggedIn(PHONE, "secret1")
        AppRun.tap(main.findViewById(R.id.rb_device))
        val bell = tab(main, DeviceFragment::class.java).findViewById<ImageView>(R.id.ivMyMessage)
        assertEquals(R.mipmap.message_unread, shadowOf(bell.drawable).createdFromResId)
        AppRun.tap(bell)
        val list = AppRun.next()
        AppRun.settle(300)
        AppRun.tap(AppRun.row(list.findViewById(R.id.rvMessage), 0))
        AppRun.settle(200)
        idle(150)
        assertEquals(MessageDetailActivity::class.java.name, AppRun.nextIntent()!!.component!!.className)
        assertTrue(server.isRead(id))
        back(list)
        assertEquals(R.mipmap.message_read, shadowOf(bell.drawable).createdFromResId)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivNewMessage).visibility)
    }

    /** An empty message list shows "No messages"; pulling up past the last page adds nothing. */
    @Test
    fun emptyListAndLastPage() {
        val main = AppRun.launchLoggedIn(PHONE, "secret1")
        AppRun.tap(main.findViewById(R.id.rb_mine))
        AppRun.tap(main.findViewById(R.id.clMyMessage))
        val list = AppRun.next()
        AppRun.settle(300)
        assertEquals(listOf(list.getString(R.string.my_message), list.getString(R.string.no_message)), AppRun.texts(list))
        server.addMessage(PHONE, 6, "Late notice", "Body", null)
        list.findViewById<SmartRefreshLayout>(R.id.ivRefresh).autoRefresh()
        AppRun.settle(300)
        assertEquals(listOf(list.getString(R.string.my_message), "Late notice", "Body"), AppRun.texts(list).take(3))
        list.findViewById<SmartRefreshLayout>(R.id.ivRefresh).autoLoadMore()
        AppRun.settle(300)
        assertEquals(1, list.findViewById<RecyclerView>(R.id.rvMessage).adapter!!.itemCount)
        assertFalse(list.findViewById<SmartRefreshLayout>(R.id.ivRefresh).isLoading)
    }

    /** J34, firmware: a device of the message's model is behind the latest firmware, so "Update now" opens the update list. */
    @Test
    fun firmwareMessageUpdateNowOpensTheUpdateList() {
        server.addDevice(PHONE, "1301", "C0:00:00:00:13:01", "V1.0.3")
        server.setFirmware("1301", "V1.0.5", ByteArray(16))
        server.addMessage(PHONE, 4, "New firmware", "V1.0.5 is out", null, null, "1301", "V1.0")
        val detail = openFirstMessage()
        assertEquals(listOf(detail.getString(R.string.notice_device), "New firmware", "V1.0.5 is out"), AppRun.texts(detail).take(3))
        val button = detail.findViewById<TextView>(R.id.tvImmediately)
        assertEquals(detail.getString(R.string.immediately_update), button.text.toString())
        AppRun.tap(button)
        val update = AppRun.nextIntent()!!
        assertEquals(UpdateListActivity::class.java.name, update.component!!.className)
        assertTrue(update.getStringExtra("firmware_version")!!, update.getStringExtra("firmware_version")!!.contains("V1.0.5"))
    }

    /** J34, firmware: when every device of that model is on the latest firmware it shows "Already updated" and a tap does nothing. */
    @Test
    fun firmwareMessageWhenAlreadyUpdated() {
        server.addDevice(PHONE, "1301", "C0:00:00:00:13:01", "V1.0.5")
        server.setFirmware("1301", "V1.0.5", ByteArray(16))
        server.addMessage(PHONE, 4, "New firmware", "V1.0.5 is out", null, null, "1301", "V1.0")
        val detail = openFirstMessage()
        val button = detail.findViewById<TextView>(R.id.tvImmediately)
        assertEquals(detail.getString(R.string.already_update), button.text.toString())
        AppRun.tap(button)
        AppRun.settle(100)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** J34, system: an app update notice's "Update now" opens this app's page in the phone's app market. */
    @Test
    fun appUpdateMessageUpdateNowOpensTheAppMarket() {
        server.addMessage(PHONE, 3, "New version", "Version 2.0 is out", null)
        val detail = openFirstMessage()
        val market = "com.tencent.android.qqdownloader"
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = market })
        AppRun.tap(detail.findViewById(R.id.tvImmediately))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(market, intent.`package`)
        assertEquals("market://details?id=${detail.packageName}", intent.dataString)
    }

    /** J34, promotion: "View now" opens the link in the browser, or as a product page in the JD app when it is installed. */
    @Test
    fun promotionMessageOpensItsLink() {
        val link = "https://item.jd.com/100012345.html"
        server.addMessage(PHONE, 5, "Summer sale", "20% off", null, link, null, null)
        val detail = openFirstMessage()
        assertEquals(detail.getString(R.string.notice_activity), detail.findViewById<TextView>(R.id.tvTitleName).text.toString())
        val button = detail.findViewById<TextView>(R.id.tvImmediately)
        assertEquals(detail.getString(R.string.immediately_view), button.text.toString())
        AppRun.tap(button)
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(link, browser.dataString)

        installJdApp()
        AppRun.tap(button)
        val jd = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(JD, jd.`package`)
        assertTrue(jd.dataString, jd.data!!.scheme == "openapp.jdmobile" && jd.data!!.getQueryParameter("params")!!.contains("\"skuId\":\"100012345\""))
    }

    /**
     * Push: the receiver and service are declared as the JPush client looks for them; an arriving notification makes
     * MainActivity ask msg/haveNoRead again (dots on), and tapping it opens MessageDetailActivity with the message id.
     */
    @Test
    fun pushNotificationArrivesAndIsOpened() {
        val main = AppRun.launchLoggedIn(PHONE, "secret1")
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivNewMessage).visibility)
        val context = RuntimeEnvironment.getApplication()
        val service = context.packageManager.resolveService(Intent("cn.jiguang.user.service.action").setPackage(context.packageName), 0)
        assertEquals(PushService::class.java.name, service!!.serviceInfo.name)
        val receiver = pushReceiver(context)

        val id = server.addMessage(PHONE, 6, "Pushed notice", "Pushed body", null)
        receiver.onNotifyMessageArrived(context, notification("{\"id\":\"$id\"}"))
        AppRun.settle(300)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivNewMessage).visibility)
        assertEquals(R.mipmap.message_unread, shadowOf(tab(main, DeviceFragment::class.java).findViewById<ImageView>(R.id.ivMyMessage).drawable).createdFromResId)

        receiver.onNotifyMessageOpened(context, notification("{\"id\":\"$id\",\"subType\":\"6\"}"))
        val intent = AppRun.nextIntent()!!
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(id, intent.getStringExtra("message_id"))
        val detail = AppRun.start(intent)
        AppRun.settle(300)
        assertEquals(listOf(detail.getString(R.string.notice_system), "Pushed notice", "Pushed body"), AppRun.texts(detail).take(3))
    }

    /** Push with only an announcementId opens that id; a message the server does not know shows its error and the plain title. */
    @Test
    fun pushWithAnnouncementIdOfUnknownMessage() {
        AppRun.launchLoggedIn(PHONE, "secret1")
        val context = RuntimeEnvironment.getApplication()
        pushReceiver(context).onNotifyMessageOpened(context, notification("{\"announcementId\":\"999\"}"))
        val intent = AppRun.nextIntent()!!
        assertEquals("999", intent.getStringExtra("message_id"))
        val detail = AppRun.start(intent)
        AppRun.settle(300)
        assertEquals(detail.getString(R.string.my_message), detail.findViewById<TextView>(R.id.tvTitleName).text.toString())
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvImmediately).visibility)
    }

    // ===== helpers =====

    /** A tab's own views (the Mine and Device tabs both have an ivMyMessage). */
    private fun tab(main: Activity, type: Class<out Fragment>): View =
        (main as MainActivity).supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    /** Mine tab -> My messages -> the first (newest) message; its detail screen, loaded. */
    private fun openFirstMessage(): Activity {
        val main = AppRun.launchLoggedIn(PHONE, "secret1")
        AppRun.settle(300)
        AppRun.tap(main.findViewById(R.id.rb_mine))
        AppRun.tap(main.findViewById(R.id.clMyMessage))
        val list = AppRun.next()
        AppRun.settle(300)
        AppRun.tap(AppRun.row(list.findViewById(R.id.rvMessage), 0))
        AppRun.settle(200)
        idle(150)
        val detail = AppRun.next()
        AppRun.settle(500)
        return detail
    }

    /** The receiver the JPush client delivers to: the one declared for its broadcast action, as the manifest names it. */
    private fun pushReceiver(context: Context): JPushMessageReceiver {
        val found = context.packageManager.queryBroadcastReceivers(
            Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(context.packageName).setPackage(context.packageName), 0)
        assertEquals(1, found.size)
        return Class.forName(found[0].activityInfo.name).getDeclaredConstructor().newInstance() as JPushMessageReceiver
    }

    private fun notification(extras: String) = NotificationMessage().apply { notificationExtras = extras }

    private fun installJdApp() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = JD })
        val activity = ComponentName(JD, "$JD.OpenAppActivity")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("openapp.jdmobile")
        })
    }

    /** The system back key on the message list: it asks msg/haveNoRead, then closes after 100 ms. */
    private fun back(activity: Activity) {
        activity.onBackPressed()
        AppRun.settle(300)
        idle(150)
        AppRun.settle(100)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private companion object {
        const val PHONE = "13800000001"
        const val JD = "com.jingdong.app.mall"
    }
}
