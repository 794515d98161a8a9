package gpm.tnt_premier.featurePlayback;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean DEBUG_CONFIG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featurePlayback";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String GPM_ANALYTICS_BASE_URL = "https://tracking.media-group.example/";
  public static final String GPM_ANALYTICS_API_VERSION = "v1/";
  public static final String CDN_HOST = "http://iam.gcdn.co/";
  public static final String PREMIER_API_VERSION = "v1.1.3";
  public static final String GPM_UMA_NEW_BASE_URL = "https://streaming.example/platform-api/";
  public static final String LOGIN_BASE_URL_V1 = "https://streaming.example";
  public static final String GPM_UMA_BASE_URL = "https://video-platform.example/api/";
  public static final String UMA_BASE_URL = "https://streaming.example/";
  public static final String TRACK_HISTORY_URL = "https://history.video-platform.example/";
  public static final String HYPER_COMMENTS_URL = "http://c1api.hypercomments.com/1.0/comments/";
  public static final String SALT = "SALT_PLACEHOLDER";
  public static final String CONFIG_NAME = "";
  public static final String UMA_CONFIG_BASE_URL = "https://video-platform.example/api/";
}
