package one.premier.feature.payment.impl;

public final class R {
    public static final class string {
        public static int action_retry = 2132017204;
        public static int another_payment_method = 2132017248;
        public static int billing_subscription_title = 2132017524;
        public static int change_card = 2132017706;
        public static int cvv_hint = 2132017763;
        public static int error_billing_call_issuer_description = 2132017933;
        public static int error_billing_canceled_by_merchant_description = 2132017934;
        public static int error_billing_canceled_by_merchant_title = 2132017935;
        public static int error_billing_card_expired_description = 2132017936;
        public static int error_billing_card_expired_title = 2132017937;
        public static int error_billing_country_forbidden_description = 2132017938;
        public static int error_billing_country_forbidden_title = 2132017939;
        public static int error_billing_expired_on_capture_description = 2132017940;
        public static int error_billing_expired_on_capture_title = 2132017941;
        public static int error_billing_fraud_suspected_description = 2132017942;
        public static int error_billing_fraud_suspected_title = 2132017943;
        public static int error_billing_insufficient_funds_description = 2132017944;
        public static int error_billing_insufficient_funds_title = 2132017945;
        public static int error_billing_internal_timeout_description = 2132017946;
        public static int error_billing_internal_timeout_title = 2132017947;
        public static int error_billing_invalid_card_number_description = 2132017948;
        public static int error_billing_invalid_card_number_title = 2132017949;
        public static int error_billing_invalid_csc_description = 2132017950;
        public static int error_billing_invalid_csc_title = 2132017951;
        public static int error_billing_issuer_unavailable_description = 2132017952;
        public static int error_billing_issuer_unavailable_title = 2132017953;
        public static int error_billing_payment_method_limit_exceeded_description = 2132017954;
        public static int error_billing_payment_method_limit_exceeded_title = 2132017955;
        public static int error_billing_payment_method_restricted_title = 2132017956;
        public static int oops = 2132018593;
        public static int oops_caption = 2132018594;
        public static int quick_payment_caption = 2132018868;
        public static int quick_payment_is_processing = 2132018869;
        public static int restore_subscription_fail2_title = 2132018893;
        public static int restore_subscription_fail_description = 2132018894;
        public static int restore_subscription_fail_title = 2132018895;
        public static int restore_subscription_pending_title = 2132018896;
        public static int restore_subscription_success_btn_close = 2132018897;
        public static int restore_subscription_success_description = 2132018898;
        public static int restore_subscription_success_description_tv = 2132018899;
        public static int return_to_back = 2132018902;
        public static int subscription_error_caption = 2132019152;
        public static int subscription_error_title = 2132019156;
        public static int subscription_retry_btn_caption = 2132019167;
        public static int subscription_try_with_another = 2132019173;
        public static int unknown_error_button_title = 2132019296;
    }
}
