package one.premier.features.downloads.ui_handheld.profile_downloads;

public final class R {
    public static final class drawable {
        public static int ic_downloads_settings = 2131231422;
        public static int ic_edit = 2131296239;
    }

    public static final class plurals {
        public static int download_list_episodeNumber_title = 2131886082;
        public static int downloads_available_date_hour = 2131886083;
    }

    public static final class string {
        public static int all_downloads_has_been_deleted_message = 2132017239;
        public static int download_list_delete_all_button_title = 2132017822;
        public static int download_list_delete_selected_button_title = 2132017823;
        public static int download_list_item_delete_button_title = 2132017824;
        public static int download_list_item_status_completed = 2132017825;
        public static int download_list_item_status_error = 2132017826;
        public static int download_list_item_status_error_no_network = 2132017827;
        public static int download_list_item_status_error_not_enough_storage = 2132017828;
        public static int download_list_item_status_error_video_unavailable = 2132017829;
        public static int download_list_item_status_in_progress = 2132017830;
        public static int download_list_item_status_paused = 2132017831;
        public static int download_list_item_status_title_queued = 2132017832;
        public static int downloads_notification_only_wi_fi_button_text = 2132017840;
        public static int downloads_notification_only_wi_fi_description = 2132017841;
        public static int downloads_notification_only_wi_fi_title = 2132017842;
        public static int downloads_notification_retry_button_text = 2132017843;
        public static int downloads_pop_up_storage_life_first_button_text = 2132017844;
        public static int downloads_pop_up_storage_life_title = 2132017845;
        public static int downloads_popup_delete_all_items_description = 2132017846;
        public static int downloads_popup_delete_all_items_title = 2132017847;
        public static int downloads_popup_delete_confirmation_cancel_button_text = 2132017848;
        public static int downloads_popup_delete_confirmation_delete_button_text = 2132017849;
        public static int downloads_popup_delete_selected_item_description = 2132017850;
        public static int downloads_popup_delete_selected_item_title = 2132017851;
        public static int downloads_popup_delete_single_item_description = 2132017852;
        public static int downloads_popup_delete_single_item_title = 2132017853;
        public static int downloads_screen_cancel_edit_button_title = 2132017893;
        public static int downloads_screen_empty_list_message = 2132017894;
        public static int downloads_screen_renew_subscription = 2132017895;
        public static int downloads_screen_subscription_message = 2132017896;
        public static int downloads_screen_title = 2132017897;
        public static int error_download_dialog_title = 2132017960;
        public static int no_internet_dialog_subtitle = 2132018568;
        public static int no_internet_dialog_title = 2132018569;
        public static int video_expired_dialog_subtitle = 2132019335;
    }
}
