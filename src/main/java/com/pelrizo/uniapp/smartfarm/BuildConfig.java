package com.pelrizo.uniapp.smartfarm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelrizo.uniapp.smartfarm";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_APP_KEY";
  public static final int VERSION_CODE = 137;
  public static final String VERSION_NAME = "1.0.37";
}
