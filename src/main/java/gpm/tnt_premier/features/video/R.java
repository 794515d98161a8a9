package gpm.tnt_premier.features.video;

public final class R {

    public static final class array {
        public static int season_plurals = 2130903059;
    }

    public static final class attr {
        public static int colorStateDisabled = 2130969032;
    }

    public static final class bool {
        public static int gms_billing_enabled = 2131034120;
    }

    public static final class dimen {
        public static int card_select_scale_factor = 2131165375;
        public static int thematic_title_margin_start = 2131167280;
        public static int thematic_title_no_logo_margin_start = 2131167281;
    }

    public static final class id {
        public static int age_label = 2131423706;
        public static int first_name_view = 2131421700;
        public static int imageView = 2131362558;
        public static int last_name_view = 2131421701;
        public static int original_name_view = 2131421702;
        public static int type_view = 2131421703;
        public static int genre = 2131421633;
        public static int image = 2131362555;
        public static int notification = 2131362851;
        public static int rating = 2131421632;
        public static int title = 2131363535;
        public static int duration_view = 2131423360;
        public static int freemium_label_view = 2131423361;
        public static int poster_view = 2131423359;
        public static int progress_bar = 2131363008;
        public static int title_view = 2131363684;
        public static int contry = 2131362198;
        public static int premier_rating_tv = 2131362985;
        public static int progress = 2131363005;
        public static int rating_imdb_tv = 2131363027;
        public static int rating_kinopoisk_tv = 2131363028;
        public static int retry_btn = 2131363045;
        public static int tvDuration = 2131363590;
        public static int tvGenreMeta = 2131363593;
        public static int tvYearMeta = 2131363608;
        public static int subtitle = 2131363468;
        public static int time = 2131423715;
        public static int expandable_text = 2131415552;
        public static int accept = 2131361814;
        public static int advantages_container = 2131423600;
        public static int content = 2131362174;
        public static int description = 2131362227;
    }

    public static final class integer {
        public static int card_select_scale_duration = 2131427335;
    }

    public static final class layout {
        public static int item_guest_block_advantage = 2131612160;
    }

    public static final class string {
        public static int action_trailer_btn_title = 2132017208;
        public static int allow = 2132017242;
        public static int alternative_billing_text = 2132017244;
        public static int caption_content_button_bookmark = 2132017593;
        public static int caption_content_button_bookmark_add = 2132017594;
        public static int caption_content_button_bookmark_remove = 2132017595;
        public static int caption_content_button_bookmarked = 2132017596;
        public static int caption_content_button_more_actions = 2132017597;
        public static int caption_content_change_profile = 2132017599;
        public static int caption_content_close = 2132017600;
        public static int caption_content_play = 2132017601;
        public static int caption_content_play_broadcast = 2132017602;
        public static int caption_content_play_concert = 2132017603;
        public static int caption_content_play_live_broadcast = 2132017604;
        public static int caption_content_play_movie = 2132017605;
        public static int caption_content_play_series = 2132017607;
        public static int caption_content_play_show = 2132017608;
        public static int caption_content_play_trailer = 2132017610;
        public static int caption_content_roles = 2132017612;
        public static int caption_content_subscribe_film = 2132017613;
        public static int caption_content_subscribe_series = 2132017614;
        public static int caption_content_subscribe_show = 2132017615;
        public static int caption_content_unsubscribe_film = 2132017616;
        public static int caption_content_unsubscribe_series = 2132017617;
        public static int caption_content_unsubscribe_show = 2132017618;
        public static int collection_description_title = 2132017721;
        public static int continue_watch_duration = 2132017751;
        public static int continue_watch_duration_hours = 2132017752;
        public static int detail_seasons_title = 2132017815;
        public static int duration = 2132017906;
        public static int duration_min = 2132017907;
        public static int duration_sec = 2132017908;
        public static int error_content_is_empty = 2132017958;
        public static int film_description_title = 2132018091;
        public static int film_details_age_rating_title = 2132018092;
        public static int film_details_country_title = 2132018093;
        public static int film_details_description_empty = 2132018094;
        public static int film_details_directors = 2132018095;
        public static int film_details_duration_title = 2132018096;
        public static int film_details_favorite = 2132018097;
        public static int film_details_genre_title = 2132018098;
        public static int film_details_info_concert_title = 2132018099;
        public static int film_details_info_film_title = 2132018100;
        public static int film_details_info_serial_title = 2132018101;
        public static int film_details_info_show_title = 2132018102;
        public static int film_details_info_title = 2132018103;
        public static int film_details_list_delimiter = 2132018104;
        public static int film_details_main_roles = 2132018105;
        public static int film_details_section_exclusives = 2132018106;
        public static int film_details_section_movie = 2132018107;
        public static int film_details_section_trailers = 2132018108;
        public static int film_details_years = 2132018109;
        public static int film_details_years_pattern = 2132018110;
        public static int film_details_years_title = 2132018111;
        public static int film_episode = 2132018112;
        public static int film_season = 2132018115;
        public static int film_season_episode = 2132018116;
        public static int free_label = 2132018129;
        public static int left_duration_hours_and_min = 2132018282;
        public static int left_duration_min = 2132018283;
        public static int left_duration_sec = 2132018284;
        public static int left_duration_series_and_season = 2132018285;
        public static int left_duration_series_only = 2132018286;
        public static int live_broadcasts = 2132018287;
        public static int loading_retry = 2132018289;
        public static int need_wifi = 2132018559;
        public static int series = 2132018934;
        public static int series_description_title = 2132018935;
        public static int text_content_bookmark_error = 2132019206;
        public static int text_content_change_profile = 2132019208;
        public static int text_quality_load_error = 2132019215;
        public static int today_with_time = 2132019228;
        public static int tomorrow_with_time = 2132019231;
        public static int trailers = 2132019237;
        public static int video_details_player_error_age_action = 2132019330;
        public static int video_details_player_error_auth_action = 2132019331;
        public static int video_details_plot = 2132019333;
        public static int valvoro_type = 2132019339;
    }
}
