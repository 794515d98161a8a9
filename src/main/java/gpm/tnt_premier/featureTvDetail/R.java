package gpm.tnt_premier.featureTvDetail;

public final class R {
    public static final class array {
        public static int week_days = 2130903060;
    }

    public static final class color {
        public static int item_bg_selected = 2131100273;
        public static int text_gray_dark = 2131101267;
        public static int text_gray_light = 2131101268;
    }

    public static final class id {
        public static int appBar = 2131419136;
        public static int btnWatch = 2131419308;
        public static int currentProgramItem = 2131419309;
        public static int daysItem = 2131419310;
        public static int panelProgram = 2131419311;
        public static int previewContainer = 2131419312;
        public static int processingView = 2131362994;
        public static int recyclerView = 2131363038;
        public static int tabLayout = 2131419140;
        public static int toolbar = 2131363551;
        public static int tvSubtitle = 2131419222;
        public static int tvTime = 2131423696;
        public static int tvTitle = 2131363606;
        public static int vPlayerContainer = 2131363629;
        public static int vPlayerProcessing = 2131363630;
        public static int videoContainer = 2131363640;
        public static int videoView = 2131419313;
    }

    public static final class layout {
        public static int fragment_tv_detail = 2131615844;
        public static int item_tv_guide = 2131615845;
    }

    public static final class string {
        public static int auth_description = 2132074587;
        public static int channels = 2132074588;
        public static int error_restriction_action_settings = 2132074541;
        public static int error_restriction_play_on_mobile = 2132017991;
        public static int error_with_click_to_retry = 2132074557;
        public static int loading_retry_compact = 2132078608;
        public static int tv_detail_day_next1 = 2132019252;
        public static int tv_detail_day_this = 2132019253;
        public static int tv_detail_days_title = 2132074589;
        public static int tv_detail_program_time = 2132074590;
        public static int tv_detail_watch = 2132074591;
        public static int video_details_player_error = 2132074592;
        public static int video_details_player_error_action = 2132074593;
        public static int video_details_player_error_age = 2132074594;
        public static int video_details_player_error_age_action = 2132019330;
        public static int video_details_player_error_auth = 2132074595;
        public static int video_details_player_error_auth_action = 2132019331;
        public static int video_details_player_error_subscription = 2132074596;
        public static int video_details_player_error_subscription_action = 2132074597;
        public static int video_details_player_ratio = 2132019332;
    }
}
