package gpm.tnt_premier.featureRoot;

public final class R {
    public static final class id {
        public static int fragment_container = 2131362489;
        public static int ivIcon = 2131423245;
        public static int navigationBar = 2131419296;
        public static int tvTitle = 2131363606;
    }

    public static final class layout {
        public static int activity_root = 2131615834;
        public static int view_animated_bottom_bar = 2131615835;
        public static int view_animated_bottom_bar_item = 2131615836;
    }

    public static final class string {
        public static int cancel = 2132017552;
        public static int exit = 2132018002;
        public static int exit_subtitle = 2132074574;
        public static int exit_title = 2132018004;
    }
}
