package com.melrirex.mianchongsleep.ble

import androidx.lifecycle.Observer
import com.clj.fastble.BleManager
import com.lk.baselibrary.cache.currentModeData
import com.lk.baselibrary.cache.syncStateResult
import com.lk.baselibrary.utils.SPUtil
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.stub.ServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone
import kotlin.math.abs

/**
 * The BLE layer (issue "BLE layer, shared device state and the device stand-ins"): a DeviceController made as
 * DeviceFragment makes it for a known device, talking to the FastBle stand-in. Command frames carry their checksum and
 * 7E/5E escaping and reply frames are parsed back; after connecting it syncs the time, stores the firmware version of
 * the "00" reply (SP hardware_version), reports it and starts the data sync; a reply with a bad checksum is ignored
 * like no reply: the command is sent three times in all, 2 s apart (noResponseTask), then given up.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceControllerTest {
    private lateinit var server: ServerStandIn
    /**
     * Kept so tearDown can disconnect it. Stays null when a test fails before connecting.
     */
    private var controller: DeviceController? = null

    @Before
    fun setUp() {
        // controllers that earlier tests left connected would post their chips' states into the same LiveData,
        // where a post can replace this test's own before it is delivered: disconnect them first
        mConnectedDevices.values.forEach { it.disconnect() }
        // Lets the disconnects post before AppRun.server() clears the device lists.
        AppRun.settle(50)
        server = AppRun.server()
    }

    @After
    fun tearDown() {
        controller?.disconnect()
        AppRun.settle(50)
        AppRun.finish()
    }

    @Test
    fun connectSyncsTimeStoresAndReportsFirmwareVersionThenStartsSync() {
        server.addAccount(PHONE, "secret1", "Sleeper")
        val sn = server.addDevice(PHONE, "1501", CHIP, "V1.0.2")
        SPUtil.putValue("token", server.tokenOf(PHONE))
        val device = runBlocking { doQueryDeviceList() }!!.deviceList!!.single()
        val fake = BleManager.addDevice("MC_1501", MAC, scanRecord())
            .reply("00", frame("1501", "00", ascii("V1.0.3", 48)))
        // Local time in seconds: UTC millis plus the raw zone offset, without daylight saving.
        // E.g. a UTC+8 zone adds 28800 s.
        val sentAt = (System.currentTimeMillis() + TimeZone.getDefault().rawOffset) / 1000
        // controllers left by earlier tests in this process post their own chips' states too: keep every one posted
        val states = ArrayList<Map<String, Boolean>>()
        val record = Observer<HashMap<String, Boolean>> { states += it }
        syncStateResult.observeForever(record)
        connect(fake, device)

        await("version stored") { getSoftwareNameFromSp(CHIP) == "V1.0.3" }
        // The first frame written is the time sync, sent on connect before any other command.
        val timeSync = unescape(fake.getWrittenFrames().first())
        assertEquals("00", command(timeSync))
        assertChecksum(timeSync)
        // Bytes 6 to 9 after 7E, AAAA, model and command hold the time little-endian, byte 6
        // lowest. E.g. 00 01 00 00 reads 256.
        val time = (6..9).fold(0L) { t, i -> t or ((timeSync[i].toLong() and 0xFF) shl (8 * (i - 6))) }
        // Allows 2 s for the connect and for both clocks being cut to whole seconds.
        assertTrue("time sent $time, now $sentAt", abs(time - sentAt) <= 2)

        await("version reported") { server.deviceJson(sn).contains("\"version\":\"V1.0.3\"") }
        await("data sync started") { fake.getWrittenFrames().any { command(unescape(it)) == "10" } }
        await("syncing reported") { states.any { it[CHIP] == true } }
        syncStateResult.removeObserver(record)
    }

    @Test
    fun commandFrameIsEscapedAndReplyIsParsedBackUnlessItsChecksumIsWrong() {
        val fake = BleManager.addDevice("Bedstead_L", MAC, scanRecord())
        connect(fake, null)
        await("time sync sent") { fake.getWrittenFrames().isNotEmpty() }

        val good = frame("1201", "20", byteArrayOf(0x52, 0x00, 0x7E, 0x5E))
        // Checksum raised by one, so the frame is well formed with a wrong sum. This works only
        // while the checksum needs no escaping: here 0x1F becomes 0x20.
        val bad = frame("1201", "20", byteArrayOf(0x52, 0x00, 0x12, 0x34)).also { it[it.size - 2]++ }
        fake.reply("20", good, bad)
        controller!!.sendCommand("20", byteArrayOf(0x52, 0x7E, 0x5E, 0xDA.toByte(), 0x00))
        await("bed command written") { fake.getWrittenFrames().size == 2 }
        // AA+AA+01+01+20+52+7E+5E+DA+00 = 0x37E: checksum 7E, escaped as 5E7D like the 7E and 5E of the data
        assertEquals("7EAAAA010120525E7D5E5DDA005E7D7E", hex(fake.getWrittenFrames()[1]))
        // AA+AA+12+01+20+52+00+7E+5E = 0x2B5: checksum B5. The 7E and 5E in the data are escaped
        // as 5E7D and 5E5D.
        assertEquals("7EAAAA12012052005E7D5E5DB57E", hex(good))

        // The reply's 7E and 5E data bytes arrive unescaped.
        await("reply parsed") { currentModeData.value == "7E5E" }
        // After more looper time the value is still the good reply's: the bad frame queued behind
        // it changed nothing.
        AppRun.settle(100)
        assertEquals("7E5E", currentModeData.value)
    }

    @Test
    fun replyWithBadChecksumIsIgnoredAndCommandIsResentTwiceThenGivenUp() {
        val fake = BleManager.addDevice("MC_1501", MAC, scanRecord())
        // Checksum lowered by one: right shape, wrong sum, so the reply counts as none.
        val reply = frame("1501", "00", ascii("V1.0.3", 48)).also { it[it.size - 2]-- }
        fake.reply("00", reply)
        connect(fake, null)

        await("first time sync") { fake.getWrittenFrames().size == 1 }
        val first = System.currentTimeMillis()
        await("three time syncs", 8_000) { fake.getWrittenFrames().size == 3 }
        // Two resends 2 s apart put the third about 4 s after the first. 3.5 to 5.5 s allows for
        // the looper steps.
        assertTrue(System.currentTimeMillis() - first in 3_500..5_500)
        // Long enough for a fourth send to have come, to show there is none.
        AppRun.settle(2_500)
        val frames = fake.getWrittenFrames()
        assertEquals(3, frames.size)
        frames.forEach { assertArrayEquals(frames[0], it) }
        // Nothing is stored: the rejected reply never reached the version handling.
        assertEquals("", getSoftwareNameFromSp(CHIP))
    }

    /** As DeviceFragment does on finding one of the user's devices. */
    private fun connect(fake: BleManager.FakeDevice, device: com.lk.baselibrary.bean.DeviceBean?) {
        val controller = DeviceController(
            fake.bleDevice,
            "0000FFF0-0000-1000-8000-00805F9B34FB",
            "0000FFF1-0000-1000-8000-00805F9B34FB",
            "0000FFF2-0000-1000-8000-00805F9B34FB"
        )
        this.controller = controller
        // Registered under the chip address, so a later test's setUp finds and disconnects it.
        mConnectedDevices[CHIP] = controller
        controller.connect("我的设备", true)
        controller.deviceBean = device
    }

    private fun await(what: String, timeout: Long = 5_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeout
        while (!condition()) {
            // The deadline is checked after the condition, so a condition already true passes at
            // once.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting: $what")
            AppRun.settle(20)
        }
    }

    private companion object {
        const val PHONE = "13800000031"
        const val MAC = "C0:00:00:00:15:01"
        const val CHIP = "A1B2C3D4E5F6"

        /** 62 bytes of advertising data as the devices send them: flags, then manufacturer data holding the chip address. */
        fun scanRecord(): ByteArray = ByteArray(62).also { r ->
            byteArrayOf(0x02, 0x01, 0x06, 0x07, 0xFF.toByte()).copyInto(r)
            // Bytes 5 to 10 hold the six chip-address bytes after length 07 and type FF. The rest
            // of the 62 stay zero.
            CHIP.chunked(2).forEachIndexed { i, b -> r[5 + i] = b.toInt(16).toByte() }
        }

        /**
         * Padded with zeros, or cut, to exactly size bytes.
         */
        fun ascii(text: String, size: Int) = text.toByteArray().copyOf(size)

        /** A device's frame: 7E AAAA <model> <cmd> <data> <sum> 7E, 7E and 5E after the start escaped as 5E7D and 5E5D. */
        fun frame(model: String, cmd: String, data: ByteArray): ByteArray {
            val body = unhex("AAAA$model$cmd") + data
            // Sum of the unescaped bytes after the start flag, cut to its low 8 bits.
            val sum = body.fold(0) { s, b -> s + (b.toInt() and 0xFF) }.toByte()
            val out = mutableListOf<Byte>(0x7E)
            (body + sum).forEach { b ->
                when (b) {
                    0x7E.toByte() -> out += listOf(0x5E, 0x7D)
                    0x5E.toByte() -> out += listOf(0x5E, 0x5D)
                    else -> out += b
                }
            }
            return (out + 0x7E.toByte()).toByteArray()
        }

        fun unescape(frame: ByteArray): ByteArray {
            val out = mutableListOf<Byte>()
            var i = 0
            while (i < frame.size) {
                // A 5E not followed by 7D or 5D is kept as it is.
                if (frame[i] == 0x5E.toByte() && i + 1 < frame.size && frame[i + 1] in listOf<Byte>(0x7D, 0x5D)) {
                    out += if (frame[i + 1] == 0x7D.toByte()) 0x7E else 0x5E
                    i += 2
                } else {
                    out += frame[i++]
                }
            }
            return out.toByteArray()
        }

        fun assertChecksum(frame: ByteArray) {
            // Sums bytes 1 to size-3, leaving out the start flag, the checksum and the end flag.
            // The frame must already be unescaped.
            val sum = frame.copyOfRange(1, frame.size - 2).fold(0) { s, b -> s + (b.toInt() and 0xFF) }.toByte()
            assertEquals(hex(frame), sum, frame[frame.size - 2])
        }

        /**
         * Byte 5 follows 7E, AAAA and the 2-byte model. It holds the command only in an unescaped
         * frame.
         */
        fun command(frame: ByteArray) = "%02X".format(frame[5])

        fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

        fun unhex(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
