/*
 * OkHttp DNS resolver that resolves names through the system resolver and reorders the results so
 * IPv4 addresses come before all others.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.utils.dialog.LogUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {
    private static final String TAG = ApiDns.class.getName();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        LogUtil.i(TAG, "hostname:" + hostname);
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            // IPv4 addresses first, others after
            List<InetAddress> domain1 = new ArrayList<InetAddress>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                if (inetAddress instanceof Inet4Address) {
                    // Each IPv4 address is inserted at the front, so their relative order is
                    // reversed: A1, B6, A2 becomes A2, A1, B6.
                    domain1.add(0, inetAddress);
                } else {
                    domain1.add(inetAddress);
                }
            }
            return domain1;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }

    public static class IPException extends Exception {
        public IPException(String message) {
            super(message);
        }
    }
}
