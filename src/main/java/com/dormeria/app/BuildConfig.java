package com.dormeria.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dormeria.ondemandsoest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ondemandsoest";
  public static final int VERSION_CODE = 439696;
  public static final String VERSION_NAME = "3.23.0";
}
