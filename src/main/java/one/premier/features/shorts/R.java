package one.premier.features.shorts;

public final class R {
    public static final class color {
        public static int slider_inactive_tick = 2131101122;
    }

    public static final class drawable {
        public static int dicee = 2131231095;
        public static int ic_favorite = 2131231444;
        public static int ic_favorite_filled = 2131231445;
        public static int ic_play_filled = 2131231779;
        public static int ic_share_arrow = 2131231864;
        public static int ic_volume_off = 2131231957;
        public static int ic_volume_on = 2131231958;
        public static int icon_network = 2131231974;
        public static int pause = 2131232298;
        public static int play = 2131232307;
        public static int shorts_splash = 2131232393;
    }

    public static final class string {
        public static int no_internet = 2132018566;
        public static int no_internet_desc = 2132018567;
    }
}
