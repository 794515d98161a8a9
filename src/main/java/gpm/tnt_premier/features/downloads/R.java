package gpm.tnt_premier.features.downloads;

public final class R {

    public static final class color {
        public static int download_error = 2131100062;
    }

    public static final class string {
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
