package gpm.tnt_premier.features.deeplink.impl;

public final class R {

    public static final class layout {
        public static int deeplink_resolve_activity_layout = 2131558493;
    }

    public static final class string {
        public static int app_host_deeplink = 2132017264;
        public static int app_host_web = 2132017265;
        public static int app_scheme_deeplink = 2132017268;
        public static int app_scheme_http = 2132017269;
        public static int app_scheme_https = 2132017270;
        public static int change_profile_dialog_title_new = 2132017710;
        public static int create_profile_limit_reached_dialog_to_main_btn = 2132017759;
        public static int create_profile_need_to_change_dialog_title = 2132017760;
        public static int create_profile_profile_limit_reached_dialog_description = 2132017761;
        public static int create_profile_profile_limit_reached_dialog_title = 2132017762;
        public static int deeplink_launcher_not_found = 2132017802;
    }
}
