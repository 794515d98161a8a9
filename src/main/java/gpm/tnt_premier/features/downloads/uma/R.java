package gpm.tnt_premier.features.downloads.uma;

public final class R {
    public static final class attr {
        public static int colorIconPrimary = 2130968986;
        public static int colorText = 2130969051;
    }

    public static final class color {
        public static int download_error = 2131100062;
    }

    public static final class drawable {
        public static int ic_down_arrow_error = 2131292168;
        public static int ic_download_accent = 2131292169;
        public static int ic_download_done = 2131292170;
        public static int ic_download_error = 2131292171;
        public static int ic_download_in_downloads = 2131292172;
        public static int ic_download_pause = 2131292173;
    }

    public static final class id {
        public static int arrow_view = 2131423275;
        public static int available_until_text = 2131423276;
        public static int delimiter_view = 2131423277;
        public static int description_text = 2131362233;
        public static int download_state_view = 2131423278;
        public static int download_status_view = 2131423279;
        public static int image_view = 2131362565;
        public static int ivDownload = 2131423280;
        public static int playIcon = 2131423281;
        public static int size_text = 2131423282;
        public static int status_text = 2131423283;
        public static int title_text = 2131363546;
        public static int vProgress = 2131423284;
    }

    public static final class layout {
        public static int download_state_view = 2131619867;
        public static int item_downloads_device = 2131619868;
        public static int view_download = 2131619869;
        public static int view_download_episodes = 2131619870;
        public static int view_download_film = 2131619871;
        public static int view_download_state = 2131619872;
        public static int view_download_status = 2131619873;
        public static int view_play_icon = 2131619851;
    }

    public static final class string {
        public static int download_action_done = 2132078593;
        public static int download_action_error = 2132078594;
        public static int download_action_not_available = 2132078596;
        public static int download_action_not_enough_storage = 2132078597;
        public static int download_action_pause = 2132078598;
        public static int download_action_queue = 2132078599;
        public static int downloads_quality_settings_item_use_for_all_downloads = 2132017856;
        public static int downloads_settings_item_devices = 2132017898;
        public static int downloads_settings_item_download_wifi_only = 2132017899;
        public static int downloads_settings_item_video_quality = 2132017900;
        public static int downloads_video_unavailable = 2132078600;
    }

    public static final class styleable {
        public static int[] ProgressCircularView = { 2131030032, 2131030033, 2131030034, 2131030035, 2131030036 };
        public static int ProgressCircularView_pcv_bgColor = 0;
        public static int ProgressCircularView_pcv_iconPadding = 1;
        public static int ProgressCircularView_pcv_progressColor = 2;
        public static int ProgressCircularView_pcv_startAngle = 3;
        public static int ProgressCircularView_pcv_strokeWidth = 4;
    }
}
