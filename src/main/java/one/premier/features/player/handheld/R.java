package one.premier.features.player.handheld;

public final class R {
    public static final class dimen {
        public static int uma_bottom_image_height = 2131167347;

        public static int uma_pip_image_width = 2131167348;
    }

    public static final class drawable {
        public static int media3_icon_next_disabled = 2131232043;

        public static int media3_icon_previous_disabled = 2131232060;
    }

    public static final class string {
        public static int pip_disabled_snackbar_message = 2132018700;

        public static int pip_enable_snackbar_action = 2132018701;

        public static int player_lowest_quality_title = 2132018727;

        public static int player_settings = 2132018742;

        public static int player_settings_playback_speed = 2132018747;

        public static int player_settings_playback_speed_1_decimal_title = 2132018748;

        public static int player_settings_playback_speed_2_decimals_title = 2132018749;

        public static int player_settings_subtitles_are_unavailable = 2132018753;

        public static int player_settings_turn_off_subtitles = 2132018754;

        public static int player_zoom_boundless_title = 2132018773;

        public static int player_zoom_default_title = 2132018774;

        public static int player_zoom_title = 2132018775;
    }
}
