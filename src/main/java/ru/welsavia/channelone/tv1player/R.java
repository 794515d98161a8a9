package ru.welsavia.channelone.tv1player;

public final class R {
    public static final class animator {
        public static int scale_up_focus_animator = 2130837545;
    }

    public static final class attr {
        public static int feedbackDialogAccentColor = 2130969364;
        public static int feedbackDialogBackgroundColor = 2130969365;
        public static int feedbackDialogCornerRadius = 2130969366;
        public static int feedbackDialogTitleColor = 2130969367;
        public static int vod_disable_title_text_size = 2130970508;
        public static int vod_first_item_spacing = 2130970509;
        public static int vod_item_spacing = 2130970510;
        public static int vod_title_text_size = 2130970511;
    }

    public static final class bool {
        public static int is_tablet = 2131034121;
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int ad_video_progress = 2131099677;
        public static int btn_text_color_selector = 2131099784;
        public static int color_red = 2131099931;
        public static int color_red_feedback = 2131099932;
        public static int dialog_background = 2131100039;
        public static int dialog_buttons_text = 2131100041;
        public static int disable_color = 2131100049;
        public static int feedback_button_background = 2131100080;
        public static int feedback_button_disabled_background = 2131100081;
        public static int feedback_button_disabled_text = 2131100082;
        public static int feedback_button_stroke = 2131100083;
        public static int feedback_button_text = 2131100084;
        public static int feedback_button_text_color = 2131100085;
        public static int feedback_checkbox_tint = 2131100086;
        public static int feedback_dialog_background = 2131100087;
        public static int feedback_input_background = 2131100088;
        public static int feedback_input_stroke = 2131100089;
        public static int feedback_input_stroke_color = 2131100090;
        public static int feedback_primary_text = 2131100091;
        public static int feedback_secondary_text = 2131100092;
        public static int gray_10 = 2131100232;
        public static int primary_dark = 2131101056;
        public static int primary_text = 2131101061;
        public static int quality_check_color_text = 2131101074;
        public static int secondary_text = 2131101107;
        public static int text_input_box_stroke = 2131101270;
        public static int translucent_black_10_percent = 2131101283;
        public static int translucent_black_25_percent = 2131101284;
        public static int translucent_black_40_percent = 2131101285;
        public static int translucent_black_50_percent = 2131101286;
        public static int translucent_black_75_percent = 2131101287;
        public static int translucent_black_90_percent = 2131101288;
        public static int translucent_primary_dark_50_percent = 2131101289;
        public static int translucent_white_50_percent = 2131101290;
        public static int transparent = 2131101291;
        public static int tv_dark_blue = 2131101293;
        public static int tv_hover_blue = 2131101294;
        public static int video_shadow = 2131101298;
        public static int white = 2131101300;
        public static int window_background = 2131101302;
    }

    public static final class dimen {
        public static int abc_button_inset_vertical_material_modify = 2131165204;
        public static int abc_button_padding_horizontal_material_modify = 2131165206;
        public static int abc_control_corner_material_modify = 2131165211;
        public static int abc_control_inset_horizontal_material_modify = 2131165212;
        public static int abc_control_padding_material_modify = 2131165215;
        public static int blackout_message_text_size = 2131165317;
        public static int image_focused_border_width = 2131165788;
        public static int video_panel_height = 2131167359;
        public static int video_play_button_size = 2131167360;
        public static int video_progress_height = 2131167361;
        public static int video_thumb_offset = 2131167362;
        public static int video_thumb_size = 2131167363;
        public static int vod_first_item_spacing = 2131167369;
        public static int vod_item_spacing = 2131167370;
        public static int vod_title_text_size = 2131167371;
    }

    public static final class drawable {
        public static int abc_btn_modify_mtrl_shape = 2131230794;
        public static int abc_btn_modify_mtrl_shape_focused = 2131230795;
        public static int ad_seek_bar_progress = 2131230870;
        public static int background_duration = 2131230884;
        public static int bg_feedback_button = 2131230911;
        public static int bg_feedback_close_button = 2131230912;
        public static int bg_feedback_dialog = 2131230913;
        public static int black_gradient = 2131230965;
        public static int custom_check_button = 2131231076;
        public static int dialog_button_selector = 2131231094;
        public static int ic_arrow_turn_20 = 2131231270;
        public static int ic_cancel_40 = 2131231324;
        public static int ic_cancel_dark_16 = 2131231325;
        public static int ic_cast = 2131231341;
        public static int ic_cast_connected = 2131231342;
        public static int ic_check_24dp = 2131231347;
        public static int ic_check_empty_24dp = 2131231349;
        public static int ic_close_white_24dp = 2131231378;
        public static int ic_feedback_40 = 2131231447;
        public static int ic_feedback_activated_40 = 2131231448;
        public static int ic_feedback_selector_40 = 2131231449;
        public static int ic_live_outline_16 = 2131231558;
        public static int ic_logo_valvoro = 2131231570;
        public static int ic_pause_40 = 2131231764;
        public static int ic_play_40 = 2131231777;
        public static int ic_play_64 = 2131231778;
        public static int ic_rectangle_black_60_rounded_10dp = 2131231800;
        public static int ic_rectangle_black_60_rounded_20dp = 2131231801;
        public static int ic_rectangle_black_60_rounded_8dp = 2131231802;
        public static int ic_rectangle_black_rounded_10dp = 2131231803;
        public static int ic_rectangle_black_rounded_20dp = 2131231804;
        public static int ic_rectangle_black_rounded_4dp = 2131231805;
        public static int ic_rectangle_black_rounded_6dp = 2131231806;
        public static int ic_rectangle_black_rounded_8dp = 2131231807;
        public static int ic_rectangle_dark_blue_rounded_19dp = 2131231808;
        public static int ic_rectangle_red_rounded_8dp = 2131231809;
        public static int ic_rectangle_transparent_rounded_12dp = 2131231810;
        public static int ic_rectangle_white_rounded_12dp = 2131231811;
        public static int ic_rectangle_white_rounded_8dp = 2131231812;
        public static int ic_settings = 2131231860;
        public static int ic_subtitles = 2131231908;
        public static int linear_gradient_background_transparent_to_black = 2131231996;
        public static int seekbar_custom_thumb_selector = 2131232372;
        public static int seekbar_custom_thumb_selector_tv = 2131232373;
        public static int seekbar_progress_drawable_selector = 2131232374;
        public static int seekbar_progress_drawable_selector_tv = 2131232375;
        public static int shadow_bottom = 2131232377;
        public static int shadow_top = 2131232378;
        public static int thumb = 2131232486;
        public static int translucent_black_button_selector = 2131232490;
        public static int translucent_dialog_item_selector = 2131232491;
        public static int translucent_media_button_selector = 2131232492;
    }

    public static final class id {
        public static int ad_container = 2131361879;
        public static int ageRestrictions = 2131361911;
        public static int blackout_default_message = 2131361981;
        public static int bottomDivider = 2131362003;
        public static int btn_close = 2131362037;
        public static int btn_send = 2131362038;
        public static int button = 2131362042;
        public static int buttonLayout = 2131362044;
        public static int cancel_action = 2131362073;
        public static int cast_layout = 2131362107;
        public static int checkQualityAuto = 2131362125;
        public static int checkQualityHigh = 2131362126;
        public static int checkQualityLow = 2131362127;
        public static int checkQualityMedium = 2131362128;
        public static int controls_layout = 2131362196;
        public static int coverImage = 2131362204;
        public static int durationText = 2131362308;
        public static int endTime = 2131362332;
        public static int et_details = 2131362358;
        public static int feedback_button = 2131362448;
        public static int fmd_confirm_button = 2131362475;
        public static int fmd_message = 2131362476;
        public static int fmd_title = 2131362477;
        public static int go_live_button = 2131362507;
        public static int imageOverlay = 2131362556;
        public static int imageStroke = 2131362557;
        public static int imageView = 2131362558;
        public static int imageView2 = 2131362559;
        public static int itemRootView = 2131362590;
        public static int large_progress_bar = 2131362633;
        public static int liveStream = 2131362660;
        public static int live_stream_controls = 2131362664;
        public static int ll_checkbox_container = 2131362668;
        public static int logo_valvoro = 2131362689;
        public static int pause_button = 2131362911;
        public static int play_button = 2131362970;
        public static int player_view = 2131362975;
        public static int positive_action = 2131362980;
        public static int previewImage = 2131362987;
        public static int programCover = 2131362999;
        public static int programDuration = 2131363000;
        public static int programName = 2131363001;
        public static int programTime = 2131363002;
        public static int program_title = 2131363003;
        public static int program_title_panel = 2131363004;
        public static int progress_bar = 2131363008;
        public static int qualityButton = 2131363021;
        public static int recordedBroadcasts = 2131363033;
        public static int recordedBroadcastsView = 2131363034;
        public static int recyclerView = 2131363038;
        public static int root_container = 2131363062;
        public static int seek_bar_panel = 2131363113;
        public static int seekbar = 2131363114;
        public static int startTime = 2131363445;
        public static int subtitlesButton = 2131363472;
        public static int text = 2131363506;
        public static int textView = 2131363514;
        public static int til_details = 2131363531;
        public static int titleText = 2131363541;
        public static int topDivider = 2131363562;
        public static int tv_title = 2131363610;
        public static int tvis_container = 2131363613;
        public static int txt_uid = 2131363616;
        public static int txt_version = 2131363617;
        public static int unavailableOverlay = 2131363618;
        public static int vodPlayButton = 2131363660;
        public static int watch_from_beginning_button = 2131363664;
        public static int watermark_container = 2131363665;
    }

    public static final class layout {
        public static int collapse_button_view = 2131558473;
        public static int feedback_dialog = 2131558569;
        public static int feedback_dialog_adaptive = 2131558570;
        public static int fragment_msg_dialog = 2131558579;
        public static int fragment_quality_dialog = 2131558585;
        public static int fragment_valvoro_player = 2131558591;
        public static int item_video_panel = 2131558628;
        public static int layout_live_stream_controls = 2131558642;
        public static int program_item = 2131558781;
        public static int snakebar_view = 2131558789;
        public static int test = 2131558868;
    }

    public static final class string {
        public static int app_name = 2132017266;
        public static int base_activity_dialog_ok = 2132017521;
        public static int blackout_message = 2132017525;
        public static int error_drm_not_supported = 2132017961;
        public static int error_drm_unknown = 2132017962;
        public static int error_drm_unsupported_scheme = 2132017963;
        public static int feedback_btn_message = 2132018083;
        public static int feedback_cancel = 2132018084;
        public static int feedback_header_message = 2132018087;
        public static int feedback_hint_message = 2132018088;
        public static int feedback_result_fail = 2132018089;
        public static int feedback_result_success = 2132018090;
        public static int geo_block_message = 2132018135;
        public static int loading_timeout_message = 2132018291;
        public static int quality_1080p = 2132018854;
        public static int quality_240p = 2132018855;
        public static int quality_360p = 2132018856;
        public static int quality_480p = 2132018857;
        public static int quality_720p = 2132018858;
        public static int quality_auto = 2132018859;
        public static int quality_cancel = 2132018860;
        public static int quality_high = 2132018861;
        public static int quality_low = 2132018862;
        public static int quality_medium = 2132018863;
        public static int quality_ok = 2132018864;
        public static int quality_title = 2132018865;
        public static int recorded_broadcasts = 2132018872;
        public static int remote_config_error_text = 2132018881;
        public static int remote_config_error_title = 2132018882;
        public static int video_close_button_text = 2132019329;
        public static int video_exit_button = 2132019334;
        public static int video_live_stream_error_text = 2132019336;
        public static int video_live_stream_error_title = 2132019337;
        public static int video_retry_button = 2132019338;
        public static int watch_from_beginning = 2132019351;
    }

    public static final class style {
        public static int AdvertButton = 2132082690;
        public static int BlackoutDefaultMessageTheme = 2132083004;
        public static int BorderlessButton = 2132083005;
        public static int CustomCheck = 2132083050;
        public static int FeedbackDialog = 2132083116;
        public static int ProgressBarTheme = 2132083371;
        public static int SdkFeedbackCheckBox = 2132083397;
        public static int SdkFeedbackTextInputLayout = 2132083398;
        public static int SdkInternalThemeFeedbackDialog = 2132083399;
        public static int ShapeAppearanceOverlay_App_RoundedCorners10dp = 2132083455;
        public static int ShapeAppearanceOverlay_App_RoundedCorners12dp = 2132083456;
        public static int ShapeAppearanceOverlay_App_RoundedCorners20dp = 2132083457;
        public static int ShapeAppearanceOverlay_App_RoundedCorners8dp = 2132083458;
        public static int vtv_end_time = 2132084707;
        public static int vtv_player_feedback_button = 2132084708;
        public static int vtv_player_pause_button = 2132084709;
        public static int vtv_player_play_button = 2132084710;
        public static int vtv_player_program_title = 2132084711;
        public static int vtv_player_quality_button = 2132084712;
        public static int vtv_player_subtitles_button = 2132084713;
        public static int vtv_recorded_broadcasts_button = 2132084714;
        public static int vtv_recorded_broadcasts_button_image = 2132084715;
        public static int vtv_recorded_broadcasts_button_text = 2132084716;
        public static int vtv_recorded_broadcasts_button_view = 2132084717;
        public static int vtv_recorded_broadcasts_view = 2132084718;
        public static int vtv_seekbar = 2132084719;
        public static int vtv_start_time = 2132084720;
        public static int vtv_tv_end_time = 2132084721;
        public static int vtv_tv_player_feedback_button = 2132084722;
        public static int vtv_tv_player_program_title = 2132084723;
        public static int vtv_tv_player_quality_button = 2132084724;
        public static int vtv_tv_player_subtitles_button = 2132084725;
        public static int vtv_tv_recorded_broadcasts_button = 2132084726;
        public static int vtv_tv_recorded_broadcasts_button_text = 2132084727;
        public static int vtv_tv_seekbar = 2132084728;
        public static int vtv_tv_start_time = 2132084729;
        public static int vtv_tv_watch_from_beginning_button = 2132084730;
        public static int vtv_watch_from_beginning_button = 2132084731;
    }

    public static final class styleable {
        public static int[] FeedbackDialog;
        public static int FeedbackDialog_feedbackDialogAccentColor = 0;
        public static int FeedbackDialog_feedbackDialogBackgroundColor = 1;
        public static int FeedbackDialog_feedbackDialogCornerRadius = 2;
        public static int FeedbackDialog_feedbackDialogTitleColor = 3;
        public static int[] RecordedBroadcastsView;
        public static int RecordedBroadcastsView_vod_disable_title_text_size = 0;
        public static int RecordedBroadcastsView_vod_first_item_spacing = 1;
        public static int RecordedBroadcastsView_vod_item_spacing = 2;
        public static int RecordedBroadcastsView_vod_title_text_size = 3;

        static {
            int[] feedbackDialogAttrs = new int[4];
            feedbackDialogAttrs[0] = R.attr.feedbackDialogAccentColor;
            feedbackDialogAttrs[1] = R.attr.feedbackDialogBackgroundColor;
            feedbackDialogAttrs[2] = R.attr.feedbackDialogCornerRadius;
            feedbackDialogAttrs[3] = R.attr.feedbackDialogTitleColor;
            FeedbackDialog = feedbackDialogAttrs;
            int[] recordedBroadcastsViewAttrs = new int[4];
            recordedBroadcastsViewAttrs[0] = R.attr.vod_disable_title_text_size;
            recordedBroadcastsViewAttrs[1] = R.attr.vod_first_item_spacing;
            recordedBroadcastsViewAttrs[2] = R.attr.vod_item_spacing;
            recordedBroadcastsViewAttrs[3] = R.attr.vod_title_text_size;
            RecordedBroadcastsView = recordedBroadcastsViewAttrs;
        }
    }

    public static final class xml {
        public static int network_security_config = 2132213766;
    }
}
