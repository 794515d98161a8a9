package one.premier.features.onboarding.handheld;

public final class R {
    public static final class id {
        public static int accept = 2131361814;
        public static int check_box = 2131391326;
        public static int close = 2131362139;
        public static int decline = 2131423711;
        public static int dialog_layout = 2131391327;
        public static int image = 2131362555;
        public static int image_logo = 2131391328;
        public static int onboard_text = 2131362870;
        public static int onboard_title = 2131362871;
    }

    public static final class layout {
        public static int fragment_kids_onboard = 2131558680;
        public static int fragment_onboard = 2131558681;
    }
}
