package gpm.tnt_premier.featureSplash;

public final class R {
    public static final class color {
        public static int color_window_background = 2131099970;
        public static int splash_status_bar = 2131101211;
    }

    public static final class id {
        public static int processingView = 2131362994;
    }

    public static final class layout {
        public static int activity_splash = 2131558451;
    }

    public static final class string {
        public static int error_user_not_authorized = 2132074586;
    }
}
