package gpm.tnt_premier.featureTabResourceContent;

public final class R {
    public static final class id {
        public static int processingView = 2131362994;
        public static int recyclerView = 2131363038;
        public static int swipeRefresh = 2131363478;
    }

    public static final class layout {
        public static int fragment_tab_resource = 2131615843;
    }
}
