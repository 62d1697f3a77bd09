/**
 * Stand-in for the JPush Android client's JPushInterface (cn.jpush.android, not served by any registry here).
 * No push service is reached: setAlias/deleteAlias only record the alias, which getAlias() returns.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set and not deleted since, or null. */
    public static String getAlias() {
        return alias;
    }
}
