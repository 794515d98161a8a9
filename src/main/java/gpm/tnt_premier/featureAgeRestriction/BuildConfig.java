package gpm.tnt_premier.featureAgeRestriction;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featureAgeRestriction";
  public static final boolean DEBUG_CONFIG = false;
  public static final String SALT = "SALT_PLACEHOLDER";
  public static final String UMA_BASE_URL = "https://media-api.example/api/";
  public static final String PREMIER_BASE_URL = "https://streaming.example";
  public static final String CONFIG_NAME = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
}
