package one.premier.features.player;

public final class R {
    public static final class dimen {
        public static int uma_back_image_width = 2131167345;

        public static int uma_back_image_width_outer = 2131167346;
    }

    public static final class font {
        public static int roboto_regular = 2131296284;
    }

    public static final class plurals {
        public static int player_stub_days_time_left = 2131886087;
    }

    public static final class string {
        public static int notice_disclaimer = 2132018573;

        public static int pip_control_pause = 2132018698;

        public static int pip_control_play = 2132018699;

        public static int player_added_to_favorites = 2132018710;

        public static int player_advert_disable = 2132018711;

        public static int player_all_channels = 2132018712;

        public static int player_cancel_captions = 2132018714;

        public static int player_deleted_from_favorites = 2132018715;

        public static int player_live = 2132018725;

        public static int player_move_to_downloads = 2132018728;

        public static int player_mss_error_message = 2132018729;

        public static int player_mss_pagination_error_message = 2132018730;

        public static int player_mss_retry_button_title = 2132018731;

        public static int player_mss_season_tab_title = 2132018732;

        public static int player_mss_title = 2132018733;

        public static int player_mss_you_are_watching = 2132018734;

        public static int player_next_captions = 2132018735;

        public static int player_quality_warning_negative_button = 2132018736;

        public static int player_quality_warning_positive_button = 2132018737;

        public static int player_quality_warning_subtitle = 2132018738;

        public static int player_quality_warning_title = 2132018739;

        public static int player_repeat = 2132018741;

        public static int player_settings_back_content_description = 2132018743;

        public static int player_settings_close_content_description = 2132018744;

        public static int player_settings_icon_content_description = 2132018746;

        public static int player_skip_promo = 2132018756;

        public static int player_stub_broadcast_running = 2132018757;

        public static int player_stub_button_back = 2132018758;

        public static int player_stub_button_refresh = 2132018759;

        public static int player_stub_button_try_again = 2132018760;

        public static int player_stub_days_time_left = 2132018761;

        public static int player_stub_fatal_error_code = 2132018762;

        public static int player_stub_fatal_error_subtitle = 2132018763;

        public static int player_stub_fatal_error_subtitle_large = 2132018764;

        public static int player_stub_fatal_error_title = 2132018765;

        public static int player_stub_network_error = 2132018766;

        public static int player_stub_network_error_connected = 2132018767;

        public static int player_stub_video_unavailable_subtitle = 2132018768;

        public static int player_stub_video_unavailable_title = 2132018769;

        public static int player_stub_warning_title = 2132018770;

        public static int player_timeline_text_format = 2132018771;

        public static int player_watch_captions = 2132018772;
    }
}
