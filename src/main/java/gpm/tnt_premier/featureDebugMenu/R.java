package gpm.tnt_premier.featureDebugMenu;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
        public static int tvBuildVersion = 2131419176;
        public static int vCrashMe = 2131419177;
        public static int vDeleteDownloads = 2131419178;
        public static int vDeleteUmaCsrftoken = 2131419179;
        public static int vDeleteUmaSessionid = 2131419180;
        public static int vDropSettings = 2131419181;
        public static int vExpireUmaCsrftoken = 2131419182;
        public static int vExpireUmaSessionid = 2131419183;
        public static int vOcHostEditor = 2131419184;
        public static int vPwToken = 2131419185;
        public static int vPwTokenTitle = 2131419186;
        public static int vSave = 2131419187;
        public static int vSubnetIdEditor = 2131419188;
    }

    public static final class layout {
        public static int fragment_debug_menu = 2131615769;
    }
}
