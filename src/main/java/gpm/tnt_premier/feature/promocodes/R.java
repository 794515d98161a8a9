package gpm.tnt_premier.feature.promocodes;

public final class R {

    public static final class dimen {
        public static int promocode_activation_horizontal_padding = 2131166850;
        public static int promocode_activation_title_space = 2131166851;
    }

    public static final class string {
        public static int promocode_activation_fail = 2132018828;
        public static int promocode_client_type = 2132018836;
        public static int promocode_limit_is_reached = 2132018841;
    }
}
