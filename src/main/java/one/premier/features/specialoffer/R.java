package one.premier.features.specialoffer;

public final class R {
    public static final class string {
        public static int specialoffer_agreement_end = 2132019120;
        public static int specialoffer_agreement_link_text = 2132019121;
        public static int specialoffer_agreement_start = 2132019122;
        public static int specialoffer_cancel_description = 2132019123;
        public static int specialoffer_cancel_fail_description = 2132019124;
        public static int specialoffer_cancel_fail_title = 2132019125;
        public static int specialoffer_cancel_reject_button = 2132019126;
        public static int specialoffer_cancel_subscription_cancel = 2132019127;
        public static int specialoffer_cancel_success_title = 2132019128;
        public static int specialoffer_cancel_title = 2132019129;
        public static int specialoffer_close = 2132019130;
        public static int specialoffer_main = 2132019131;
        public static int specialoffer_new_product_accept_button = 2132019132;
        public static int specialoffer_new_product_cancel_button = 2132019133;
        public static int specialoffer_new_product_description = 2132019134;
        public static int specialoffer_new_product_title = 2132019135;
        public static int specialoffer_undefined_description = 2132019136;
        public static int specialoffer_undefined_title = 2132019137;
    }
}
