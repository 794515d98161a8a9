package gpm.tnt_premier.featureSettings;

public final class R {
    public static final class color {
        public static int color_primary = 2131099929;
    }

    public static final class id {
        public static int appBar = 2131419136;
        public static int btnCopyInfo = 2131419298;
        public static int fragmentContainer = 2131423238;
        public static int infoLayoutCL = 2131419299;
        public static int processingView = 2131362994;
        public static int ivFinch = 2131419300;
        public static int recyclerView = 2131363038;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
        public static int tvCopyright = 2131419301;
        public static int tvDevice = 2131419302;
        public static int tvLabel = 2131419303;
        public static int tvMediaId = 2131419304;
        public static int tvProfile = 2131419305;
        public static int tvUser = 2131419306;
        public static int tvVersion = 2131419307;
        public static int webScrollView = 2131420928;
        public static int webView = 2131363666;
    }

    public static final class layout {
        public static int activity_settings = 2131615838;
        public static int fragment_about = 2131615839;
        public static int fragment_help = 2131615840;
        public static int fragment_settings = 2131617536;
        public static int fragment_web_link = 2131617537;
    }

    public static final class string {
        public static int about_screen_device = 2132074575;
        public static int about_screen_media_id = 2132074576;
        public static int about_screen_profile = 2132017195;
        public static int about_screen_user = 2132074577;
        public static int caption_setting_app_version = 2132017637;
        public static int caption_setting_build_label = 2132017638;
        public static int help_item_faq = 2132018255;
        public static int help_item_feedback = 2132018256;
        public static int loading_error = 2132018288;
        public static int loading_retry = 2132018289;
        public static int settings_item_about = 2132018936;
        public static int settings_item_agreement = 2132018937;
        public static int settings_item_downloads = 2132074578;
        public static int settings_show_service_info = 2132074579;
        public static int settings_traffic_usage = 2132074580;
        public static int settings_watch_on_mobile_data = 2132074581;
    }

    public static final class style {
        public static int TextInfoRegularDark = 2132140035;
        public static int TextInfoRegularLight = 2132140036;
    }
}
