package one.premier.ui.subscriptions.handheld.impl;

public final class R {
    public static final class drawable {
        public static int gazprom_bonus = 2131231203;
        public static int placeholder = 2131232304;
        public static int premier = 2131232313;
        public static int premier_match = 2131232315;
        public static int premier_start = 2131232316;
        public static int sport = 2131232472;
        public static int start = 2131232474;
        public static int united = 2131232504;
    }

    public static final class string {
        public static int subscriptions_action_manage_subscription = 2132019180;
        public static int subscriptions_cancel_button_text = 2132019182;
        public static int subscriptions_cancel_subscriptions_dialog_subtitle = 2132019183;
        public static int subscriptions_cancel_subscriptions_dialog_title = 2132019184;
        public static int subscriptions_dialog_change_profile_title = 2132019185;
        public static int subscriptions_external_system_postfix = 2132019186;
        public static int subscriptions_my_tab_title = 2132019187;
        public static int subscriptions_title = 2132019190;
    }
}
