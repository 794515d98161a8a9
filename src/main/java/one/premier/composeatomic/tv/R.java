package one.premier.composeatomic.tv;

public final class R {
    public static final class drawable {
        public static int ic_filter_check = 2131231453;
        public static int ic_filter_check_focused = 2131231454;
    }

    public static final class string {
        public static int action_retry_attempt = 2132017205;
        public static int error_network_connection = 2132017987;
        public static int left_duration_hours_and_min = 2132018282;
        public static int left_duration_min = 2132018283;
        public static int left_duration_sec = 2132018284;
        public static int left_duration_series_and_season = 2132018285;
        public static int left_duration_series_only = 2132018286;
    }
}
