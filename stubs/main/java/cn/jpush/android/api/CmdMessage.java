/** Stand-in for the JPush Android client's CmdMessage (cn.jpush.android, not served by any registry here). */
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + "}";
    }
}
