package one.premier.features.canceltrial.handheld;

public final class R {
    public static final class string {
        public static int cancel_trial_subscription_cancel_button_text = 2132017567;
        public static int cancel_trial_subscription_desc_frist = 2132017568;
        public static int cancel_trial_subscription_desc_second = 2132017569;
        public static int cancel_trial_subscription_save_subs_button_text = 2132017570;
        public static int cancel_trial_subscription_title_first = 2132017571;
        public static int cancel_trial_subscription_title_second = 2132017572;
        public static int thanks_for_staying_subscription_title = 2132019219;
    }
}
