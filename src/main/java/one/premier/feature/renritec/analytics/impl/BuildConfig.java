package one.premier.feature.renritec.analytics.impl;

/**
 * The module's build constants. LIB_MODULE names the module in its log tag, in the style of the
 * other modules' tags (e.g. "feature-network-info").
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "one.premier.feature.renritec.analytics.impl";
    public static final String BUILD_TYPE = "release";
    public static final String LIB_MODULE = "feature-renritec-analytics";
}
