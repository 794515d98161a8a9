package one.premier.composeatomic.mobile;

public final class R {
    public static final class drawable {
        public static int ic_close_round = 2131231376;
        public static int ic_line = 2131231552;
        public static int ic_menu_back = 2131231586;
        public static int kids_dragon_image = 2131231985;
    }
}
