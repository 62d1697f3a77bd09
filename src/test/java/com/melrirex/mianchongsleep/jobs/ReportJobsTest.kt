/*
 * Drives the app end to end under Robolectric for the report, sleep-report, health-data, AI helper
 * and real-time screens: each test seeds the server from AppRun.server() with an account, devices
 * and night reports, and sometimes a fake BLE tape, then launches logged in and taps through the
 * screens while asserting texts, charts and dialogs. Because replies arrive on real threads
 * (OkHttp, the IO dispatcher, BLE callbacks), the waiting helpers advance the main looper's clock
 * in small steps with real sleeps between them. Process-wide cache LiveData is reset before each
 * test, AppRun.finish runs after each one, and lastTap spaces taps past the app's click guard.
 */
package com.melrirex.mianchongsleep.jobs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonParser
import com.lk.baselibrary.MyApplication
import com.lk.baselibrary.cache.deviceStateResult
import com.lk.baselibrary.cache.homeUpdateResult
import com.lk.baselibrary.cache.realTimeResponse
import com.lk.baselibrary.cache.syncStateResult
import com.lk.baselibrary.cache.updateStateResult
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.module.device.DeviceFragment
import com.melrirex.mianchongsleep.module.device.SelectDeviceActivity
import com.melrirex.mianchongsleep.module.report.AiSleepManagerActivity
import com.melrirex.mianchongsleep.module.report.DayFragment
import com.melrirex.mianchongsleep.module.report.HealthDataActivity
import com.melrirex.mianchongsleep.module.report.MonthFragment
import com.melrirex.mianchongsleep.module.report.RealTimeDataActivity
import com.melrirex.mianchongsleep.module.report.ReportFragment
import com.melrirex.mianchongsleep.module.report.SleepReportActivity
import com.melrirex.mianchongsleep.module.report.WeekFragment
import com.melrirex.mianchongsleep.stub.ServerStandIn
import com.melrirex.mianchongsleep.widget.SemiCircleProgressView
import com.melrirex.mianchongsleep.widget.SleepCycleView
import com.melrirex.mianchongsleep.widget.dialog.CalendarDialog
import com.melrirex.mianchongsleep.widget.dialog.IllustrateDialog
import com.melrirex.mianchongsleep.widget.dialog.SwitchDeviceDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Sleep reports, the AI helper and real-time data (jobs.md J24-J29), each reached from the app's start:
 * J24 the Report tab's summary (score, durations, heart/breath rate, this week against last, IllustrateDialog, pull to
 * refresh), J25 switching the shown device, J26 the day/week/month report and a date picked in CalendarDialog,
 * J27 the health-data detail from the Report tab and the Day tab, J28 the AI sleep butler, J29 real-time data of a
 * 1501 over BLE and of a 1301 over the websocket; then the rules and error paths these rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    /**
     * Each test signs in with this number and password "secret1" through account() and launch();
     * the server keys devices and the select_device preference by it.
     */
    private val phone = "13800000024"
    /**
     * Taken when the test instance is built. JUnit 4 builds one per test, so each test's seeded
     * nights and expected dates share that test's own date.
     */
    private val today: LocalDate = LocalDate.now()
    /**
     * Wall-clock time of the last tap() click. It starts at 0, so the first tap's computed wait is
     * negative and it clicks at once.
     */
    private var lastTap = 0L

    /**
     * The app keeps its shared state in process-wide LiveData (lk.cache); the tests share one process, so each starts
     * from what a fresh start sees there: no device list pushed to the Report tab, no online/sync/upgrade states.
     */
    @Before
    fun freshCache() {
        // These values replace any left by an earlier test in the same process, so the Report and
        // Device tabs start from an empty device list and empty state maps.
        homeUpdateResult.value = arrayListOf()
        deviceStateResult.value = hashMapOf()
        syncStateResult.value = hashMapOf()
        updateStateResult.value = hashMapOf()
        // Null is used here, not an empty value, so the real-time page starts with no frame at
        // all.
        realTimeResponse.value = null
    }

    /**
     * Runs after every test, pass or fail, so the activities and the server from AppRun do not
     * carry over into the next test.
     */
    @After
    fun tearDown() = AppRun.finish()

    // ===== set-up =====

    private fun account(): ServerStandIn = AppRun.server().also { it.addAccount(phone, "secret1", "Sleeper") }

    /** A night of [day] in the fields of DaySleepReportResponse (durations in minutes, one heart/breath value a minute). */
    private fun night(day: LocalDate, score: Int, deep: Int, heart: Int, breath: Int): String {
        // onBed and fallSleep fall on the evening before [day]; wakeUp and offBed fall on [day]
        // itself.
        val prev = day.minusDays(1)
        // Light and REM are fixed, so only [deep] changes the totals. With deep 120 the total is
        // 120 + 240 + 90 = 450 minutes, the 7.5 h that j24 expects; with deep 150 it is 480
        // minutes, or 8 h.
        val light = 240
        val rem = 90
        // The 60-entry snore list has a 1 at indices 0, 10, 20, 30, 40 and 50, six in all, which
        // is where j27 gets its "6 minutes" of snoring.
        return """{"date":"$day 00:00:00","score":$score,"onBed":"$prev 22:30:00","fallSleep":"$prev 23:00:00",
            "fallSleepTime":30,"wakeUp":"$day 07:00:00","offBed":"$day 07:10:00","offBedTime":10,
            "totalSleepTime":${deep + light + rem},"mainSleepTime":${deep + light + rem},"deepTime":$deep,
            "lightTime":$light,"remTime":$rem,"wakeTime":20,"wakeNum":2,"suggestion":"Keep a regular bedtime.",
            "sleepPeriod":[{"sleepType":2,"duration":$light,"startTime":"$prev 23:00:00","endTime":"$day 03:00:00","snoreTime":0},
              {"sleepType":3,"duration":$deep,"startTime":"$day 03:00:00","endTime":"$day 05:00:00","snoreTime":0},
              {"sleepType":1,"duration":$rem,"startTime":"$day 05:00:00","endTime":"$day 06:30:00","snoreTime":0}],
            "sleepHeartList":[${List(60) { heart }.joinToString(",")}],
            "sleepBreathList":[${List(60) { breath }.joinToString(",")}],
            "sleepSnoreList":[${List(60) { if (it % 10 == 0) 1 else 0 }.joinToString(",")}]}"""
    }

    /**
     * Every launch uses the same phone and password as account(), so account() must have run first
     * or the sign-in has no account to match.
     */
    private fun launch(): Activity = AppRun.launchLoggedIn(phone, "secret1")

    /** The scan record of a sleep tape whose chip address (the bound device's mac) is [chip]. */
    private fun scanRecord(chip: String): ByteArray {
        // Index 3 is set as shown, and the six bytes at indices 5 to 10 carry the chip. All other
        // bytes stay zero.
        val record = ByteArray(62)
        record[3] = 7
        // Reads [chip] two hex digits at a time. "A1B2C3D4E529" becomes A1 B2 C3 D4 E5 29 at
        // indices 5 to 10, so [chip] must hold at least 12 hex digits.
        for (i in 0 until 6) record[5 + i] = chip.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        return record
    }

    /** A reply frame: 7E AAAA0101 cmd data checksum 7E. */
    private fun frame(command: String, data: String): ByteArray {
        // [command] and [data] must be hex with an even number of digits, or chunked(2) leaves a
        // single digit that still parses as its own byte.
        val bytes = "AAAA0101$command$data".chunked(2).map { it.toInt(16).toByte() }
        // The checksum is the unsigned sum of every byte between the opening 7E and the checksum,
        // cut to its low 8 bits. For frame("14", "") that is AA+AA+01+01+14 = 362, and 362 and
        // 0xFF = 0x6A.
        val sum = bytes.sumOf { it.toInt() and 0xFF } and 0xFF
        return (listOf(0x7E.toByte()) + bytes + listOf(sum.toByte(), 0x7E.toByte())).toByteArray()
    }

    /**
     * Takes byte 5 of each frame the app wrote, which is the command in the 7E AA AA 01 01 cmd
     * layout. The result lists the commands in the order they were sent, as two-digit upper-case
     * hex such as "14".
     */
    private fun commands(fake: BleManager.FakeDevice): List<String> =
        fake.writtenFrames.map { String.format("%02X", it[5]) }

    /** The phone's Bluetooth is on and the app may use it (the Device tab then scans and connects). */
    private fun bluetoothOn() {
        // Grants both the older Bluetooth permissions and the newer scan and connect ones, so the
        // app's check passes at whichever API level Robolectric runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Permissions alone are not enough here: the adapter must also report itself as enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    // ===== running and looking =====

    /** Runs the app (its main looper's clock moving with real time) until [done] holds, at most 10 s. */
    private fun until(done: () -> Boolean) {
        // The 10 s limit is measured in wall-clock time, not in looper time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // Each pass runs 20 ms of main-looper tasks and then sleeps 20 ms of real time, so
            // results posted from background threads can reach the looper before [done] is checked
            // again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the app until no HTTP call of its client has been in flight for a while (start-up requests answered). */
    private fun networkIdle() {
        // Only calls made through the app's Retrofit client are counted. Calls the test makes on
        // its own OkHttpClient are not.
        val client = MyApplication.getAppRetrofit().callFactory() as OkHttpClient
        var quiet = 0
        // The counter resets whenever a call is running, so ten checks in a row must find zero
        // calls (at least about 200 ms of looper time). Calls that are queued but not yet running
        // are not counted.
        until { if (client.dispatcher.runningCallsCount() == 0) quiet++ else quiet = 0; quiet >= 10 }
    }

    /** Lets the app's own timers run: moves the main looper's clock on by [ms] in steps, with real time between. */
    private fun pass(ms: Long) {
        // Moves in whole 100 ms steps, so any remainder rounds up: pass(250) runs three steps, 300
        // ms of looper time.
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives background threads time to post their results between
            // steps.
            Thread.sleep(5)
            left -= 100
        }
    }

    /** Lets an answer that has started to appear be typed out to its end (a character every 100 ms). */
    private fun typedOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))

    /** Taps the view (or the nearest ancestor that takes clicks), no sooner than the app's 500 ms click guard allows. */
    private fun tap(view: View) {
        // 520 ms leaves a small margin over the 500 ms guard. If the last tap was 200 ms ago, this
        // waits 320 ms before clicking.
        val wait = lastTap + 520 - System.currentTimeMillis()
        if (wait > 0) AppRun.settle(wait)
        lastTap = System.currentTimeMillis()
        var v: View? = view
        // Climbs from the given view to the first ancestor that has a click listener or is a
        // CompoundButton. If no ancestor qualifies, v ends up null and the next line throws.
        while (v != null && !v.hasOnClickListeners() && v !is CompoundButton) v = v.parent as? View
        v!!.performClick()
        // Runs the tasks the click posted, so the screen or dialog it opens is there when tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lists the tree depth-first, each parent before its children, with [v] itself first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches only visible TextViews whose whole text is equal to [text], and takes the first one
     * in tree order. It throws if none matches.
     */
    private fun text(root: View, text: String): TextView =
        views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /**
     * Reads the dialog's whole window, including its decor, but only the TextViews that are shown.
     */
    private fun texts(dialog: Dialog): List<String> =
        views(dialog.window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Takes the first fragment of type T the activity's fragment manager holds, and throws if
     * there is none.
     */
    private inline fun <reified T : Fragment> fragment(activity: Activity): T =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)
    /**
     * requireView() throws if the fragment has no view yet, so call this only once the tab has
     * been created.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** What a custom-drawn view writes on the screen. */
    private fun drawnTexts(view: View): List<String> {
        // The score arc is drawn, not laid out as text views, so a canvas that only records text
        // is the way to read it.
        val out = ArrayList<String>()
        view.draw(object : Canvas() {
            // Only this drawText overload (String, x, y, Paint) is recorded. Nothing is painted,
            // and every other drawing call falls through to Canvas.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                out.add(text)
            }
        })
        return out
    }

    /** The view [id] in the list item (Device tab) that shows [name]. */
    private fun itemView(root: View, name: String, id: Int): View {
        // Starts from the visible text [name] and climbs parents until one contains [id]. That
        // ancestor is the list row of that device, so each device's own icon is returned and not
        // the first match on the tab.
        var v: View = text(root, name)
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v.findViewById(id)
    }

    /** A 1501 tape of this account that answers real-time requests, connected and listed on the Device tab. */
    private fun tapeOnDeviceTab(chip: String): Pair<BleManager.FakeDevice, DeviceFragment> {
        // The server-side device is added before launch, so the app finds it bound to the account
        // at start.
        account().addDevice(phone, "1501", chip, "V1.0.3")
        bluetoothOn()
        // The fake tape is advertised as MC_1501 at the chip written with colons, A1:B2:…, and its
        // scan record carries the same chip. It must exist before launch, so the Device tab's scan
        // can find it.
        val tape = BleManager.addDevice("MC_1501", chip.chunked(2).joinToString(":"), scanRecord(chip))
        // Every command 14 the app writes to the tape is answered with this fixed reply frame.
        tape.reply("14", frame("14", "01480F00"))
        val main = launch()
        val devices = deviceTab(main)
        // Returns only once the tape is connected, so callers can open its real-time page at once.
        connected(main, chip)
        return tape to devices
    }

    private fun deviceTab(main: Activity): DeviceFragment {
        // The rb_device radio button switches MainActivity to the Device tab. That tab's fragment
        // is then looked up by type.
        tap(main.view(R.id.rb_device))
        return fragment(main)
    }

    /** Waits on the Device tab until its repeated scan has found and connected the tape [chip]. */
    private fun connected(main: Activity, chip: String) {
        // First waits for the tape's shown name on the Device tab, which means the device list has
        // loaded.
        until { AppRun.texts(main).contains("睡眠监测带") }
        val end = System.currentTimeMillis() + 10_000
        // Then polls the app's table of connected devices, a second of looper time per check, for
        // at most 10 s of wall-clock time.
        while (mConnectedDevices[chip]?.isConnected != true) {
            if (System.currentTimeMillis() > end) throw AssertionError("$chip not connected")
            pass(1_000)
        }
    }

    private fun sleepReportFromReportTab(main: Activity): SleepReportActivity {
        // The Report tab is the first one after launch, so no tab is tapped here.
        val report = fragment<ReportFragment>(main)
        // "--" is the placeholder shown while no report is loaded. A real duration means the night
        // has arrived, and only then is the unlock text tapped.
        until { report.view<TextView>(R.id.tvSleepDuration).text.toString() != "--" }
        tap(text(report.requireView(), main.getString(R.string.unlock_sleep_password)))
        // The cast fails if the next started activity is not the sleep report.
        return AppRun.next() as SleepReportActivity
    }

    /**
     * Gives yyyy-MM-dd, the form the sleep report's date label shows.
     */
    private fun ymd(day: LocalDate) = day.format(DateTimeFormatter.ISO_LOCAL_DATE)

    // ===== the jobs =====

    @Test
    fun j24_reportTabShowsLatestNightAndThisWeekAgainstLast() {
        val server = account()
        // Last week's night at score 70 (deep 90, heart 80, breath 21) is there to be compared
        // with today's.
        val sn = server.addDevice(phone, "1501", "A1B2C3D4E524", "V1.0.3")
        server.addDayReport(sn, night(today, 86, 120, 62, 15))
        server.addDayReport(sn, night(today.minusDays(7), 70, 90, 80, 21))
        val main = launch()
        val report = fragment<ReportFragment>(main)
        val score = report.view<SemiCircleProgressView>(R.id.progressView)
        // Waits until the score arc draws 86, since the arc is the last part of the summary to
        // fill in.
        until { "86" in drawnTexts(score) }

        assertEquals("睡眠监测带", report.view<TextView>(R.id.tvSwitchDevice).text.toString())
        assertEquals(main.getString(R.string.today), report.view<TextView>(R.id.tvDateStr).text.toString())
        // The value 7.5 comes from night(): 120 deep + 240 light + 90 REM = 450 minutes.
        assertEquals(String.format(main.getString(R.string.value_h), "7.5"), report.view<TextView>(R.id.tvSleepDuration).text.toString())
        // The expected 2 is deep sleep of 120 minutes, and 1.5 on the next line is REM of 90
        // minutes.
        assertEquals(String.format(main.getString(R.string.value_h), "2"), report.view<TextView>(R.id.tvDeepTime).text.toString())
        assertEquals(String.format(main.getString(R.string.value_h), "1.5"), report.view<TextView>(R.id.tvRemTime).text.toString())
        assertEquals("62", report.view<TextView>(R.id.tvHeartRateValue).text.toString())
        // The expected level for a heart rate of 62 is normal. j26 expects high for 80.
        assertEquals(main.getString(R.string.normal), report.view<TextView>(R.id.tvHeartRateLevel).text.toString())
        assertEquals("15", report.view<TextView>(R.id.tvBreathRateValue).text.toString())

        // Sleep trend: this week's nights against last week's
        tap(report.view(R.id.tvSleepTrend))
        // The expected 33 matches deep sleep rising from last week's 90 minutes to 120, since 30 /
        // 90 is about 33%.
        val deeper = String.format(main.getString(R.string.compare_deep_time), 33)
        until { report.view<TextView>(R.id.tvCompareDeepSleep).let { it.isShown && it.text.toString() == deeper } }
        // Both nights fall asleep after 30 minutes, so the comparison shows no change for that
        // value.
        assertEquals(main.getString(R.string.equal_last_week), report.view<TextView>(R.id.tvCompareFallSleep).text.toString())
        // Turns Monday into 0 and Sunday into 6, the x positions of the week chart.
        val weekday = today.dayOfWeek.value - 1
        until { report.view<BarChart>(R.id.bcSleepTrend).data != null && report.view<LineChart>(R.id.lcDeepSleep).data != null }
        val bars = report.view<BarChart>(R.id.bcSleepTrend).data.getDataSetByIndex(0).entries
        assertEquals(7, bars.size)
        // Of the seven bars, only today's holds a value. Days with no night are NaN, and last
        // week's night lies outside this week.
        assertEquals(listOf(weekday), bars.filter { !it.y.isNaN() }.map { it.x.toInt() })
        val deep = report.view<LineChart>(R.id.lcDeepSleep).data.dataSets.flatMap { it.entries }
        assertEquals(listOf(weekday.toFloat()), deep.map { it.x })
        // The label of the deep-sleep point ends in a newline, then 2 and the hours unit, which is
        // 120 minutes.
        assertTrue(deep[0].data.toString(), deep[0].data.toString().endsWith("\n2" + main.getString(R.string.hours)))

        // What heart and breath rate mean
        tap(report.view(R.id.tvSleepData))
        // Taps the second child of the row that holds the heart-rate label. Tapping that child is
        // what opens the IllustrateDialog.
        tap((report.view<View>(R.id.tvHeartRate).parent as ViewGroup).getChildAt(1))
        val heart = ShadowDialog.getLatestDialog()
        assertTrue(heart is IllustrateDialog && heart.isShowing)
        assertTrue(texts(heart).contains(main.getString(R.string.illustrate_heart)))
        // Closes the dialog with its acknowledge text, not with dismiss, so the button's own
        // handling is what gets tested.
        tap(text(heart.window!!.decorView, main.getString(R.string.i_am_aware)))
        assertFalse(heart.isShowing)
        tap((report.view<View>(R.id.tvBreathRate).parent as ViewGroup).getChildAt(1))
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.illustrate_breath)))
        ShadowDialog.getLatestDialog().dismiss()

        // A newer reading of last night, fetched by pulling down
        networkIdle()
        // networkIdle came first, so the start-up requests have all been answered before this
        // newer night is added. The pull-down refresh below is then the one that fetches it.
        server.addDayReport(sn, night(today, 91, 150, 62, 15))
        report.view<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.ivRefresh).autoRefresh()
        until { "91" in drawnTexts(score) }
        // 8 h is 150 + 240 + 90 = 480 minutes from the newer night.
        assertEquals(String.format(main.getString(R.string.value_h), "8"), report.view<TextView>(R.id.tvSleepDuration).text.toString())
    }

    @Test
    fun j25_switchDeviceShowsTheChosenDevicesReport() {
        val server = account()
        val tape = server.addDevice(phone, "1501", "A1B2C3D4E525", "V1.0.3")
        // A 1301 named M30 is added next to the tape, with a lower score (64) and deep sleep of 60
        // minutes.
        val mattress = server.addDevice(phone, "1301", "B1B2C3D4E525", "V1.0.3")
        server.addDayReport(tape, night(today, 86, 120, 62, 15))
        server.addDayReport(mattress, night(today, 64, 60, 50, 12))
        val main = launch()
        val report = fragment<ReportFragment>(main)
        val score = report.view<SemiCircleProgressView>(R.id.progressView)
        // The tape's report shows first, so the switch starts from it.
        until { "86" in drawnTexts(score) }

        tap(report.view(R.id.tvSwitchDevice))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SwitchDeviceDialog)
        // The dialog lists each device under its shown name, the tape's and the mattress's.
        until { texts(dialog).containsAll(listOf("睡眠监测带", "M30智能床垫")) }
        tap(text(dialog.window!!.decorView, "M30智能床垫"))

        assertFalse(dialog.isShowing)
        until { "64" in drawnTexts(score) }
        assertEquals("M30智能床垫", report.view<TextView>(R.id.tvSwitchDevice).text.toString())
        // The expected 1 is the mattress night's 60 minutes of deep sleep.
        assertEquals(String.format(main.getString(R.string.value_h), "1"), report.view<TextView>(R.id.tvDeepTime).text.toString())
        // The choice is kept under select_device as JSON keyed by phone number. The entry for this
        // phone must now hold the mattress's sn.
        val chosen = JsonParser.parseString(SPUtil.getValue("select_device", "") as String).asJsonObject
        assertEquals(mattress, chosen.getAsJsonObject(phone).get("sn").asString)
    }

    @Test
    fun j26_sleepReportByDayWeekMonthAndCalendarDate() {
        val server = account()
        val sn = server.addDevice(phone, "1501", "A1B2C3D4E526", "V1.0.3")
        val weekAgo = today.minusDays(7)
        server.addDayReport(sn, night(today, 86, 120, 62, 15))
        server.addDayReport(sn, night(weekAgo, 70, 90, 80, 21))
        val main = launch()
        val sr = sleepReportFromReportTab(main)
        val day = fragment<DayFragment>(sr)
        val date = sr.view<TextView>(R.id.tvDate)

        // Day: last night's stages, times and rates
        until { AppRun.texts(sr).contains(String.format(sr.getString(R.string.awake_count), 2)) }
        // The day page opens on today.
        assertEquals(ymd(today), date.text.toString())
        // The expected texts are deep 2 h, REM 1 h 30 min and light 4 h, then on-bed 22:30, asleep
        // 23:00 and off-bed 07:10, then heart 62 and breath 15.
        assertTrue(AppRun.texts(sr).containsAll(listOf("2" + sr.getString(R.string.hours), "1" + sr.getString(R.string.hours) + "30" + sr.getString(R.string.minutes), "4" + sr.getString(R.string.hours), "22:30", "23:00", "07:10", "62", "15")))
        val stage = day.view<TextView>(R.id.tvSleepStage)
        assertEquals(sr.getString(R.string.primary_sleep_duration), stage.text.toString())
        val cycle = day.view<SleepCycleView>(R.id.scvSleep)
        val t = SystemClock.uptimeMillis()
        // A touch in the middle of the cycle chart changes the stage label from the main-sleep
        // title to the type of one of the periods (1 to 3).
        cycle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cycle.width / 2f, cycle.height / 2f, 0))
        assertTrue(stage.text.toString(), stage.text.toString() in (1..3).map { SleepCycleView.getStageType(it) })

        // Week and month: the stand-in's period answers
        val tabs = sr.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutReport)
        tabs.getTabAt(1)!!.select()
        val monday = today.with(DayOfWeek.MONDAY)
        // The week runs from Monday to Sunday of today's week.
        assertEquals("${ymd(monday)}~${ymd(monday.plusDays(6))}", date.text.toString())
        val week = fragment<WeekFragment>(sr)
        // Only today's night falls in this week, so the week summary mentions 86.
        until { week.view<TextView>(R.id.tvSuggestion).text.contains("86") }
        assertEquals(7, week.view<BarChart>(R.id.bcSleepChart).data.getDataSetByIndex(0).entryCount)
        tabs.getTabAt(2)!!.select()
        val month = fragment<MonthFragment>(sr)
        // When last week's night is in the same month, the month summary is expected to show their
        // average, (86 + 70) / 2 = 78. Otherwise it shows only today's 86.
        val monthScore = if (weekAgo.month == today.month) "78" else "86"
        until { month.view<TextView>(R.id.tvSuggestion).text.contains(monthScore) }
        // The month chart has one bar per day of the month.
        assertEquals(today.lengthOfMonth(), month.view<BarChart>(R.id.bcSleepChart).data.getDataSetByIndex(0).entryCount)

        // Day again, a date picked in the calendar, whose days with data are marked
        tabs.getTabAt(0)!!.select()
        // Back on the Day tab, the date label must first return to today before the calendar is
        // opened.
        until { date.text.toString() == ymd(today) }
        tap(date)
        val calendar = ShadowDialog.getLatestDialog()
        assertTrue(calendar is CalendarDialog)
        // If last week's night fell in the previous month, the calendar is moved back one month to
        // show it.
        if (weekAgo.month != today.month) tap(calendar.findViewById(R.id.left))
        val grid = views(calendar.window!!.decorView).filterIsInstance<GridLayout>().first()
        val red = sr.getColor(R.color.red)
        // Days that have a report are the ones drawn in the red colour.
        val marked = views(grid).filterIsInstance<TextView>().filter { it.currentTextColor == red }.map { it.text.toString() }
        // Expected marked days: last week's day, plus today when both fall in the month being
        // shown.
        assertEquals(listOf(weekAgo.dayOfMonth.toString()) + (if (weekAgo.month == today.month) listOf(today.dayOfMonth.toString()) else emptyList()), marked)
        tap(text(grid, weekAgo.dayOfMonth.toString()))
        assertFalse(calendar.isShowing)
        assertEquals(ymd(weekAgo), date.text.toString())
        // That night's heart rate of 80 is expected at the high level, and its deep sleep of 90
        // minutes as 1 h 30 min.
        until { day.view<TextView>(R.id.tvHeartRateValue).text.toString() == "80" }
        assertEquals(sr.getString(R.string.high), day.view<TextView>(R.id.tvHeartRateLevel).text.toString())
        assertEquals("1" + sr.getString(R.string.hours) + "30" + sr.getString(R.string.minutes), day.view<TextView>(R.id.tvDeepSleepValue).text.toString())
    }

    @Test
    fun j27_healthDataFromReportTabAndDayTab() {
        val server = account()
        val sn = server.addDevice(phone, "1501", "A1B2C3D4E527", "V1.0.3")
        server.addDayReport(sn, night(today, 86, 120, 62, 15))
        val main = launch()
        val report = fragment<ReportFragment>(main)
        until { report.view<TextView>(R.id.tvSleepDuration).text.toString() != "--" }

        // Both ways in must show the same page: 60 heart points, each plotted at heart / 50 (62 /
        // 50), breath points at breath / 10, and six snore minutes from night()'s snore list.
        fun check(health: Activity) {
            assertTrue(health is HealthDataActivity)
            assertEquals("62", health.view<TextView>(R.id.tvHeartRateValue).text.toString())
            assertEquals(health.getString(R.string.normal), health.view<TextView>(R.id.tvHeartRateLevel).text.toString())
            assertEquals("15", health.view<TextView>(R.id.tvBreathRateValue).text.toString())
            val heart = health.view<LineChart>(R.id.lcHeartRate).data.getDataSetByIndex(0).entries
            assertEquals(60, heart.size)
            assertEquals(62 / 50f, heart[0].y, 0.001f)
            assertEquals(15 / 10f, health.view<LineChart>(R.id.lcBreathRate).data.getDataSetByIndex(0).entries[59].y, 0.001f)
            assertEquals(health.getString(R.string.snore), health.view<TextView>(R.id.tvSnoreState).text.toString())
            assertEquals("6" + health.getString(R.string.minutes), health.view<TextView>(R.id.tvSnoreDuration).text.toString())
        }

        tap(text(report.requireView(), main.getString(R.string.view_detail)))
        val fromReportTab = AppRun.next()
        check(fromReportTab)
        // Finishing this page first makes the next screen AppRun.next() returns the sleep
        // report's.
        fromReportTab.finish()

        val sr = sleepReportFromReportTab(main)
        val day = fragment<DayFragment>(sr)
        until { day.view<TextView>(R.id.tvHeartRateValue).text.toString() == "62" }
        // On the Day tab, tapping the heart-rate label opens the health data page.
        tap(day.view(R.id.tvHeartRate))
        check(AppRun.next())
    }

    @Test
    fun j28_aiButlerAnalysesTheNightAndAnswersQuestions() {
        val server = account()
        val sn = server.addDevice(phone, "1501", "A1B2C3D4E528", "V1.0.3")
        server.addDayReport(sn, night(today, 86, 120, 62, 15))
        val main = launch()
        val sr = sleepReportFromReportTab(main)
        val day = fragment<DayFragment>(sr)
        until { AppRun.texts(sr).contains(String.format(sr.getString(R.string.awake_count), 2)) }
        tap(day.view(R.id.tvAiSleepManager))
        val ai = AppRun.next() as AiSleepManagerActivity
        val result = ai.view<TextView>(R.id.tvReportResult)
        val send = ai.view<TextView>(R.id.tvSend)

        // The first analysis is typed out; questions can be asked once it is done
        until { result.text.isNotEmpty() }
        // Runs 60 s of looper time, enough for the text to finish appearing before it is checked.
        typedOut()
        assertTrue(result.text.toString(), result.text.startsWith(ymd(today)) && result.text.contains("86"))
        // Send becomes enabled again only once the analysis has been fully typed out.
        assertTrue(send.isEnabled)

        // An empty question is refused
        tap(send)
        // Pressing send with nothing typed gives this toast and adds nothing to the dialogue.
        assertEquals(ai.getString(R.string.input_sleep_problem), ShadowToast.getTextOfLatestToast())

        // A preset question, then one of the user's own; each answer is typed out below the question
        val dialogue = ai.view<View>(R.id.rvAiDialogue)
        // Counts inserted rows through the adapter, to show no message is inserted twice.
        var announced = 0 // each message is announced to the list once, as it is added
        ai.aiDialogueAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { announced += itemCount }
        })
        // Texts of the rows with [id] that are not empty, from inside the dialogue list.
        fun said(id: Int) = views(dialogue).filter { it.id == id }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }
        val preset = ai.getString(R.string.ai_question_1)
        tap(text(ai.view(R.id.rvAiProblem), preset))
        // While an answer is pending, the send button shows the waiting text.
        assertEquals(ai.getString(R.string.send_wait), send.text.toString())
        assertEquals(listOf(preset), said(R.id.tvDialogUser))
        until { said(R.id.tvDialogueSystem).size == 1 }
        typedOut()
        // Each answer quotes the question it replies to.
        assertTrue(said(R.id.tvDialogueSystem)[0], said(R.id.tvDialogueSystem)[0].contains("“$preset”"))
        assertTrue(send.isEnabled)
        // Typed straight into the input field; tapping send then takes it as the user's question.
        ai.view<TextView>(R.id.etAiDialogue).text = "Is seven hours enough?"
        tap(send)
        until { said(R.id.tvDialogueSystem).size == 2 }
        typedOut()
        assertEquals(listOf(preset, "Is seven hours enough?"), said(R.id.tvDialogUser))
        val answer = said(R.id.tvDialogueSystem)[1]
        assertTrue(answer, answer.contains("“Is seven hours enough?”") && answer.contains("86"))
        // Four insertions: two questions and two answers, each announced once.
        assertEquals(4, announced)
    }

    @Test
    fun j29_realTimeDataOfA1501OverBluetooth() {
        val (tape, devices) = tapeOnDeviceTab("A1B2C3D4E529")
        // Taps the real-time icon in the tape's own row.
        tap(itemView(devices.requireView(), "睡眠监测带", R.id.ivDeviceReport))
        val rt = AppRun.next()
        assertTrue(rt is RealTimeDataActivity)

        pass(3_000)
        // Waits for at least two command-14 requests. They are written on Dispatchers.IO, so they
        // are polled for and not counted at a fixed time.
        until { commands(tape).count { it == "14" } >= 2 } // each second one request, written on Dispatchers.IO
        val texts = AppRun.texts(rt)
        // Expected on screen: heart and breath as per-minute values, and the in-bed state taken
        // from the tape's reply frame.
        assertTrue(texts.toString(), texts.containsAll(listOf(String.format(rt.getString(R.string.value_times_minute), "72"), String.format(rt.getString(R.string.value_times_minute), "15"), rt.getString(R.string.in_bed))))
    }

    /** Opened after the tape's sync and firmware check ended, the page still asks once a second, not once per state. */
    @Test
    fun realTimeAsksOncePerSecondAfterSyncAndUpdateEnded() {
        val (tape, devices) = tapeOnDeviceTab("A1B2C3D4E534")
        // Marks sync and firmware check as ended for this chip before the page opens, which is the
        // case this test covers.
        syncStateResult.value = hashMapOf("A1B2C3D4E534" to false)
        updateStateResult.value = hashMapOf("A1B2C3D4E534" to false)
        tap(itemView(devices.requireView(), "睡眠监测带", R.id.ivDeviceReport))
        assertTrue(AppRun.next() is RealTimeDataActivity)

        pass(3_000)
        until { commands(tape).count { it == "14" } >= 2 }
        AppRun.settle(200)
        val sent = commands(tape).count { it == "14" }
        // About 3 s of looper time at one request a second, plus the waits above, allows at most
        // 4.
        assertTrue("$sent requests in 3 s", sent <= 4)
    }

    @Test
    fun j29_realTimeDataOfA1301OverTheWebSocket() {
        val server = account()
        val sn = server.addDevice(phone, "1301", "B1B2C3D4E529", "V1.0.3")
        // The server must mark the mattress online, or its frames are not shown (see the last
        // test).
        server.setOnline("B1B2C3D4E529", true)
        val main = launch()
        val devices = deviceTab(main)
        // The report icon shows once the Device tab has its list.
        until { devices.view<View>(R.id.ivDeviceReport) != null }
        tap(itemView(devices.requireView(), "M30智能床垫", R.id.ivDeviceReport))
        val rt = AppRun.next()
        assertTrue(rt is RealTimeDataActivity)

        // The mattress streams a frame about every half second once the socket is open
        var tick = 0
        until {
            if (tick++ % 25 == 0) server.sendRealTime(sn, """{"sn":"$sn","state":2,"heart":66,"breath":14}""")
            AppRun.texts(rt).contains(String.format(rt.getString(R.string.value_times_minute), "66"))
        }
        // Expected with the heart value: breath 14, in bed for state 2, and the measuring label.
        assertTrue(AppRun.texts(rt).containsAll(listOf(String.format(rt.getString(R.string.value_times_minute), "14"), rt.getString(R.string.in_bed), rt.getString(R.string.measuring))))
    }

    // ===== rules and error paths =====

    @Test
    fun reportTabWithoutDeviceOffersToAddOne() {
        // The account has no devices at all.
        account()
        val main = launch()
        val report = fragment<ReportFragment>(main)
        until { views(report.requireView()).any { it is TextView && it.isShown && it.text.toString() == main.getString(R.string.no_add_device) } }
        assertEquals(main.getString(R.string.no_device), report.view<TextView>(R.id.tvSwitchDevice).text.toString())
        // The unlock-report entry is hidden while there is no device.
        assertFalse(report.view<View>(R.id.tvUnlockSleepPassword).isShown)
        tap(text(report.requireView(), main.getString(R.string.add_device)))
        // The add-device link leads to the device picker.
        assertTrue(AppRun.next() is SelectDeviceActivity)
    }

    @Test
    fun reportTabShowsPlaceholdersWithoutReportsAndNoComparisonWithoutLastWeek() {
        val server = account()
        val sn = server.addDevice(phone, "1501", "A1B2C3D4E530", "V1.0.3")
        val main = launch()
        val report = fragment<ReportFragment>(main)
        val noData = main.getString(R.string.no_data)
        // With a device but no reports, the comparison shows no data.
        until { report.view<TextView>(R.id.tvCompareDeepSleep).text.toString() == noData }
        assertEquals("--", report.view<TextView>(R.id.tvSleepDuration).text.toString())
        assertEquals("--", report.view<TextView>(R.id.tvHeartRateValue).text.toString())
        assertEquals(main.getString(R.string.nodata), report.view<TextView>(R.id.tvHeartRateLevel).text.toString())
        assertTrue(drawnTexts(report.view(R.id.progressView)).contains("--"))
        tap(report.view(R.id.tvSleepTrend))
        assertEquals(noData, report.view<TextView>(R.id.tvCompareFallSleep).text.toString())
        val trend = report.view<BarChart>(R.id.bcSleepTrend)
        // The trend chart gets no data set, only its no-data text.
        assertNull(trend.data)
        assertEquals(main.getString(R.string.no_recent_sleep_trend), trend.noDataText)

        // A first night, this week only: shown, but nothing to compare it with
        networkIdle()
        server.addDayReport(sn, night(today, 86, 120, 62, 15))
        report.view<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.ivRefresh).autoRefresh()
        val insufficient = main.getString(R.string.insufficient_data)
        // A single night with nothing last week shows insufficient data, while the comparison time
        // row is shown.
        until { report.view<TextView>(R.id.tvCompareDeepSleep).text.toString() == insufficient && report.view<View>(R.id.tvCompareTime).isShown }
        assertTrue(drawnTexts(report.view(R.id.progressView)).contains("86"))
    }

    @Test
    fun emptyDayShowsTheTapesConnectionOrTheMattressesOnlineState() {
        val server = account()
        server.addDevice(phone, "1501", "A1B2C3D4E531", "V1.0.3")
        server.addDevice(phone, "1301", "B1B2C3D4E531", "V1.0.3")
        val main = launch()
        val devices = deviceTab(main)
        // Waits for the mattress's name, so both rows are in the list.
        until { AppRun.texts(main).contains("M30智能床垫") }

        // The tape is out of reach: today has no report because nothing could sync
        tap(itemView(devices.requireView(), "睡眠监测带", R.id.clDevice))
        val tapeReport = AppRun.next()
        val tapeDay = fragment<DayFragment>(tapeReport)
        until { tapeDay.view<View>(R.id.clInterruption).isShown }
        // The interruption text differs for the tape and the mattress.
        assertEquals(main.getString(R.string.connection_interruption_1501), tapeDay.view<TextView>(R.id.tvInterruption1).text.toString())
        // An earlier day without a report is simply empty
        tap(tapeReport.view<ViewGroup>(R.id.rlSelectTime).getChildAt(0))
        until { tapeReport.view<TextView>(R.id.tvDate).text.toString() == ymd(today.minusDays(1)) }
        // A past day with no report shows only no data, not the interruption panel.
        until { tapeReport.view<View>(R.id.tvNoData).isShown }
        assertFalse(tapeDay.view<View>(R.id.clInterruption).isShown)
        tapeReport.finish()

        // The mattress is offline, then comes online without a report for today
        tap(itemView(devices.requireView(), "M30智能床垫", R.id.clDevice))
        val mattressReport = AppRun.next()
        val mattressDay = fragment<DayFragment>(mattressReport)
        until { mattressDay.view<View>(R.id.clInterruption).isShown }
        assertEquals(main.getString(R.string.connection_interruption_1301), mattressDay.view<TextView>(R.id.tvInterruption1).text.toString())
        // Once the mattress is set online, its page must drop the interruption panel by itself and
        // show plain no data.
        server.setOnline("B1B2C3D4E531", true)
        until { mattressReport.view<View>(R.id.tvNoData).isShown && !mattressDay.view<View>(R.id.clInterruption).isShown }
    }

    @Test
    fun calendarRefusesFutureDatesAndReportClosesForADeviceNoLongerYours() {
        val server = account()
        val sn = server.addDevice(phone, "1501", "A1B2C3D4E532", "V1.0.3")
        server.addDayReport(sn, night(today, 86, 120, 62, 15))
        val main = launch()
        val sr = sleepReportFromReportTab(main)
        val date = sr.view<TextView>(R.id.tvDate)

        tap(date)
        val calendar = ShadowDialog.getLatestDialog()
        // Moves the calendar to next month. Its day 1 is always after today.
        tap(calendar.findViewById(R.id.right))
        tap(text(views(calendar.window!!.decorView).filterIsInstance<GridLayout>().first(), "1"))
        // A future date is refused with this toast, and the shown date stays today.
        assertEquals(sr.getString(R.string.greater_current_date), ShadowToast.getTextOfLatestToast())
        assertEquals(ymd(today), date.text.toString())
        calendar.dismiss()

        // The device is unbound elsewhere: the next request is refused, the list is fetched again and the report closes
        OkHttpClient().newCall(Request.Builder().url(server.url() + "mccn/v1/device/unbind")
            .header("token", server.tokenOf(phone))
            .post("""{"sn":"$sn"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The previous-day arrow sends the next report request. The server now refuses it for the
        // unbound device.
        tap(sr.view<ViewGroup>(R.id.rlSelectTime).getChildAt(0))
        until { sr.isFinishing }
        // The server no longer knows the device.
        assertNull(server.deviceJson(sn))
    }

    @Test
    fun realTimeStopsWhenTheTapeDropsAndIgnoresAnOfflineMattress() {
        val server = account()
        server.addDevice(phone, "1501", "A1B2C3D4E533", "V1.0.3")
        val sn = server.addDevice(phone, "1301", "B1B2C3D4E533", "V1.0.3")
        bluetoothOn()
        // The tape is advertised and connects. The mattress stays offline on the server.
        val tape = BleManager.addDevice("MC_1501", "A1:B2:C3:D4:E5:33", scanRecord("A1B2C3D4E533"))
        tape.reply("14", frame("14", "01480F00"))
        val main = launch()
        val devices = deviceTab(main)
        connected(main, "A1B2C3D4E533")

        // Frames of a mattress the server reports offline are not shown
        tap(itemView(devices.requireView(), "M30智能床垫", R.id.ivDeviceReport))
        val mattress = AppRun.next()
        AppRun.settle(2_500)
        // The server counts this frame as sent once, yet the page below must still show none of
        // its values.
        assertEquals(1, server.sendRealTime(sn, """{"sn":"$sn","state":2,"heart":66,"breath":14}"""))
        AppRun.settle(500)
        assertFalse(AppRun.texts(mattress).contains(String.format(mattress.getString(R.string.value_times_minute), "66")))
        // Without a shown value, the per-minute placeholder stays on screen.
        assertTrue(AppRun.texts(mattress).contains(main.getString(R.string.null_times_minute)))
        mattress.finish()

        // The tape drops out: the values clear and no more requests are sent
        tap(itemView(devices.requireView(), "睡眠监测带", R.id.ivDeviceReport))
        val rt = AppRun.next()
        pass(2_000)
        assertTrue(AppRun.texts(rt).contains(String.format(rt.getString(R.string.value_times_minute), "72")))
        // Drops the tape's BLE link from the app's manager side.
        BleManager.getInstance().disconnect(tape.bleDevice)
        pass(500)
        // Counts requests 500 ms after the drop, as the baseline.
        val sent = commands(tape).count { it == "14" }
        pass(3_000)
        // No command 14 is written in the next 3 s.
        assertEquals(sent, commands(tape).count { it == "14" })
        val texts = AppRun.texts(rt)
        // Both heart and breath fall back to the placeholder, and the state shows out of bed.
        assertEquals(texts.toString(), 2, texts.count { it == main.getString(R.string.null_times_minute) })
        assertTrue(texts.contains(main.getString(R.string.get_out_of_bed)))
    }
}
