package ru.evtatia.sdk.auth;

public final class R {

    public static final class anim {
        public static int slide_in_left = 2130829312;
        public static int slide_in_right = 2130829313;
        public static int slide_out_left = 2130829314;
        public static int slide_out_right = 2130829315;
    }

    public static final class drawable {
        public static int ic_apply_m = 2131292188;
        public static int ic_close_m = 2131292179;
    }

    public static final class id {
        public static int action = 2131423287;
        public static int appBar = 2131419136;
        public static int authLoadingFragment = 2131423354;
        public static int description = 2131362227;
        public static int design_bottom_sheet = 2131423355;
        public static int parent = 2131423356;
        public static int title = 2131363535;
    }

    public static final class layout {
        public static int auth_loading_user_confirmation = 2131619945;
    }

    public static final class string {
        public static int auth_action_try_again = 2132078635;
        public static int auth_allow_access_dialog_message = 2132078636;
        public static int auth_allow_access_dialog_negative_action = 2132078637;
        public static int auth_allow_access_dialog_positive_action = 2132078638;
        public static int auth_allow_access_dialog_title = 2132078639;
        public static int auth_allow_access_negative_action = 2132078640;
        public static int auth_allow_access_positive_action = 2132078641;
        public static int auth_allow_access_subtitle = 2132078642;
        public static int auth_allow_access_title = 2132078643;
        public static int auth_change_email_confirmation_dialog_accept = 2132078644;
        public static int auth_change_email_confirmation_dialog_decline = 2132078645;
        public static int auth_change_email_confirmation_dialog_text = 2132078646;
        public static int auth_change_email_confirmation_dialog_title = 2132078647;
        public static int auth_change_email_success_text_add = 2132078648;
        public static int auth_change_email_success_text_add_marketing = 2132078649;
        public static int auth_change_email_success_text_changed = 2132078650;
        public static int auth_change_email_success_title_add = 2132078651;
        public static int auth_change_email_success_title_change = 2132078652;
        public static int auth_change_password_confirmation_dialog_accept = 2132078653;
        public static int auth_change_password_confirmation_dialog_decline = 2132078654;
        public static int auth_change_password_confirmation_dialog_text = 2132078655;
        public static int auth_change_password_confirmation_dialog_title = 2132078656;
        public static int auth_change_password_finish_button = 2132078657;
        public static int auth_change_password_finish_text = 2132078658;
        public static int auth_change_password_finish_title = 2132078659;
        public static int auth_change_phone_confirmation_dialog_accept = 2132078660;
        public static int auth_change_phone_confirmation_dialog_decline = 2132078661;
        public static int auth_change_phone_confirmation_dialog_text = 2132078662;
        public static int auth_change_phone_confirmation_dialog_title = 2132078663;
        public static int auth_change_phone_success_button = 2132078664;
        public static int auth_change_phone_success_text = 2132078665;
        public static int auth_change_phone_success_title = 2132078666;
        public static int auth_contact_dialog_email = 2132078667;
        public static int auth_contact_dialog_phone = 2132078668;
        public static int auth_default_error = 2132078669;
        public static int auth_email_confirm_support_button = 2132078670;
        public static int auth_email_enter_action_text = 2132078671;
        public static int auth_email_enter_info_other_reason = 2132078672;
        public static int auth_email_enter_info_statements_reason = 2132078673;
        public static int auth_email_enter_info_upgrade_status_reason = 2132078674;
        public static int auth_email_enter_input_hint = 2132078675;
        public static int auth_email_enter_input_label = 2132078676;
        public static int auth_email_enter_screen_title = 2132078677;
        public static int auth_error_no_app_market = 2132078678;
        public static int auth_error_no_browser = 2132078679;
        public static int auth_error_no_dialer = 2132078680;
        public static int auth_error_no_email_client = 2132078681;
        public static int auth_loading_social_account_dialog_cancel = 2132078682;
        public static int auth_loading_social_account_dialog_ok = 2132078683;
        public static int auth_loading_user_confirmation_action_text = 2132078684;
        public static int auth_loading_user_confirmation_description = 2132078685;
        public static int auth_loading_user_confirmation_title = 2132078686;
        public static int auth_login_enter_action_text = 2132078687;
        public static int auth_login_enter_input_label = 2132078688;
        public static int auth_login_enter_screen_title = 2132078689;
        public static int auth_login_illegal_value_error = 2132078690;
        public static int auth_nickname_menu_cancel = 2132078691;
        public static int auth_nickname_title_change_name = 2132078692;
        public static int auth_oauth_failure_action = 2132078693;
        public static int auth_oauth_failure_subtitle = 2132078694;
        public static int auth_oauth_failure_title = 2132078695;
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
        public static int auth_password_change_screen_title = 2132078707;
        public static int auth_password_create_action_text = 2132078708;
        public static int auth_password_create_first_password_error = 2132078709;
        public static int auth_password_create_generate_password = 2132078710;
        public static int auth_password_create_offers = 2132078711;
        public static int auth_password_create_screen_title = 2132078712;
        public static int auth_password_create_second_input_label = 2132078713;
        public static int auth_password_create_second_password_empty_error = 2132078714;
        public static int auth_password_create_second_password_equality_error = 2132078715;
        public static int auth_password_create_validation_letters = 2132078716;
        public static int auth_password_create_validation_numbers = 2132078717;
        public static int auth_password_create_validation_symbols_count = 2132078718;
        public static int auth_password_enter_input_label = 2132078719;
        public static int auth_password_recovery_dialog_title = 2132078720;
        public static int auth_password_recovery_success_dialog_action = 2132078721;
        public static int auth_password_recovery_success_dialog_description = 2132078722;
        public static int auth_password_recovery_success_dialog_title = 2132078723;
        public static int auth_phone_confirm_description = 2132078724;
        public static int auth_phone_confirm_forgot = 2132078725;
        public static int auth_phone_confirm_retry_action_text = 2132078726;
        public static int auth_phone_confirm_retry_timer_text = 2132078727;
        public static int auth_phone_confirm_title = 2132078728;
        public static int auth_phone_confirmation_help_action = 2132078729;
        public static int auth_phone_countries_screen_title = 2132078730;
        public static int auth_social_account_binding_error_dialog_action = 2132078731;
        public static int auth_social_account_binding_success_dialog_action = 2132078732;
        public static int auth_social_account_binding_success_dialog_title = 2132078733;
        public static int auth_social_account_dialog_negative_button = 2132078734;
        public static int auth_social_account_dialog_positive_button = 2132078735;
        public static int auth_social_account_dialog_title = 2132078736;
        public static int auth_social_account_esia = 2132078737;
        public static int auth_social_account_sber = 2132078738;
        public static int auth_social_account_vk = 2132078739;
        public static int auth_unbind_social_account_dialog_action_negative = 2132078740;
        public static int auth_unbind_social_account_dialog_action_positive = 2132078741;
        public static int auth_unbind_social_account_dialog_message = 2132078742;
        public static int auth_unbind_social_account_dialog_title = 2132078743;
        public static int auth_yandex_acquire_registration_support = 2132078744;
        public static int create_profile_need_to_change_dialog_title = 2132017760;
        public static int vk_external_oauth_redirect_url = 2132078745;
    }
}
