package one.premier.base.player.renritec;

public final class R {
    public static final class string {
        public static int player_1080р = 2132018702;
        public static int player_144р = 2132018703;
        public static int player_240р = 2132018704;
        public static int player_2k_quality = 2132018705;
        public static int player_360р = 2132018706;
        public static int player_480р = 2132018707;
        public static int player_4k_quality = 2132018708;
        public static int player_720р = 2132018709;
        public static int player_auto_quality = 2132018713;
        public static int player_lowest_quality = 2132018726;
        public static int player_settings_default_playback_speed = 2132018745;
        public static int player_settings_quality = 2132018750;
        public static int player_settings_speed = 2132018751;
        public static int player_settings_subtitles = 2132018752;
        public static int player_settings_video_quality = 2132018755;
    }
}
