package one.premier.features.downloads.ui_handheld.settings;

public final class R {
    public static final class string {
        public static int caption_download_settings_activity_error = 2132017619;
        public static int download_storage_status = 2132017834;
        public static int downloads_settings_item_devices = 2132017898;
        public static int downloads_settings_item_download_wifi_only = 2132017899;
        public static int downloads_settings_item_video_quality = 2132017900;
        public static int downloads_settings_screen_title = 2132017901;
    }
}
