package gpm.tnt_premier.featureVodPlayback;

public final class R {
    public static final class layout {
        public static int dialog_fragment_prepare = 2131615850;
    }

    public static final class string {
        public static int error_restriction_action_settings = 2132074541;
    }
}
