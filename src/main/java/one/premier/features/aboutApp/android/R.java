package one.premier.features.aboutApp.android;

public final class R {
    public static final class string {
        public static int about_app_disable = 2132017180;
        public static int about_app_ethernet = 2132017181;
        public static int about_app_mobile = 2132017183;
        public static int about_app_unknown = 2132017188;
        public static int about_app_wifi = 2132017191;
    }
}
