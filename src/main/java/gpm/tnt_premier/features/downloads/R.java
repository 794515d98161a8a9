package gpm.tnt_premier.features.downloads;

public final class R {

    public static final class string {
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
