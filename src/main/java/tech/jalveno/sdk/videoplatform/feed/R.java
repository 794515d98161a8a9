package tech.jalveno.sdk.videoplatform.feed;

public final class R {

    public static final class color {
        public static int black = 2131099741;
        public static int shimmer_view_background = 2131101116;
        public static int white = 2131101300;
    }

    public static final class drawable {
        public static int shape_shimmer_rect_12 = 2131232383;
        public static int shape_shimmer_rect_2 = 2131232384;
        public static int shape_shimmer_rect_4 = 2131232385;
        public static int shape_shimmer_rect_8 = 2131232386;
    }

    public static final class id {
        public static int feedShimmer = 2131362445;
        public static int shimmerFrameLayout = 2131363139;
        public static int webViewNotAvailableFrameLayout = 2131363667;
    }

    public static final class layout {
        public static int fragment_feed_web = 2131558574;
        public static int view_feed_shimmer = 2131558880;
    }

    public static final class string {
        public static int web_view_availability_error_message = 2132019356;
    }
}
