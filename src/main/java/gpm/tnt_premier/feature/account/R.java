package gpm.tnt_premier.feature.account;

public final class R {

    public static final class bool {
        public static int gms_billing_enabled = 2131034120;
    }

    public static final class integer {
        public static int tab_count = 2131427437;
    }

    public static final class string {
        public static int activate_tv_link = 2132017209;
        public static int buy_subscription = 2132017544;
        public static int payment_after_the_paid_period = 2132019900;
        public static int gid_backend_auth_code_path = 2132018156;
        public static int gid_backend_refresh_path = 2132018160;
        public static int gid_backend_revoke_path = 2132018161;
        public static int gid_lite_redirect_url_scheme = 2132018216;
        public static int gid_product_name = 2132018217;
        public static int gid_redirect_url_internal_oauth2_host = 2132018219;
        public static int gid_redirect_url_oauth2_host = 2132018222;
        public static int gid_scope = 2132018225;
        public static int gid_sso_client_id = 2132018230;
        public static int gid_sso_public_auth_cancelled = 2132018231;
        public static int gid_sso_public_auth_error = 2132018232;
        public static int match_premier_subscription_title = 2132018379;
        public static int my_subscription_active_until = 2132018554;
        public static int pop_up_description_first_yandex = 2132018776;
        public static int pop_up_description_second_apple = 2132018777;
        public static int pop_up_description_second_yandex = 2132018778;
        public static int pop_up_description_third_apple = 2132018779;
        public static int pop_up_description_third_yandex = 2132018780;
        public static int pop_up_title_apple = 2132018781;
        public static int pop_up_title_yandex = 2132018782;
        public static int purchased_tariff = 2132018850;
        public static int return_trial_payment_text = 2132018903;
        public static int sport_subscription_title = 2132019140;
        public static int subs_cancel_dialog_descr = 2132019146;
        public static int subs_cancel_dialog_dismiss = 2132019147;
        public static int subs_cancel_dialog_help = 2132019148;
        public static int subs_cancel_dialog_title = 2132019149;
        public static int subscription_grace_period_description = 2132019159;
        public static int subscription_status_grace_period = 2132019169;
        public static int subscriptions_action_buy = 2132019178;
        public static int subscriptions_action_buy_with_price = 2132019179;
        public static int subscriptions_action_restore = 2132019181;
        public static int subscriptions_price = 2132019188;
        public static int subscriptions_price_month = 2132019189;
        public static int text_authorization_unknown_error = 2132019204;
        public static int yoocassa_shop_id = 2132019502;
    }
}
