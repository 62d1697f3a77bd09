package com.melrirex.mianchongsleep.jobs

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.lk.baselibrary.cache.currentModeData
import com.lk.baselibrary.cache.saveAngleResult
import com.lk.baselibrary.cache.wakeUpData
import com.lk.baselibrary.cache.wakeUpResult
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.module.device.AddWakeUpActivity
import com.melrirex.mianchongsleep.module.device.DeviceFragment
import com.melrirex.mianchongsleep.module.device.DeviceManageActivity
import com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity
import com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity
import com.melrirex.mianchongsleep.module.report.SleepReportActivity
import com.melrirex.mianchongsleep.stub.ServerStandIn
import com.melrirex.mianchongsleep.widget.wheel.WheelView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/**
 * J21 (control the 1201 bed frame from DeviceOperateHyActivity) and J22 (the bed frame's wake-up alarms in
 * SmartWakeUpActivity / AddWakeUpActivity), reached from the Device tab's 1201 card, with a FastBle stand-in bed frame
 * that the Device tab's scan connects, then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class BedJobsTest {
    private val phone = "13800000021"
    private val chip = "A1B2C3D4E5F6"
    private lateinit var server: ServerStandIn
    private lateinit var bed: BleManager.FakeDevice
    private lateinit var sn: String
    private var lastTap = 0L

    @After
    fun tearDown() = AppRun.finish()

    // ===== the bed frame's frames =====

    /** A reply frame: 7E AAAA0101 cmd data checksum 7E, 7E/5E escaped. */
    private fun frame(cmd: Int, vararg data: Int): ByteArray {
        val body = (listOf(0xAA, 0xAA, 0x01, 0x01, cmd) + data.toList()).map { it and 0xFF }
        val out = mutableListOf(0x7E)
        (body + (body.sum() and 0xFF)).forEach {
            when (it) {
                0x7E -> out += listOf(0x5E, 0x7D)
                0x5E -> out += listOf(0x5E, 0x5D)
                else -> out += it
            }
        }
        out += 0x7E
        return ByteArray(out.size) { out[it].toByte() }
    }

    private fun modeReply(config: Int) = frame(0x20, 0x52, 0x00, config, 0x00)
    private fun alarms(vararg alarm: IntArray) =
        frame(0x22, *IntArray(20) { i -> alarm.getOrNull(i / 4)?.get(i % 4) ?: if (i % 4 == 3) i / 4 else 0 })

    /** The data of every frame the app wrote with command [cmd], unescaped, as hex. */
    private fun written(cmd: Int): List<String> = bed.writtenFrames.map { raw ->
        val bytes = mutableListOf<Int>()
        var i = 0
        while (i < raw.size) {
            val b = raw[i].toInt() and 0xFF
            if (b == 0x5E && i + 1 < raw.size) {
                bytes += if (raw[i + 1].toInt() == 0x7D) 0x7E else 0x5E
                i += 2
            } else {
                bytes += b
                i++
            }
        }
        bytes
    }.filter { it[5] == cmd }.map { b -> b.subList(6, b.size - 2).joinToString("") { "%02X".format(it) } }

    /** What [frames] reads once it holds [count] frames or more, waiting up to 5 s: the app writes on Dispatchers.IO. */
    private fun awaited(count: Int, frames: () -> List<String>): List<String> {
        val end = System.currentTimeMillis() + 5_000
        while (frames().size < count && System.currentTimeMillis() < end) AppRun.settle(20)
        return frames()
    }

    // ===== reaching the bed screen =====

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** performClick as a user taps: the app ignores taps less than 500 ms apart (EventIntervalUtil). */
    private fun tap(view: View) {
        val wait = lastTap + 520 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        view.performClick()
        lastTap = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * An account with a bound 1201 bed frame and (when [connect]) the bed frame nearby, reporting mode [state] and
     * [alarms], confirming saves; opens the Device tab and waits until its scan has connected the bed frame.
     */
    private fun deviceTab(connect: Boolean, withReport: Boolean, state: Int, alarms: ByteArray): Activity {
        server = AppRun.server()
        server.addAccount(phone, "secret1", "Sleeper")
        sn = server.addDevice(phone, "1201", chip, "V1.0.3")
        if (withReport) {
            server.addDayReport(sn, """{"date":"${LocalDate.now()}","score":80,"totalSleepTime":455,"deepTime":120}""")
        }
        wakeUpData.value = null
        wakeUpResult.value = null
        saveAngleResult.value = null
        currentModeData.value = null
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        if (connect) {
            val record = ByteArray(62).also { r ->
                r[3] = 0x07
                for (i in 0 until 6) r[5 + i] = chip.substring(i * 2, i * 2 + 2).toInt(16).toByte()
            }
            bed = BleManager.addDevice("Bedstead_L", "A1:B2:C3:D4:E5:F6", record)
            bed.reply("20", modeReply(state))
            bed.reply("21", frame(0x21, 0x01))
            bed.reply("22", alarms)
        }
        val main = AppRun.launchLoggedIn(phone, "secret1")
        main.findViewById<RadioButton>(R.id.rb_device).performClick()
        AppRun.settle(1200)
        if (connect) {
            for (round in 0 until 4) {
                if (mConnectedDevices[chip]?.isConnected == true) break
                idle(BleManager.SCAN_TIMEOUT + 100)
                AppRun.settle(1100)
            }
            assertTrue("the Device tab connected the bed frame", mConnectedDevices[chip]?.isConnected == true)
            AppRun.settle(700) // notify set, time sync sent
        }
        return main
    }

    /** Device tab -> the 1201 card -> the bed screen. */
    private fun bedScreen(connect: Boolean = true, withReport: Boolean = true, state: Int = 0,
                          alarms: ByteArray = alarms()): DeviceOperateHyActivity {
        val main = deviceTab(connect, withReport, state, alarms)
        val fragment = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().first()
        tap(rows(fragment.requireView().findViewById(R.id.rvDevice)).single().findViewById(R.id.clDevice))
        val screen = AppRun.next() as DeviceOperateHyActivity
        if (connect) awaited(1) { written(0x20) }
        AppRun.settle(400)
        return screen
    }

    /** Lets [count] 100 ms periods pass, each in real time too, so the bed frame answers within each as it would. */
    private fun steps(count: Int) = repeat(count) {
        idle(100)
        AppRun.settle(80)
    }

    /** Presses [view], keeps it pressed for [periods] x 100 ms, releases it. */
    private fun hold(view: View, periods: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        AppRun.settle(80)
        steps(periods)
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        AppRun.settle(200)
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Lays out a list as the screen would, so its rows exist. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until (list.adapter?.itemCount ?: 0)).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The bed frame now reports this configuration byte when asked for its mode. */
    private fun bedState(config: Int) {
        bed.reply("20", modeReply(config))
    }

    // ===== J21 =====

    /** The bed screen asks the bed frame for its mode every second; the other "20" frames are the user's commands. */
    private val QUERY = "5200000000"

    private fun commands() = written(0x20).filter { it != QUERY }

    @Test
    fun j21ControlTheBedFrame() {
        val screen = bedScreen(state = 0x02)
        val hours = screen.getString(R.string.hours)
        val minutes = screen.getString(R.string.minutes)
        assertTrue(AppRun.texts(screen).toString(),
            AppRun.texts(screen).contains("${screen.getString(R.string.grand_total_sleep)} 7${hours}35$minutes"))
        // the mode query on opening: the night light is on
        assertEquals(QUERY, written(0x20).first())
        assertTrue(screen.findViewById<View>(R.id.tvSensorNightLight).isSelected)

        // back up while pressed: start, continue every 100 ms, release
        val backUp = screen.findViewById<View>(R.id.ivBackUp)
        var sent = commands().size
        hold(backUp, 3)
        assertEquals(listOf("5201000000", "5201020000", "5201020000", "5201020000", "5201010000"),
            awaited(sent + 5) { commands() }.drop(sent))
        // legs down the same way
        val legDown = screen.findViewById<View>(R.id.ivLegDown)
        sent = commands().size
        hold(legDown, 1)
        assertEquals(listOf("5206000000", "5206020000", "5206010000"), awaited(sent + 3) { commands() }.drop(sent))

        // one-click sleep, then the smart configuration (night light kept, no massage)
        sent = commands().size
        tap(screen.findViewById(R.id.tvOneClickSleep))
        AppRun.settle(200)
        idle(150)
        AppRun.settle(200)
        assertEquals(listOf("5203000000", "5214020000"), awaited(sent + 2) { commands() }.drop(sent))
        assertTrue(screen.findViewById<View>(R.id.tvOneClickSleep).isSelected)
        // zero gravity
        sent = commands().size
        tap(screen.findViewById(R.id.tvZeroGravity))
        AppRun.settle(200)
        assertEquals(listOf("5207000000"), awaited(sent + 1) { commands() }.drop(sent))
        assertTrue(screen.findViewById<View>(R.id.tvZeroGravity).isSelected)
        assertTrue(!screen.findViewById<View>(R.id.tvOneClickSleep).isSelected)
        // reset, then the smart configuration again
        sent = commands().size
        tap(screen.findViewById(R.id.tvReset))
        AppRun.settle(200)
        idle(150)
        AppRun.settle(200)
        assertEquals(listOf("5204000000", "5214020000"), awaited(sent + 2) { commands() }.drop(sent))
        assertTrue(!screen.findViewById<View>(R.id.tvZeroGravity).isSelected)
        // back to the memorised angle
        sent = commands().size
        tap(screen.findViewById(R.id.tvMemoryAngle))
        AppRun.settle(200)
        assertEquals(listOf("520B000000"), awaited(sent + 1) { commands() }.drop(sent))

        // save the angle: a loading dialog until the bed frame confirms
        bed.reply("20", frame(0x20, 0x52, 0x0C, 0x01))
        sent = commands().size
        tap(screen.findViewById(R.id.tvSaveAngle))
        awaited(sent + 1) { commands() }
        AppRun.settle(300)
        idle(150)
        assertEquals(listOf("520C000000"), commands().drop(sent))
        assertEquals(screen.getString(R.string.save_success), toast())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        // vibration massage: pick the middle level in VibrationDialogFragment
        bedState(0x22)
        sent = commands().size
        tap(screen.findViewById(R.id.rlVibrationMassage))
        val dialog = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val dialogView = dialog.requireView()
        dialogView.findViewById<View>(R.id.rbMiddle).performClick()
        viewWithText(dialogView, screen.getString(com.lk.baselibrary.R.string.confirm)).performClick()
        awaited(sent + 1) { commands() }
        AppRun.settle(300)
        assertEquals(listOf("5214220000"), commands().drop(sent))
        assertEquals("${screen.getString(R.string.vibration_massage)} ${screen.getString(R.string.frequency_middle)}",
            screen.findViewById<TextView>(R.id.tvVibrationMassage).text.toString())
        // the smart modes: anti-snoring on, night light off (massage kept)
        bedState(0x23)
        sent = commands().size
        tap(screen.findViewById(R.id.tvSmartAntiSnoring))
        awaited(sent + 1) { commands() }
        AppRun.settle(200)
        bedState(0x21)
        tap(screen.findViewById(R.id.tvSensorNightLight))
        awaited(sent + 2) { commands() }
        AppRun.settle(200)
        assertEquals(listOf("5214230000", "5214210000"), commands().drop(sent))
        assertTrue(!screen.findViewById<View>(R.id.tvSensorNightLight).isSelected)

        // "sleep report" and "more" open their screens for this bed frame
        tap(screen.findViewById(R.id.rlSleepReport))
        val report = AppRun.next()
        assertEquals(SleepReportActivity::class.java, report.javaClass)
        assertTrue(report.intent.getStringExtra("my_device")!!.contains(sn))
        tap(screen.findViewById(R.id.ivDeviceManage))
        val manage = AppRun.next()
        assertEquals(DeviceManageActivity::class.java, manage.javaClass)
    }

    // ===== J22 =====

    /** The bed screen's flexible wake-up -> the alarm list. */
    private fun alarmList(screen: DeviceOperateHyActivity): SmartWakeUpActivity {
        val queries = written(0x22).size
        tap(screen.findViewById(R.id.rlFlexibleWakeUp))
        val list = AppRun.next() as SmartWakeUpActivity
        awaited(queries + 1) { written(0x22) }
        AppRun.settle(300)
        return list
    }

    private fun addButton(list: Activity): View =
        (list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    private fun refresh(list: Activity) {
        val queries = written(0x22).size
        list.findViewById<SmartRefreshLayout>(R.id.ivRefresh).autoRefresh()
        awaited(queries + 1) { written(0x22) }
        AppRun.settle(300)
    }

    private fun wheels(screen: Activity, hour: Int, minute: Int) {
        screen.findViewById<WheelView>(R.id.wvHour).currentItem = hour
        screen.findViewById<WheelView>(R.id.wvMinute).currentItem = minute
    }

    @Test
    fun j22SetAndManageWakeUpAlarms() {
        val weekdays = intArrayOf(7, 30, 0xFC, 0) // 07:30, on, Mon-Fri, slot 0
        val screen = bedScreen(alarms = alarms(weekdays))
        val list = alarmList(screen)
        assertEquals("", written(0x22).last())
        val rv = list.findViewById<RecyclerView>(R.id.rvWakeUp)
        var rows = rows(rv)
        assertEquals(1, rows.size)
        assertEquals("07:30", rows[0].findViewById<TextView>(R.id.tvTime).text.toString())
        val days = rows[0].findViewById<TextView>(R.id.tvWeek).text.toString()
        assertTrue(days, days.contains(list.getString(R.string.week5)) && !days.contains(list.getString(R.string.week6)))
        assertEquals(list.getString(R.string.open), rows[0].findViewById<TextView>(R.id.tvState).text.toString())

        // add 06:45 on Saturday and Sunday: it goes to the first free slot (1)
        tap(addButton(list))
        var edit = AppRun.next() as AddWakeUpActivity
        wheels(edit, 6, 45)
        edit.findViewById<View>(R.id.tvWeek6).performClick()
        edit.findViewById<View>(R.id.tvWeek7).performClick()
        tap(edit.findViewById(R.id.tvAddWakeUp))
        awaited(1) { written(0x21) }
        AppRun.settle(300)
        assertEquals("071EFC00" + "062D8301" + "00000002" + "00000003" + "00000004", written(0x21).last())
        assertEquals(edit.getString(R.string.add_success), toast())
        assertTrue(edit.isFinishing)
        bed.reply("22", alarms(weekdays, intArrayOf(6, 45, 0x83, 1)))
        refresh(list)
        rows = rows(rv)
        assertEquals(listOf("07:30", "06:45"), rows.map { it.findViewById<TextView>(R.id.tvTime).text.toString() })

        // edit it: the wheels and days show the alarm; move it to 06:50
        tap(rows[1])
        edit = AppRun.next() as AddWakeUpActivity
        assertTrue(AppRun.texts(edit).contains(edit.getString(R.string.wake_up_setting)))
        assertEquals(6, edit.findViewById<WheelView>(R.id.wvHour).currentItem)
        assertEquals(45, edit.findViewById<WheelView>(R.id.wvMinute).currentItem)
        assertTrue(edit.findViewById<View>(R.id.tvWeek7).isSelected && !edit.findViewById<View>(R.id.tvWeek1).isSelected)
        wheels(edit, 6, 50)
        tap(edit.findViewById(R.id.tvSaveWakeUp))
        awaited(2) { written(0x21) }
        AppRun.settle(300)
        assertEquals("071EFC00" + "06328301" + "00000002" + "00000003" + "00000004", written(0x21).last())
        assertEquals(edit.getString(R.string.save_success), toast())
        bed.reply("22", alarms(weekdays, intArrayOf(6, 50, 0x83, 1)))
        refresh(list)

        // delete it: its slot is cleared
        tap(rows(rv)[1])
        edit = AppRun.next() as AddWakeUpActivity
        tap(edit.findViewById(R.id.tvDeleteWakeUp))
        awaited(3) { written(0x21) }
        AppRun.settle(300)
        assertEquals("071EFC00" + "00000001" + "00000002" + "00000003" + "00000004", written(0x21).last())
        assertEquals(edit.getString(R.string.delete_success), toast())
        assertTrue(edit.isFinishing)
        bed.reply("22", alarms(weekdays))
        refresh(list)
        assertEquals(listOf("07:30"), rows(rv).map { it.findViewById<TextView>(R.id.tvTime).text.toString() })
    }

    // ===== rules and error paths =====

    /** The switch in the list writes all five slots with the on bit flipped; a refused save shows the bed's state again. */
    @Test
    fun alarmSwitchEncodesTheSlotsAndARefusedSaveShowsTheBedsState() {
        val sunday = intArrayOf(8, 0, 0x01, 0)   // 08:00, off, Sunday
        val saturday = intArrayOf(9, 5, 0x82, 1) // 09:05, on, Saturday
        val screen = bedScreen(alarms = alarms(sunday, saturday))
        bed.reply("21", frame(0x21, 0x00))
        val list = alarmList(screen)
        val rv = list.findViewById<RecyclerView>(R.id.rvWakeUp)
        var rows = rows(rv)
        assertEquals(listOf("08:00", "09:05"), rows.map { it.findViewById<TextView>(R.id.tvTime).text.toString() })
        assertEquals(listOf(list.getString(R.string.close), list.getString(R.string.open)),
            rows.map { it.findViewById<TextView>(R.id.tvState).text.toString() })
        assertTrue(rows[0].findViewById<TextView>(R.id.tvWeek).text.contains(list.getString(R.string.week7)))
        assertTrue(!rows[0].findViewById<View>(R.id.tvStart).isShown && rows[1].findViewById<View>(R.id.tvStart).isShown)

        val queries = written(0x22).size
        tap(rows[0].findViewById(R.id.tvState))
        assertEquals(list.getString(R.string.open), rows(rv)[0].findViewById<TextView>(R.id.tvState).text.toString())
        assertEquals("08008100" + "09058201" + "00000002" + "00000003" + "00000004", awaited(1) { written(0x21) }.single())
        AppRun.settle(300)
        assertEquals(list.getString(R.string.save_failure), toast())
        assertEquals(queries + 1, awaited(queries + 1) { written(0x22) }.size)
        AppRun.settle(100)
        assertEquals(list.getString(R.string.close), rows(rv)[0].findViewById<TextView>(R.id.tvState).text.toString())
    }

    /** Five alarms fill the bed frame; an alarm needs a day and a time no other alarm has. */
    @Test
    fun aSixthAlarmIsRefusedAndAnAlarmNeedsADayAndItsOwnTime() {
        val screen = bedScreen(alarms = alarms(intArrayOf(6, 0, 0xE0, 0), intArrayOf(6, 30, 0xC0, 1),
            intArrayOf(7, 0, 0xC0, 2), intArrayOf(7, 30, 0xC0, 3), intArrayOf(8, 0, 0x83, 4)))
        val list = alarmList(screen)
        val rv = list.findViewById<RecyclerView>(R.id.rvWakeUp)
        assertEquals(5, rows(rv).size)
        tap(addButton(list))
        assertEquals(list.getString(R.string.up_to_5), toast())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        tap(rows(rv)[0])
        val edit = AppRun.next() as AddWakeUpActivity
        for (day in listOf(R.id.tvWeek1, R.id.tvWeek2)) edit.findViewById<View>(day).performClick()
        tap(edit.findViewById(R.id.tvSaveWakeUp))
        assertEquals(edit.getString(R.string.please_select_data), toast())
        edit.findViewById<View>(R.id.tvWeek4).performClick()
        wheels(edit, 6, 30)
        tap(edit.findViewById(R.id.tvSaveWakeUp))
        assertEquals(edit.getString(R.string.wake_up_exist), toast())
        AppRun.settle(200)
        assertEquals(emptyList<String>(), written(0x21))
        wheels(edit, 6, 45)
        tap(edit.findViewById(R.id.tvSaveWakeUp))
        awaited(1) { written(0x21) }
        AppRun.settle(300)
        assertEquals("062D8800", written(0x21).single().take(8))
        assertEquals(edit.getString(R.string.save_success), toast())
    }

    /** Without the bed frame's answer, saving the angle or an alarm ends after 5 s with a failure. */
    @Test
    fun noReplyEndsTheWaitWithAFailure() {
        val screen = bedScreen()
        bed.reply("21")
        tap(screen.findViewById(R.id.tvSaveAngle))
        AppRun.settle(200)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(5100)
        assertEquals(screen.getString(R.string.save_failure), toast())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        val list = alarmList(screen)
        tap(addButton(list))
        val edit = AppRun.next() as AddWakeUpActivity
        edit.findViewById<View>(R.id.tvWeek1).performClick()
        tap(edit.findViewById(R.id.tvAddWakeUp))
        awaited(1) { written(0x21) }
        AppRun.settle(300)
        assertEquals(1, written(0x21).size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(5100)
        assertEquals(edit.getString(R.string.add_failure), toast())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        assertTrue(!edit.isFinishing)
    }

    /** The bed screen's wake-up switch turns every alarm off, resending "21" every 100 ms until the bed answers. */
    @Test
    fun wakeUpSwitchTurnsAllAlarmsOffAndRepeatsUntilAnswered() {
        val screen = bedScreen(alarms = alarms(intArrayOf(7, 30, 0xFC, 0), intArrayOf(9, 5, 0x02, 1)))
        bed.reply("21")
        val switch = screen.findViewById<View>(R.id.ivFlexibleWakeUp)
        tap(switch)
        steps(3)
        val sent = awaited(3) { written(0x21) }
        assertTrue(sent.toString(), sent.size >= 3)
        assertEquals(setOf("071E7C00" + "09050201" + "00000002" + "00000003" + "00000004"), sent.toSet())
        bed.reply("21", frame(0x21, 0x01))
        bed.reply("22", alarms())
        val queries = written(0x22).size
        idle(100)
        AppRun.settle(300)
        assertEquals(queries + 1, awaited(queries + 1) { written(0x22) }.size)
        assertEquals(screen.getString(R.string.operate_success), toast())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        val count = written(0x21).size
        idle(500)
        AppRun.settle(100)
        assertEquals(count, written(0x21).size)
        // no alarm left: the switch opens the alarm list instead
        tap(switch)
        assertEquals(SmartWakeUpActivity::class.java.name, AppRun.nextIntent()!!.component!!.className)
    }

    /** A bed frame that is not connected: a command says so; without a day report the tile shows "--". */
    @Test
    fun offlineBedFrameAndNoReport() {
        val screen = bedScreen(connect = false, withReport = false)
        assertTrue(AppRun.texts(screen).contains("${screen.getString(R.string.grand_total_sleep)} --"))
        tap(screen.findViewById(R.id.tvZeroGravity))
        assertEquals(screen.getString(R.string.device_offline), toast())
        assertTrue(!screen.findViewById<View>(R.id.tvZeroGravity).isSelected)
    }

    /** The vibration level dialog, open while the bed screen is recreated, is shown again on the new screen. */
    @Test
    fun vibrationDialogOutlivesARecreatedScreen() {
        val screen = bedScreen(connect = false, withReport = false)
        tap(screen.findViewById(R.id.rlVibrationMassage))
        val recreated = AppRun.recreate() as FragmentActivity
        AppRun.settle(100)
        val dialog = recreated.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(dialog.dialog!!.isShowing)
    }

    private fun viewWithText(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            val found = runCatching { viewWithText(root.getChildAt(i), text) }.getOrNull()
            if (found != null) return found
        }
        throw AssertionError("no view shows $text")
    }
}
