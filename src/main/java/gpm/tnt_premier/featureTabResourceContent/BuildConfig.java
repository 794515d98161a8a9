package gpm.tnt_premier.featureTabResourceContent;

/**
 * Автоматически генерируемый класс с полями, отличными для каждой сборки
 */
final public class BuildConfig {

    final public static boolean DEBUG = false;
    final public static String CONFIG_NAME = "";

    public final static boolean DEBUG_CONFIG = false;

    public final static String SALT = "premier.one";

    public static final String PREMIER_BASE_URL = "https://premier.one";
    public static final String UMA_BASE_URL = "https://uma.media/api/";



    public static final String LIBRARY_PACKAGE_NAME = "gpm.tnt_premier.featureTabResourceContent";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
}
