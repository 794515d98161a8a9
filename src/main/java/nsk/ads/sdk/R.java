package nsk.ads.sdk;

public final class R {

    private R() {
    }

    public static final class id {
        public static int first_container = 0x7f0a029c;
        public static int instream_ad_view = 0x7f0a0313;
        public static int player_view_instream = 0x7f0a04a0;
        public static int progress_bar = 0x7f0a04c0;
        public static int second_container = 0x7f0a0525;
        public static int stub_container = 0x7f0a0683;
        public static int video_container = 0x7f0a0739;


        private id() {
        }
    }

    public static final class layout {
        public static int fragment_yandex_instream = 0x7f0d00c1;


        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f140072;
        public static int first = 0x7f1403cf;
        public static int second = 0x7f1406ef;


        private string() {
        }
    }
}
