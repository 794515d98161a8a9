package tech.galvatix.player;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "tech.galvatix.player";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "leanback";
  public static final String VERSION_NAME = "4.25.34";
  public static final String PROD_API_ROOT = "https://api.example";
  public static final String TEST_API_ROOT = "https://preprod.example";
  public static final String ERROR_LOG_URL = "https://errorlog.example/errors";
  public static final String TEST_API_COOKIE = "TEST_API_COOKIE_PLACEHOLDER";
  public static final long STREAMS_REQUEST_DELAY_MIN = 5L;
  public static final int PLAYBACK_STATUS_RANDOM_LIMIT_SEC = 59;
  public static final int MIN_TEST_API_VERSION = 24;
}
