package one.premier.ui.about.handheld.impl;

public final class R {
    public static final class dimen {
        public static int premier_button_min_height = 2131166808;
    }

    public static final class string {
        public static int about_app_device = 2132017179;
        public static int about_app_ip = 2132017182;
        public static int about_app_os_version = 2132017184;
        public static int about_app_pass_media_id = 2132017185;
        public static int about_app_profile = 2132017186;
        public static int about_app_root = 2132017187;
        public static int about_app_user = 2132017189;
        public static int about_app_version = 2132017190;
        public static int about_screen_copy_info = 2132017194;
        public static int about_screen_title = 2132017196;
        public static int caption_setting_app_version = 2132017637;
        public static int caption_setting_build_label = 2132017638;
        public static int toast_copied = 2132019226;
        public static int toast_info_copied = 2132019227;
    }
}
