package com.cyvidex.ne.new_project_demo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cyvidex.mss";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "mss";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.3";
  public static final boolean LOG_DEBUG = false;
  public static final String SERVER_URL = "https://api.example";
}
