package gpm.tnt_premier.featureAgeRestriction;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int btnChangeProfile = 2131362030;
        public static int ivRestrict = 2131419137;
        public static int progressBar = 2131363006;
        public static int textNote = 2131419138;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
    }

    public static final class layout {
        public static int fragment_age_restriction = 2131615744;
        public static int fragment_for_player_age_restriction = 2131615745;
    }
}
