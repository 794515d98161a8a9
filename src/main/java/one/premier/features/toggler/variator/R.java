package one.premier.features.toggler.variator;

public final class R {
    public static final class integer {
        public static int toggler_variator_background_delay_in_seconds = 2131427438;
    }

    public static final class raw {
        public static int local_config = 2131951624;
    }

    public static final class string {
        public static int toggler_variator_device = 2132019229;
        public static int toggler_variator_vendor = 2132019230;
    }
}
