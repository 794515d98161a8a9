package gpm.tnt_premier.featureHistory;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int guideline = 2131423241;
        public static int headerView = 2131423243;
        public static int ivDeleteAll = 2131419243;
        public static int ivImage = 2131423246;
        public static int paginationLoader = 2131419244;
        public static int processingView = 2131362994;
        public static int progressBar = 2131363006;
        public static int recyclerView = 2131363038;
        public static int swipeRefresh = 2131363478;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
        public static int tvEpisode = 2131419245;
        public static int tvTitle = 2131363606;
    }

    public static final class layout {
        public static int fragment_history_detail = 2131615807;
        public static int fragment_history_section = 2131615808;
        public static int fragment_uma_history_detail = 2131615809;
        public static int item_detail_history = 2131615810;
        public static int item_detail_history_label = 2131615811;
        public static int item_detail_history_with_poster = 2131615812;
    }

    public static final class string {
        public static int error_network_connection = 2132017987;
        public static int error_unknown = 2132017998;
        public static int loading_retry = 2132018289;
    }
}
