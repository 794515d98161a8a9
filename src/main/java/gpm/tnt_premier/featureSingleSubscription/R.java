package gpm.tnt_premier.featureSingleSubscription;

public final class R {
    public static final class color {
        public static int color_primary = 2131099929;
    }

    public static final class drawable {
        public static int ic_ads_disabled = 2131288072;
        public static int ic_family_group = 2131288073;
        public static int ic_phone_tablet = 2131288074;
        public static int ic_play_loading = 2131288075;
        public static int ic_play_star = 2131288076;
    }

    public static final class id {
        public static int descrImg = 2131419333;
        public static int vDescription = 2131419151;
    }

    public static final class layout {
        public static int fragment_single_subscription = 2131615841;
        public static int item_subscription_desc = 2131615842;
    }

    public static final class string {
        public static int dialog_min_version_check_btn = 2132074582;
        public static int dialog_min_version_check_title = 2132074583;
        public static int err_check_auth_header_text = 2132074584;
        public static int error = 2132017930;
        public static int free_label = 2132018129;
        public static int ok = 2132018592;
        public static int payment_subscription_success = 2132018613;
        public static int retry_btn = 2132074585;
    }
}
