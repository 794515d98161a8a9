package one.premier.core.config.impl;

public final class BuildConfig {
    public static final String VALVORO_VLIGHT_KEY = "Vlight - eyJyZXN1bHQiOnsidmxiZWF0IjoiaHR0cHM6XC9cL2JlYXQudml0cmluYWJlYXQucnVcL2RvbVwvYmVhdF9kb21fYW5kcm9pZF90dl9zZGsuanNvbj9vc19uYW1lX2FuZF92ZXJzaW9uPXt7T1NfTkFNRV9BTkRfVkVSU0lPTn19JmJyb3dzZXJfbmFtZV9hbmRfdmVyc2lvbj17e0JST1dTRVJfTkFNRV9BTkRfVkVSU0lPTn19JnN0cmVhbWluZ19zZXJ2aWNlX3BhZ2VfdXJsPXt7U1RSRUFNSU5HX1NFUlZJQ0VfUEFHRV9VUkx9fSZzdHJlYW1pbmdfc2VydmljZV9hcHBfaWQ9e3tTVFJFQU1JTkdfU0VSVklDRV9BUFBfSUR9fSIsInZsdW5iZWF0IjoiaHR0cHM6XC9cL3BsYXllci5tZWRpYXZpdHJpbmEucnVcL3ZsdW5iZWF0In19";
    public static final Boolean IS_DEV_BUILD = Boolean.FALSE;
    public static final Boolean IS_LOG_ENABLE = IS_DEV_BUILD;
    public static final Boolean IS_TV_BUILD = IS_LOG_ENABLE;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "one.premier.core.config.impl";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prodHandheld";
    public static final String PLATFORM = "Android";
    public static final String FLAVOR_platform = "handheld";
    public static final String FLAVOR_config = "prod";
}
