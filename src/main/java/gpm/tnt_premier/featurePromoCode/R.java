package gpm.tnt_premier.featurePromoCode;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int btnActivate = 2131419294;
        public static int etCode = 2131419166;
        public static int panel = 2131362898;
        public static int progressBar = 2131363006;
        public static int tilCode = 2131419167;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
    }

    public static final class layout {
        public static int fragment_promo_code = 2131615832;
    }

    public static final class string {
        public static int promo_code_error_length_max = 2132074570;
        public static int promo_code_error_length_min = 2132074571;
    }
}
