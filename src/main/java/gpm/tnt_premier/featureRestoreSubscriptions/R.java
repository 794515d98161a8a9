package gpm.tnt_premier.featureRestoreSubscriptions;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int btnRestore = 2131419295;
        public static int progressBar = 2131363006;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
    }

    public static final class layout {
        public static int fragment_restore_subscriptions = 2131615833;
    }

    public static final class string {
        public static int error = 2132017930;
        public static int ok = 2132018592;
        public static int restore_subscriptions_screen_title = 2132074572;
        public static int restore_subscriptions_success_description = 2132074573;
    }
}
