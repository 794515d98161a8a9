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

    public static final class dimen {
        public static int dialog_button_width = 2131165518;
    }

    public static final class drawable {
        public static int ic_menu_back = 2131231586;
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
