package one.premier.features.profile;

public final class R {
    public static final class color {
        public static int profile_options_background_color = 2131101066;

        public static int profile_options_icon_color = 2131101067;

        public static int profile_stub_color = 2131101068;

        public static int profile_stub_selected_color = 2131101069;

        public static int profile_stub_tint_color = 2131101070;
    }

    public static final class drawable {
        public static int add_profile_ic = 2131230871;

        public static int downloads_profile_ic = 2131231099;

        public static int edit_profiles_ic = 2131231100;

        public static int favorites_profile_ic = 2131231200;

        public static int help_profile_ic = 2131231239;

        public static int history_profile_ic = 2131231240;

        public static int item_select_profile_ic = 2131231983;

        public static int logout_profile_ic = 2131231998;

        public static int notification_profile_ic = 2131232264;

        public static int promocode_profile_ic = 2131232320;

        public static int restore_subs_profile_ic = 2131232366;

        public static int settings_profile_ic = 2131232376;

        public static int subscriptions_profile_ic = 2131232483;

        public static int tv_connect_profile_ic = 2131232502;
    }
}
