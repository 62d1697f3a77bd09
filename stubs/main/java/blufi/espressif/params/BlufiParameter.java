/**
 * Stand-in for Espressif BluFi's BlufiParameter (blufi.espressif.params, lib-blufi-android, not served by any
 * registry here): the op mode the app sends.
 */
package blufi.espressif.params;

public final class BlufiParameter {
    /** Station mode: the device joins the given Wi-Fi. */
    public static final int OP_MODE_STA = 1;

    private BlufiParameter() {
    }
}
