package com.zalmerio.zero2hero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalmerio.communist";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "commi";
  public static final long VERSION_CODE = 6499L;
  public static final String VERSION_NAME = "1.8.4";
  public static final boolean FB_EVENT_TEST = false;
  public static final boolean DEBUG_SERVER = false;
  public static final boolean QA_BUILD = false;
}
