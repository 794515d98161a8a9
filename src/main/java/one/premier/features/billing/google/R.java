package one.premier.features.billing.google;

public final class R {
    public static final class id {
        public static int uikit_billing_progress = 2131415296;
    }

    public static final class layout {
        public static int fragment_billing_google = 2131611904;
    }

    public static final class string {
        public static int caption_billing_exit_unavailable = 2132017592;
        public static int google_error_item_already_owned = 2132032024;
        public static int google_error_operation_restricted = 2132032025;
        public static int google_error_service_disconnected = 2132032026;
        public static int google_error_service_unavailable = 2132032027;
        public static int google_error_unknown_exception = 2132032028;
    }
}
