package com.cyberia.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aoyou.game220704";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "seven_gameNew";
  public static final int VERSION_CODE = 161;
  public static final String VERSION_NAME = "V3.9.6";
}
