package gpm.tnt_premier.featureVideoDetail;

public final class R {
    public static final class id {
        public static int abDownload = 2131419314;
        public static int abLike = 2131419315;
        public static int abNotification = 2131419316;
        public static int abShare = 2131419317;
        public static int appBar = 2131419136;
        public static int rbAverage = 2131419318;
        public static int toolbar = 2131363551;
        public static int tvDescriptionToggle = 2131419319;
        public static int tvFilmTitle = 2131419320;
        public static int tvSubtitle = 2131419222;
        public static int tvVideoTitle = 2131419321;
        public static int vCommentsContainer = 2131419322;
        public static int vContentPanel = 2131419323;
        public static int vDescription = 2131419151;
        public static int vDetailPanel = 2131419324;
        public static int vDownloadState = 2131419325;
        public static int vPlayerContainer = 2131363629;
        public static int vPlayerProcessing = 2131363630;
        public static int vProcessing = 2131419326;
        public static int vSection = 2131419327;
        public static int vSectionVideosContainer = 2131419328;
    }

    public static final class layout {
        public static int fragment_video_detail = 2131615847;
        public static int fragment_video_detail_full = 2131615848;
        public static int fragment_video_detail_section_videos = 2131615849;
    }

    public static final class string {
        public static int error_restriction_action_settings = 2132074541;
        public static int error_restriction_play_on_mobile = 2132017991;
        public static int video_details_player_error = 2132074592;
        public static int video_details_player_error_action = 2132074593;
        public static int video_details_player_error_age = 2132074594;
        public static int video_details_player_error_age_action = 2132019330;
        public static int video_details_player_error_auth = 2132074595;
        public static int video_details_player_error_auth_action = 2132019331;
        public static int video_details_player_error_subscription = 2132074596;
        public static int video_details_player_error_subscription_action = 2132074597;
        public static int video_details_player_ratio = 2132019332;
        public static int video_details_subtitle_delimiter = 2132074600;
    }
}
