package one.premier.features.graceperiod;

public final class R {
    public static final class drawable {
        public static int ic_success_grace = 2131231911;
    }

    public static final class string {
        public static int cant_pay_subtitle = 2132017573;

        public static int check_balance_and_try_again = 2132017715;

        public static int grace_havent_payed = 2132018251;

        public static int help_text = 2132018259;

        public static int price_for_pay = 2132018793;

        public static int success_description = 2132019192;

        public static int success_pay = 2132019193;

        public static int success_pay_button_text = 2132019194;
    }
}
