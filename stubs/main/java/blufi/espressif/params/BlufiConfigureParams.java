/**
 * Stand-in for Espressif BluFi's BlufiConfigureParams (blufi.espressif.params, lib-blufi-android, not served by any
 * registry here): op mode and station SSID/password sent by BlufiClient.configure.
 */
package blufi.espressif.params;

import java.nio.charset.StandardCharsets;

/**
 * Holds only the op mode and the station SSID bytes and password, while BluFi's own class also
 * carries soft-AP settings.
 */
public class BlufiConfigureParams {
    private int opMode;
    private byte[] staSSIDBytes;
    private String staPassword;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public byte[] getStaSSIDBytes() {
        return staSSIDBytes;
    }

    public void setStaSSIDBytes(byte[] staSSIDBytes) {
        this.staSSIDBytes = staSSIDBytes;
    }

    public String getStaPassword() {
        return staPassword;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }

    @Override
    public String toString() {
        return "BlufiConfigureParams{opMode=" + opMode
                + ", staSSID=" + (staSSIDBytes == null ? null : new String(staSSIDBytes, StandardCharsets.UTF_8))
                + ", staPassword=" + staPassword + "}";
    }
}
