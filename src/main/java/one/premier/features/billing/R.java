package one.premier.features.billing;

public final class R {
    public static final class array {
        public static int day_plurals = 2130903048;
        public static int month_plurals = 2130903057;
        public static int week_plurals = 2130903061;
        public static int year_plurals = 2130903062;
    }

    public static final class dimen {
        public static int chooser_payment_horizontal_padding = 2131165427;
    }

    public static final class id {
        public static int buttons = 2131391308;
        public static int cancel = 2131362072;
        public static int close = 2131362139;
        public static int description = 2131362227;
        public static int help = 2131362528;
        public static int icon = 2131362541;
        public static int progress = 2131363005;
        public static int title = 2131363535;
    }

    public static final class layout {
        public static int activity_launcher_payment = 2131558907;
        public static int activity_select_payment = 2131558908;
        public static int fragment_restore_subscription_mobile = 2131558687;
        public static int fragment_restore_subscription_tv = 2131558679;
    }

    public static final class string {
        public static int billing_subscription_title = 2132017524;
        public static int restore_subscription_fail_description = 2132018894;
        public static int restore_subscription_fail_title = 2132018895;
        public static int restore_subscription_success_description = 2132018898;
        public static int restore_subscription_success_title = 2132018900;
    }
}
