package one.premier.features.downloads.ui_handheld.download_manager;

public final class R {
    public static final class dimen {
        public static int downloads_renritec_track_button_margin = 2131165645;
    }

    public static final class id {
        public static int download_button = 2131362296;
        public static int quality_for_all_downloads_switcher = 2131363022;
        public static int selectQualityDialogRootView = 2131363117;
        public static int storage_info_text = 2131363456;
        public static int storage_info_view = 2131363457;
        public static int track_selector = 2131363570;
    }

    public static final class layout {
        public static int dialog_download_track_selector = 2131558516;
    }

    public static final class string {
        public static int downloads_devices_settings_many_devices = 2132017835;
        public static int downloads_devices_settings_no_devices = 2132017836;
        public static int downloads_devices_settings_no_devices_placeholder = 2132017837;
        public static int downloads_devices_settings_screen_title = 2132017838;
        public static int downloads_devices_swipe_delete = 2132017839;
        public static int downloads_renritec_allow_use_mobile_data_button_title = 2132017866;
        public static int downloads_renritec_content_not_enough_space = 2132017867;
        public static int downloads_renritec_data_not_available = 2132017868;
        public static int downloads_renritec_exception_device_limit_exhausted = 2132017869;
        public static int downloads_renritec_exception_not_allow_use_mobile_data = 2132017870;
        public static int downloads_renritec_free_space_button_title = 2132017875;
        public static int downloads_renritec_manage_device_list_button_title = 2132017876;
        public static int downloads_renritec_quality_description = 2132017877;
        public static int downloads_renritec_quality_hint = 2132017878;
        public static int downloads_renritec_quality_title_high = 2132017879;
        public static int downloads_renritec_quality_title_highest = 2132017880;
        public static int downloads_renritec_quality_title_low = 2132017881;
        public static int downloads_renritec_quality_title_medium = 2132017882;
        public static int downloads_renritec_quality_use_for_all_downloads = 2132017883;
        public static int downloads_renritec_select_track_button_title = 2132017884;
        public static int downloads_renritec_storage_status = 2132017885;
        public static int downloads_renritec_track_not_selected = 2132017890;
        public static int downloads_renritec_track_select_description = 2132017891;
        public static int downloads_renritec_track_select_screen_title = 2132017892;
    }

    public static final class style {
        public static int TextItemRegularTitleLight = 2132083886;
    }
}
