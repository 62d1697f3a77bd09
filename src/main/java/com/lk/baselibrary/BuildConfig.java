package com.lk.baselibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.lk.baselibrary";
  public static final String BUILD_TYPE = "release";
  public static final String HTTP_HOST = "https://app-host.example/";
  public static final String HOSTNAME = "api-host.example/api";
  public static final String WEBSOCKET_HOST = "ws://app-host.example/";
}
