package gpm.tnt_premier.featureAuthByCode;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int btnAuth = 2131423232;
        public static int etCode = 2131419166;
        public static int progressBar = 2131363006;
        public static int tilCode = 2131419167;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
        public static int tvDescription = 2131363587;
        public static int vPanel = 2131423269;
    }

    public static final class layout {
        public static int fragment_auth_by_code = 2131615755;
    }

    public static final class string {
        public static int auth_by_code_activate = 2132017289;
        public static int auth_by_code_description = 2132017290;
        public static int auth_by_code_hint = 2132017291;
        public static int auth_by_code_success = 2132017292;
        public static int auth_by_code_title = 2132017293;
    }
}
