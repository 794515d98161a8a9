package gpm.tnt_premier.featureSearch;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int processingView = 2131362994;
        public static int recyclerView = 2131363038;
        public static int searchView = 2131419297;
        public static int swipeRefresh = 2131363478;
        public static int toolbar = 2131363551;
    }

    public static final class layout {
        public static int fragment_search = 2131615837;
    }

    public static final class string {
        public static int search_empty = 2132018908;
        public static int search_hint = 2132018912;
        public static int search_prompt = 2132018919;
    }
}
