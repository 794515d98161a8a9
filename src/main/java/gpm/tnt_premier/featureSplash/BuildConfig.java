package gpm.tnt_premier.featureSplash;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featureSplash";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String VERSION_NAME = "2.129.0";

  public static final String LOGIN_BASE_URL_V1 = "https://app.example";
  public static final String UMA_BASE_URL = "https://app.example/";
  public static final String SALT = "SALT_PLACEHOLDER";
  public static final String PREMIER_API_VERSION = "v1.1.3";


  public static final String HYPER_COMMENTS_URL = "http://c1api.hypercomments.com/1.0/comments/";


  public static final String UMA_CONFIG_BASE_URL = "https://video.example/api/";
  public static final String GPM_UMA_BASE_URL = "https://video.example/api/";
  public static final String GPM_UMA_NEW_BASE_URL = "https://app.example/video-api/";

  public static final String GPM_ANALYTICS_BASE_URL = "https://stats.example/";
  public static final String GPM_ANALYTICS_API_VERSION = "v1/";

  public static final String TRACK_HISTORY_URL = "https://history.video.example/";

  public static final String CDN_HOST = "http://cdn.example/";

  public static final String CONFIG_NAME = "";

  public static final boolean DEBUG_CONFIG = Boolean.parseBoolean("false");
}
