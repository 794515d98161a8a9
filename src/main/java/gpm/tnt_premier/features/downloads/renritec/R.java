package gpm.tnt_premier.features.downloads.renritec;

public final class R {
    public static final class id {
        public static int download_button = 2131362296;
        public static int panelNoItems = 2131423273;
        public static int processing_view = 2131362995;
        public static int quality_for_all_downloads_switcher = 2131363022;
        public static int recyclerView = 2131363038;
        public static int root_view = 2131423274;
        public static int scrollView = 2131423254;
        public static int storage_info_text = 2131363456;
        public static int storage_info_view = 2131363457;
        public static int toolbar = 2131363551;
        public static int track_selector = 2131363570;
        public static int tvEmpty = 2131363591;
        public static int tvTitle = 2131363606;
    }

    public static final class layout {
        public static int downloads_renritec_fragment_devices = 2131619864;
        public static int downloads_renritec_fragment_track_select = 2131619865;
        public static int downloads_renritec_item_device = 2131619866;
    }

    public static final class string {
        public static int downloads_renritec_allow_use_mobile_data_button_title = 2132017866;
        public static int downloads_renritec_content_not_enough_space = 2132017867;
        public static int downloads_renritec_devices_settings_many_devices = 2132078630;
        public static int downloads_renritec_devices_settings_no_devices = 2132078631;
        public static int downloads_renritec_exception_device_limit_exhausted = 2132017869;
        public static int downloads_renritec_exception_not_allow_use_mobile_data = 2132017870;
        public static int downloads_renritec_film_exclusive_default = 2132017871;
        public static int downloads_renritec_film_exclusive_season_episode = 2132017872;
        public static int downloads_renritec_film_trailer_default = 2132017873;
        public static int downloads_renritec_film_trailer_season = 2132017874;
        public static int downloads_renritec_free_space_button_title = 2132017875;
        public static int downloads_renritec_manage_device_list_button_title = 2132017876;
        public static int downloads_renritec_quality_title_high = 2132017879;
        public static int downloads_renritec_quality_title_highest = 2132017880;
        public static int downloads_renritec_quality_title_low = 2132017881;
        public static int downloads_renritec_quality_title_medium = 2132017882;
        public static int downloads_renritec_storage_status = 2132017885;
        public static int downloads_renritec_track_not_selected = 2132017890;
        public static int exo_download_notification_channel_name = 2132078632;
        public static int film_details_list_delimiter = 2132018104;
        public static int film_details_years = 2132018109;
        public static int film_episode = 2132018112;
        public static int film_season = 2132018115;
        public static int film_season_episode = 2132018116;
    }
}
