package gpm.tnt_premier.featureRestoreSubscriptions;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featureRestoreSubscriptions";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String SALT = "SALT_PLACEHOLDER";
  public static final String PREMIER_BASE_URL = "https://streaming.example";
  public static final String UMA_BASE_URL = "https://video-platform.example/api/";
  public static final String FLAVOR = "prod";
  public static final String CONFIG_NAME = "";
  public static final boolean DEBUG_CONFIG = false;
}
