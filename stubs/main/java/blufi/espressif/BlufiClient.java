/**
 * Stand-in for Espressif BluFi's BlufiClient (blufi.espressif, lib-blufi-android, not served by any registry here):
 * Wi-Fi provisioning of an ESP32 device over BLE. No radio is driven and nothing is sent: the devices that answer and
 * how they take a configuration are set up by whoever runs the app (a test or a run) through addDevice and
 * clearDevices; none exist by default. Every callback is posted on the main Looper.
 * connect() reports onConnectionStateChange(GATT_SUCCESS, STATE_CONNECTED), onServicesDiscovered and onMtuChanged(MTU)
 * to the gatt callback for an added device, and onConnectionStateChange(GATT_FAILURE, STATE_DISCONNECTED) for any
 * other. configure() records the SSID and password on the device and reports its configure status to
 * BlufiCallback#onPostConfigureParams.
 */
package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import blufi.espressif.params.BlufiConfigureParams;

public class BlufiClient {
    /** The MTU that connect() reports as negotiated. */
    public static final int MTU = 512;

    private static final Map<String, FakeDevice> DEVICES = new LinkedHashMap<>();

    /** A device that accepts a BluFi connection, with the configuration it was sent and the status it answers. */
    public static final class FakeDevice {
        private volatile int configureStatus = BlufiCallback.STATUS_SUCCESS;
        private volatile int configureCount;
        private volatile int opMode = -1;
        private volatile String ssid;
        private volatile String password;

        /** Sets the status reported for a configure (BlufiCallback.STATUS_SUCCESS by default). */
        public FakeDevice setConfigureStatus(int status) {
            configureStatus = status;
            return this;
        }

        /** How many configurations the device received. */
        public int getConfigureCount() {
            return configureCount;
        }

        /** The op mode of the last configuration, -1 if none. */
        public int getOpMode() {
            return opMode;
        }

        /** The station SSID of the last configuration (UTF-8), null if none. */
        public String getSsid() {
            return ssid;
        }

        /** The station password of the last configuration, null if none. */
        public String getPassword() {
            return password;
        }
    }

    /** Adds a device that accepts connections; mac in the form "AA:BB:CC:DD:EE:FF". */
    public static FakeDevice addDevice(String mac) {
        FakeDevice fake = new FakeDevice();
        synchronized (DEVICES) {
            DEVICES.put(mac.toUpperCase(Locale.ROOT), fake);
        }
        return fake;
    }

    /** Removes every device. */
    public static void clearDevices() {
        synchronized (DEVICES) {
            DEVICES.clear();
        }
    }

    private final Context context;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile BluetoothGattCallback gattCallback;
    private volatile BlufiCallback blufiCallback;
    private volatile BluetoothGatt gatt;
    private volatile boolean connected;

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        gattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    private FakeDevice find() {
        synchronized (DEVICES) {
            return device == null ? null : DEVICES.get(device.getAddress().toUpperCase(Locale.ROOT));
        }
    }

    public void connect() {
        final FakeDevice fake = find();
        handler.post(() -> {
            BluetoothGattCallback callback = gattCallback;
            if (fake == null) {
                if (callback != null) {
                    callback.onConnectionStateChange(null, BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
                }
                return;
            }
            // Under Robolectric connectGatt hands back a shadow BluetoothGatt without touching a radio.
            gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            });
            connected = true;
            if (callback != null) {
                callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
                callback.onMtuChanged(gatt, MTU, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    public void configure(final BlufiConfigureParams params) {
        final FakeDevice fake = find();
        if (fake == null || !connected) {
            return;
        }
        fake.opMode = params.getOpMode();
        byte[] ssidBytes = params.getStaSSIDBytes();
        fake.ssid = ssidBytes == null ? null : new String(ssidBytes, StandardCharsets.UTF_8);
        fake.password = params.getStaPassword();
        fake.configureCount++;
        final int status = fake.configureStatus;
        handler.post(() -> {
            BlufiCallback callback = blufiCallback;
            if (callback != null) {
                callback.onPostConfigureParams(this, status);
            }
        });
    }

    /** Drops the connection; the callbacks hear nothing more. */
    public void close() {
        connected = false;
        gattCallback = null;
        blufiCallback = null;
        BluetoothGatt g = gatt;
        gatt = null;
        if (g != null) {
            g.close();
        }
    }
}
