package gpm.tnt_premier.featureTvDetail;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featureTvDetail";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final String CONFIG_NAME = "";
    public static final String SALT = "<SALT>";
    public static final String GPM_UMA_BASE_URL = "https://platform.example/api/";
    public static final String GPM_UMA_NEW_BASE_URL = "https://service.example/platform-api/";
    public static final String GPM_ANALYTICS_BASE_URL = "https://stats.example/";
    public static final String GPM_ANALYTICS_API_VERSION = "v1/";
    public static final String PREMIER_API_VERSION = "v1.1.3";
    public static final String UMA_BASE_URL = "https://service.example/";
    public static final String HYPER_COMMENTS_URL = "http://c1api.hypercomments.com/1.0/comments/";
    public static final String TRACK_HISTORY_URL = "https://feed.platform.example/";
    public static final String UMA_CONFIG_BASE_URL = "https://platform.example/api/";
    public static final String LOGIN_BASE_URL_V1 = "https://service.example";
    public static final String CDN_HOST = "http://iam.gcdn.co/";
    public static final boolean DEBUG_CONFIG = false;
}
