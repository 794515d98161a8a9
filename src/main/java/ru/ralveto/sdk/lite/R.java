package ru.ralveto.sdk.lite;

public final class R {

    private R() {}

    public static final class anim {

        public static int fade_in = 2130772013;
        public static int fade_out = 2130772016;

        private anim() {}
    }

    public static final class color {

        public static int add_account_progress_background = 2131099678;
        public static int gid_bottomsheet_background_tint = 2131100159;
        public static int gid_captcha_button_text_color = 2131100169;
        public static int gid_captcha_tv_button_text_color = 2131100170;
        public static int gid_color_background = 2131100171;
        public static int gid_color_caption = 2131100172;
        public static int gid_color_control_highlight = 2131100173;
        public static int gid_color_control_normal = 2131100174;
        public static int gid_color_edit = 2131100175;
        public static int gid_color_on_primary = 2131100177;
        public static int gid_color_on_secondary = 2131100178;
        public static int gid_color_primary_variant = 2131100180;
        public static int gid_color_secondary = 2131100181;
        public static int gid_color_secondary_variant = 2131100182;
        public static int gid_color_text = 2131100183;
        public static int gid_color_text_input_box_stroke = 2131100184;
        public static int text_input_layout_box_stroke_color = 2131101271;

        private color() {}
    }

    public static final class drawable {

        public static int gid_captcha_button_disabled = 2131231206;
        public static int gid_captcha_button_enabled = 2131231207;
        public static int gid_captcha_button_refresh = 2131231208;
        public static int gid_captcha_button_selector = 2131231209;
        public static int gid_captcha_footer_dialog_background = 2131231210;
        public static int gid_captcha_footer_faq_dialog_background = 2131231211;
        public static int gid_captcha_footer_faq_dialog_boxes_background_focused = 2131231212;
        public static int gid_captcha_footer_faq_dialog_boxes_background_selector = 2131231213;
        public static int gid_captcha_footer_faq_dialog_boxes_background_unfocused = 2131231214;
        public static int gid_captcha_tv_background = 2131231215;
        public static int gid_captcha_tv_button_cancel_selector = 2131231217;
        public static int gid_captcha_tv_button_cancel_unfocused = 2131231218;
        public static int gid_captcha_tv_button_confirm_selector = 2131231219;
        public static int gid_captcha_tv_button_confirm_unfocused = 2131231220;
        public static int gid_captcha_tv_button_focused = 2131231221;
        public static int gid_captcha_tv_button_refresh = 2131231222;
        public static int gid_captcha_tv_button_refresh_enabled = 2131231223;
        public static int gid_captcha_tv_button_refresh_focused = 2131231224;
        public static int gid_captcha_tv_button_refresh_image_selector = 2131231225;
        public static int gid_captcha_tv_button_refresh_selector = 2131231226;
        public static int gid_captcha_tv_footer_link_focused = 2131231227;
        public static int gid_captcha_tv_footer_link_selector = 2131231228;
        public static int gid_captcha_tv_keyboard_backspace_selector = 2131231229;
        public static int gid_captcha_tv_keyboard_button_focused = 2131231230;
        public static int gid_captcha_tv_keyboard_button_selector = 2131231231;
        public static int gid_captcha_tv_keyboard_button_unfocused = 2131231232;
        public static int ic_backspace = 2131231282;
        public static int ic_backspace_light = 2131231283;
        public static int ic_full_logo = 2131231463;
        public static int ic_logo = 2131231564;
        public static int ic_refresh = 2131231813;
        public static int ic_refresh_light = 2131231815;

        private drawable() {}
    }

    public static final class id {

        public static int about_content = 2131361809;
        public static int about_logo = 2131361810;
        public static int about_title = 2131361811;
        public static int account_page_otp = 2131361849;
        public static int account_page_phone = 2131361850;
        public static int agr_main_text = 2131361913;
        public static int border = 2131362001;
        public static int cancel_button = 2131362074;
        public static int captcha_image = 2131362075;
        public static int captcha_layout = 2131362076;
        public static int captcha_root = 2131362077;
        public static int captcha_tv_layout = 2131362078;
        public static int captcha_tv_screen = 2131362079;
        public static int confirm_button = 2131362159;
        public static int enter_the_code = 2131362342;
        public static int enter_the_code_form = 2131362343;
        public static int enter_the_code_layout = 2131362344;
        public static int enter_the_code_wrapper = 2131362345;
        public static int error_message = 2131362348;
        public static int error_message_throttling = 2131362353;
        public static int faq_box_about_company = 2131362422;
        public static int faq_content_about = 2131362423;
        public static int faq_content_how_to_change_password = 2131362424;
        public static int faq_content_how_to_contact_support = 2131362425;
        public static int faq_content_how_to_create_gid_acc = 2131362426;
        public static int faq_content_how_to_create_password = 2131362427;
        public static int faq_content_how_to_enable_cookie = 2131362428;
        public static int faq_content_how_to_restore_password = 2131362429;
        public static int faq_content_what_is_gid = 2131362430;
        public static int faq_page = 2131362431;
        public static int faq_page_title = 2131362432;
        public static int faq_title_about = 2131362433;
        public static int faq_title_how_to_change_password = 2131362434;
        public static int faq_title_how_to_contact_support = 2131362435;
        public static int faq_title_how_to_create_gid_acc = 2131362436;
        public static int faq_title_how_to_create_password = 2131362437;
        public static int faq_title_how_to_enable_cookie = 2131362438;
        public static int faq_title_how_to_restore_password = 2131362439;
        public static int faq_title_what_is_gid = 2131362440;
        public static int flipper = 2131362473;
        public static int footer = 2131362479;
        public static int footer_about = 2131362480;
        public static int footer_agreement = 2131362481;
        public static int footer_copyright = 2131362482;
        public static int footer_faq = 2131362483;
        public static int footer_logo = 2131362484;
        public static int footer_personal_data = 2131362485;
        public static int footer_title = 2131362486;
        public static int header_title = 2131362520;
        public static int icon = 2131362541;
        public static int key_0 = 2131362619;
        public static int key_1 = 2131362620;
        public static int key_2 = 2131362621;
        public static int key_3 = 2131362622;
        public static int key_4 = 2131362623;
        public static int key_5 = 2131362624;
        public static int key_6 = 2131362625;
        public static int key_7 = 2131362626;
        public static int key_8 = 2131362627;
        public static int key_9 = 2131362628;
        public static int key_backspace = 2131362629;
        public static int keyboard = 2131362630;
        public static int logo = 2131362681;
        public static int otp = 2131362889;
        public static int otp_input_layout = 2131362890;
        public static int otp_send = 2131362891;
        public static int personal_data_date = 2131362922;
        public static int personal_data_date_title = 2131362923;
        public static int personal_data_general_content = 2131362924;
        public static int personal_data_general_title = 2131362925;
        public static int personal_data_main = 2131362926;
        public static int personal_data_main_title = 2131362927;
        public static int personal_data_page_appendix_content = 2131362928;
        public static int personal_data_page_appendix_title = 2131362929;
        public static int personal_data_page_change_content = 2131362930;
        public static int personal_data_page_change_title = 2131362931;
        public static int personal_data_page_data_processing_content = 2131362932;
        public static int personal_data_page_data_processing_content2 = 2131362933;
        public static int personal_data_page_data_processing_table = 2131362934;
        public static int personal_data_page_data_processing_title = 2131362935;
        public static int personal_data_page_law_content = 2131362936;
        public static int personal_data_page_law_title = 2131362937;
        public static int personal_data_page_other_content = 2131362938;
        public static int personal_data_page_other_title = 2131362939;
        public static int personal_data_page_procedure_content = 2131362940;
        public static int personal_data_page_procedure_title = 2131362941;
        public static int personal_data_page_requisite_content = 2131362942;
        public static int personal_data_page_requisite_title = 2131362943;
        public static int personal_data_page_scrollview = 2131362944;
        public static int personal_data_terms_content = 2131362945;
        public static int personal_data_terms_title = 2131362946;
        public static int phone = 2131362948;
        public static int phone_input_layout = 2131362953;
        public static int phone_send = 2131362954;
        public static int progress_layout = 2131363012;
        public static int refresh_button = 2131363040;
        public static int retry_otp = 2131363046;
        public static int tv_background_image = 2131363609;
        public static int wait_seconds = 2131363662;

        private id() {}
    }

    public static final class layout {

        public static int account_content_otp = 2131558428;
        public static int account_content_phone = 2131558429;
        public static int activity_add_account = 2131558431;
        public static int activity_gid_captcha = 2131558441;
        public static int activity_gid_captcha_tv = 2131558442;
        public static int gid_captcha_footer = 2131558594;
        public static int gid_captcha_footer_about_dialog = 2131558595;
        public static int gid_captcha_footer_agreement_dialog = 2131558596;
        public static int gid_captcha_footer_faq_dialog = 2131558597;
        public static int gid_captcha_footer_personal_data_dialog = 2131558598;
        public static int gid_captcha_tv_footer = 2131558599;
        public static int keyboard = 2131558630;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_about_page_foreground = 2131755008;

        private mipmap() {}
    }

    public static final class string {

        public static int about_page_content = 2132017192;
        public static int about_page_title = 2132017193;
        public static int add_account_activity_cancel_message = 2132017214;
        public static int add_account_activity_error_message = 2132017215;
        public static int add_account_empty_field_error = 2132017216;
        public static int add_account_login_text = 2132017217;
        public static int add_account_otp_hint = 2132017218;
        public static int add_account_otp_text = 2132017219;
        public static int add_account_phone_hint = 2132017220;
        public static int add_account_proceed_button_text = 2132017221;
        public static int add_account_unknown_error = 2132017222;
        public static int agreement_page_date = 2132017226;
        public static int agreement_page_date_title = 2132017227;
        public static int agreement_page_dispute_title = 2132017228;
        public static int agreement_page_final_title = 2132017229;
        public static int agreement_page_main_title = 2132017230;
        public static int agreement_page_personal_data_title = 2132017231;
        public static int agreement_page_procedure_title = 2132017232;
        public static int agreement_page_requisites_title = 2132017233;
        public static int agreement_page_rights_title = 2132017234;
        public static int agreement_page_subject_title = 2132017235;
        public static int agreement_page_terms_title = 2132017236;
        public static int agreement_page_usage_title = 2132017237;
        public static int agreement_page_validity_title = 2132017238;
        public static int captcha_cancel_button = 2132017574;
        public static int captcha_code_from_the_picture = 2132017575;
        public static int captcha_confirm_button = 2132017576;
        public static int captcha_enter_the_code = 2132017577;
        public static int captcha_header = 2132017578;
        public static int captcha_incorrect_code = 2132017579;
        public static int captcha_refresh = 2132017580;
        public static int captcha_tv_keyboard_0 = 2132017581;
        public static int captcha_tv_keyboard_1 = 2132017582;
        public static int captcha_tv_keyboard_2 = 2132017583;
        public static int captcha_tv_keyboard_3 = 2132017584;
        public static int captcha_tv_keyboard_4 = 2132017585;
        public static int captcha_tv_keyboard_5 = 2132017586;
        public static int captcha_tv_keyboard_6 = 2132017587;
        public static int captcha_tv_keyboard_7 = 2132017588;
        public static int captcha_tv_keyboard_8 = 2132017589;
        public static int captcha_tv_keyboard_9 = 2132017590;
        public static int caption_error_dialog_copy_message = 2132017620;
        public static int caption_error_dialog_ok = 2132017621;
        public static int caption_main_otp_retry = 2132017631;
        public static int caption_main_otp_wait_seconds = 2132017632;
        public static int faq_page_about_title = 2132018069;
        public static int faq_page_how_to_change_password_title = 2132018070;
        public static int faq_page_how_to_contact_support_title = 2132018071;
        public static int faq_page_how_to_create_gid_acc_title = 2132018072;
        public static int faq_page_how_to_create_password_title = 2132018073;
        public static int faq_page_how_to_enable_cookie_title = 2132018074;
        public static int faq_page_how_to_restore_password_title = 2132018075;
        public static int faq_page_title = 2132018076;
        public static int faq_page_what_is_gid_acc_title = 2132018077;
        public static int gid_footer_about = 2132018209;
        public static int gid_footer_confidentiality = 2132018210;
        public static int gid_footer_copyright = 2132018211;
        public static int gid_footer_help = 2132018212;
        public static int gid_footer_terms_of_use = 2132018214;
        public static int gid_footer_title = 2132018215;
        public static int gid_scope = 2132018225;
        public static int gid_sms_sender = 2132018229;
        public static int personal_data_page_appendix = 2132018616;
        public static int personal_data_page_appendix_address = 2132018617;
        public static int personal_data_page_appendix_aim = 2132018618;
        public static int personal_data_page_appendix_data_address = 2132018619;
        public static int personal_data_page_appendix_data_aim = 2132018620;
        public static int personal_data_page_appendix_data_list = 2132018621;
        public static int personal_data_page_appendix_data_name = 2132018622;
        public static int personal_data_page_appendix_data_ogrn = 2132018623;
        public static int personal_data_page_appendix_list = 2132018624;
        public static int personal_data_page_appendix_name = 2132018625;
        public static int personal_data_page_appendix_ogrn = 2132018626;
        public static int personal_data_page_appendix_selectel_address = 2132018627;
        public static int personal_data_page_appendix_selectel_aim = 2132018628;
        public static int personal_data_page_appendix_selectel_list = 2132018629;
        public static int personal_data_page_appendix_selectel_name = 2132018630;
        public static int personal_data_page_appendix_selectel_ogrn = 2132018631;
        public static int personal_data_page_change = 2132018632;
        public static int personal_data_page_data_age = 2132018633;
        public static int personal_data_page_data_age_aim = 2132018634;
        public static int personal_data_page_data_aims = 2132018635;
        public static int personal_data_page_data_birth_date = 2132018636;
        public static int personal_data_page_data_birth_date_aim = 2132018637;
        public static int personal_data_page_data_category = 2132018638;
        public static int personal_data_page_data_city = 2132018639;
        public static int personal_data_page_data_city_aim = 2132018640;
        public static int personal_data_page_data_cookie = 2132018641;
        public static int personal_data_page_data_cookie_aim = 2132018642;
        public static int personal_data_page_data_gender = 2132018643;
        public static int personal_data_page_data_gender_aim = 2132018644;
        public static int personal_data_page_data_geo = 2132018645;
        public static int personal_data_page_data_geo_aim = 2132018646;
        public static int personal_data_page_data_id = 2132018647;
        public static int personal_data_page_data_id_aim = 2132018648;
        public static int personal_data_page_data_ip = 2132018649;
        public static int personal_data_page_data_ip_aim = 2132018650;
        public static int personal_data_page_data_mail = 2132018651;
        public static int personal_data_page_data_mail_aim = 2132018652;
        public static int personal_data_page_data_name = 2132018653;
        public static int personal_data_page_data_name_aim = 2132018654;
        public static int personal_data_page_data_nickname = 2132018655;
        public static int personal_data_page_data_nickname_aim = 2132018656;
        public static int personal_data_page_data_phone_number = 2132018657;
        public static int personal_data_page_data_phone_number_aim = 2132018658;
        public static int personal_data_page_data_processing = 2132018659;
        public static int personal_data_page_data_user_agent = 2132018660;
        public static int personal_data_page_data_user_agent_aim = 2132018661;
        public static int personal_data_page_date = 2132018662;
        public static int personal_data_page_date_title = 2132018663;
        public static int personal_data_page_general_title = 2132018664;
        public static int personal_data_page_law = 2132018665;
        public static int personal_data_page_other = 2132018666;
        public static int personal_data_page_procedure = 2132018667;
        public static int personal_data_page_requisite = 2132018668;
        public static int personal_data_page_terms_title = 2132018669;
        public static int personal_data_page_title = 2132018670;

        private string() {}
    }

    public static final class style {

        public static int Gid_Widget_Captcha = 2132083134;
        public static int Gid_Widget_Captcha_Button = 2132083135;
        public static int Gid_Widget_Captcha_Footer = 2132083136;
        public static int Gid_Widget_Captcha_Footer_Link = 2132083137;
        public static int Gid_Widget_Captcha_Footer_Text = 2132083138;
        public static int Gid_Widget_Captcha_Image = 2132083139;
        public static int Gid_Widget_Captcha_Link = 2132083140;
        public static int Gid_Widget_Captcha_Refresh = 2132083141;
        public static int Gid_Widget_Captcha_Text = 2132083142;
        public static int Gid_Widget_Captcha_TextError = 2132083143;
        public static int Gid_Widget_Captcha_Title = 2132083144;
        public static int Gid_Widget_Caption = 2132083145;
        public static int Gid_Widget_ClickableText = 2132083146;
        public static int Gid_Widget_Field = 2132083147;
        public static int Gid_Widget_MaterialButton = 2132083149;
        public static int Gid_Widget_MaterialButton_NoTint = 2132083150;
        public static int Gid_Widget_Tv = 2132083157;
        public static int Gid_Widget_Tv_Captcha = 2132083158;
        public static int Gid_Widget_Tv_Captcha_Button = 2132083159;
        public static int Gid_Widget_Tv_Captcha_Error = 2132083160;
        public static int Gid_Widget_Tv_Captcha_Field = 2132083161;
        public static int Gid_Widget_Tv_Captcha_Footer = 2132083162;
        public static int Gid_Widget_Tv_Captcha_Footer_Link = 2132083163;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog = 2132083164;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages = 2132083165;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_AboutPage = 2132083166;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_AboutPage_Content = 2132083167;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_AboutPage_Title = 2132083168;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_FaqPage = 2132083169;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_FaqPage_Box = 2132083170;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_FaqPage_BoxContent = 2132083171;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_FaqPage_BoxTitle = 2132083172;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_FaqPage_Title = 2132083173;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_PersonalDataPage = 2132083174;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_PersonalDataPage_BoxTitle = 2132083175;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_PersonalDataPage_Content = 2132083176;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_PersonalDataPage_MainTitle = 2132083177;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_PersonalDataPage_TableItems = 2132083178;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_PersonalDataPage_TableTitle = 2132083179;
        public static int Gid_Widget_Tv_Captcha_Footer_Link_Dialog_Pages_PersonalDataPage_Title = 2132083180;
        public static int Gid_Widget_Tv_Captcha_Footer_Text = 2132083181;
        public static int Gid_Widget_Tv_Captcha_Keyboard_Button = 2132083182;
        public static int Gid_Widget_Tv_Captcha_Page = 2132083183;
        public static int Gid_Widget_Tv_Captcha_Refresh = 2132083184;
        public static int Gid_Widget_Tv_Captcha_Text = 2132083185;
        public static int Gid_Widget_Tv_Captcha_Throttling = 2132083186;
        public static int Gid_Widget_Tv_Captcha_Title = 2132083187;
        public static int Gid_Widget_UserInfo = 2132083188;
        public static int Theme_Gid_Captcha = 2132083925;

        private style() {}
    }
}
