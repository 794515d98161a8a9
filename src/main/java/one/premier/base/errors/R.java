package one.premier.base.errors;

public final class R {
    public static final class string {
        public static int action_go_to_downloads = 2132017201;
        public static int action_retry = 2132017204;
        public static int action_retry_attempt = 2132017205;
        public static int error = 2132017930;
        public static int error_data_load_failed = 2132017959;
        public static int error_loading = 2132017966;
        public static int error_memory = 2132017967;
        public static int error_network_connection = 2132017987;
        public static int error_server_unavailable = 2132017992;
        public static int error_something_went_wrong = 2132017993;
        public static int error_subscription = 2132017994;
        public static int error_unknown = 2132017998;
    }
}
