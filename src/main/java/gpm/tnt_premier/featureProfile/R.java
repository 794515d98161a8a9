package gpm.tnt_premier.featureProfile;

public final class R {
    public static final class anim {
        public static int slide_in_left = 2130829312;
        public static int slide_in_right = 2130829313;
        public static int slide_out_left = 2130829314;
        public static int slide_out_right = 2130829315;
    }

    public static final class attr {
        public static int pinLength = 2131025920;
    }

    public static final class color {
        public static int color_accent = 2131099860;
    }

    public static final class dimen {
        public static int avatar_margin = 2131165303;
        public static int avatar_size = 2131165304;
        public static int pin_height = 2131166779;
        public static int pin_popup_height = 2131166780;
        public static int pin_split_width = 2131166781;
        public static int pin_text_size = 2131166782;
        public static int pin_width = 2131166783;
    }

    public static final class drawable {
        public static int ic_lock = 2131288070;
        public static int ic_union = 2131231933;
        public static int pin_background = 2131232302;
        public static int profile_avatar_placeholder = 2131288071;
    }

    public static final class id {
        public static int appBar = 2131419136;
        public static int avatar_image = 2131361952;
        public static int back_layout = 2131419283;
        public static int btnAuth = 2131423232;
        public static int bttnCancel = 2131362039;
        public static int bttnDelete = 2131362040;
        public static int bttnFirst = 2131419336;
        public static int bttnNext = 2131362041;
        public static int bttnSecond = 2131419337;
        public static int cancel_text = 2131419284;
        public static int containerDownloads = 2131419285;
        public static int containerFavorites = 2131419286;
        public static int containerHistory = 2131419287;
        public static int descriptionTextView = 2131362228;
        public static int fragment_container = 2131362489;
        public static int groupAuth = 2131423239;
        public static int groupSections = 2131419288;
        public static int guidelineCenter = 2131419289;
        public static int imageView = 2131362558;
        public static int loader_view = 2131362670;
        public static int lock_image = 2131419290;
        public static int name_text = 2131362825;
        public static int nestedScrollView = 2131419170;
        public static int panelAuth = 2131419291;
        public static int pinView = 2131419292;
        public static int save_text = 2131419293;
        public static int swipeRefresh = 2131363478;
        public static int title = 2131363535;
        public static int titleLayout = 2131363537;
        public static int titleTextView = 2131363542;
        public static int toolbar = 2131363551;
        public static int tvAuthPrompt = 2131423261;
    }

    public static final class layout {
        public static int activity_main = 2131558445;
        public static int activity_profile_manager = 2131558447;
        public static int custom_title = 2131615828;
        public static int dialog_profile_delete = 2131558541;
        public static int fragment_my_premier = 2131615829;
        public static int fragment_new_pin = 2131615830;
        public static int fragment_notification = 2131558580;
        public static int fragment_warning = 2131615853;
        public static int item_spinner = 2131615831;
    }

    public static final class string {
        public static int add_profile = 2132017223;
        public static int cancel = 2132017552;
        public static int delete_profile_warning_title = 2132017813;
        public static int inaccessible_content_warning_first_btn_text = 2132074560;
        public static int inaccessible_content_warning_second_btn_text = 2132074561;
        public static int inaccessible_content_warning_title = 2132074562;
        public static int next = 2132018562;
        public static int pin_hint_disable = 2132074563;
        public static int pin_hint_enable = 2132074564;
        public static int profile_auth_login = 2132018802;
        public static int profile_auth_prompt = 2132018803;
        public static int profile_create_btn_text = 2132018804;
        public static int profile_create_description = 2132018805;
        public static int profile_create_screen_title = 2132018810;
        public static int profile_log_out_confirm_title = 2132018814;
        public static int profile_log_out_confirm_yes = 2132018815;
        public static int profile_secure_description = 2132074565;
        public static int profile_secure_screen_title = 2132074566;
        public static int recovery_pin_change_profile_warning_btn_text = 2132018873;
        public static int recovery_pin_change_profile_warning_description = 2132018874;
        public static int recovery_pin_go_to_setting_warnings_btn_text = 2132018875;
        public static int recovery_pin_go_to_setting_warnings_description = 2132018876;
        public static int recovery_pin_profile_exit_warning_btn_text = 2132018877;
        public static int recovery_pin_profile_exit_warning_description = 2132018878;
        public static int save_profile_done = 2132074567;
        public static int saving_profile = 2132074568;
        public static int text_pin_network_error = 2132074569;
    }

    public static final class style {
        public static int DialogStyle = 2132083062;
    }

    public static final class styleable {
        public static int[] PinView = { 2131025920 };
        public static int PinView_pinLength = 0;
    }
}
