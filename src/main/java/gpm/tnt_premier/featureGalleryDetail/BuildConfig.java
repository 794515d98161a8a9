package gpm.tnt_premier.featureGalleryDetail;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String CONFIG_NAME = "";
  public static final boolean DEBUG_CONFIG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String PREMIER_BASE_URL = "https://premier.one";
  public static final String UMA_BASE_URL = "https://uma.media/api/";
  public static final String SALT = "premier.one";

  public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featureGalleryDetail";
}
