package com.quadanix.MobBattleModMCPE;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadanix.MobBattleModMCPE";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1129;
  public static final String VERSION_NAME = "v.1.1.29";
}
