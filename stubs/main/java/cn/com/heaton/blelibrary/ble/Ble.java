/**
 * Stand-in for BleLib's Ble (cn.com.heaton.blelibrary, Android-BLE, not served by any registry here). The app only
 * configures it in MyApplication.initBle and uses it nowhere else.
 */
package cn.com.heaton.blelibrary.ble;

public final class Ble {
    private static final Options OPTIONS = new Options();

    private Ble() {
    }

    public static Options options() {
        return OPTIONS;
    }

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }
}
