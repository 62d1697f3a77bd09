/**
 * Stand-in for FastBle's BleDevice (com.clj.fastble, not served by any registry here): one scanned device,
 * as the app's fork exposes it (mac, deviceName, scanRecord, device).
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final String deviceName;
    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, String deviceName, String mac, byte[] scanRecord) {
        this.device = device;
        this.deviceName = deviceName;
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public String toString() {
        return "BleDevice{deviceName='" + deviceName + "', mac='" + mac + "'}";
    }
}
