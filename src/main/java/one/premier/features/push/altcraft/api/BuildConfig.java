package one.premier.features.push.altcraft.api;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "one.premier.features.push.altcraft.api";
  public static final String BUILD_TYPE = "release";
  public static final String PUSH_ENGINE = "firebase";
}
