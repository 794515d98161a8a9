package gpm.tnt_premier.featureNewYearPromo;

public final class R {
    public static final class color {
        public static int color_primary = 2131099929;
    }

    public static final class layout {
        public static int fragment_new_year_promo = 2131615816;
    }

    public static final class string {
        public static int promo_trial_colored = 2132074554;
        public static int promo_trial_info = 2132074555;
    }
}
