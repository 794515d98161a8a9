package one.premier.features.downloads.ui_handheld.shared;

public final class R {
    public static final class bool {
        public static int orientation_portrait = 2131034124;
    }

    public static final class string {
        public static int cc_download_button_title_completed = 2132017695;
        public static int cc_download_button_title_error = 2132017696;
        public static int cc_download_button_title_error_no_network = 2132017697;
        public static int cc_download_button_title_error_not_enough_storage = 2132017698;
        public static int cc_download_button_title_error_video_unavailable = 2132017699;
        public static int cc_download_button_title_in_progress = 2132017700;
        public static int cc_download_button_title_not_downloaded = 2132017701;
        public static int cc_download_button_title_open_downloads = 2132017702;
        public static int cc_download_button_title_paused = 2132017703;
        public static int cc_download_button_title_queued = 2132017704;
        public static int download_quality_warning = 2132017833;
        public static int downloads_quality_hint = 2132017854;
        public static int downloads_quality_settings_description = 2132017855;
        public static int downloads_quality_settings_item_use_for_all_downloads = 2132017856;
        public static int downloads_quality_settings_screen_title = 2132017857;
        public static int downloads_quality_settings_variant_1080p = 2132017858;
        public static int downloads_quality_settings_variant_1080p_v2 = 2132017859;
        public static int downloads_quality_settings_variant_360p = 2132017860;
        public static int downloads_quality_settings_variant_360p_v2 = 2132017861;
        public static int downloads_quality_settings_variant_480p = 2132017862;
        public static int downloads_quality_settings_variant_480p_v2 = 2132017863;
        public static int downloads_quality_settings_variant_720p = 2132017864;
        public static int downloads_quality_settings_variant_720p_v2 = 2132017865;
        public static int error = 2132017930;
        public static int error_payment = 2132017988;
        public static int error_restriction_download_on_mobile = 2132017990;
        public static int error_restriction_play_on_mobile = 2132017991;
        public static int film_exclusive_default = 2132018113;
        public static int film_exclusive_season_episode = 2132018114;
        public static int film_trailer_default = 2132018117;
        public static int film_trailer_season = 2132018118;
        public static int loading_error = 2132018288;
    }
}
