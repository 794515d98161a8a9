package ru.ralveto.sdk;

public final class R {
    private R() {

    }

    public static final class animator {
        public static int gid_login_button_animator = 2130837515;

        private animator() {
        }
    }

    public static final class array {
        public static int gid_anchor_apps = 2130903051;
        public static int gid_custom_header_values = 2130903052;
        public static int gid_custom_headers = 2130903053;

        private array() {
        }
    }

    public static final class attr {
        public static int colored = 2130969062;
        public static int compactMode = 2130969064;
        public static int customText = 2130969196;
        public static int openMode = 2130969910;

        private attr() {
        }
    }

    public static final class color {
        public static int button_icon_tint_color = 2131099788;
        public static int captcha_gid_background = 2131099801;
        public static int captcha_gid_button_background_enabled = 2131099802;
        public static int captcha_gid_button_cancel_background_enabled = 2131099803;
        public static int captcha_gid_button_cancel_border_enabled = 2131099804;
        public static int captcha_gid_button_confirm_text_disabled = 2131099805;
        public static int captcha_gid_button_confirm_text_enabled = 2131099806;
        public static int captcha_gid_button_light_text = 2131099807;
        public static int captcha_gid_edit_text_background = 2131099808;
        public static int captcha_gid_edit_text_background_error = 2131099809;
        public static int captcha_gid_edit_text_border_enabled = 2131099810;
        public static int captcha_gid_text = 2131099811;
        public static int captcha_gid_text_error = 2131099812;
        public static int captcha_gid_title = 2131099813;
        public static int captcha_gid_tv_dialog_background = 2131099814;
        public static int captcha_gid_tv_dialog_page_text = 2131099815;
        public static int captcha_gid_tv_faq_dialog_background = 2131099816;
        public static int captcha_gid_tv_faq_dialog_boxes_background_focused = 2131099817;
        public static int captcha_gid_tv_main_background = 2131099818;
        public static int captcha_gid_tv_main_border = 2131099819;
        public static int captcha_gid_tv_personal_data_table_title_text = 2131099820;
        public static int gid_bottom_sheet_agreement_scrollbar = 2131100150;
        public static int gid_bottom_sheet_agreement_text = 2131100151;
        public static int gid_bottom_sheet_background = 2131100152;
        public static int gid_bottom_sheet_bottom_swipe = 2131100153;
        public static int gid_bottom_sheet_button_text = 2131100154;
        public static int gid_bottom_sheet_phone_text = 2131100155;
        public static int gid_bottom_sheet_separator = 2131100156;
        public static int gid_bottom_sheet_title_text = 2131100157;
        public static int gid_bottom_sheet_top_swipe = 2131100158;
        public static int gid_bottomsheet_background_tint = 2131100159;
        public static int gid_button_background = 2131100160;
        public static int gid_button_background_disabled = 2131100161;
        public static int gid_button_background_ripple = 2131100162;
        public static int gid_button_background_ripple_light = 2131100163;
        public static int gid_button_background_stroke_light = 2131100164;
        public static int gid_button_icon_tint_disabled = 2131100165;
        public static int gid_button_text = 2131100166;
        public static int gid_button_text_disabled = 2131100167;
        public static int gid_button_text_light = 2131100168;
        public static int gid_color_background = 2131100171;
        public static int gid_color_control_highlight = 2131100173;
        public static int gid_color_control_normal = 2131100174;
        public static int gid_color_hint = 2131100176;
        public static int gid_color_on_primary = 2131100177;
        public static int gid_color_on_secondary = 2131100178;
        public static int gid_color_primary = 2131100179;
        public static int gid_color_primary_variant = 2131100180;
        public static int gid_color_secondary = 2131100181;
        public static int gid_color_secondary_variant = 2131100182;
        public static int gid_color_text = 2131100183;
        public static int gid_link = 2131100185;
        public static int gid_link_pressed = 2131100186;

        private color() {
        }
    }

    public static final class dimen {
        public static int gid_bottom_sheet_button_icon_size = 2131165729;
        public static int gid_bottom_sheet_button_logo_size = 2131165730;
        public static int gid_bottom_sheet_consent_icon_size = 2131165731;
        public static int gid_bottom_sheet_consent_item_height = 2131165732;
        public static int gid_bottom_sheet_radius = 2131165733;
        public static int gid_button_height = 2131165734;
        public static int gid_button_icon_size = 2131165735;
        public static int gid_button_margin_horizontal = 2131165736;
        public static int gid_button_margin_vertical = 2131165737;
        public static int gid_button_min_width = 2131165738;
        public static int gid_button_padding_horizontal = 2131165739;
        public static int gid_button_radius = 2131165740;
        public static int gid_captcha_button_height = 2131165741;
        public static int gid_captcha_horizontal_margin = 2131165742;
        public static int gid_captcha_max_width = 2131165743;
        public static int gid_captcha_tv_background_radius = 2131165744;
        public static int gid_captcha_tv_button_radius = 2131165745;
        public static int gid_header_margin_top = 2131165746;
        public static int gid_login_button_min_width = 2131165747;
        public static int gid_tv_qr_size = 2131165748;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bottom_sheet_bottom_swipe = 2131230969;
        public static int bottom_sheet_scrollbar = 2131230970;
        public static int bottom_sheet_top_swipe = 2131230971;
        public static int gid_button_selector = 2131231204;
        public static int gid_captcha_button_cancel = 2131231205;
        public static int gid_captcha_tv_button = 2131231216;
        public static int gid_login_button_disabled = 2131231233;
        public static int gid_login_button_normal = 2131231234;
        public static int gid_login_button_ripple = 2131231235;
        public static int gid_login_button_ripple_light = 2131231236;
        public static int ic_account = 2131231242;
        public static int ic_back = 2131231280;
        public static int ic_bottom_sheet_avatar = 2131231308;
        public static int ic_consent_address = 2131231379;
        public static int ic_consent_arrow_down = 2131231380;
        public static int ic_consent_arrow_up = 2131231381;
        public static int ic_consent_birthdate = 2131231382;
        public static int ic_consent_checkmark = 2131231383;
        public static int ic_consent_city = 2131231384;
        public static int ic_consent_email = 2131231385;
        public static int ic_consent_gender = 2131231386;
        public static int ic_consent_id = 2131231387;
        public static int ic_consent_phone = 2131231388;
        public static int ic_consent_profile = 2131231389;
        public static int ic_login_as_button_avatar = 2131231561;
        public static int ic_login_button_logo = 2131231562;
        public static int ic_login_button_logo_light = 2131231563;
        public static int ic_logo_gazprom_id = 2131231565;
        public static int ic_row = 2131231833;
        public static int item_account_background = 2131231981;

        private drawable() {
        }
    }

    public static final class font {
        public static int pt_root_ui = 2131296267;
        public static int pt_root_ui_medium = 2131296268;

        private font() {
        }
    }

    public static final class id {
        public static int activity = 2131361874;
        public static int anchor_info = 2131361923;
        public static int authtab = 2131361943;
        public static int back_button = 2131361955;
        public static int bottom_sheet_no_account_title = 2131362006;
        public static int bottom_sheet_root = 2131362007;
        public static int bottom_sheet_select_account_add_user_button = 2131362008;
        public static int bottom_sheet_select_account_agreement = 2131362009;
        public static int bottom_sheet_select_account_agreement_consent = 2131362010;
        public static int bottom_sheet_select_account_bottom_swipe_view = 2131362011;
        public static int bottom_sheet_select_account_consents_list_recycler = 2131362012;
        public static int bottom_sheet_select_account_header_title = 2131362013;
        public static int bottom_sheet_select_account_logo = 2131362014;
        public static int bottom_sheet_select_account_recycler = 2131362015;
        public static int bottom_sheet_select_account_scrollview = 2131362016;
        public static int bottom_sheet_select_account_top_swipe_view = 2131362017;
        public static int browser = 2131362023;
        public static int button_bottom_sheet = 2131362050;
        public static int button_bottom_sheet_avatar = 2131362051;
        public static int button_bottom_sheet_phone = 2131362052;
        public static int button_gid_avatar = 2131362053;
        public static int button_gid_login_as = 2131362054;
        public static int button_gid_login_as_phone = 2131362055;
        public static int button_gid_login_as_text = 2131362056;
        public static int button_gid_login_text = 2131362057;
        public static int button_gid_logo_image = 2131362058;
        public static int button_gid_logout_text = 2131362059;
        public static int chrometab = 2131362131;
        public static int consent_bottom_separator = 2131362163;
        public static int consent_image = 2131362164;
        public static int consent_item = 2131362165;
        public static int consent_name = 2131362166;
        public static int consent_separator = 2131362167;
        public static int item_app_image = 2131362594;
        public static int item_app_name = 2131362593;
        public static int margin = 2131362695;
        public static int select_anchor_app_recycler = 2131363118;
        public static int separator = 2131363127;
        public static int title_layout = 2131363543;
        public static int web_view = 2131363668;
        public static int webview = 2131363669;

        private id() {
        }
    }

    public static final class integer {
        public static int gid_captcha_max_length = 2131427348;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_intenrnal_auth = 2131558443;
        public static int activity_select_anchor_app = 2131558449;
        public static int activity_web = 2131558452;
        public static int bottom_sheet_select_account = 2131558458;
        public static int button_gid_login = 2131558461;
        public static int button_gid_login_as = 2131558462;
        public static int button_gid_login_light = 2131558463;
        public static int button_gid_logout = 2131558464;
        public static int button_gid_logout_light = 2131558465;
        public static int item_account = 2131558606;
        public static int item_app = 2131558608;
        public static int item_consent = 2131558612;

        private layout() {
        }
    }

    public static final class string {
        public static int account_label = 2132017198;
        public static int account_type = 2132017199;
        public static int antifraud_url = 2132017249;
        public static int bottom_sheet_no_account_title = 2132017527;
        public static int bottom_sheet_select_account_agreement = 2132017528;
        public static int bottom_sheet_select_account_agreement_consent = 2132017529;
        public static int bottom_sheet_select_account_agreement_consent_alt_name = 2132017530;
        public static int bottom_sheet_select_account_agreement_consent_second_part = 2132017531;
        public static int bottom_sheet_select_account_caption_add_user = 2132017532;
        public static int bottom_sheet_select_account_custom_header_title = 2132017533;
        public static int bottom_sheet_select_account_header_title = 2132017534;
        public static int bottom_sheet_select_account_partner_agreement = 2132017535;
        public static int caption_gid_login_as_button = 2132017622;
        public static int caption_gid_login_as_vendor = 2132017623;
        public static int caption_gid_login_button = 2132017624;
        public static int caption_gid_login_button_compact = 2132017625;
        public static int caption_gid_logout_button = 2132017626;
        public static int caption_gid_oauth2_invalid_parameters = 2132017627;
        public static int caption_gid_select_anchor = 2132017628;
        public static int caption_main_anchor_accounts = 2132017629;
        public static int caption_main_anchor_unavailable = 2132017630;
        public static int caption_no_account_permission_dialog_message = 2132017633;
        public static int caption_no_permission_dialog_message = 2132017634;
        public static int caption_permission_dialog_allow_button = 2132017635;
        public static int caption_permission_dialog_cancel_button = 2132017636;
        public static int gid_accent_color_button_tag = 2132018137;
        public static int gid_additional_button_tag = 2132018138;
        public static int gid_api_branding_path = 2132018139;
        public static int gid_api_captcha_refresh_path = 2132018140;
        public static int gid_api_check_phone_path = 2132018141;
        public static int gid_api_config_path = 2132018142;
        public static int gid_api_consent_details_path = 2132018143;
        public static int gid_api_oauth2_token_path = 2132018144;
        public static int gid_api_public_branding_path = 2132018145;
        public static int gid_api_public_config_path = 2132018146;
        public static int gid_api_public_consent_details_path = 2132018147;
        public static int gid_api_qr_auth_status_path = 2132018148;
        public static int gid_api_qr_link_path = 2132018149;
        public static int gid_api_register_path = 2132018150;
        public static int gid_api_score_path = 2132018151;
        public static int gid_api_send_otp_password_path = 2132018152;
        public static int gid_api_sign_in_path = 2132018153;
        public static int gid_api_user_info_path = 2132018154;
        public static int gid_auth_url = 2132018155;
        public static int gid_backend_auth_code_path = 2132018156;
        public static int gid_backend_auth_otp_path = 2132018157;
        public static int gid_backend_base_url = 2132018158;
        public static int gid_backend_oauth2_code_path = 2132018159;
        public static int gid_backend_refresh_path = 2132018160;
        public static int gid_backend_revoke_path = 2132018161;
        public static int gid_backend_score_path = 2132018162;
        public static int gid_background_tag = 2132018163;
        public static int gid_background_tag_tv = 2132018164;
        public static int gid_base_url = 2132018165;
        public static int gid_bottom_sheet_background_tag = 2132018166;
        public static int gid_client_id = 2132018167;
        public static int gid_client_secret = 2132018168;
        public static int gid_common_color_button_tag = 2132018169;
        public static int gid_common_color_image_button_tag = 2132018170;
        public static int gid_device_type = 2132018171;
        public static int gid_error_api_exception = 2132018172;
        public static int gid_error_captcha_is_not_correct = 2132018173;
        public static int gid_error_captcha_rate_limit = 2132018174;
        public static int gid_error_conflict = 2132018175;
        public static int gid_error_empty_fields = 2132018176;
        public static int gid_error_empty_phone_field = 2132018177;
        public static int gid_error_empty_state_branding_request = 2132018178;
        public static int gid_error_expired_otp_code = 2132018179;
        public static int gid_error_fallback_message = 2132018180;
        public static int gid_error_field_errors = 2132018181;
        public static int gid_error_internal_server_error = 2132018182;
        public static int gid_error_invalid_client = 2132018183;
        public static int gid_error_invalid_grant = 2132018184;
        public static int gid_error_invalid_otp_code = 2132018185;
        public static int gid_error_invalid_phone_field = 2132018186;
        public static int gid_error_invalid_request = 2132018187;
        public static int gid_error_invalid_scope = 2132018188;
        public static int gid_error_invalid_state = 2132018189;
        public static int gid_error_network_message = 2132018190;
        public static int gid_error_not_authenticated = 2132018191;
        public static int gid_error_not_found = 2132018192;
        public static int gid_error_not_valid_method = 2132018193;
        public static int gid_error_otp_error = 2132018194;
        public static int gid_error_otp_rate_limit = 2132018195;
        public static int gid_error_permission_denied = 2132018196;
        public static int gid_error_qr_expired = 2132018197;
        public static int gid_error_request_conflict = 2132018198;
        public static int gid_error_request_error = 2132018199;
        public static int gid_error_scope_not_granted = 2132018200;
        public static int gid_error_session_not_found = 2132018201;
        public static int gid_error_state_check = 2132018202;
        public static int gid_error_temporarily_unavailable = 2132018203;
        public static int gid_error_throttled_pattern = 2132018204;
        public static int gid_error_unsupported_grant_type = 2132018205;
        public static int gid_error_used_otp_code = 2132018206;
        public static int gid_error_user_exists = 2132018207;
        public static int gid_error_validation_error = 2132018208;
        public static int gid_footer_link_color_tag = 2132018213;
        public static int gid_redirect_url_internal_logout_host = 2132018218;
        public static int gid_redirect_url_internal_oauth2_host = 2132018219;
        public static int gid_redirect_url_login_host = 2132018220;
        public static int gid_redirect_url_logout_host = 2132018221;
        public static int gid_redirect_url_scheme = 2132018223;
        public static int gid_salt = 2132018224;
        public static int gid_scope = 2132018225;
        public static int gid_secret = 2132018226;
        public static int gid_sentry_dsn = 2132018227;
        public static int gid_sentry_prod_dsn = 2132018228;
        public static int gid_url_about = 2132018233;
        public static int gid_url_agreement = 2132018234;
        public static int gid_url_faq = 2132018235;
        public static int gid_url_personal_data = 2132018236;
        public static int gid_url_personal_data_consent = 2132018237;
        public static int goya_appmetrica_device_id = 2132018246;
        public static int goya_cid = 2132018247;
        public static int goya_product_name = 2132018248;
        public static int goya_session_id = 2132018249;
        public static int goya_url = 2132018250;
        public static int preprod_antifraud_url = 2132018788;
        public static int preprod_gid_base_url = 2132018789;
        public static int preprod_goya_url = 2132018790;
        public static int preprod_tracking_receiver_url = 2132018791;
        public static int preprod_write_key = 2132018792;
        public static int prod_antifraud_url = 2132018795;
        public static int prod_gid_base_url = 2132018796;
        public static int prod_goya_url = 2132018797;
        public static int prod_tracking_receiver_url = 2132018798;
        public static int prod_write_key = 2132018799;
        public static int sandbox_gid_base_url = 2132018906;
        public static int tracking_receiver_url = 2132019236;
        public static int wait_minutes = 2132019345;
        public static int wait_minutes_plural = 2132019346;
        public static int wait_minutes_singular = 2132019347;
        public static int wait_seconds = 2132019348;
        public static int wait_seconds_plural = 2132019349;
        public static int wait_seconds_singular = 2132019350;
        public static int write_key = 2132019358;

        private string() {
        }
    }

    public static final class style {
        public static int Gid = 2132083122;
        public static int Gid_Widget = 2132083123;
        public static int Gid_Widget_BottomSheet = 2132083124;
        public static int Gid_Widget_BottomSheet_Agreement = 2132083125;
        public static int Gid_Widget_BottomSheet_Agreement_ConsentItem = 2132083126;
        public static int Gid_Widget_BottomSheet_Agreement_Text = 2132083127;
        public static int Gid_Widget_BottomSheet_Background = 2132083128;
        public static int Gid_Widget_BottomSheet_Button = 2132083129;
        public static int Gid_Widget_BottomSheet_Text = 2132083130;
        public static int Gid_Widget_BottomSheet_Title = 2132083131;
        public static int Gid_Widget_Button = 2132083132;
        public static int Gid_Widget_Button_Light = 2132083133;
        public static int Gid_Widget_Hint = 2132083148;
        public static int Gid_Widget_MaterialButton = 2132083149;
        public static int Gid_Widget_Page = 2132083151;
        public static int Gid_Widget_ShapeAppearance_LargeComponent = 2132083152;
        public static int Gid_Widget_Text = 2132083153;
        public static int Gid_Widget_Text_Light = 2132083154;
        public static int Gid_Widget_Text_Small = 2132083155;
        public static int Gid_Widget_Title = 2132083156;
        public static int ThemeOverlay_Gid_BottomSheetDialog = 2132084026;
        public static int Theme_AppCompat_Transparent = 2132083916;
        public static int Theme_Gid = 2132083924;

        private style() {
        }
    }

    public static final class styleable {
        public static int gid_colored = 0x00000000;
        public static int gid_compactMode = 0x00000001;
        public static int gid_customText = 0x00000002;
        public static int gid_openMode = 0x00000003;
        public static int[] gid = { 2130969062, 2130969064, 2130969196, 2130969910 };

        private styleable() {
        }
    }

    public static final class xml {
        public static int authenticator = 2132213760;
        public static int prefs = 2132213767;

        private xml() {
        }
    }
}
