package vys.com.comentariobiblico;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vys.com.comentariobiblicos";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.6.11";
  public static final int VERSION_CODE = 22;
}
