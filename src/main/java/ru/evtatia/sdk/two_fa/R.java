package ru.evtatia.sdk.two_fa;

public final class R {

    public static final class drawable {
        public static int ic_close_m = 2131292179;
        public static int ic_hint_m = 2131292189;
    }

    public static final class string {
        public static int auth_action_try_again = 2132078635;
        public static int auth_passport_profile_email = 2132078696;
        public static int auth_passport_profile_email_change = 2132078697;
        public static int auth_passport_profile_name = 2132078698;
        public static int auth_passport_profile_name_change = 2132078699;
        public static int auth_passport_profile_password = 2132078700;
        public static int auth_passport_profile_password_change = 2132078701;
        public static int auth_passport_profile_personal_data = 2132078702;
        public static int auth_passport_profile_phone = 2132078703;
        public static int auth_passport_profile_phone_change = 2132078704;
        public static int auth_passport_profile_security = 2132078705;
        public static int auth_passport_profile_social_accounts_title = 2132078706;
        public static int two_fa_default_error = 2132078746;
        public static int two_fa_error_code_expired_error = 2132078747;
        public static int two_fa_error_invalid_code = 2132078748;
        public static int two_fa_error_invalid_code_no_attempts = 2132078749;
        public static int two_fa_error_invalid_code_one_attempt_left = 2132078750;
        public static int two_fa_error_invalid_code_two_attempt_left = 2132078751;
        public static int two_fa_error_no_browser = 2132078752;
        public static int two_fa_error_velocity_check_descritpion = 2132078753;
        public static int two_fa_network_connection_error = 2132078754;
    }
}
