/** Stand-in for BleLib's Options (cn.com.heaton.blelibrary, Android-BLE, not served by any registry here): a settings holder. */
package cn.com.heaton.blelibrary.ble;

import android.content.Context;

import java.util.UUID;

public class Options {
    public boolean logBleEnable;
    public boolean throwBleException;
    public boolean autoConnect;
    public boolean ignoreRepeat;
    public long connectTimeout;
    public long scanPeriod;
    public int maxConnectNum;
    public UUID uuidService;
    public UUID uuidWriteCha;
    public UUID uuidNotifyCha;
    public Context context;

    public Options setLogBleEnable(boolean logBleEnable) {
        this.logBleEnable = logBleEnable;
        return this;
    }

    public Options setThrowBleException(boolean throwBleException) {
        this.throwBleException = throwBleException;
        return this;
    }

    public Options setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
        return this;
    }

    public Options setIgnoreRepeat(boolean ignoreRepeat) {
        this.ignoreRepeat = ignoreRepeat;
        return this;
    }

    public Options setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public Options setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
        return this;
    }

    public Options setMaxConnectNum(int maxConnectNum) {
        this.maxConnectNum = maxConnectNum;
        return this;
    }

    public Options setUuidService(UUID uuidService) {
        this.uuidService = uuidService;
        return this;
    }

    public Options setUuidWriteCha(UUID uuidWriteCha) {
        this.uuidWriteCha = uuidWriteCha;
        return this;
    }

    public Options setUuidNotifyCha(UUID uuidNotifyCha) {
        this.uuidNotifyCha = uuidNotifyCha;
        return this;
    }

    /** Keeps these options (Ble.options() returns them) and reports success. */
    public void create(Context context, Ble.InitCallback callback) {
        this.context = context.getApplicationContext();
        // Always reports success at once and starts no Bluetooth work, unlike BleLib, whose create
        // initialises the library and can report failed when BLE is unsupported.
        callback.success();
    }
}
