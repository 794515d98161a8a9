package one.premier.features.tvchannels;

public final class R {
    public static final class string {
        public static int last_one_min = 2132018281;
        public static int more_left_time = 2132018453;
        public static int time_left_hour = 2132019220;
        public static int time_left_minutes = 2132019221;
    }
}
