package gpm.tnt_premier.featurePlayback;

public final class R {
    public static final class color {
        public static int active_button_light = 2131156995;
        public static int inactive_button_light = 2131156996;
        public static int settings_panel_dark_background = 2131156997;
        public static int text_accent = 2131101261;
        public static int text_gray_light = 2131101268;
    }

    public static final class dimen {
        public static int settings_panel_width = 2131222530;
    }

    public static final class drawable {
        public static int ic_16x9_ratio = 2131288066;
        public static int ic_favorite = 2131231444;
        public static int ic_favorite_filled = 2131231445;
        public static int ic_full_screen = 2131288067;
        public static int ic_full_screen_exit = 2131288068;
        public static int ic_full_screen_ratio = 2131288069;
    }

    public static final class id {
        public static int bottomControlsBackground = 2131419254;
        public static int btnBack = 2131419141;
        public static int btnChangeChannel = 2131419255;
        public static int btnDownload = 2131419256;
        public static int btnFullScreen = 2131419257;
        public static int btnPlayPause = 2131419258;
        public static int btnQuality = 2131419259;
        public static int btnSettings = 2131419260;
        public static int container = 2131362170;
        public static int controlsContainer = 2131419261;
        public static int ivChannelIc = 2131419330;
        public static int ivOverlayIcon = 2131419262;
        public static int ivRatioIc = 2131419331;
        public static int ivTutorialBrightness = 2131419263;
        public static int ivTutorialRewind = 2131419264;
        public static int ivTutorialVolume = 2131419265;
        public static int loadingProgressBar = 2131419266;
        public static int notSlidableBottomArea = 2131419267;
        public static int progressBar = 2131363006;
        public static int recyclerView = 2131363038;
        public static int seekBar = 2131419268;
        public static int settingPanel = 2131419269;
        public static int slideView = 2131419270;
        public static int toggleFavorite = 2131419271;
        public static int topControlsBackground = 2131419272;
        public static int tutorialView = 2131419273;
        public static int tvCurrentTime = 2131419274;
        public static int tvCurrentTimeCenter = 2131419275;
        public static int tvEndTime = 2131419276;
        public static int tvError = 2131419219;
        public static int tvOverlayTitle = 2131419277;
        public static int tvQualityTitle = 2131419332;
        public static int tvTitle = 2131363606;
        public static int vErrorScrim = 2131419278;
        public static int vOverlayPanel = 2131419279;
        public static int vVideoOverlay = 2131419280;
        public static int videoStub = 2131419281;
        public static int videoViewApi = 2131419282;
    }

    public static final class layout {
        public static int dmp_video_view_api = 2131615817;
        public static int item_aspect_ratio = 2131615818;
        public static int item_channel = 2131615819;
        public static int item_quality = 2131615820;
        public static int view_choose = 2131615821;
        public static int view_slide_control = 2131615822;
        public static int view_tutorial = 2131615823;
        public static int view_tv_controls = 2131615824;
        public static int view_video = 2131615825;
        public static int view_video_overlay = 2131615826;
        public static int view_vod_controls = 2131615827;
    }

    public static final class string {
        public static int aspect_ratio = 2132074556;
        public static int error_unknown = 2132017998;
        public static int error_with_click_to_retry = 2132074557;
        public static int playback_error = 2132074558;
        public static int quality = 2132074559;
    }
}
