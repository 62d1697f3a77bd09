/** Stand-in for BleLib's UuidUtils (cn.com.heaton.blelibrary, Android-BLE, not served by any registry here). */
package cn.com.heaton.blelibrary.ble.utils;

public final class UuidUtils {
    private UuidUtils() {
    }

    /** A 16-bit UUID ("fff0") in the Bluetooth base UUID: 0000fff0-0000-1000-8000-00805f9b34fb. */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16 + "-0000-1000-8000-00805f9b34fb";
    }
}
