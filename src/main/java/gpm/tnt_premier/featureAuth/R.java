package gpm.tnt_premier.featureAuth;

public final class R {
    public static final class anim {
        public static int slide_in_left = 2130829312;
        public static int slide_in_right = 2130829313;
        public static int slide_out_left = 2130829314;
        public static int slide_out_right = 2130829315;
    }

    public static final class color {
        public static int color_primary = 2131099929;
        public static int color_primary_dark = 2131099930;
        public static int color_window_background = 2131099970;
    }

    public static final class id {
        public static int appBar = 2131419136;
        public static int btnBack = 2131419141;
        public static int btnWideNext = 2131362036;
        public static int chbAdsAgreement = 2131419142;
        public static int chbAgreement = 2131419143;
        public static int collapsingTb = 2131419144;
        public static int etEmail = 2131419145;
        public static int fragmentContainer = 2131423238;
        public static int progressBar = 2131363006;
        public static int reCaptcha = 2131419146;
        public static int tilEmail = 2131419147;
        public static int toolbar = 2131363551;
        public static int tvDescription = 2131363587;
        public static int vAuthDescription = 2131419148;
        public static int vBack = 2131419149;
        public static int vBindAccounts = 2131419150;
        public static int vDescription = 2131419151;
        public static int vEmailEditor = 2131419152;
        public static int vForgotPassword = 2131419153;
        public static int vLogIn = 2131419154;
        public static int vLogInProgress = 2131419155;
        public static int vNegativeAction = 2131419156;
        public static int vPasswordEditor = 2131419157;
        public static int vPmLogoTitle = 2131419158;
        public static int vPositiveAction = 2131419159;
        public static int vProgress = 2131423284;
        public static int vTilLogin = 2131419160;
        public static int vTilPassword = 2131419161;
        public static int vTitle = 2131419162;
        public static int vUserAdsAgreement = 2131419163;
        public static int vUserAgreement = 2131419164;
        public static int webViewContainer = 2131419165;
    }

    public static final class layout {
        public static int activity_auth_flow = 2131615747;
        public static int fragment_hvs_bind_accounts = 2131615748;
        public static int fragment_pass_media_web = 2131615749;
        public static int fragment_password_recovery = 2131615750;
        public static int fragment_password_recovery_root = 2131615751;
        public static int fragment_password_recovery_success = 2131615752;
        public static int fragment_pm_bind_accounts = 2131615753;
        public static int fragment_pm_landing_page = 2131615754;
    }

    public static final class string {
        public static int back = 2132017518;
        public static int error_email = 2132074496;
        public static int password_recovery_description = 2132074497;
        public static int password_recovery_success = 2132074498;
        public static int re_captcha_app_id = 2132074499;
    }
}
