package one.premier.features.search.api;

public final class R {
    public static final class attr {
        public static int arv_columnWidth = 2130968658;

        public static int arv_gapHoriz = 2130968659;

        public static int arv_gapVertic = 2130968660;

        public static int arv_minColumnCount = 2130968661;
    }

    public static final class bool {
        public static int speech_recognition_available = 2131034128;
    }

    public static final class color {
        public static int color_shimmer = 2131099941;
    }

    public static final class dimen {
        public static int dialog_button_width = 2131165518;
    }

    public static final class drawable {
        public static int ic_menu_back = 2131231586;
    }

    public static final class id {
        public static int accept = 2131361814;
        public static int button_clear_search_history = 2131391320;
        public static int buttons = 2131391308;
        public static int cancel = 2131362072;
        public static int cell_genre = 2131362111;
        public static int cell_image = 2131362112;
        public static int cell_rating = 2131362113;
        public static int cell_title = 2131362115;
        public static int description = 2131362227;
        public static int image = 2131362555;
        public static int processingView = 2131362994;
        public static int search = 2131363095;
        public static int searchHistoryRecyclerView = 2131423676;
        public static int search_history_container = 2131391321;
        public static int search_history_item_clear = 2131391322;
        public static int search_history_item_header_text = 2131391323;
        public static int search_history_item_text = 2131391324;
        public static int search_item_icon = 2131391325;
        public static int title = 2131363535;
        public static int tvMessage = 2131363597;
    }

    public static final class layout {
        public static int activity_search_api = 2131558670;
        public static int fragment_search_api = 2131558671;
        public static int item_search_history = 2131558672;
        public static int item_search_history_header = 2131558673;
        public static int item_video_mobile = 2131558674;
        public static int layout_title_search = 2131558675;
        public static int search_title_view_api = 2131558676;
        public static int sensitive_content_dialog_layout = 2131620010;
        public static int tv_item_search_history = 2131558677;
    }

    public static final class string {
        public static int action_retry = 2132017204;

        public static int error_connection = 2132017957;

        public static int error_server_unavailable = 2132017992;

        public static int error_unknown = 2132017998;

        public static int loading_error = 2132018288;

        public static int loading_retry_attempt = 2132018290;

        public static int permissions_required = 2132018614;

        public static int search_empty = 2132018908;

        public static int search_empty_tv = 2132018909;

        public static int search_error_tv = 2132018910;

        public static int search_history_header = 2132018914;

        public static int search_hint = 2132018912;

        public static int search_menu = 2132018916;

        public static int search_picture_type = 2132018918;

        public static int search_prompt = 2132018919;

        public static int search_query_device = 2132018920;

        public static int search_query_vendor = 2132018921;
    }

    public static final class style {
        public static int SectionDetailsAdaptiveRecycler = 2132083400;
    }

    public static final class styleable {
        public static int AdaptiveRecyclerView_arv_columnWidth = 0;

        public static int AdaptiveRecyclerView_arv_gapHoriz = 1;

        public static int AdaptiveRecyclerView_arv_gapVertic = 2;

        public static int AdaptiveRecyclerView_arv_minColumnCount = 3;

        public static int[] AdaptiveRecyclerView = {2130968658, 2130968659, 2130968660, 2130968661};
    }
}
