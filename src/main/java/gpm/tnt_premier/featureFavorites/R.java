package gpm.tnt_premier.featureFavorites;

public final class R {
    public static final class id {
        public static int pagingLoader = 2131423362;
        public static int processingView = 2131362994;
        public static int recyclerView = 2131363038;
        public static int swipeRefresh = 2131363478;
        public static int toolbar = 2131363551;
    }

    public static final class layout {
        public static int fragment_favorites_detail = 2131615788;
    }

    public static final class string {
        public static int favorites_details_empty = 2132018080;
    }
}
