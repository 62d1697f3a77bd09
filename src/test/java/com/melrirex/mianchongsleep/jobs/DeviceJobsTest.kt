package com.melrirex.mianchongsleep.jobs

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import blufi.espressif.BlufiClient
import com.clj.fastble.BleManager
import com.google.gson.JsonParser
import com.lk.baselibrary.cache.bleConnectState
import com.lk.baselibrary.cache.bluetoothNameMap
import com.lk.baselibrary.cache.cacheDeviceList
import com.lk.baselibrary.cache.deviceStateResult
import com.lk.baselibrary.cache.homeUpdateResult
import com.lk.baselibrary.cache.hyBleCode
import com.lk.baselibrary.cache.hyTimeSyncResult
import com.lk.baselibrary.cache.isAddDeviceActivity
import com.lk.baselibrary.cache.newAddDeviceChipAddress
import com.lk.baselibrary.cache.syncStateResult
import com.lk.baselibrary.retrofit.response.DeviceTypeChildren
import com.lk.baselibrary.utils.ALL_PERMISSIONS_S
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.module.device.AddDeviceActivity
import com.melrirex.mianchongsleep.module.device.AddDeviceHyActivity
import com.melrirex.mianchongsleep.module.device.AddDeviceM30Activity
import com.melrirex.mianchongsleep.module.device.DeviceFragment
import com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity
import com.melrirex.mianchongsleep.module.device.SelectDeviceActivity
import com.melrirex.mianchongsleep.module.mine.MineFragment
import com.melrirex.mianchongsleep.module.report.RealTimeDataActivity
import com.melrirex.mianchongsleep.module.report.SleepReportActivity
import com.melrirex.mianchongsleep.stub.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate
import java.util.TimeZone

/**
 * The Device tab and adding devices (docs/jobs.md):
 * J10 my devices and shared devices with their state (first-use permission and Bluetooth prompts, the 1301 online
 * poll, the scan that connects a known 1501, its time sync, firmware check, nights' data and upload);
 * J11 opening a device from the list by model; J12 choosing the kind of device to add (list and search); J13 pairing
 * and binding a sleep tape 1501; J14 a bed frame 1201; J15 Wi-Fi set-up and binding of a mattress 1301/1303;
 * then the rules and error paths these rest on.
 * BLE devices answer with frames as a device sends them: 7E AAAA <its model> <cmd> <data> <checksum> 7E, 5E-escaped.
 * Screens are run as Android runs them: the one below pauses and stops while another is in front, and comes back
 * once the app finishes the ones above it.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {

    private lateinit var server: ServerStandIn
    private val screens = ArrayList<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        server = AppRun.server()
        server.addAccount(PHONE, PASSWORD, "Sleeper")
        server.addAccount(OWNER, "secret2", "Owner")
        // a fresh process: the app's global caches start empty
        cacheDeviceList.clear()
        bluetoothNameMap = HashMap()
        newAddDeviceChipAddress = ""
        isAddDeviceActivity = false
        deviceStateResult.value = HashMap()
        syncStateResult.value = HashMap()
        bleConnectState.value = HashMap()
        hyBleCode.value = HashMap()
        hyTimeSyncResult.value = Pair("", null)
        // the phone: location on, its Android id
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The pairing test expects the first 12 characters of this id in the frame the app writes.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, PHONE_ID)
    }

    @After
    fun tearDown() {
        // Screens are destroyed from the top down. A failure on one does not stop the rest from
        // being destroyed.
        for (i in screens.indices.reversed()) {
            try {
                // Only the top screen is resumed. open() already paused and stopped the screens
                // below it.
                if (i == screens.lastIndex) screens[i].pause().stop()
                screens[i].destroy()
            } catch (ignored: RuntimeException) {
                // already gone
            }
        }
        screens.clear()
        AppRun.finish()
    }

    // ===== J10 =====

    @Test
    fun deviceTabShowsDevicesWithStateAndSyncsTheTapesNights() {
        val tapeSn = server.addDevice(PHONE, "1501", TAPE_CHIP, TAPE_VERSION)
        server.addDevice(PHONE, "1201", BED_CHIP, BED_VERSION)
        val mattressSn = server.addDevice(OWNER, "1301", MATTRESS_MAC, "V2.0.1")
        server.shareDevice(mattressSn, PHONE)
        server.setOnline(MATTRESS_MAC, true)
        // The server's latest 1501 firmware is the version the tape reports, so no upgrade is
        // started.
        server.setFirmware("1501", TAPE_VERSION, ByteArray(64) { 1 })
        val tape = tapeWithNights(TAPE_CHIP)
        bleDevice("Bedstead_L", BED_CHIP).reply("00", frame("1201", "00", versionBytes(BED_VERSION)))
        // Kept so the check below can tell that the home data was replaced by a new object.
        val homeBefore = homeUpdateResult.value

        val main = launchMain()
        main.findViewById<RadioButton>(R.id.rb_device).performClick()
        pump(300)
        val texts = AppRun.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("睡眠监测带", "智能电动床架", "M30智能床垫", main.getString(R.string.share_device))))

        // first use: the app asks for location and nearby-device permissions, then for Bluetooth
        permissionDialog(main)!!.findViewById<TextView>(R.id.tvYes).performClick()
        answerPermissions(main, true)
        turnBluetoothOn(main, true)

        // the tape and the bed frame are found and connected; the tape's time sync, firmware check, nights read and
        // uploaded; the shared mattress answers online to the 2-second poll
        assertTrue("nights uploaded", pump(15_000) { server.uploads(tapeSn).isNotEmpty() })
        pump(500)
        val fragment = deviceFragment(main)
        assertEquals(R.drawable.point_green, stateIcon(fragment.mBinding.rvDevice, 0))
        assertEquals(R.drawable.point_green, stateIcon(fragment.mBinding.rvDevice, 1))
        assertEquals(R.drawable.point_green, stateIcon(fragment.mBinding.rvShareDevice, 0))
        val uploads = server.uploads(tapeSn).map { JsonParser.parseString(it).asJsonObject }
        // Yesterday's night is uploaded first, then today's, one upload each.
        assertEquals(listOf(YESTERDAY.toString(), TODAY.toString()), uploads.map { it["ymd"].asString })
        for (u in uploads) {
            // One value per minute of the day.
            assertEquals(1440, u["sleepStageList"].asJsonArray.size())
            assertEquals(60, u["heartRateList"].asJsonArray[0].asInt)
            assertEquals(16, u["breathRateList"].asJsonArray[1439].asInt)
        }
        assertTrue(server.deviceJson(tapeSn)!!.contains(TAPE_VERSION))
        assertFalse(commandsWritten(tape).any { it.startsWith("F") }) // the server's latest firmware is the tape's: no upgrade
        assertTrue(homeUpdateResult.value !== homeBefore && homeUpdateResult.value!!.any { it.sn == tapeSn })
        // after the upload the app clears the device's stored nights ("12") and averages ("17")
        assertTrue(pump(2_000) { commandsWritten(tape).containsAll(listOf("12", "17")) })
    }

    /** A tape with a stored night but none tonight: its heart and breath rates are read before the app clears them. */
    @Test
    fun tapeWithNoNightTonightHasItsRatesReadBeforeTheyAreCleared() {
        val tapeSn = server.addDevice(PHONE, "1501", TAPE_CHIP, TAPE_VERSION)
        server.setFirmware("1501", TAPE_VERSION, ByteArray(64) { 1 })
        val tape = tapeWithNights(TAPE_CHIP)
        // This replaces today's answer with count 0, index 0 and length 0, which means no
        // packages. The tape then holds a stored night and nothing for today.
        tape.reply("13", frame("1501", "13", bytes(0, 0, 0, 0)))
        openDeviceTab()

        assertTrue("night uploaded", pump(15_000) { server.uploads(tapeSn).isNotEmpty() })
        val night = server.uploads(tapeSn).map { JsonParser.parseString(it).asJsonObject }
            .first { it["ymd"].asString == YESTERDAY.toString() }
        assertEquals(60, night["heartRateList"].asJsonArray[0].asInt)
        assertTrue(pump(2_000) { commandsWritten(tape).contains("17") })
        // The rates ("15") must be read before the averages are cleared ("17"). indexOf gives -1
        // when a command is missing, so the range also requires that "15" was written at all.
        assertTrue(commandsWritten(tape).indexOf("15") in 0 until commandsWritten(tape).indexOf("17"))
    }

    /** Permissions granted from the Device tab's prompt while location is off: the user is sent to the location settings. */
    @Test
    fun locationOffSendsTheUserToTheLocationSettings() {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(bluetoothAdapter()).setEnabled(true)
        val main = launchMain()
        main.findViewById<RadioButton>(R.id.rb_device).performClick()
        pump(300)
        permissionDialog(main)!!.findViewById<TextView>(R.id.tvYes).performClick()
        answerPermissions(main, true)

        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Settings.ACTION_LOCATION_SOURCE_SETTINGS in started)
        assertTrue(ShadowToast.showedToast(main.getString(R.string.please_open_location)))
    }

    // ===== J11 =====

    @Test
    fun openingADeviceFromTheListGoesToItsScreenByModel() {
        val tapeSn = server.addDevice(PHONE, "1501", TAPE_CHIP, TAPE_VERSION)
        val bedSn = server.addDevice(PHONE, "1201", BED_CHIP, BED_VERSION)
        val mattressSn = server.addDevice(OWNER, "1301", MATTRESS_MAC, "V2.0.1")
        server.shareDevice(mattressSn, PHONE)
        val fragment = deviceFragment(openDeviceTab())
        val mine = fragment.mBinding.rvDevice
        val shared = fragment.mBinding.rvShareDevice
        val cases = listOf(
            Triple(mine, 0, tapeSn) to listOf(SleepReportActivity::class.java, RealTimeDataActivity::class.java),
            Triple(mine, 1, bedSn) to listOf(DeviceOperateHyActivity::class.java, SleepReportActivity::class.java),
            Triple(shared, 0, mattressSn) to listOf(SleepReportActivity::class.java, RealTimeDataActivity::class.java),
        )
        for ((card, targets) in cases) {
            val (list, position, sn) = card
            for ((view, target) in listOf(R.id.clDevice, R.id.ivDeviceReport).zip(targets)) {
                itemView(list, position).findViewById<View>(view).performClick()
                // The intent is only read, not opened, so the Device tab stays on top for the next
                // click.
                val intent = AppRun.nextIntent()!!
                assertEquals("$sn/$view", target.name, intent.component!!.className)
                // The screen receives the whole device as JSON under "my_device", and its sn must
                // be the clicked card's.
                assertEquals(sn, JsonParser.parseString(intent.getStringExtra("my_device")).asJsonObject["sn"].asString)
            }
        }
    }

    // ===== J12 =====

    @Test
    fun choosingTheKindOfDeviceToAddFromTheListOrBySearch() {
        val select = openSelectDevice(openDeviceTab())
        val b = select.mBinding
        assertEquals(listOf("睡眠监测", "智能床架", "智能床垫"), itemTexts(b.rvTitle, R.id.tvDevice))
        assertEquals(listOf("睡眠监测带"), itemTexts(b.rvContent, R.id.tvDevice))
        // the Bluetooth names of the Bluetooth types are kept for the scans
        assertEquals(mapOf("1501" to "MC_1501", "1201" to "Bedstead_L,Bedstead_R"), bluetoothNameMap.toMap())

        itemView(b.rvTitle, 1).performClick()
        assertEquals(listOf("智能电动床架"), itemTexts(b.rvContent, R.id.tvDevice))
        b.etSearchDevice.setText("M30S")
        b.etSearchDevice.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("M30智能床垫", "M30S智能床垫"), itemTexts(b.rvContent, R.id.tvDevice))

        tap(itemView(b.rvContent, 1))
        val intent = AppRun.nextIntent()!!
        assertEquals(AddDeviceM30Activity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("1303", intent.getParcelableExtra<DeviceTypeChildren>("device_children")!!.typeCode)
    }

    // ===== J13 =====

    @Test
    fun pairingAndBindingASleepTape() {
        val tape = bleDevice("MC_1501", NEW_TAPE_CHIP)
        tape.reply("00", frame("1501", "00", versionBytes(TAPE_VERSION)))
        tape.reply("01", frame("1501", "01", bytes(0x00)))
        val main = openDeviceTab()
        val add = chooseType(openSelectDevice(main), 0, 0) as AddDeviceActivity

        // found, connected, time synced: listed with its product model and chip address
        val list = add.mBinding.rvDevice
        assertTrue(pump(3_000) { (list.adapter?.itemCount ?: 0) == 1 })
        pump(100)
        assertTrue(AppRun.texts(add).toString(), AppRun.texts(add).containsAll(listOf("睡眠监测带", "15_01_$NEW_TAPE_CHIP")))
        itemView(list, 0).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(dialogTexts(confirm).contains(add.getString(R.string.device_bind)))
        confirm.findViewById<TextView>(R.id.tvYes).performClick()

        // pairing code "01" with the phone's id, reply "00", device/bind, back to the device list
        assertTrue(pump(5_000) { add.isFinishing })
        // The pairing frame is the first one with command 01. Its 12 data bytes from index 6 are
        // the first 12 characters of the phone's Android id in ASCII.
        val pairing = tape.writtenFrames.first { it[5] == 0x01.toByte() }
        assertEquals(PHONE_ID.take(12), String(pairing.copyOfRange(6, 18), Charsets.US_ASCII))
        assertTrue(ShadowToast.showedToast(add.getString(R.string.add_device_success)))
        val sn = "1501$NEW_TAPE_CHIP"
        // Binding stores the firmware version taken from the time-sync answer.
        assertTrue(server.deviceJson(sn)!!.contains(TAPE_VERSION))
        // Binding stores the phone's time-zone id for the chip.
        assertEquals(TimeZone.getDefault().id, server.localCodeOf(NEW_TAPE_CHIP))
        closeFinished()
        assertTrue(screens.last().get() === main)
        pump(2_500)
        assertEquals(listOf("睡眠监测带"), itemTexts(deviceFragment(main).mBinding.rvDevice, R.id.tvDeviceName))
        assertEquals(R.drawable.point_green, stateIcon(deviceFragment(main).mBinding.rvDevice, 0))
        // the new device was marked: the list syncs its time again and starts its heartbeat
        assertEquals("", newAddDeviceChipAddress)
        assertTrue(pump(2_000) { commandsWritten(tape).count { it == "00" } >= 2 && commandsWritten(tape).contains("02") })
        // Exactly two time syncs: the add screen's, and the one the list repeats for the newly
        // marked device.
        assertEquals(2, commandsWritten(tape).count { it == "00" })
    }

    // ===== J14 =====

    @Test
    fun pairingAndBindingABedFrame() {
        val bed = bleDevice("Bedstead_L", BED_CHIP)
        bed.reply("00", frame("1201", "00", versionBytes(BED_VERSION)))
        bed.reply("01", frame("1201", "01", bytes(0x00)))
        // its pair, switched on with it: both answer the time sync together
        bleDevice("Bedstead_R", BED_CHIP_R).reply("00", frame("1201", "00", versionBytes(BED_VERSION)))
        val main = openDeviceTab()
        val add = chooseType(openSelectDevice(main), 1, 0) as AddDeviceHyActivity

        // first visit: how to bind a bed frame
        val howTo = add.supportFragmentManager.findFragmentByTag("HyDeviceBindDialogFragment") as DialogFragment
        howTo.dialog!!.findViewById<View>(R.id.tvIamAware).performClick()
        // The acknowledgement is stored, so the how-to is not shown on later visits.
        assertEquals(true, SPUtil.getValue("illustrate_dialog_hy", false))

        val list = add.mBinding.rvDevice
        // Both halves of the pair are listed, each under its own chip address.
        assertTrue(pump(3_000) { (list.adapter?.itemCount ?: 0) == 2 })
        assertEquals(View.VISIBLE, add.mBinding.tvClickBindDevice.visibility)
        val names = itemTexts(list, R.id.tvDeviceName)
        assertEquals(setOf("Bedstead_L", "Bedstead_R"), names.toSet())
        itemView(list, names.indexOf("Bedstead_L")).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvYes).performClick()

        assertTrue(pump(5_000) { add.isFinishing })
        assertTrue(ShadowToast.showedToast(add.getString(R.string.add_device_success)))
        assertTrue(server.deviceJson("1201$BED_CHIP")!!.contains(BED_VERSION))
        closeFinished()
        pump(300)
        assertEquals(listOf("智能电动床架"), itemTexts(deviceFragment(main).mBinding.rvDevice, R.id.tvDeviceName))
        assertEquals(R.drawable.point_green, stateIcon(deviceFragment(main).mBinding.rvDevice, 0))
        // the Mine tab counts the new device
        main.findViewById<RadioButton>(R.id.rb_mine).performClick()
        val mine = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals(main.getString(R.string.device_count, 1), mine.mBinding.tvDeviceCount.text.toString())
    }

    // ===== J15 =====

    @Test
    fun settingUpWifiOnAMattressAndBindingIt() {
        wifiNearby(wifi("HomeWifi", 2412, -40), wifi("Neighbour", 2462, -70))
        val mattressMac = "A4:CF:12:00:03:05"
        val blufi = BlufiClient.addDevice(mattressMac)
        advertise(mattressMac, "BLUFI_DEVICE")
        val main = openDeviceTab()
        val m30 = chooseType(openSelectDevice(main), 2, 0) as AddDeviceM30Activity
        val b = m30.mBinding

        // step one: the Wi-Fi from the phone's list, its password, remembered
        tap(wifiArrow(m30))
        assertEquals(listOf("HomeWifi", "Neighbour"), itemTexts(wifiList(m30), R.id.tvWifiName))
        itemView(wifiList(m30), 0).performClick()
        assertEquals("HomeWifi", b.etWifiName.text.toString())
        b.etPassword.setText("secret123")
        b.tvRememberPassword.performClick()
        tap(b.tvNextStepOne)
        assertEquals(View.VISIBLE, b.svStepTwo.visibility)
        // The remembered list is kept as JSON, with the password as a quoted string in it.
        assertTrue((SPUtil.getValue("remember_wifi_list", "") as String).contains("\"secret123\""))
        // step two: the mattress is in set-up mode; step three: it is found
        tap(b.tvNextStepTwo)
        pump(300)
        assertEquals(listOf("BLUFI_DEVICE"), itemTexts(b.rvAddDevice, R.id.tvDeviceName))
        itemView(b.rvAddDevice, 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvYes).performClick()

        // time zone stored, BluFi sends the Wi-Fi after the MTU change; once the mattress is on line it is bound
        assertTrue(pump(8_000) { blufi.configureCount == 1 })
        assertEquals("HomeWifi", blufi.ssid)
        assertEquals("secret123", blufi.password)
        assertEquals(TimeZone.getDefault().id, server.localCodeOf(mattressMac))
        // Configured but not yet on line, so nothing is bound yet.
        assertEquals(null, server.deviceJson("1301A4CF12000305"))
        server.setOnline(mattressMac, true)
        assertTrue(pump(10_000) { m30.isFinishing })
        assertTrue(ShadowToast.showedToast(m30.getString(R.string.add_device_success)))
        assertTrue(server.deviceJson("1301A4CF12000305")!!.contains("A4CF12000305"))
        closeFinished()
        pump(2_500)
        val fragment = deviceFragment(main)
        assertEquals(listOf("M30智能床垫"), itemTexts(fragment.mBinding.rvDevice, R.id.tvDeviceName))
        assertEquals(R.drawable.point_green, stateIcon(fragment.mBinding.rvDevice, 0))
    }

    // ===== rules and error paths =====

    /** Permissions refused in the system's prompt lead to the app settings; refused in the app's own prompt, never asked again. */
    @Test
    fun refusedPermissionsAreRespected() {
        var main = launchMain()
        permissionDialog(main)!!.findViewById<TextView>(R.id.tvYes).performClick()
        answerPermissions(main, false)
        assertEquals(main.getString(R.string.allow_position_location_ble), ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppRun.nextIntent()!!.action)

        main = relaunchMain()
        permissionDialog(main)!!.findViewById<TextView>(R.id.tvNo).performClick()
        assertEquals(true, SPUtil.getValue("is_denied_permission", false))

        main = relaunchMain()
        assertEquals(null, permissionDialog(main))
        assertEquals(null, shadowOf(main).lastRequestedPermission)
    }

    /** With Bluetooth left off no tape is connected, while a Wi-Fi mattress follows the server's 2-second answers. */
    @Test
    fun bluetoothLeftOffKeepsTapesOfflineWhileTheMattressFollowsTheServer() {
        server.addDevice(PHONE, "1501", TAPE_CHIP, TAPE_VERSION)
        server.addDevice(PHONE, "1301", MATTRESS_MAC, "V2.0.1")
        server.setOnline(MATTRESS_MAC, true)
        val tape = tapeWithNights(TAPE_CHIP)
        grantBlePermissions()
        val main = launchMain()
        turnBluetoothOn(main, false)
        assertEquals(main.getString(R.string.open_blue_failure), ShadowToast.getTextOfLatestToast())

        val list = deviceFragment(main).mBinding.rvDevice
        // The server is polled every 2 seconds, so 2.5 s covers one round.
        assertTrue(pump(2_500) { stateIcon(list, 1) == R.drawable.point_green })
        assertEquals(R.drawable.point_gray, stateIcon(list, 0))
        assertTrue(tape.writtenFrames.isEmpty())
        server.setOnline(MATTRESS_MAC, false)
        assertTrue(pump(2_500) { stateIcon(list, 1) == R.drawable.point_gray })
    }

    /** A tape that refuses the pairing code, one bound to another account, one that never answers (15 s). */
    @Test
    fun tapePairingFailures() {
        // The chip is already bound to OWNER on the server, so the second attempt pairs but is not
        // bound.
        server.addDevice(OWNER, "1501", NEW_TAPE_CHIP, TAPE_VERSION)
        val tape = bleDevice("MC_1501", NEW_TAPE_CHIP)
        tape.reply("00", frame("1501", "00", versionBytes(TAPE_VERSION)))
        // A pairing answer of 01 is a refusal. The 00 used below is an acceptance.
        tape.reply("01", frame("1501", "01", bytes(0x01)))
        val add = chooseType(openSelectDevice(openDeviceTab()), 0, 0) as AddDeviceActivity
        val list = add.mBinding.rvDevice
        assertTrue(pump(3_000) { (list.adapter?.itemCount ?: 0) == 1 })
        val failure = add.getString(R.string.add_device_failure)

        confirmBind(list)
        assertTrue(pump(2_000) { ShadowToast.getTextOfLatestToast() == failure })

        tape.reply("01", frame("1501", "01", bytes(0x00)))
        confirmBind(list)
        assertTrue(pump(2_000) { ShadowToast.getTextOfLatestToast() == "该设备已被其他账号绑定" })
        assertFalse(add.isFinishing)

        // With no frames given, the tape stays silent on "01".
        tape.reply("01")
        pump(2_000) // a toast repeats only after 2 s
        confirmBind(list)
        // Moves the looper clock on 15 s at once, past the pairing timeout, without waiting that
        // long in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(failure, ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    /** The bed frame's how-to shows on the first visit only; a bed frame refusing the pairing code is not bound. */
    @Test
    fun bedFrameHowToOnFirstVisitOnlyAndRefusedPairing() {
        val bed = bleDevice("Bedstead_R", BED_CHIP)
        bed.reply("00", frame("1201", "00", versionBytes(BED_VERSION)))
        bed.reply("01", frame("1201", "01", bytes(0x01)))
        val main = openDeviceTab()
        var add = chooseType(openSelectDevice(main), 1, 0) as AddDeviceHyActivity
        val howTo = add.supportFragmentManager.findFragmentByTag("HyDeviceBindDialogFragment") as DialogFragment
        howTo.dialog!!.findViewById<View>(R.id.tvIamAware).performClick()
        (add.mBinding.tvTitleName.parent as ViewGroup).getChildAt(0).performClick() // back
        closeFinished()

        // With the add screen closed, the select screen is on top again.
        add = chooseType(screens.last().get() as SelectDeviceActivity, 1, 0) as AddDeviceHyActivity
        assertEquals(null, add.supportFragmentManager.findFragmentByTag("HyDeviceBindDialogFragment"))
        val list = add.mBinding.rvDevice
        assertTrue(pump(3_000) { (list.adapter?.itemCount ?: 0) == 1 })
        confirmBind(list)
        assertTrue(pump(2_000) { ShadowToast.getTextOfLatestToast() == add.getString(R.string.add_device_failure) })
        assertEquals(null, server.deviceJson("1201$BED_CHIP"))
        assertFalse(add.isFinishing)
    }

    /** Step one needs a Wi-Fi name and a password unless "no password"; remembered passwords are filled in. */
    @Test
    fun wifiStepRules() {
        // Stored in the same format the app writes when it remembers a password.
        SPUtil.putValue("remember_wifi_list", "[{\"wifiName\":\"Cafe\",\"wifiPassword\":\"latte\"}]")
        wifiNearby(wifi("Cafe", 2437, -50), wifi("Open", 2412, -60), wifi("Fast5G", 5180, -30))
        val m30 = chooseType(openSelectDevice(openDeviceTab()), 2, 1) as AddDeviceM30Activity
        val b = m30.mBinding

        tap(b.tvNextStepOne)
        assertEquals(m30.getString(R.string.please_select_wifi), ShadowToast.getTextOfLatestToast())
        tap(wifiArrow(m30))
        // Fast5G is left out because it is on 5 GHz.
        assertEquals(listOf("Cafe", "Open"), itemTexts(wifiList(m30), R.id.tvWifiName)) // 2.4 GHz only
        itemView(wifiList(m30), 0).performClick()
        assertEquals("latte", b.etPassword.text.toString())
        tap(wifiArrow(m30))
        itemView(wifiList(m30), 1).performClick()
        assertEquals("Open", b.etWifiName.text.toString())
        // The open network has no remembered password, so the field is cleared.
        assertEquals("", b.etPassword.text.toString())
        tap(b.tvNextStepOne)
        assertEquals(m30.getString(R.string.input_wifi_password), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, b.clStepOne.visibility)

        b.tvWifiNoPassword.performClick()
        tap(b.tvNextStepOne)
        assertEquals(View.GONE, b.clStepOne.visibility)
        assertEquals(View.VISIBLE, b.svStepTwo.visibility)
        // A network chosen with "no password" is not added to the remembered list.
        assertFalse((SPUtil.getValue("remember_wifi_list", "") as String).contains("Open"))
    }

    /** A mattress BluFi cannot reach; one that takes the Wi-Fi but never comes on line (60 s). */
    @Test
    fun mattressSetUpFailures() {
        wifiNearby(wifi("HomeWifi", 2412, -40))
        val mattressMac = "A4:CF:12:00:03:07"
        advertise(mattressMac, "BLUFI_DEVICE")
        val m30 = chooseType(openSelectDevice(openDeviceTab()), 2, 0) as AddDeviceM30Activity
        val b = m30.mBinding
        b.etWifiName.setText("HomeWifi")
        b.etPassword.setText("secret123")
        tap(b.tvNextStepOne)
        tap(b.tvNextStepTwo)
        pump(300)

        confirmBind(b.rvAddDevice)
        assertTrue(pump(2_000) { ShadowToast.getTextOfLatestToast() == m30.getString(R.string.device_connect_failed) })

        // Only from here can BluFi reach the mattress. The first attempt above had no BluFi device
        // at this address.
        val blufi = BlufiClient.addDevice(mattressMac)
        confirmBind(b.rvAddDevice)
        assertTrue(pump(8_000) { blufi.configureCount == 1 })
        pump(1_000)
        // Likewise moves the clock 60 s, past the wait for the mattress to come on line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(m30.getString(R.string.device_connect_timeout), ShadowToast.getTextOfLatestToast())
        assertEquals(null, server.deviceJson("1301A4CF12000307"))
        assertFalse(m30.isFinishing)
    }

    // ===== navigation =====

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app logged in (token saved as LoginViewModel saves it): the launcher screen opens MainActivity. */
    private fun launchMain(): Activity {
        SPUtil.putValue("account_phone", PHONE)
        SPUtil.putValue("token", server.tokenOf(PHONE))
        AppRun.launch()
        return next()
    }

    /** The user leaves the app (back on the main screen) and starts it again. */
    private fun relaunchMain(): Activity {
        // Only the top screen is closed. The screens below it stay in the list.
        screens.removeAt(screens.lastIndex).pause().stop().destroy()
        // Forgets the dialogs of the previous launch, so permissionDialog finds only this launch's
        // prompt.
        ShadowDialog.reset()
        return launchMain()
    }

    /** Main screen with permissions granted and Bluetooth on, Device tab chosen. */
    private fun openDeviceTab(): Activity {
        grantBlePermissions()
        shadowOf(bluetoothAdapter()).setEnabled(true)
        val main = launchMain()
        main.findViewById<RadioButton>(R.id.rb_device).performClick()
        pump(300)
        return main
    }

    private fun openSelectDevice(main: Activity): SelectDeviceActivity {
        tap(deviceFragment(main).mBinding.ivAddDeviceSmall)
        val select = next() as SelectDeviceActivity
        assertTrue(pump(3_000) { (select.mBinding.rvContent.adapter?.itemCount ?: 0) > 0 })
        return select
    }

    /** Picks the category tab, then the device type in it. */
    private fun chooseType(select: SelectDeviceActivity, category: Int, item: Int): Activity {
        itemView(select.mBinding.rvTitle, category).performClick()
        tap(itemView(select.mBinding.rvContent, item))
        return next()
    }

    /** A click on a control the app takes only 500 ms after the last such click (EventIntervalUtil). */
    private fun tap(view: View) {
        // 550 ms leaves a 50 ms margin over the app's 500 ms interval.
        pump(CLICK_INTERVAL)
        view.performClick()
    }

    private fun next(): Activity = open(AppRun.nextIntent() ?: throw AssertionError("the app started no screen"))

    private fun open(intent: Intent): Activity {
        // The screen being covered pauses and stops before the new one is created, in the order
        // Android uses.
        screens.lastOrNull()?.pause()?.stop()
        val type = Class.forName((intent.component ?: throw AssertionError("not a screen of the app: $intent")).className)
            .asSubclass(Activity::class.java)
        // setup() takes the new screen through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens.add(controller)
        return controller.get()
    }

    /** The screens the app finished go away and the one below them comes back. */
    private fun closeFinished() {
        var closed = false
        // The bottom screen is never closed here, even if it is finishing.
        while (screens.size > 1 && screens.last().get().isFinishing) {
            screens.removeAt(screens.lastIndex).pause().stop().destroy()
            closed = true
        }
        // The uncovered screen restarts and resumes only when something above it was closed.
        // Otherwise it is still resumed.
        if (closed) screens.last().restart().resume()
        pump(100)
    }

    // ===== the phone and the devices near it =====

    private fun grantBlePermissions() = shadowOf(app).grantPermissions(*ALL_PERMISSIONS_S)

    private fun bluetoothAdapter(): BluetoothAdapter =
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /** Answers the app's last runtime permission request as the system prompt would. */
    @Suppress("DEPRECATION")
    private fun answerPermissions(activity: Activity, grant: Boolean) {
        // The system permission prompt shows up as a started activity. Reading it takes it off the
        // queue, so later checks of nextStartedActivity see what the app starts next.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        val request = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        else shadowOf(app).denyPermissions(*request.requestedPermissions)
        // One result per requested permission: 0 is PERMISSION_GRANTED and -1 is
        // PERMISSION_DENIED.
        val results = IntArray(request.requestedPermissions.size) { if (grant) 0 else -1 }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        pump(100)
    }

    /** The "turn on Bluetooth?" prompt the app started: allowed (the system turns Bluetooth on) or refused. */
    private fun turnBluetoothOn(activity: Activity, allow: Boolean) {
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).nextStartedActivity.action)
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.action)
        // Bluetooth is turned on before the result is delivered, so the adapter is already on when
        // the app handles RESULT_OK.
        if (allow) shadowOf(bluetoothAdapter()).setEnabled(true)
        shadowOf(activity).receiveResult(prompt.intent, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        if (allow) {
            // The state broadcast that is sent when Bluetooth comes on, delivered here by hand.
            activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        }
        pump(100)
    }

    /** A FastBle device near the phone, advertising its chip address. */
    private fun bleDevice(name: String, chip: String): BleManager.FakeDevice {
        val device = BleManager.addDevice(name, macOf(chip), scanRecord(chip))
        // The platform device gets the same name as the FastBle device.
        shadowOf(device.bleDevice.device).setName(name)
        return device
    }

    /** A 1501 tape near the phone that answers the time sync and holds last night's and tonight's data. */
    private fun tapeWithNights(chip: String): BleManager.FakeDevice {
        val tape = bleDevice("MC_1501", chip)
        tape.reply("00", frame("1501", "00", versionBytes(TAPE_VERSION)))
        tape.reply("10", frame("1501", "10", bytes(0x00)))
        historyReplies(tape, "11", dayRecord(YESTERDAY, 2, 1))
        todayReplies(tape, "13", dayRecord(TODAY, 3, 0))
        tape.reply("15", frame("1501", "15", bytes(0x00)))
        historyReplies(tape, "16", dayRecord(YESTERDAY, 60, 16))
        todayReplies(tape, "18", dayRecord(TODAY, 60, 16))
        tape.reply("12", frame("1501", "12", bytes(0x00)))
        tape.reply("17", frame("1501", "17", bytes(0x00)))
        return tape
    }

    /** One stored night (day 0) sent package by package on request (day, package), then day 1 with no packages. */
    private fun historyReplies(device: BleManager.FakeDevice, cmd: String, record: ByteArray) {
        val chunks = record.toList().chunked(CHUNK).map { it.toByteArray() }
        chunks.forEachIndexed { p, chunk ->
            val data = bytes(0, chunks.size, p, chunk.size and 0xFF, chunk.size shr 8) + chunk
            // The reply is keyed by the request's data, the day then the package as two hex digits
            // each, so package 3 of day 0 answers request "0003".
            device.reply(cmd, "00%02X".format(p), frame("1501", cmd, data))
        }
        // Day 1 answers with zero packages and zero length, which ends the stored nights.
        device.reply(cmd, "0100", frame("1501", cmd, bytes(1, 0, 0, 0, 0)))
    }

    /** Today's data: every package streamed after one request. */
    private fun todayReplies(device: BleManager.FakeDevice, cmd: String, record: ByteArray) {
        val chunks = record.toList().chunked(CHUNK).map { it.toByteArray() }
        device.reply(cmd, *chunks.mapIndexed { p, chunk ->
            frame("1501", cmd, bytes(chunks.size, p, chunk.size and 0xFF, chunk.size shr 8) + chunk)
        }.toTypedArray())
    }

    /** A Wi-Fi mattress in set-up mode, advertising over Bluetooth LE. */
    private fun advertise(mac: String, name: String) {
        val device = bluetoothAdapter().getRemoteDevice(mac)
        shadowOf(device).setName(name)
        @Suppress("DEPRECATION")
        shadowOf(bluetoothAdapter().bluetoothLeScanner).addScanResult(ScanResult(device, null, -50, 0))
    }

    private fun wifiNearby(vararg results: android.net.wifi.ScanResult) {
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setScanResults(results.toList())
    }

    @Suppress("DEPRECATION")
    private fun wifi(ssid: String, frequency: Int, level: Int) = android.net.wifi.ScanResult().apply {
        SSID = ssid
        // The BSSID is made from the name's length, so "HomeWifi" gives 02:00:00:00:08:01.
        BSSID = "02:00:00:00:%02x:01".format(ssid.length)
        // 2412, 2437 and 2462 MHz are 2.4 GHz channels, while 5180 MHz is 5 GHz, which the app's
        // list leaves out.
        this.frequency = frequency
        this.level = level
    }

    // ===== what the screens show =====

    private fun deviceFragment(main: Activity): DeviceFragment =
        (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single()

    private fun itemView(list: RecyclerView, position: Int): View {
        // Waits up to 1 s for the row to be laid out, and fails naming the position if it never
        // appears.
        assertTrue("item $position shown", pump(1_000) { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun itemTexts(list: RecyclerView, textId: Int): List<String> {
        pump(100)
        return (0 until (list.adapter?.itemCount ?: 0)).map { itemView(list, it).findViewById<TextView>(textId).text.toString() }
    }

    private fun stateIcon(list: RecyclerView, position: Int): Int =
        shadowOf(itemView(list, position).findViewById<ImageView>(R.id.ivDeviceState).drawable).createdFromResId

    /** The app's own "allow Bluetooth permissions?" prompt, if showing. */
    private fun permissionDialog(activity: Activity): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && dialogTexts(it).contains(activity.getString(R.string.allow_ble_permission_title)) }

    private fun confirmBind(list: RecyclerView) {
        itemView(list, 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvYes).performClick()
    }

    /** The arrow that opens the phone's Wi-Fi list, beside the Wi-Fi name. */
    private fun wifiArrow(m30: AddDeviceM30Activity): View {
        val step = m30.mBinding.clStepOne
        // The arrow is the view placed right after the Wi-Fi name field in step one's layout.
        return step.getChildAt(step.indexOfChild(m30.mBinding.etWifiName) + 1)
    }

    /** The Wi-Fi list popup over the screen. */
    private fun wifiList(m30: AddDeviceM30Activity): RecyclerView {
        pump(100)
        val views = Shadow.extract<ShadowWindowManagerImpl>(m30.windowManager).views
        // Earlier popups can still be attached to the window manager. The last one shown is the
        // open list.
        return views.mapNotNull { it.findViewById<RecyclerView>(R.id.rvWifi) }.last { it.isShown }
    }

    /**
     * Byte 5 of a written frame is its command (7E, AA, AA, two model bytes, command). It is
     * printed as two hex digits to match the command strings given to reply().
     */
    private fun commandsWritten(device: BleManager.FakeDevice): List<String> =
        device.writtenFrames.map { "%02X".format(it[5]) }

    private fun dialogTexts(dialog: Dialog): List<String> {
        val out = ArrayList<String>()
        fun collect(view: View) {
            if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        return out
    }

    /** Runs the main looper, its clock kept with real time, while the app's threads work; stops early once done. */
    private fun pump(millis: Long, done: () -> Boolean = { false }): Boolean {
        // Timeouts here count wall-clock time, not looper time.
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            // The looper clock moves on by the wall time that has passed, so delays the app posts
            // stay in step with work done in real time on its own threads. The 10 ms sleep before
            // each idle gives those threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (done()) return true
        }
        // One last check after the deadline, so a condition met during the final step still
        // counts.
        return done()
    }

    companion object {
        private const val PHONE = "13800001001"
        private const val PASSWORD = "secret1"
        private const val OWNER = "13800001002"
        private const val PHONE_ID = "9774d56d682e549c"
        private const val TAPE_CHIP = "C1A2B3C4D5E6"
        private const val NEW_TAPE_CHIP = "C1A2B3C4D5F7"
        private const val TAPE_VERSION = "MC1501V1_V1.0.5_250101"
        private const val BED_CHIP = "B1A2B3C4D5E6"
        private const val BED_CHIP_R = "B1A2B3C4D5E7"
        private const val BED_VERSION = "HY1201V1_V1.0.2_250101"
        private const val MATTRESS_MAC = "A4CF12000301"
        /**
         * The bytes in each package. A day record is 10 date bytes + 1 + 1440 + 1440 = 2891 bytes,
         * so it goes out as 13 packages.
         */
        private const val CHUNK = 240
        /** The app takes a click on the same kind of control only 500 ms after the last (EventIntervalUtil). */
        private const val CLICK_INTERVAL = 550L
        /**
         * Both dates are computed once when the class loads. Day records and upload checks use the
         * same values.
         */
        private val TODAY: LocalDate = LocalDate.now()
        private val YESTERDAY: LocalDate = TODAY.minusDays(1)

        private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

        /**
         * "C1A2B3C4D5E6" becomes "C1:A2:B3:C4:D5:E6", the MAC the fake device is registered under.
         */
        private fun macOf(chip: String) = chip.chunked(2).joinToString(":")

        /** An advertisement with the chip address as manufacturer data (length byte 3, address from byte 5), 62 bytes. */
        private fun scanRecord(chip: String): ByteArray {
            val address = chip.chunked(2).map { it.toInt(16) }
            // For TAPE_CHIP this gives 02 01 06 (flags), then 07 FF C1 A2 B3 C4 D5 E6, then zeros
            // up to 62 bytes. The length byte 07 counts the type byte FF plus the 6 address bytes.
            return (bytes(0x02, 0x01, 0x06, address.size + 1, 0xFF) + bytes(*address.toIntArray())).copyOf(62)
        }

        /** The firmware version as the time-sync answer carries it: 48 ASCII bytes, zero-padded. */
        private fun versionBytes(version: String) = version.toByteArray(Charsets.US_ASCII).copyOf(48)

        /** A day as the device keeps it: "yyyy-MM-dd", one byte, 1440 per-minute values, 1440 more. */
        private fun dayRecord(day: LocalDate, first: Int, second: Int): ByteArray =
            day.toString().toByteArray(Charsets.US_ASCII) + bytes(0) + ByteArray(1440) { first.toByte() } +
                ByteArray(1440) { second.toByte() }

        /** A frame as a device sends it: 7E AAAA <model> <cmd> <data> <checksum> 7E, 7E/5E in data and checksum escaped. */
        private fun frame(model: String, cmd: String, data: ByteArray): ByteArray {
            // The header is "AAAA" plus the 4-digit model and the 2-digit command, read as hex
            // pairs into 5 bytes, and it is never escaped. After the leading 7E this puts the
            // command at index 5 and the data from index 6.
            val head = "AAAA$model$cmd".chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            // The checksum is the low byte of the sum of the header and data bytes, taken before
            // escaping. For frame("1501", "12", 00) the sum AA+AA+15+01+12+00 is 0x17C, so the
            // checksum is 7C and the frame sent is 7E AA AA 15 01 12 00 7C 7E.
            val checksum = (head + data).sumOf { it.toInt() and 0xFF }.toByte()
            val out = ByteArrayOutputStream()
            out.write(0x7E)
            out.write(head)
            // Only the data and the checksum are escaped, 7E as 5E 7D and 5E as 5E 5D, so the only
            // bare 7E bytes are the two delimiters.
            for (b in data + checksum) {
                when (b.toInt() and 0xFF) {
                    0x7E -> out.write(bytes(0x5E, 0x7D))
                    0x5E -> out.write(bytes(0x5E, 0x5D))
                    else -> out.write(b.toInt())
                }
            }
            out.write(0x7E)
            val sent = out.toByteArray()
            // the app unescapes the hex text: keep test data clear of byte pairs that text-unescaping would misread
            val hex = sent.joinToString("") { "%02X".format(it) }
            val plain = (bytes(0x7E) + head + data + checksum + bytes(0x7E)).joinToString("") { "%02X".format(it) }
            // The app undoes the escapes by replacing text in the frame's hex, and "5E7D" or
            // "5E5D" can also turn up across two bytes (35 E7 D0 holds 5E7D). This check fails the
            // test if undoing the escapes on the hex would not give back exactly the unescaped
            // frame.
            check(hex.replace("5E7D", "7E").replace("5E5D", "5E") == plain) { "ambiguous frame $hex" }
            return sent
        }
    }
}
