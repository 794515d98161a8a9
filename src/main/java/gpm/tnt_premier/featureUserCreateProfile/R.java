package gpm.tnt_premier.featureUserCreateProfile;

public final class R {
    public static final class layout {
        public static int restrictions_spinner_item = 2131615846;
    }

    public static final class string {
        public static int user_input__btn_continue = 2132074598;
        public static int user_input__title_profile_created = 2132074599;
    }
}
