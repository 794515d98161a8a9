package ru.ralveto.sdk.anchor;

public final class R {

    public static final class drawable {
        public static int ic_account = 2131231242;
    }

    public static final class id {
        public static int agr_main_text = 2131361913;
        public static int bottom_sheet_select_account_add_user_button = 2131362008;
        public static int bottom_sheet_select_account_recycler = 2131362015;
        public static int faq_content_about = 2131362423;
        public static int faq_content_how_to_change_password = 2131362424;
        public static int faq_content_how_to_contact_support = 2131362425;
        public static int faq_content_how_to_create_gid_acc = 2131362426;
        public static int faq_content_how_to_create_password = 2131362427;
        public static int faq_content_how_to_enable_cookie = 2131362428;
        public static int faq_content_how_to_restore_password = 2131362429;
        public static int faq_content_what_is_gid = 2131362430;
        public static int faq_page = 2131362431;
        public static int faq_title_about = 2131362433;
        public static int faq_title_how_to_change_password = 2131362434;
        public static int faq_title_how_to_contact_support = 2131362435;
        public static int faq_title_how_to_create_gid_acc = 2131362436;
        public static int faq_title_how_to_create_password = 2131362437;
        public static int faq_title_how_to_enable_cookie = 2131362438;
        public static int faq_title_how_to_restore_password = 2131362439;
        public static int faq_title_what_is_gid = 2131362440;
        public static int item_account_avatar = 2131423357;
        public static int item_account_username = 2131423358;
        public static int personal_data_general_content = 2131362924;
        public static int personal_data_main = 2131362926;
        public static int personal_data_page_appendix_content = 2131362928;
        public static int personal_data_page_change_content = 2131362930;
        public static int personal_data_page_data_processing_content = 2131362932;
        public static int personal_data_page_data_processing_content2 = 2131362933;
        public static int personal_data_page_law_content = 2131362936;
        public static int personal_data_page_other_content = 2131362938;
        public static int personal_data_page_procedure_content = 2131362940;
        public static int personal_data_page_requisite_content = 2131362942;
        public static int personal_data_page_scrollview = 2131362944;
        public static int personal_data_terms_content = 2131362945;
    }

    public static final class layout {
        public static int bottom_sheet_select_account = 2131558458;
        public static int gid_captcha_footer_about_dialog = 2131558595;
        public static int gid_captcha_footer_agreement_dialog = 2131558596;
        public static int gid_captcha_footer_faq_dialog = 2131558597;
        public static int gid_captcha_footer_personal_data_dialog = 2131558598;
        public static int item_account = 2131558606;
    }

    public static final class string {
        public static int gid_sms_sender = 2132018229;
    }
}
