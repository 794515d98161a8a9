package one.premier.features.billing.yoocassa;

public final class R {
    public static final class attr {
        public static int field_caption = 2130969368;
        public static int letter_spacing = 2130969648;
        public static int mask_type = 2130969716;
    }

    public static final class bool {
        public static int app_fits_system_windows = 2131034114;
    }

    public static final class color {
        public static int color_ghost = 2131099907;
        public static int color_type_primary = 2131099963;
        public static int color_type_secondary = 2131099965;
        public static int ym_avatar_background = 2131101325;
        public static int ym_avatar_foreground = 2131101326;
        public static int ym_background_color = 2131101327;
        public static int ym_bank_card_color = 2131101328;
        public static int ym_bank_card_stroke_color = 2131101329;
        public static int ym_btn_text_color = 2131101342;
        public static int ym_button_primary_disabled = 2131101345;
        public static int ym_button_text_alert = 2131101350;
        public static int ym_colorPrimary = 2131101353;
        public static int ym_control_normal = 2131101355;
        public static int ym_divider = 2131101356;
        public static int ym_hint = 2131101357;
        public static int ym_informer_view_background = 2131101358;
        public static int ym_informer_view_message_text = 2131101359;
        public static int ym_text_color_secondary = 2131101367;
        public static int ym_text_primary = 2131101371;
    }

    public static final class dimen {
        public static int billing_margin_bottom = 2131165311;
        public static int billing_margin_horizontal = 2131165312;
        public static int billing_min_height = 2131165313;
        public static int billing_padding_bottom = 2131165314;
        public static int billing_padding_horizontal = 2131165315;
        public static int billing_padding_top = 2131165316;
        public static int button_height = 2131165366;
        public static int button_width = 2131165373;
        public static int description_padding_bottom = 2131165460;
        public static int description_padding_bottom_success = 2131165461;
        public static int description_width = 2131165462;
        public static int restore_sub_padding_bottom = 2131166872;
        public static int restore_sub_padding_end = 2131166874;
        public static int restore_sub_padding_start = 2131166876;
        public static int restore_sub_padding_top = 2131166877;
    }

    public static final class drawable {
        public static int bg_subscription_mock = 2131230958;
        public static int btn_bg_color = 2131230973;
        public static int ic_close_dark_round = 2131231372;
        public static int ic_close_round = 2131231376;
        public static int ic_logo_premier = 2131231567;
        public static int ic_mastercard = 2131231578;
        public static int ic_visa = 2131231947;
        public static int rounded_dialog = 2131232371;
        public static int ym_dialog_background = 2131232550;
    }

    public static final class id {
        public static int accept = 2131361814;
        public static int acceptHolder = 2131391306;
        public static int accept_exit = 2131391307;
        public static int btnAction = 2131362029;
        public static int btn_success = 2131391301;
        public static int buttonClose = 2131362043;
        public static int buttons = 2131391308;
        public static int cancel = 2131362072;
        public static int cancel_exit = 2131391309;
        public static int caption = 2131362080;
        public static int card_number = 2131362091;
        public static int close = 2131362139;
        public static int cvv = 2131362215;
        public static int description = 2131362227;
        public static int exit_btn = 2131362360;
        public static int help = 2131362528;
        public static int host = 2131362540;
        public static int icon = 2131362541;
        public static int image = 2131362555;
        public static int imageView5 = 2131423636;
        public static int input_holder = 2131362576;
        public static int iv_confirmation_code = 2131391302;
        public static int iv_success_banner = 2131391303;
        public static int linearLayout2 = 2131391310;
        public static int loading_progress = 2131362673;
        public static int mobile_error_stub = 2131362729;
        public static int payment_error_stub = 2131362914;
        public static int payment_success_stub = 2131362915;
        public static int payment_success_unit_stub = 2131362916;
        public static int processingCaption = 2131362992;
        public static int processingTitle = 2131362993;
        public static int processing_view = 2131362995;
        public static int progress = 2131363005;
        public static int retry_btn = 2131363045;
        public static int service_pay_error_stub = 2131363130;
        public static int success_btn = 2131363474;
        public static int title = 2131363535;
        public static int tvCaption = 2131363585;
        public static int tvMask = 2131363595;
        public static int tvMaskValue = 2131363596;
        public static int tvValidation = 2131363607;
        public static int tv_success_caption = 2131391304;
        public static int tv_success_title = 2131391305;
        public static int valid_through = 2131363632;
        public static int viewFlipper = 2131363649;
    }

    public static final class layout {
        public static int activity_add_card_mobile_yocassa = 2131558432;
        public static int activity_add_card_yoocassa = 2131558433;
        public static int activity_billing_yoocassa = 2131558436;
        public static int dialog_subscription_cancelation_result = 2131558550;
        public static int dialog_subscription_cancelation_result_tv = 2131558666;
        public static int fragment_add_card_mobile_yoocassa = 2131558572;
        public static int fragment_billing_yoocassa_mobile = 2131558573;
        public static int layout_mobile_payment_error = 2131558643;
        public static int layout_mobile_processing = 2131558644;
        public static int layout_mobile_service_pay_error = 2131558645;
        public static int layout_mobile_success = 2131558646;
        public static int layout_mobile_unit_success = 2131558647;
        public static int layout_progressing_action = 2131558652;
        public static int layout_progressing_action_tv = 2131558653;
        public static int layout_yoocassa_3ds_confirmation = 2131558660;
        public static int layout_yoocassa_payment_error = 2131558662;
        public static int layout_yoocassa_payment_success = 2131558663;
        public static int layout_yoocassa_stub = 2131558664;
        public static int layout_yoocassa_subscription_activate = 2131558665;
        public static int layout_yoocassa_tv_cancel_subscription = 2131558667;
        public static int payment_exit_dialog = 2131558668;
        public static int widget_maskable_input = 2131558906;
    }

    public static final class string {
        public static int action_retry = 2132017204;
        public static int cancel_subscribe = 2132017554;
        public static int cancel_subscribe_accept_button = 2132017555;
        public static int cancel_subscribe_cancel_button = 2132017556;
        public static int cancel_subscription_fail_2_title = 2132017557;
        public static int cancel_subscription_fail_2_title_mobile = 2132017558;
        public static int cancel_subscription_fail_accept = 2132017559;
        public static int cancel_subscription_fail_description_v2 = 2132017560;
        public static int cancel_subscription_fail_description_v2_with_url = 2132017561;
        public static int cancel_subscription_fail_title = 2132017562;
        public static int cancel_subscription_pending_title = 2132017563;
        public static int cancel_subscription_retry_later = 2132017564;
        public static int cancel_subscription_success_description = 2132017565;
        public static int cancel_subscription_success_title = 2132017566;
        public static int caption_billing_exit_unavailable = 2132017592;
        public static int caption_subscription_banner = 2132017639;
        public static int cool = 2132017753;
        public static int error_unknown = 2132017998;
        public static int loading_error = 2132018288;
        public static int mobile_secret_key = 2132018413;
        public static int mobile_secret_key_preprod_live = 2132018414;
        public static int mobile_secret_key_preprod_test = 2132018415;
        public static int mobile_secret_key_prod_test = 2132018416;
        public static int mobile_shop_unique = 2132018417;
        public static int mobile_shop_unique_oc = 2132018418;
        public static int ok = 2132018592;
        public static int payment_3ds_confirmation_caption = 2132018600;
        public static int payment_3ds_confirmation_title = 2132018601;
        public static int payment_exit_dialog_button_cancel = 2132018608;
        public static int payment_exit_dialog_button_close = 2132018609;
        public static int payment_exit_dialog_caption = 2132018610;
        public static int premier = 2132018785;
        public static int premier_one = 2132018787;
        public static int purchase_btn_text = 2132018849;
        public static int qr_scan_error = 2132018851;
        public static int qr_scan_sbp = 2132018852;
        public static int qr_scan_sbp_caption = 2132018853;
        public static int subscription_btn_caption = 2132019150;
        public static int subscription_error_caption2 = 2132019153;
        public static int subscription_error_caption_mobile = 2132019154;
        public static int subscription_error_footer = 2132019155;
        public static int subscription_error_title = 2132019156;
        public static int subscription_error_title_mobile = 2132019157;
        public static int subscription_exit_btn_caption = 2132019158;
        public static int subscription_progress_caption = 2132019160;
        public static int subscription_progress_caption2 = 2132019161;
        public static int subscription_progress_sbp_description = 2132019162;
        public static int subscription_progress_title = 2132019163;
        public static int subscription_qr_error_button_title = 2132019164;
        public static int subscription_qr_error_caption = 2132019165;
        public static int subscription_qr_error_title = 2132019166;
        public static int subscription_retry_btn_caption2 = 2132019168;
        public static int subscription_success_caption_expire = 2132019170;
        public static int subscription_success_caption_expire_with_trial_caution = 2132019171;
        public static int subscription_success_title = 2132019172;
        public static int subscription_try_with_another = 2132019173;
        public static int subscription_try_with_another_2 = 2132019174;
        public static int subscription_united_success_caption = 2132019175;
        public static int subscription_united_success_caption_with_trial_caution = 2132019176;
        public static int subscription_united_success_title = 2132019177;
        public static int tariff_change_warning_buy_button = 2132080067;
        public static int tariff_change_warning_cancel = 2132080066;
        public static int tariff_change_warning_info_title_tariff_change = 2132080064;
        public static int tariff_change_warning_next = 2132080065;
        public static int title_card_number = 2132019223;
        public static int title_cvv_code2 = 2132019224;
        public static int tittle_card_valid_through = 2132019225;
        public static int transition_premier = 2132019238;
        public static int transition_start = 2132019239;
        public static int transition_success_action = 2132019240;
        public static int transition_success_description = 2132019241;
        public static int transition_success_title = 2132019242;
        public static int transition_to_tariff_buy = 2132019243;
        public static int transition_to_tariff_cancel = 2132019244;
        public static int transition_to_tariff_title = 2132019245;
        public static int united_subscription_success_btn_close = 2132019292;
        public static int united_subscription_success_description = 2132019293;
        public static int united_subscription_success_description_with_trial_caution = 2132019294;
        public static int united_subscription_success_title = 2132019295;
        public static int yoocassa_shop_id = 2132019502;
        public static int yoocassa_test_oc_shop_id = 2132019503;
        public static int yoocassa_test_shop_id = 2132019504;
    }

    public static final class style {
        public static int AppKit_Theme_Common_Dialog_TV = 2132082707;
        public static int CustomBottomSheet = 2132083047;
        public static int CustomBottomSheetDialog = 2132083048;
        public static int CustomShapeAppearanceBottomSheetDialog = 2132083051;
        public static int DarkDialog = 2132083052;
        public static int YmButton_Primary = 2132084695;
        public static int ym_Theme_TranslucentNoFullscreen = 2132084745;
    }

    public static final class styleable {
        public static int MaskableInputWidget_field_caption = 0;
        public static int MaskableInputWidget_letter_spacing = 1;
        public static int MaskableInputWidget_mask_type = 2;
        public static int[] MaskableInputWidget = {R.attr.field_caption, R.attr.letter_spacing, R.attr.mask_type};
    }
}
