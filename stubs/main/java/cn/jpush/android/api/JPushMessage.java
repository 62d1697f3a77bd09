/** Stand-in for the JPush Android client's JPushMessage (cn.jpush.android, not served by any registry here). */
package cn.jpush.android.api;

public class JPushMessage {
    @Override
    public String toString() {
        return "JPushMessage{}";
    }
}
