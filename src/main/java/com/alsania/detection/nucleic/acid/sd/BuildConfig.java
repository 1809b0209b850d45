package com.alsania.detection.nucleic.acid.sd;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alsania.detection.nucleic.acid.sd.naats.zaozhuang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev_all_zaozhuang";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "1.9.5";
}
