/*
 * Holds the HTTP host, read from a system property with the build host as fallback, and that host
 * with the fixed "getway/" segment appended; both are fixed when the class loads.
 */
package com.lk.baselibrary.base;

import com.lk.baselibrary.BuildConfig;

public class BaseUrl {
    private static String url = System.getProperty("mianchong.http.host", BuildConfig.HTTP_HOST)
           ;
    private static String base = "getway/";
    private static String baseUrl= url+base;

    public static String getUrl(){
        return url;
    }
    public static String getBaseUrl(){
        return baseUrl;
    }

}
