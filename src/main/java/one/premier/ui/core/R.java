package one.premier.ui.core;

public final class R {
    public static final class font {
        public static int rubik_light = 2131296286;
        public static int rubik_medium = 2131296287;
        public static int rubik_regular = 2131296288;
        public static int rubik_semi_bold = 2131296289;
    }
}
