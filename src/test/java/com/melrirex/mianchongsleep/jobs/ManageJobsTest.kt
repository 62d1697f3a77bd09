/*
 * Drives the app end to end under Robolectric against ServerStandIn and BleManager fake devices,
 * checking device rename, removal, details, sharing, firmware upgrade over the air and the hidden
 * test page. Each test seeds accounts, devices and firmware on the server, opens the Device tab
 * with deviceTab, may bring a fake band in reach with connect, then walks screens with tap, row
 * and AppRun.next. Server and Bluetooth replies arrive asynchronously, so results are polled with
 * until. tap and connect keep timestamps in lastTap and listShown so that successive clicks and
 * scans keep the app's debounce and scan pacing. The companion builds the frames, advertisements
 * and firmware images the fake band exchanges.
 */
package com.melrirex.mianchongsleep.jobs

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.google.gson.JsonParser
import com.lk.baselibrary.cache.deviceListResult
import com.lk.baselibrary.cache.firmwareUpdateResult
import com.lk.baselibrary.cache.updateStateResult
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.ble.mConnectedDevices
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.module.device.DeviceFragment
import com.melrirex.mianchongsleep.module.device.DeviceInviteActivity
import com.melrirex.mianchongsleep.module.device.DeviceManageActivity
import com.melrirex.mianchongsleep.module.device.FirmwareUpgradeActivity
import com.melrirex.mianchongsleep.module.device.TestSpecificActivity
import com.melrirex.mianchongsleep.module.mine.UpdateListActivity
import com.melrirex.mianchongsleep.stub.ServerStandIn
import com.melrirex.mianchongsleep.widget.FirmwareProgressBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * Managing a device and upgrading its firmware, each reached from the app's start (Device tab):
 * J16 rename a device, J17 remove a device (unbind or leave a share), J18 see a device's details and firmware status,
 * J19 share a device, J20 upgrade the firmware over the air (from the manage page and from a firmware message),
 * J23 the hidden test page; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ManageJobsTest {
    /**
     * Taken from AppRun in setUp; each test seeds its accounts, devices and firmware here before
     * launching the app.
     */
    private lateinit var server: ServerStandIn
    /**
     * Wall-clock time of the last tap, 0 until the first one; tap waits until 510 ms have passed
     * since it.
     */
    private var lastTap = 0L
    /**
     * Wall-clock time at which deviceTab saw its list; connect waits until 1.1 s after it.
     */
    private var listShown = 0L

    @Before
    fun setUp() {
        server = AppRun.server()
        // The owner account that deviceTab logs in with by default.
        server.addAccount(OWNER, PASSWORD, "Owner")
        // Location and Bluetooth permissions are granted and the adapter enabled up front, so the
        // app's scan can run without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // as in a fresh process: the upgrade state lives in process-wide LiveData that outlives a test
        updateStateResult.value = HashMap()
        firmwareUpdateResult.value = HashMap()
    }

    /**
     * Ends the app after each test; j19 also calls it mid-test to switch users.
     */
    @After
    fun tearDown() = AppRun.finish()

    // ===== jobs =====

    @Test
    fun j16RenameDeviceFromTheListAndFromItsManagePage() {
        // addDevice returns the serial number, which name() uses to read the server's record.
        val sn = server.addDevice(OWNER, "1501", MAC, OLD)
        val main = deviceTab()

        // Rename from the first row of the owned list; save fills the dialog's field and taps
        // save.
        tap(row(main, R.id.rvDevice, 0).findViewById(R.id.llDeviceRename))
        save(ShadowDialog.getLatestDialog(), "Bedroom")
        // The list updates only after the server call, so it is polled; then the server record and
        // the tab's current-device label must agree.
        until("renamed in the list") { rowName(main, R.id.rvDevice, 0) == "Bedroom" }
        assertEquals("Bedroom", name(sn))
        assertEquals("Bedroom", main.findViewById<TextView>(R.id.tvSwitchDevice).text.toString())

        // Second path: a rename on the manage page must also reach the list and label on the main
        // activity, which is still open.
        val manage = managePageFromReport(main)
        tap(manage.findViewById(R.id.tvDeviceName))
        save(ShadowDialog.getLatestDialog(), "Study")
        until("renamed on the manage page") { manage.findViewById<TextView>(R.id.tvDeviceName).text.toString() == "Study" }
        assertEquals("Study", name(sn))
        assertEquals("Study", rowName(main, R.id.rvDevice, 0))
        assertEquals("Study", main.findViewById<TextView>(R.id.tvSwitchDevice).text.toString())
    }

    @Test
    fun j17UnbindMyDeviceAndLeaveASharedOne() {
        server.addAccount(FRIEND, PASSWORD, "Friend")
        val mine = server.addDevice(OWNER, "1501", MAC, OLD)
        val theirs = server.addDevice(FRIEND, "1501", MAC2, OLD)
        server.shareDevice(theirs, OWNER)
        // A fake band in reach, so the unbind can be seen to drop its Bluetooth connection.
        val fake = BleManager.addDevice("MC_1501", BLE_MAC, scanRecord(MAC))
        val main = deviceTab()
        connect(fake)

        tap(row(main, R.id.rvDevice, 0).findViewById(R.id.llDeviceDelete))
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm text embeds the device's name as the server seeded it.
        assertTrue(texts(dialog.window!!.decorView).contains(String.format(main.getString(R.string.is_delete), "睡眠监测带")))
        tap(dialog.findViewById(R.id.tvYes))
        // Unbinding the owned device empties the list, deletes the server record and disconnects
        // the band.
        until("unbound") { list(main, R.id.rvDevice).adapter!!.itemCount == 0 }
        assertNull(server.deviceJson(mine))
        assertFalse(BleManager.getInstance().isConnected(fake.bleDevice))

        // The leave action on a shared device's manage page is found by its label; confirming it
        // sends the user back to MainActivity with CLEAR_TOP.
        val manage = managePageFromReport(main, R.id.rvShareDevice)
        tap(viewWithText(manage, manage.getString(R.string.delete_device)))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes))
        val back = AppRun.nextIntent()!!
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The shared list is emptied locally at once, before any refresh.
        assertEquals(0, list(main, R.id.rvShareDevice).adapter!!.itemCount)
        // the share is gone on the server: a refresh brings it back no more, while the owner keeps the device
        val refresh = tab(main).findViewById<SmartRefreshLayout>(R.id.ivRefresh)
        refresh.autoRefresh()
        // autoRefresh runs asynchronously; isRefreshing turning false marks its end.
        until("refreshed") { !refresh.isRefreshing }
        assertEquals(0, list(main, R.id.rvShareDevice).adapter!!.itemCount)
        assertNotNull(server.deviceJson(theirs))
    }

    @Test
    fun j18SeeDeviceDetailsAndThatNewFirmwareIsOut() {
        server.addDevice(OWNER, "1501", MAC, OLD)
        // The server offers NEW while the device reports OLD, so the manage page must announce a
        // new version.
        server.setFirmware("1501", NEW, bin(300))
        val main = deviceTab()

        val manage = managePageFromReport(main)
        // Firmware status arrives after a server query; the text stays empty until then.
        until("firmware status") { text(manage, R.id.tvAppVersion).isNotEmpty() }
        assertEquals("睡眠监测带", text(manage, R.id.tvDeviceName))
        assertEquals(String.format(manage.getString(R.string.device_model), "睡眠监测带"), text(manage, R.id.tvModel))
        assertEquals(String.format(manage.getString(R.string.device_mac), MAC), text(manage, R.id.tvMac))
        assertEquals(manage.getString(R.string.discover_new_version), text(manage, R.id.tvAppVersion))
        // An owner's device shows both the share entry and the firmware entry.
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.tvDeviceShare).visibility)
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.tvFirmwareVersion).visibility)
    }

    @Test
    fun j19ShareDeviceWithOtherUsersWhoThenSeeIt() {
        server.addAccount(FRIEND, PASSWORD, "Friend")
        server.addAccount(NEIGHBOUR, PASSWORD, "Neighbour")
        server.addDevice(OWNER, "1501", MAC, OLD)
        val main = deviceTab()
        val manage = managePageFromReport(main)
        tap(manage.findViewById(R.id.tvDeviceShare))
        // AppRun.next returns the activity the last tap started.
        val invite = AppRun.next()
        assertEquals(DeviceInviteActivity::class.java, invite.javaClass)

        // Each phone is searched and invited in turn, so the invited list grows to 1 and then to
        // 2.
        for (phone in listOf(FRIEND, NEIGHBOUR)) {
            search(invite, phone)
            tap(row(invite, R.id.rvSearchUser, 0).findViewById(R.id.ivAddUser))
            until("$phone invited") { list(invite, R.id.rvInvitationUser).adapter!!.itemCount == (if (phone == FRIEND) 1 else 2) }
            assertEquals(invite.getString(R.string.invite_success), ShadowToast.getTextOfLatestToast())
        }
        // texts walks the row in view order, giving the display name before the phone.
        assertEquals(listOf("Friend", FRIEND), texts(row(invite, R.id.rvInvitationUser, 0)))
        // The second invite is withdrawn; the test later expects it to be the neighbour's, who
        // then sees no device.
        tap(row(invite, R.id.rvInvitationUser, 1).findViewById(R.id.ivDeleteUser))
        until("share withdrawn") { list(invite, R.id.rvInvitationUser).adapter!!.itemCount == 1 }
        assertEquals(invite.getString(R.string.unbind_success), ShadowToast.getTextOfLatestToast())

        // each user on a phone of their own: the app's cached device list starts empty
        AppRun.finish()
        deviceListResult.value = null
        val friend = deviceTab(FRIEND)
        assertEquals("睡眠监测带", rowName(friend, R.id.rvShareDevice, 0))
        assertEquals(View.GONE, row(friend, R.id.rvShareDevice, 0).findViewById<View>(R.id.llDeviceRename).visibility)
        AppRun.finish()
        deviceListResult.value = null
        // expectDevices is false because the neighbour's list must stay empty, so deviceTab
        // settles instead of polling.
        val neighbour = deviceTab(NEIGHBOUR, expectDevices = false)
        assertEquals(0, list(neighbour, R.id.rvShareDevice).adapter!!.itemCount)
    }

    @Test
    fun j20UpgradeFirmwareFromTheManagePage() {
        val sn = server.addDevice(OWNER, "1501", MAC, OLD)
        // 300 bytes in 128-byte packets make three packets: 128, 128 and 44 bytes.
        val firmware = bin(300)
        server.setFirmware("1501", NEW, firmware)
        // Set up before deviceTab so that the tab's scan can find it once connect lets the scan
        // come round.
        val fake = upgradableDevice()
        val main = deviceTab()
        connect(fake)

        val manage = managePageFromReport(main)
        until("firmware status") { text(manage, R.id.tvAppVersion).isNotEmpty() }
        tap(manage.findViewById(R.id.tvFirmwareVersion))
        val upgrade = AppRun.next()
        assertEquals(FirmwareUpgradeActivity::class.java, upgrade.javaClass)
        assertEquals(OLD, text(upgrade, R.id.tvCurrentVersion))
        assertEquals(NEW, text(upgrade, R.id.tvLatestVersion))
        assertEquals("Firmware $NEW (300 bytes)", text(upgrade, R.id.tvUpgradeContent))
        assertEquals(upgrade.getString(R.string.start_upgrade), text(upgrade, R.id.tvOperate))

        tap(upgrade.findViewById(R.id.tvOperate))
        // The upgrade runs on the fake's scripted replies; 10 s allows for every packet round
        // trip.
        until("upgraded", 10_000) { text(upgrade, R.id.tvOperate) == upgrade.getString(R.string.already_latest_version) }
        assertEquals(NEW, text(upgrade, R.id.tvCurrentVersion))
        assertEquals("100%", text(upgrade, R.id.tvProgress))
        assertEquals(1f, upgrade.findViewById<FirmwareProgressBar>(R.id.pbFirmware).progress)
        assertFalse(upgrade.findViewById<View>(R.id.tvOperate).isEnabled)
        // The manage page splits the version after 16 characters: NEW becomes MC1501-SLEEP-BAN, a
        // line break, then D-V1.0.2.
        assertEquals(String.format(manage.getString(R.string.firmware_info), NEW.take(16) + "\n" + NEW.substring(16)), text(manage, R.id.tvAppVersion))
        // The new version also reaches the server's record.
        assertEquals(NEW, JsonParser.parseString(server.deviceJson(sn)).asJsonObject["version"].asString)

        // what went over the air: F1 with the packet count, each 128-byte packet with F2, F3 with size and checksum, F0
        val sent = fake.writtenFrames.map { hex(it) }.filter { it.substring(10, 12).startsWith("F") }
        // dropLast(4) removes the checksum and closing 7E; 0300 is the packet count 3 with its low
        // byte first.
        assertEquals("7EAAAA0101F10300", sent[0].dropLast(4))
        val packets = sent.filter { it.substring(10, 12) == "F2" }
        assertEquals(3, packets.size)
        // The third packet carries index 2 as 0200.
        assertTrue(packets[2].startsWith("7EAAAA0101F20200"))
        // Checksum of the whole image: byte sum modulo 256, the same rule frame uses.
        val checksum = firmware.sumOf { it.toInt() and 0xFF } and 0xFF
        // 2C010000 is the size 300 (0x012C) in four bytes, low byte first.
        assertEquals("7EAAAA0101F3AA2C010000%02X".format(checksum), sent.first { it.substring(10, 12) == "F3" }.dropLast(4))
        // The upgrade ends with F0, which the fake answers with NEW.
        assertTrue(sent.last().startsWith("7EAAAA0101F0"))
    }

    @Test
    fun j20UpgradeFirmwareFromAFirmwareMessage() {
        server.addDevice(OWNER, "1501", MAC, OLD)
        server.setFirmware("1501", NEW, bin(300))
        // A firmware message for model 1501 that the message detail offers as an update.
        server.addMessage(OWNER, 4, "New firmware", "A new sleep band firmware is out", null, null, "1501", PREFIX)
        val main = deviceTab()

        // The message icon lives in the Device tab's view, hence tab().
        tap(tab(main).findViewById(R.id.ivMyMessage))
        val messages = AppRun.next()
        until("messages") { list(messages, R.id.rvMessage).adapter!!.itemCount == 1 }
        tap(row(messages, R.id.rvMessage, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list opens the message 100 ms after the tap
        val detail = AppRun.next()
        until("update offered") { text(detail, R.id.tvImmediately) == detail.getString(R.string.immediately_update) }
        tap(detail.findViewById(R.id.tvImmediately))
        val updates = AppRun.next()
        assertEquals(UpdateListActivity::class.java, updates.javaClass)
        // The update list row shows name, model and target version, in view order.
        assertEquals(listOf("睡眠监测带", String.format(updates.getString(R.string.device_model2), "睡眠监测带"), String.format(updates.getString(R.string.update_version), NEW)), texts(row(updates, R.id.rvUpdateList, 0)))

        // the band is not in reach yet: the app asks for it; once a scan connects it, the upgrade page opens
        tap(row(updates, R.id.rvUpdateList, 0))
        // With no band connected the row only shows a toast and opens nothing.
        assertEquals(updates.getString(R.string.please_connect_device), ShadowToast.getTextOfLatestToast())
        // Once connect has run, the same row opens the upgrade page.
        connect(upgradableDevice())
        tap(row(updates, R.id.rvUpdateList, 0))
        val upgrade = AppRun.next()
        assertEquals(FirmwareUpgradeActivity::class.java, upgrade.javaClass)
        tap(upgrade.findViewById(R.id.tvOperate))
        until("upgraded", 10_000) { text(upgrade, R.id.tvOperate) == upgrade.getString(R.string.already_latest_version) }
        assertEquals(NEW, text(upgrade, R.id.tvCurrentVersion))
    }

    @Test
    fun j23HiddenTestPageListsRealTimeReplies() {
        server.addDevice(OWNER, "1501", MAC, OLD)
        val fake = BleManager.addDevice("MC_1501", BLE_MAC, scanRecord(MAC))
        // Scripted reply to command 14; its data bytes 48 and 12 are 72 and 18 in decimal, the
        // heart and breath rates the listed row must show.
        fake.reply("14", frame("14", "04481200"))
        val main = deviceTab()
        connect(fake)
        val manage = managePageFromReport(main)

        // A 5 s hold on the device info block opens the test page; the bed-frame test shows that 2
        // s is not enough.
        press(manage.findViewById(R.id.rlDeviceInfo), 5_000)
        val test = AppRun.next()
        assertEquals(TestSpecificActivity::class.java, test.javaClass)
        // Each second of looper time must add one listed reply: after 1 s one row, after 2 s two.
        for (second in 1..2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            until("reply $second listed") { list(test, R.id.rv_data).adapter!!.itemCount == second }
        }
        // shown is the assertion message, so a mismatch prints the actual text.
        val shown = text(row(test, R.id.rv_data, 0), R.id.tv_data)
        assertTrue(shown, shown.contains(test.getString(R.string.current_status) + test.getString(R.string.sensing_successful) + "\n" +
            String.format(test.getString(R.string.test_heart_rate), 72) + "\n" + String.format(test.getString(R.string.test_breath_rate), 18) + "\n" +
            String.format(test.getString(R.string.whether_snore), test.getString(R.string.test_no))))
        // Two queries with command 14 went out, matching the two listed replies.
        assertEquals(2, fake.writtenFrames.count { hex(it).startsWith("7EAAAA010114") })
    }

    // ===== rules and error paths =====

    @Test
    fun renameNeedsANameAndSharedDevicesCanBeNeitherRenamedNorShared() {
        server.addAccount(FRIEND, PASSWORD, "Friend")
        val mine = server.addDevice(OWNER, "1501", MAC, OLD)
        val theirs = server.addDevice(FRIEND, "1501", MAC2, OLD)
        server.shareDevice(theirs, OWNER)
        val main = deviceTab()

        tap(row(main, R.id.rvDevice, 0).findViewById(R.id.llDeviceRename))
        val dialog = ShadowDialog.getLatestDialog()
        // A name of spaces only is refused with a toast; the dialog stays open and the server's
        // name is unchanged.
        save(dialog, "   ")
        assertEquals(main.getString(R.string.please_input_devicename), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals("睡眠监测带", name(mine))
        // Dismissed here, as a refused save leaves the dialog showing.
        dialog.dismiss()

        // Shared devices hide rename in the list, disable it on the manage page and hide sharing.
        assertEquals(View.GONE, row(main, R.id.rvShareDevice, 0).findViewById<View>(R.id.llDeviceRename).visibility)
        val manage = managePageFromReport(main, R.id.rvShareDevice)
        assertFalse(manage.findViewById<View>(R.id.tvDeviceName).isEnabled)
        assertEquals(View.GONE, manage.findViewById<View>(R.id.tvDeviceShare).visibility)
    }

    @Test
    fun removingAsksFirstAndTheLastDeviceLeavesTheAddPrompt() {
        val sn = server.addDevice(OWNER, "1501", MAC, OLD)
        val main = deviceTab()

        tap(row(main, R.id.rvDevice, 0).findViewById(R.id.llDeviceDelete))
        // Declining the confirm dialog keeps the device in the list and on the server.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNo))
        // Settles 200 ms so that an unbind, had one been sent, could land before the count.
        AppRun.settle(200)
        assertEquals(1, list(main, R.id.rvDevice).adapter!!.itemCount)
        assertNotNull(server.deviceJson(sn))

        tap(row(main, R.id.rvDevice, 0).findViewById(R.id.llDeviceDelete))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes))
        until("unbound") { list(main, R.id.rvDevice).adapter!!.itemCount == 0 }
        assertNull(server.deviceJson(sn))
        // With no device left, the tab hides its device scroll view and shows the add-device
        // prompt.
        assertEquals(View.GONE, tab(main).findViewById<View>(R.id.nsvDevice).visibility)
        assertTrue(tab(main).findViewById<View>(R.id.tvAddDevice).isShown)
    }

    @Test
    fun managePageOffersFirmwareAndTheTestPageOnlyForBandsAndBedFrames() {
        // A 1201 already at its server firmware and a 1301 with an empty version; the test expects
        // them as rows 0 and 1.
        server.addDevice(OWNER, "1201", MAC, NEW_HY)
        server.addDevice(OWNER, "1301", MAC2, "")
        server.setFirmware("1201", NEW_HY, bin(10))
        val main = deviceTab()

        // the bed frame: reached through its control page; at the latest firmware it shows the version
        tap(row(main, R.id.rvDevice, 0).findViewById(R.id.clDevice))
        val operate = AppRun.next()
        tap(operate.findViewById(R.id.ivDeviceManage))
        val frame = AppRun.next()
        assertEquals(DeviceManageActivity::class.java, frame.javaClass)
        until("firmware status") { text(frame, R.id.tvAppVersion).isNotEmpty() }
        // At the latest firmware the page shows a version line instead of the new-version notice;
        // NEW_HY splits after MC1201-BED-FRAME.
        assertEquals("版本号：${NEW_HY.take(16)}\n${NEW_HY.substring(16)}", text(frame, R.id.tvAppVersion))
        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.tvFirmwareVersion).visibility)
        // A 2 s hold is below the test page's threshold.
        press(frame.findViewById(R.id.rlDeviceInfo), 2_000)
        assertNull("a short press opens nothing", AppRun.nextIntent())

        // the mattress: no firmware entry, no status, and no test page however long the press
        val mattress = managePageFromReport(main, R.id.rvDevice, 1)
        assertEquals(View.GONE, mattress.findViewById<View>(R.id.tvFirmwareVersion).visibility)
        // Gives any status time to arrive before expecting the version text to be empty.
        AppRun.settle(200)
        assertEquals("", text(mattress, R.id.tvAppVersion))
        press(mattress.findViewById(R.id.rlDeviceInfo), 5_000)
        assertNull(AppRun.nextIntent())
    }

    @Test
    fun shareSearchRefusesEmptyOwnUnknownAndAlreadyInvitedPhones() {
        server.addAccount(FRIEND, PASSWORD, "Friend")
        val sn = server.addDevice(OWNER, "1501", MAC, OLD)
        // FRIEND already holds a share, so the invited list starts with one entry and FRIEND
        // counts as already invited.
        server.shareDevice(sn, FRIEND)
        val main = deviceTab()
        tap(managePageFromReport(main).findViewById(R.id.tvDeviceShare))
        val invite = AppRun.next()
        until("invited list") { list(invite, R.id.rvInvitationUser).adapter!!.itemCount == 1 }

        // Cases: empty input, the user's own phone, a phone already invited and an unregistered
        // number, each with the toast it must give; the search list must stay empty.
        for ((phone, message) in listOf("" to invite.getString(R.string.prompt_phone), OWNER to invite.getString(R.string.no_invite_me),
                FRIEND to invite.getString(R.string.already_invite), "13900000000" to invite.getString(R.string.email_no_found))) {
            invite.findViewById<EditText>(R.id.etInput).setText(phone)
            tap(invite.findViewById(R.id.tvSearch))
            // Polled rather than checked at once, so refusals decided after a server reply are
            // caught too.
            until("toast for '$phone'") { ShadowToast.getTextOfLatestToast() == message }
            assertEquals(0, list(invite, R.id.rvSearchUser).adapter!!.itemCount)
        }
    }

    @Test
    fun upgradeNeedsTheBandInReachAndGivesUpWhenTheBandStopsAnswering() {
        server.addDevice(OWNER, "1501", MAC, OLD)
        server.setFirmware("1501", NEW, bin(300))
        val main = deviceTab()
        val manage = managePageFromReport(main)
        until("firmware status") { text(manage, R.id.tvAppVersion).isNotEmpty() }
        tap(manage.findViewById(R.id.tvFirmwareVersion))
        val upgrade = AppRun.next()
        // No band is connected, so starting is refused and the button keeps its start label.
        tap(upgrade.findViewById(R.id.tvOperate))
        assertEquals(upgrade.getString(R.string.device_no_connect), ShadowToast.getTextOfLatestToast())
        assertEquals(upgrade.getString(R.string.start_upgrade), text(upgrade, R.id.tvOperate))

        // in reach now, but the band takes the first packet and then stays silent
        val fake = BleManager.addDevice("MC_1501", BLE_MAC, scanRecord(MAC)).reply("F1", frame("F1", "0000"))
        connect(fake)
        tap(upgrade.findViewById(R.id.tvOperate))
        // Waits for the installing label and for a first F2 packet to be written.
        until("installing") { text(upgrade, R.id.tvOperate) == upgrade.getString(R.string.installing) && fake.writtenFrames.any { hex(it).startsWith("7EAAAA0101F2") } }
        // Meanwhile the Device tab's row shows the keep-connected notice.
        assertEquals(main.getString(R.string.please_keep_connected), rowText(main, R.id.tvUpdateState))
        (upgrade as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertEquals(upgrade.getString(R.string.wait_for_upgrade), ShadowToast.getTextOfLatestToast())
        assertFalse(upgrade.isFinishing)
        // The manage page refuses to open a second upgrade while one runs.
        tap(manage.findViewById(R.id.tvFirmwareVersion))
        assertEquals(manage.getString(R.string.please_keep_connected), ShadowToast.getTextOfLatestToast())
        assertNull(AppRun.nextIntent())

        // The app gives up after retrying; 10 s covers the retries.
        until("given up", 10_000) { text(upgrade, R.id.tvError) == upgrade.getString(R.string.install_failure) }
        assertEquals(upgrade.getString(R.string.start_upgrade), text(upgrade, R.id.tvOperate))
        assertTrue(upgrade.findViewById<View>(R.id.tvOperate).isEnabled)
        // Packet 0 (index 0000) was written three times before the app gave up.
        assertEquals(3, fake.writtenFrames.count { hex(it).startsWith("7EAAAA0101F20000") })
    }

    // ===== helpers =====

    /**
     * Lets the Device tab's scan come round again (it repeats every SCAN_TIMEOUT) and waits until it connected fake and
     * sent it the time sync ("00") that follows a connection. The tab takes the list it connects from into its scan at
     * most once a second, so that second has to pass first.
     */
    private fun connect(fake: BleManager.FakeDevice) {
        // Example: if the list showed at 1000 ms and it is now 1600, wait is 500 ms; from 2100 on
        // there is no wait.
        val wait = listShown + 1_100 - System.currentTimeMillis()
        if (wait > 0) AppRun.settle(wait)
        // Advances the looper a full scan period so that the next scan round runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BleManager.SCAN_TIMEOUT))
        // Both conditions are needed: being in mConnectedDevices does not show that the sync after
        // connecting was sent.
        until("connected") { mConnectedDevices.containsKey(MAC) && fake.writtenFrames.any { hex(it).startsWith("7EAAAA010100") } }
    }

    /** Launches the app logged in as phone and opens the Device tab; waits for its list unless no device is expected. */
    private fun deviceTab(phone: String = OWNER, expectDevices: Boolean = true): Activity {
        // launchLoggedIn returns the main activity; the Device tab is picked by its radio button.
        val main = AppRun.launchLoggedIn(phone, PASSWORD)
        tap(main.findViewById(R.id.rb_device))
        if (expectDevices) {
            // Either list counts, as a user may hold only shared devices.
            until("device list") { list(main, R.id.rvDevice).adapter!!.itemCount + list(main, R.id.rvShareDevice).adapter!!.itemCount > 0 }
        } else {
            AppRun.settle(300)
        }
        // Recorded after the list appeared, for connect's one-second spacing.
        listShown = System.currentTimeMillis()
        return main
    }

    /** Device card -> SleepReportActivity -> "more" -> DeviceManageActivity. */
    private fun managePageFromReport(main: Activity, listId: Int = R.id.rvDevice, position: Int = 0): Activity {
        // clDevice is the card body; for a band it opens the report page.
        tap(row(main, listId, position).findViewById(R.id.clDevice))
        val report = AppRun.next()
        tap(report.findViewById(R.id.ivDeviceManage))
        val manage = AppRun.next()
        assertEquals(DeviceManageActivity::class.java, manage.javaClass)
        return manage
    }

    /**
     * Fills the rename dialog's field and taps save; the dialog may stay open if the app refuses
     * the text.
     */
    private fun save(dialog: android.app.Dialog, text: String) {
        dialog.findViewById<EditText>(R.id.etContent).setText(text)
        tap(dialog.findViewById(R.id.tvSave))
    }

    /**
     * Waits for at least one result, so only registered phones can be searched this way.
     */
    private fun search(invite: Activity, phone: String) {
        invite.findViewById<EditText>(R.id.etInput).setText(phone)
        tap(invite.findViewById(R.id.tvSearch))
        until("search $phone") { list(invite, R.id.rvSearchUser).adapter!!.itemCount > 0 }
    }

    /** A 1501 in reach that answers F1-F3 as a band accepting the upgrade, then reports NEW to F0. */
    private fun upgradableDevice(): BleManager.FakeDevice = BleManager.addDevice("MC_1501", BLE_MAC, scanRecord(MAC))
        .reply("F1", frame("F1", "0000"))
        .reply("F2", frame("F2", "000001"))
        .reply("F3", frame("F3", "5A"))
        .reply("F0", frame("F0", version(NEW)))

    /** Holds a finger on view for the given time (the main looper's clock runs on meanwhile). */
    private fun press(view: View, millis: Long) {
        // Both events share one down time, making them one gesture; the up event's time includes
        // the idled span.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Idling the looper lets the app's long-press timers fire while the finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** A click; clicks the app guards with EventIntervalUtil need 500 ms between them, so it waits that out first. */
    private fun tap(view: View) {
        // 510 ms leaves a 10 ms margin over the 500 ms guard; on the first tap lastTap is 0, so
        // nothing waits.
        val wait = lastTap + 510 - System.currentTimeMillis()
        if (wait > 0) AppRun.settle(wait)
        view.performClick()
        lastTap = System.currentTimeMillis()
        // Runs posted work so the click's immediate effects are visible to the next line.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Checks done before each wait, so a condition already true returns at once; otherwise settles
     * 20 ms at a time and fails, naming what, once millis of wall-clock time have passed.
     */
    private fun until(what: String, millis: Long = 5_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            assertTrue("timed out waiting for: $what", System.currentTimeMillis() < end)
            AppRun.settle(20)
        }
    }

    /** The Device tab's own view (the other tabs reuse some of its ids). */
    private fun tab(main: Activity): View =
        (main as FragmentActivity).supportFragmentManager.fragments.first { it is DeviceFragment }.requireView()

    private fun list(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    private fun row(activity: Activity, id: Int, position: Int): View {
        val rv = list(activity, id)
        // Measures at 1080 px wide and up to 4000 px high and lays out, so view holders exist for
        // rows that fit; a row that was not laid out makes the !! throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowName(activity: Activity, id: Int, position: Int) = text(row(activity, id, position), R.id.tvDeviceName)

    /**
     * Reads a view in the first owned row; a view that is not shown reads as empty.
     */
    private fun rowText(main: Activity, id: Int) = row(main, R.id.rvDevice, 0).findViewById<TextView>(id).let { if (it.isShown) it.text.toString() else "" }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Collects non-empty texts depth-first in child order, skipping any subtree that is not
     * VISIBLE.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    private fun viewWithText(activity: Activity, text: String): View {
        // Depth-first from the decor view; the first TextView whose text matches wins.
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView) ?: throw AssertionError("no view shows $text")
    }

    /**
     * Reads the devicename field of the server's JSON record for sn.
     */
    private fun name(sn: String) = JsonParser.parseString(server.deviceJson(sn)).asJsonObject["devicename"].asString

    private companion object {
        const val OWNER = "13800000001"
        const val FRIEND = "13800000002"
        const val NEIGHBOUR = "13800000003"
        const val PASSWORD = "secret1"
        /** The band's chip address, which the app reads from its advertisement and binds as its mac. */
        const val MAC = "C00000001501"
        const val MAC2 = "C00000001502"
        /**
         * MAC written with colons, the address the fake band is reached at.
         */
        const val BLE_MAC = "C0:00:00:00:15:01"
        const val OLD = "MC1501-SLEEP-BAND-V1.0.1"
        const val NEW = "MC1501-SLEEP-BAND-V1.0.2"
        /**
         * Version prefix attached to the firmware message in j20.
         */
        const val PREFIX = "MC1501-SLEEP-BAND-V1.0"
        const val NEW_HY = "MC1201-BED-FRAME-V2.1.0"

        /** A reply frame as the band sends it: 7E AAAA0101 cmd data checksum 7E, with 7E/5E escaped as 5E7D/5E5D. */
        fun frame(command: String, data: String): ByteArray {
            // Example for F1 with data 0000: the body bytes sum to 0x247, so the checksum is 47
            // and the frame reads 7E AAAA0101F10000 47 7E.
            val body = bytes("AAAA0101$command$data")
            val out = ByteArrayOutputStream()
            out.write(0x7E)
            // The checksum byte is escaped along with the body; only the opening and closing 7E
            // stay unescaped.
            for (b in body + (body.sumOf { it.toInt() and 0xFF } and 0xFF).toByte()) {
                when (b.toInt() and 0xFF) {
                    0x7E -> out.write(byteArrayOf(0x5E, 0x7D))
                    0x5E -> out.write(byteArrayOf(0x5E, 0x5D))
                    else -> out.write(b.toInt())
                }
            }
            out.write(0x7E)
            return out.toByteArray()
        }

        /** A software version as the band reports it: 48 ASCII bytes, padded with 00. */
        fun version(v: String) = hex(v.toByteArray(Charsets.US_ASCII).copyOf(48))

        /** A 62-byte advertisement whose manufacturer data (length, FF, address) carries the chip address. */
        fun scanRecord(chip: String) = (bytes("020106%02XFF".format(chip.length / 2 + 1) + chip)).copyOf(62)

        /**
         * Bytes follow it*7+1 cut to one byte (01, 08, 0F, ...), so a checksum can be worked out
         * again from the same size.
         */
        fun bin(size: Int) = ByteArray(size) { (it * 7 + 1).toByte() }

        /**
         * Two hex characters per byte; a trailing odd character is dropped.
         */
        fun bytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

        /**
         * Upper-case hex, two characters per byte, so that frames compare as strings.
         */
        fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }
    }
}
