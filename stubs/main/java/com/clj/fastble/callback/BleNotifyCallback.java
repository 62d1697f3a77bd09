/**
 * Stand-in for FastBle's BleNotifyCallback (com.clj.fastble, not served by any registry here). As in the app's fork,
 * a notification arrives as an uppercase hex string without spaces (upstream passes byte[]).
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(String data);
}
