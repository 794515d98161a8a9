package one.premier.features.showcases.ui.mobile;

public final class R {
    public static final class string {
        public static int duration = 2132017906;
        public static int duration_min = 2132017907;
        public static int player_live = 2132018725;
        public static int player_repeat = 2132018741;
        public static int subscription_button_text = 2132019151;
        public static int translation_show = 2132019249;
        public static int watch_today = 2132019354;
        public static int watch_tomorrow = 2132019355;
    }
}
