/**
 * Stand-in for Espressif BluFi's BlufiCallback (blufi.espressif, lib-blufi-android, not served by any registry here):
 * the BluFi events the app listens to; see BlufiClient.
 */
package blufi.espressif;

public abstract class BlufiCallback {
    public static final int STATUS_SUCCESS = 0;

    /** Called once the configuration was sent to the device (status STATUS_SUCCESS) or could not be (any other). */
    public void onPostConfigureParams(BlufiClient client, int status) {
    }
}
