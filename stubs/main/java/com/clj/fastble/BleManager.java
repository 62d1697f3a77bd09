/**
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served by any registry here; the app uses a fork).
 * No radio is driven: the nearby devices and what they answer are set up by whoever runs the app (a test or a run)
 * through addDevice, FakeDevice#reply and clearDevices; none exist by default.
 * Every callback is posted on the main Looper. A scan reports the added devices that are not connected (a connected
 * peripheral stops advertising) at once and finishes after SCAN_TIMEOUT ms; connect succeeds for an added device and
 * fails for any other; a written frame (7E AAAA0101 cmd data chk 7E, see M/ble/ControlExt.kt getSendByteArray) is
 * recorded and answered REPLY_DELAY_MS later with the reply frames set for its command (or for its command and data),
 * each handed to the notify callback as an uppercase hex string without spaces.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BleManager {
    /** How long a scan runs before onScanFinished, as FastBle's default scan timeout. */
    public static final long SCAN_TIMEOUT = 10_000L;

    /** A device answers a written frame after this many (real) ms, as over the air, not at once. */
    public static final long REPLY_DELAY_MS = 50L;

    private static final ScheduledExecutorService REPLIES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "FakeBleReplies");
        thread.setDaemon(true);
        return thread;
    });
    private static final BleManager INSTANCE = new BleManager();
    private static final Map<String, FakeDevice> DEVICES = new LinkedHashMap<>();

    private Application context;
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private Handler scanHandler;

    /** A device that can be found, connected and written to, with the frames it answers per command. */
    public static final class FakeDevice {
        private final BleDevice bleDevice;
        private final Map<String, List<byte[]>> replies = new ConcurrentHashMap<>();
        private final List<byte[]> written = new CopyOnWriteArrayList<>();
        private volatile boolean connected;
        private volatile BluetoothGatt gatt;
        private volatile BleGattCallback gattCallback;
        private volatile BleNotifyCallback notifyCallback;

        FakeDevice(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }

        public BleDevice getBleDevice() {
            return bleDevice;
        }

        /** Sets the frames sent back (in order) each time a frame with this command ("00", "F1", ...) is written. */
        public FakeDevice reply(String command, byte[]... frames) {
            replies.put(command.toUpperCase(Locale.ROOT), new ArrayList<>(Arrays.asList(frames)));
            return this;
        }

        /**
         * As reply(command, frames), for a written frame of this command whose data (unescaped, hex, e.g. "0001" for
         * day 0 package 1) is data; it takes precedence over the command's own replies.
         */
        public FakeDevice reply(String command, String data, byte[]... frames) {
            return reply(command + ":" + data, frames);
        }

        /** The frames written to this device so far, as written (escaped). */
        public List<byte[]> getWrittenFrames() {
            return new ArrayList<>(written);
        }
    }

    /** Adds a device that scans report; mac in the form "AA:BB:CC:DD:EE:FF". */
    public static FakeDevice addDevice(String name, String mac, byte[] scanRecord) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter == null ? null : adapter.getRemoteDevice(mac.toUpperCase(Locale.ROOT));
        FakeDevice fake = new FakeDevice(new BleDevice(device, name, mac, scanRecord));
        synchronized (DEVICES) {
            DEVICES.put(mac, fake);
        }
        return fake;
    }

    /** Removes every device and forgets connections, callbacks and a running scan. */
    public static void clearDevices() {
        synchronized (DEVICES) {
            DEVICES.clear();
        }
        INSTANCE.cancelScan();
    }

    private static FakeDevice find(BleDevice bleDevice) {
        synchronized (DEVICES) {
            return bleDevice == null ? null : DEVICES.get(bleDevice.getMac());
        }
    }

    private static List<FakeDevice> all() {
        synchronized (DEVICES) {
            return new ArrayList<>(DEVICES.values());
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * The flag is ignored here, unlike FastBle, which turns its own logging on or off with it.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(final BleScanCallback callback) {
        if (scanState == BleScanState.STATE_SCANNING) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        final List<BleDevice> found = new ArrayList<>();
        for (FakeDevice fake : all()) {
            if (!fake.connected) {
                found.add(fake.bleDevice);
            }
        }
        Handler handler = new Handler(Looper.getMainLooper());
        scanHandler = handler;
        handler.post(() -> {
            callback.onScanStarted(true);
            for (BleDevice device : found) {
                callback.onScanning(device);
            }
        });
        handler.postDelayed(() -> {
            scanState = BleScanState.STATE_IDLE;
            scanHandler = null;
            callback.onScanFinished(found);
        }, SCAN_TIMEOUT);
    }

    /** Stops a running scan; its callback hears nothing more. */
    public void cancelScan() {
        Handler handler = scanHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        scanHandler = null;
        scanState = BleScanState.STATE_IDLE;
    }

    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        callback.onStartConnect();
        final FakeDevice fake = find(bleDevice);
        if (fake == null || bleDevice.getDevice() == null) {
            post(() -> callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "device not found")));
            return null;
        }
        // Under Robolectric connectGatt hands back a shadow BluetoothGatt without touching a radio.
        final BluetoothGatt gatt = bleDevice.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
        });
        post(() -> {
            fake.gatt = gatt;
            fake.gattCallback = callback;
            fake.connected = true;
            callback.onConnectSuccess(bleDevice, gatt, BluetoothGatt.GATT_SUCCESS);
        });
        return gatt;
    }

    /**
     * The UUIDs are not checked: any connected added device accepts, where FastBle fails when the
     * characteristic is missing.
     */
    public void notify(final BleDevice bleDevice, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        final FakeDevice fake = find(bleDevice);
        if (fake == null || !fake.connected) {
            post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected")));
            return;
        }
        fake.notifyCallback = callback;
        post(callback::onNotifySuccess);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, final byte[] data, boolean split,
                      final BleWriteCallback callback) {
        final FakeDevice fake = find(bleDevice);
        if (fake == null || !fake.connected) {
            post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected")));
            return;
        }
        fake.written.add(data.clone());
        final String command = commandOf(data);
        List<byte[]> forData = command == null ? null : fake.replies.get(command + ":" + dataOf(data));
        final List<byte[]> frames = forData != null ? forData : command == null ? null : fake.replies.get(command);
        // split is ignored and the whole frame is reported once as (1, 1, data); FastBle splits it
        // into 20-byte packets with one onWriteSuccess each.
        post(() -> callback.onWriteSuccess(1, 1, data));
        if (frames == null) {
            return;
        }
        REPLIES.schedule(() -> post(() -> {
            BleNotifyCallback notifyCallback = fake.notifyCallback;
            if (notifyCallback == null || !fake.connected) {
                return;
            }
            for (byte[] frame : frames) {
                notifyCallback.onCharacteristicChanged(toHex(frame));
            }
        }), REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public boolean isConnected(BleDevice bleDevice) {
        FakeDevice fake = find(bleDevice);
        return fake != null && fake.connected;
    }

    public void disconnect(final BleDevice bleDevice) {
        final FakeDevice fake = find(bleDevice);
        if (fake == null || !fake.connected) {
            return;
        }
        fake.connected = false;
        final BleGattCallback callback = fake.gattCallback;
        final BluetoothGatt gatt = fake.gatt;
        fake.gattCallback = null;
        fake.gatt = null;
        if (callback != null) {
            post(() -> callback.onDisConnected(true, bleDevice, gatt, BluetoothGatt.GATT_SUCCESS));
        }
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        FakeDevice fake = find(bleDevice);
        if (fake != null) {
            fake.notifyCallback = null;
        }
    }

    public void disconnectAllDevice() {
        for (FakeDevice fake : all()) {
            disconnect(fake.bleDevice);
        }
    }

    /** The command byte of a written frame (after 7E AAAA0101), read once 5E7D/5E5D are unescaped; null if no frame. */
    private static String commandOf(byte[] frame) {
        List<Byte> bytes = unescape(frame);
        if (bytes.size() < 6 || bytes.get(0) != 0x7E || bytes.get(1) != (byte) 0xAA || bytes.get(2) != (byte) 0xAA
                || bytes.get(3) != 0x01 || bytes.get(4) != 0x01) {
            return null;
        }
        return String.format("%02X", bytes.get(5));
    }

    /** The data of a written frame (between the command byte and the checksum), unescaped, as uppercase hex. */
    private static String dataOf(byte[] frame) {
        List<Byte> bytes = unescape(frame);
        StringBuilder sb = new StringBuilder();
        for (int i = 6; i < bytes.size() - 2; i++) {
            sb.append(String.format("%02X", bytes.get(i)));
        }
        return sb.toString();
    }

    private static List<Byte> unescape(byte[] frame) {
        List<Byte> bytes = new ArrayList<>();
        for (int i = 0; i < frame.length; i++) {
            if (frame[i] == 0x5E && i + 1 < frame.length && (frame[i + 1] == 0x7D || frame[i + 1] == 0x5D)) {
                bytes.add(frame[i + 1] == 0x7D ? (byte) 0x7E : (byte) 0x5E);
                i++;
            } else {
                bytes.add(frame[i]);
            }
        }
        return bytes;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
