package gpm.tnt_premier;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean ANDROID_TEST_RUNNING = false;
}
