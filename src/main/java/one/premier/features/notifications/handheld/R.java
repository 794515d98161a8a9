package one.premier.features.notifications.handheld;

public final class R {
    public static final class color {
        public static int white = 2131101300;
    }

    public static final class dimen {
        public static int notification_description_padding_bottom = 2131166745;

        public static int notification_padding_bottom = 2131166753;

        public static int notification_padding_end = 2131166754;

        public static int notification_padding_start = 2131166755;

        public static int notification_padding_top = 2131166756;

        public static int notification_title_width = 2131166762;
    }

    public static final class drawable {
        public static int space_divider = 2131232406;
    }

    public static final class id {
        public static int buttons = 2131391308;
        public static int close = 2131362139;
        public static int description = 2131362227;
        public static int icon = 2131362541;
        public static int title = 2131363535;
    }

    public static final class layout {
        public static int notification_dialog = 2131558678;
    }

    public static final class string {
        public static int success_change_email = 2132019191;
    }
}
