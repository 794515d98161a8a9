package one.premier.ui.v3_1.core;

public final class R {
    public static final class font {
        public static int rubik_bold = 2131296285;
        public static int rubik_medium = 2131296287;
        public static int rubik_regular = 2131296288;
        public static int rubik_semi_bold = 2131296289;
    }
}
