/** Stand-in for the JPush Android client's CustomMessage (cn.jpush.android, not served by any registry here). */
package cn.jpush.android.api;

public class CustomMessage {
    @Override
    public String toString() {
        return "CustomMessage{}";
    }
}
