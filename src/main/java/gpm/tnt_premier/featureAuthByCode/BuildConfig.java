package gpm.tnt_premier.featureAuthByCode;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featureAuthByCode";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String PREMIER_BASE_URL = "https://media-site.example";
  public static final String UMA_BASE_URL = "https://video-api.example/api/";
  public static final boolean DEBUG_CONFIG = Boolean.parseBoolean("false");
  public static final String SALT = "SALT_PLACEHOLDER";
  public static final String CONFIG_NAME = "";
}
