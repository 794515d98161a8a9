package gpm.tnt_premier.featureDownloads;

public final class R {
    public static final class attr {
        public static int colorIconPrimary = 2130968986;
        public static int colorText = 2130969051;
    }

    public static final class color {
        public static int download_error = 2131100062;
        public static int download_state_progress = 2131100064;
    }

    public static final class dimen {
        public static int radio_button_margin = 2131222529;
    }

    public static final class drawable {
        public static int ic_down_arrow = 2131288064;
        public static int ic_down_arrow_error = 2131292168;
        public static int ic_download_accent = 2131292169;
        public static int ic_download_done = 2131292170;
        public static int ic_download_error = 2131292171;
        public static int ic_download_in_downloads = 2131292172;
        public static int ic_download_pause = 2131292173;
        public static int ic_pause_accent = 2131288065;
    }

    public static final class id {
        public static int ageConfirmView = 2131419189;
        public static int appBar = 2131419136;
        public static int bottomPanel = 2131424000;
        public static int btnEmpty = 2131424001;
        public static int arrow_view = 2131423275;
        public static int available_until_text = 2131423276;
        public static int barrierEnd = 2131419190;
        public static int barrierStart = 2131419191;
        public static int btnFind = 2131419192;
        public static int btnSubmit = 2131362035;
        public static int bttnCancel = 2131362039;
        public static int bttnDeleteVideo = 2131419193;
        public static int bttnDownloadAgain = 2131419194;
        public static int delimiter_view = 2131423277;
        public static int descriptionTextView = 2131362228;
        public static int description_text = 2131362233;
        public static int download_4_all_switch = 2131419195;
        public static int download_button = 2131362296;
        public static int download_state_view = 2131423278;
        public static int download_status_view = 2131423279;
        public static int downloads_fragment_container = 2131419196;
        public static int downloads_recycler = 2131419197;
        public static int downloads_stub_text = 2131419198;
        public static int firstButton = 2131419334;
        public static int fragment_container = 2131362489;
        public static int groupEmpty = 2131424002;
        public static int headerDownloads = 2131419199;
        public static int ibtnControl = 2131419200;
        public static int ibtnDelete = 2131419201;
        public static int image_view = 2131362565;
        public static int ivDownload = 2131423280;
        public static int ivImage = 2131423246;
        public static int ivPlay = 2131419202;
        public static int iv_downloads_settings = 2131419203;
        public static int menu_downloads_delete_all = 2131419204;
        public static int menu_downloads_pause_all = 2131419205;
        public static int menu_downloads_resume_all = 2131419206;
        public static int panel = 2131362898;
        public static int panelStreams = 2131419207;
        public static int pbLoading = 2131419208;
        public static int playIcon = 2131423281;
        public static int processingView = 2131362994;
        public static int processing_view = 2131362995;
        public static int progressBar = 2131363006;
        public static int progress_bar = 2131363008;
        public static int progressBarMemory = 2131424003;
        public static int progressLoading = 2131424004;
        public static int quality_radio_group = 2131419209;
        public static int radio_downloads_quality_1080p = 2131419210;
        public static int radio_downloads_quality_360p = 2131419211;
        public static int radio_downloads_quality_480p = 2131419212;
        public static int radio_downloads_quality_720p = 2131419213;
        public static int radio_group = 2131419214;
        public static int recyclerStreams = 2131419215;
        public static int recyclerView = 2131363038;
        public static int secondButton = 2131419335;
        public static int size_text = 2131423282;
        public static int status_text = 2131423283;
        public static int storage_info_text = 2131363456;
        public static int storage_progress_view = 2131419216;
        public static int subscription_button = 2131419217;
        public static int subscription_layout = 2131419218;
        public static int titleLayout = 2131363537;
        public static int titleTextView = 2131363542;
        public static int title_text = 2131363546;
        public static int toolbar = 2131363551;
        public static int tvEmpty = 2131363591;
        public static int tvError = 2131419219;
        public static int tvProgress = 2131419220;
        public static int tvStatus = 2131419221;
        public static int tvSubtitle = 2131419222;
        public static int tvMemory = 2131424005;
        public static int tvTitle = 2131363606;
        public static int vMessageAction = 2131423268;
        public static int vProgress = 2131423284;
    }

    public static final class integer {
        public static int downloads_section_max_count = 2131484672;
    }

    public static final class layout {
        public static int activity_download_list = 2131615771;
        public static int activity_quality_select = 2131615772;
        public static int dialog_fragment_add = 2131615773;
        public static int dialog_fragment_delete_confirmation = 2131615774;
        public static int dialog_fragment_storage_period_expired = 2131615775;
        public static int fragment_download_list_recycler = 2131615776;
        public static int fragment_download_storage = 2131615777;
        public static int fragment_download_subscription = 2131615778;
        public static int fragment_downloads = 2131619986;
        public static int fragment_downloads_notification = 2131615851;
        public static int fragment_downloads_settings_quality = 2131615779;
        public static int fragment_notification_multi = 2131615852;
        public static int fragment_quality_select = 2131615780;
        public static int fragment_section_downloads = 2131615781;
        public static int item_add_stream = 2131615782;
        public static int item_downloads = 2131615783;
        public static int item_downloads_device = 2131619868;
        public static int item_find = 2131615784;
        public static int layout_quality = 2131615785;
        public static int view_download = 2131619869;
        public static int view_download_episodes = 2131619870;
        public static int view_download_film = 2131619871;
        public static int view_download_state = 2131619872;
        public static int view_download_state_light = 2131615786;
        public static int view_download_status = 2131619873;
        public static int view_recommendation = 2131615787;
    }

    public static final class menu {
        public static int fragment_downloads = 2131681280;
    }

    public static final class plurals {
        public static int downloads_available_date_day = 2131943424;
        public static int downloads_available_date_hour = 2131886083;
        public static int downloads_available_date_hour_with_day = 2131943425;
    }

    public static final class string {
        public static int cancel = 2132017552;
        public static int caption_download_settings_activity_error = 2132017619;
        public static int download_action_done = 2132078593;
        public static int download_action_error = 2132078594;
        public static int download_action_not_available = 2132078596;
        public static int download_action_not_enough_storage = 2132078597;
        public static int download_action_pause = 2132078598;
        public static int download_action_queue = 2132078599;
        public static int download_add_stream_text = 2132074505;
        public static int download_confirm_delete_all_text = 2132074506;
        public static int download_confirm_delete_text = 2132074507;
        public static int download_confirm_delete_yes = 2132074508;
        public static int download_gigabytes = 2132074509;
        public static int download_kilobytes = 2132074510;
        public static int download_megabytes = 2132074511;
        public static int download_progress = 2132074512;
        public static int download_speed_gigabytes_sec = 2132074513;
        public static int download_speed_kilobytes_sec = 2132074514;
        public static int download_speed_megabytes_sec = 2132074515;
        public static int download_status_completed = 2132074516;
        public static int download_status_failed = 2132074517;
        public static int download_status_paused = 2132074518;
        public static int download_status_started = 2132074519;
        public static int download_status_waiting = 2132074520;
        public static int downloads_device_memory_info = 2132074521;
        public static int downloads_devices_settings_many_devices = 2132017835;
        public static int downloads_devices_settings_no_devices = 2132017836;
        public static int downloads_empty_find = 2132074522;
        public static int downloads_empty_text = 2132074523;
        public static int downloads_find_more = 2132074524;
        public static int downloads_notification_device_limit_button_text = 2132074525;
        public static int downloads_notification_device_limit_description = 2132074526;
        public static int downloads_notification_device_limit_title = 2132074527;
        public static int downloads_notification_network_lost_button_text = 2132074528;
        public static int downloads_notification_network_lost_description = 2132074529;
        public static int downloads_notification_network_lost_title = 2132074530;
        public static int downloads_notification_network_unavailable_description = 2132074531;
        public static int downloads_notification_network_unavailable_first_button_text = 2132074532;
        public static int downloads_notification_network_unavailable_second_button_text = 2132074533;
        public static int downloads_notification_network_unavailable_title = 2132074534;
        public static int downloads_notification_not_enough_storage_button_text = 2132074535;
        public static int downloads_notification_not_enough_storage_description = 2132074536;
        public static int downloads_notification_not_enough_storage_title = 2132074537;
        public static int downloads_notification_only_wi_fi_button_text = 2132017840;
        public static int downloads_notification_only_wi_fi_description = 2132017841;
        public static int downloads_notification_only_wi_fi_title = 2132017842;
        public static int downloads_notification_subscription_required_button_text = 2132074538;
        public static int downloads_notification_subscription_required_title = 2132074539;
        public static int downloads_quality_settings_item_use_for_all_downloads = 2132017856;
        public static int downloads_settings_item_devices = 2132017898;
        public static int downloads_settings_item_download_wifi_only = 2132017899;
        public static int downloads_settings_item_video_quality = 2132017900;
        public static int downloads_quality_settings_variant_1080p_v2 = 2132017859;
        public static int downloads_quality_settings_variant_360p_v2 = 2132017861;
        public static int downloads_quality_settings_variant_480p_v2 = 2132017863;
        public static int downloads_quality_settings_variant_720p_v2 = 2132017865;
        public static int downloads_section_empty = 2132074540;
        public static int downloads_video_unavailable = 2132078600;
        public static int error_restriction_action_settings = 2132074541;
        public static int film_episode = 2132018112;
        public static int film_season = 2132018115;
        public static int film_season_episode = 2132018116;
    }

    public static final class style {
        public static int TextSettingsItem = 2132140034;
    }
}
