package gpm.tnt_premier.features.downloads;

public final class R {

    public static final class color {
        public static int download_error = 2131100062;
    }

    public static final class string {
        public static int error_restriction_play_on_mobile = 2132017991;
        public static int error_restriction_download_on_mobile = 2132017990;
        public static int error_payment = 2132017988;
        public static int error_payment_system = 2132080551;
        public static int error_unknown = 2132017998;
        public static int error_email_already_linked_to_pm = 2132080550;
        public static int error_user_not_authorized = 2132074586;
        public static int error_confirm_password = 2132080549;
        public static int error_password = 2132080548;
        public static int error_email = 2132074496;
        public static int loading_error = 2132018288;
        public static int error_network_connection = 2132017987;
        public static int error_server_unavailable = 2132017992;
        public static int download_action_available = 2132078592;
        public static int download_action_done = 2132078593;
        public static int download_action_error = 2132078594;
        public static int download_action_in_downloads = 2132078595;
        public static int download_action_not_available = 2132078596;
        public static int download_action_not_enough_storage = 2132078597;
        public static int download_action_pause = 2132078598;
        public static int download_action_queue = 2132078599;
        public static int downloads_video_unavailable = 2132078600;
        public static int downloads_renritec_film_exclusive_default = 2132017871;
        public static int downloads_renritec_film_exclusive_season_episode = 2132017872;
        public static int downloads_renritec_film_trailer_default = 2132017873;
        public static int downloads_renritec_film_trailer_season = 2132017874;
        public static int downloads_renritec_title_episode_number = 2132017886;
        public static int downloads_renritec_title_release_number = 2132017887;
        public static int downloads_renritec_title_season_and_episode = 2132017888;
        public static int downloads_renritec_title_season_number = 2132017889;
    }
}
