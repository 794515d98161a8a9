package gpm.tnt_premier.feature.analytics;

public final class R {

    public static final class string {
        public static int api_device_type = 2132017257;
        public static int appmetrica_key = 2132017272;
        public static int apps_flyer_dev_key = 2132017273;
        public static int touch_point = 2132019235;
    }
}
