package io.evdadex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.evdadex.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.11.0";
}
