package gpm.tnt_premier.featureBase;

public final class R {
    public static final class attr {
        public static int colorAccent = 2131030016;
    }

    public static final class bool {
        public static int orientation_landscape_allowed = 2131034123;
        public static int screen_security_enabled = 2131034126;
    }

    public static final class color {
        public static int age_restriction_bg = 2131099680;
        public static int color_accent = 2131099860;
        public static int download_error = 2131100062;
        public static int freemium_background = 2131100097;
        public static int text_gray_light = 2131101268;
        public static int text_white = 2131101275;
    }

    public static final class dimen {
        public static int item_swipe_corners = 2131165808;
        public static int item_swipe_elevation = 2131165809;
        public static int item_swipe_icon_margin = 2131165810;
        public static int item_swipe_icon_size = 2131165811;
        public static int item_swipe_menu_icon_click_padding = 2131165812;
        public static int item_swipe_menu_icon_margin_inner = 2131165813;
        public static int item_swipe_menu_icon_margin_outer = 2131165814;
        public static int item_swipe_menu_icon_size = 2131165815;
        public static int label_text_margin_horizontal = 2131165910;
        public static int panel_max_width = 2131166773;
        public static int section_image_width = 2131166895;
        public static int section_items_horiz_gap = 2131166898;
        public static int settings_item_arrow_padding = 2131166910;
    }

    public static final class drawable {
        public static int ic_age_plus = 2131292160;
        public static int ic_arrow_forward_gray = 2131231264;
        public static int ic_delete_dark = 2131292161;
        public static int ic_favorite_empty_accent = 2131292162;
        public static int ic_favorite_filled_accent = 2131292163;
        public static int ic_menu_logout = 2131231588;
        public static int ic_share = 2131292164;
        public static int placeholder_image = 2131232305;
        public static int placeholder_image_error = 2131232306;
    }

    public static final class font {
        public static int rubik_medium = 2131296287;
    }

    public static final class id {
        public static int btnAction = 2131362029;
        public static int btnAuth = 2131423232;
        public static int btnConfirm = 2131423233;
        public static int btnDecline = 2131423234;
        public static int btnReCaptchaPrivacy = 2131423235;
        public static int btnReCaptchaTerms = 2131423236;
        public static int btnStub = 2131423237;
        public static int fragmentContainer = 2131423238;
        public static int groupAuth = 2131423239;
        public static int groupRating = 2131423240;
        public static int guideline = 2131423241;
        public static int guideline2 = 2131423242;
        public static int headerView = 2131423243;
        public static int itemInvisibleContainer = 2131423244;
        public static int ivArrow = 2131362610;
        public static int ivBackground = 2131362611;
        public static int ivFavorite = 2131423285;
        public static int ivIcon = 2131423245;
        public static int ivImage = 2131423246;
        public static int ivReCaptcha = 2131423247;
        public static int logoLabel = 2131362683;
        public static int lytActions = 2131362693;
        public static int menuItemContainer = 2131423248;
        public static int monetizationLabel = 2131362730;
        public static int panel = 2131362898;
        public static int processingView = 2131362994;
        public static int progressBar = 2131363006;
        public static int progressBarContainer = 2131423249;
        public static int ratingBar = 2131423250;
        public static int ratingProgress = 2131423251;
        public static int rationContainer = 2131423252;
        public static int recyclerView = 2131363038;
        public static int recyclerViewSelector = 2131423253;
        public static int scrollView = 2131423254;
        public static int sectionHeaderView = 2131423255;
        public static int sectionInvisibleItemContainer = 2131423256;
        public static int sectionProcessingView = 2131423257;
        public static int sectionRecyclerView = 2131423258;
        public static int switchToggle = 2131363479;
        public static int temporaryLabel = 2131363505;
        public static int tvAge = 2131423259;
        public static int tvArrow = 2131423260;
        public static int tvAuthPrompt = 2131423261;
        public static int tvMessage = 2131363597;
        public static int tvName = 2131423262;
        public static int tvRatingPrompt = 2131423263;
        public static int tvSelector = 2131423286;
        public static int tvText = 2131423264;
        public static int tvTitle = 2131363606;
        public static int vContainer = 2131423265;
        public static int vFreemiumLable = 2131423266;
        public static int vImage = 2131423267;
        public static int vMessageAction = 2131423268;
        public static int vPanel = 2131423269;
        public static int view_play_icon = 2131423270;
        public static int vk_progressBar = 2131423271;
        public static int vk_webView = 2131423272;
    }

    public static final class integer {
        public static int age_restriction_alpha = 2131488768;
        public static int list_scroll_load_threshold = 2131488769;
        public static int section_details_item_title_lines = 2131488770;
        public static int section_item_title_lines = 2131488771;
        public static int section_scroll_load_threshold = 2131488772;
    }

    public static final class layout {
        public static int activity_single_fragment = 2131619874;
        public static int dialog_fragment_bottom_info_simple = 2131619875;
        public static int dialog_fragment_bottom_message_action = 2131619840;
        public static int fragment_section = 2131619841;
        public static int item_loading_info = 2131619876;
        public static int item_loading_info_horizontal = 2131619877;
        public static int item_processing_horizontal = 2131619878;
        public static int item_section_horizontal = 2131619842;
        public static int item_section_selector = 2131619879;
        public static int item_section_vertical = 2131619843;
        public static int item_settings_label = 2131558622;
        public static int item_settings_target = 2131558623;
        public static int item_settings_toggle = 2131558624;
        public static int view_action_button = 2131619844;
        public static int view_age_confirm = 2131619845;
        public static int view_age_restriction = 2131619846;
        public static int view_bottom_bar = 2131619847;
        public static int view_bottom_bar_item = 2131619848;
        public static int view_divider = 2131619849;
        public static int view_favorite_toggle = 2131619880;
        public static int view_message_action = 2131619850;
        public static int view_play_icon = 2131619851;
        public static int view_processing_action = 2131558889;
        public static int view_processing_action_brand = 2131558890;
        public static int view_processing_brand = 2131619852;
        public static int view_processing_inline = 2131619853;
        public static int view_processing_large = 2131619854;
        public static int view_processing_small = 2131619855;
        public static int view_rating_change = 2131619856;
        public static int view_re_captcha = 2131619857;
        public static int view_section = 2131619858;
        public static int view_section_header = 2131619859;
        public static int view_section_selector = 2131619860;
        public static int view_toolbar_menu_item = 2131619861;
        public static int vk_activity_auth = 2131619862;
        public static int vk_fragment_auth = 2131619863;
    }

    public static final class string {
        public static int download_action_available = 2132078592;
        public static int download_action_done = 2132078593;
        public static int download_action_error = 2132078594;
        public static int download_action_in_downloads = 2132078595;
        public static int download_action_not_available = 2132078596;
        public static int download_action_not_enough_storage = 2132078597;
        public static int download_action_pause = 2132078598;
        public static int download_action_queue = 2132078599;
        public static int downloads_video_unavailable = 2132078600;
        public static int expandable_collapse = 2132078601;
        public static int expandable_expand = 2132078602;
        public static int film_details_list_delimiter = 2132018104;
        public static int film_details_section_releases = 2132078603;
        public static int film_details_section_series = 2132078604;
        public static int film_details_years = 2132018109;
        public static int loading_empty = 2132078605;
        public static int loading_error = 2132018288;
        public static int loading_error_compact = 2132078606;
        public static int loading_next_error = 2132078607;
        public static int loading_retry_compact = 2132078608;
        public static int toast_copied = 2132019226;
        public static int toast_info_copied = 2132019227;
        public static int video_details_all_episodes = 2132078609;
        public static int video_details_all_releases = 2132078610;
    }

    public static final class style {
        public static int DialogStyle = 2132083062;
        public static int TabViewFilledStyle = 2132144128;
        public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2132144129;
        public static int Widget_Design_MultilineCollapsingToolbar = 2132084303;
    }

    public static final class styleable {
        public static int[] ActionButton = { 2131030017, 2131030018, 2131030019 };
        public static int ActionButton_ab_icon = 0;
        public static int ActionButton_ab_title = 1;
        public static int ActionButton_ab_titleColor = 2;
        public static int[] AdaptiveRecyclerView = {2130968658, 2130968659, 2130968660, 2130968661};
        public static int AdaptiveRecyclerView_arv_columnWidth = 0;
        public static int AdaptiveRecyclerView_arv_gapHoriz = 1;
        public static int AdaptiveRecyclerView_arv_gapVertic = 2;
        public static int AdaptiveRecyclerView_arv_minColumnCount = 3;
        public static int[] AgeRestrictionView = { 2131030020 };
        public static int AgeRestrictionView_arCornerRadius = 0;
        public static int[] AspectRatioCardView = {2130968662, 2130968663, 2130970012, 2130970013};
        public static int AspectRatioCardView_aspect_fixedHeight = 0;
        public static int AspectRatioCardView_aspect_ratio = 1;
        public static int AspectRatioCardView_ratio_height = 2;
        public static int AspectRatioCardView_ratio_width = 3;
        public static int[] AspectRatioImageView = {2130968662, 2130968663, 2130970012, 2130970013};
        public static int AspectRatioImageView_aspect_fixedHeight = 0;
        public static int AspectRatioImageView_aspect_ratio = 1;
        public static int AspectRatioImageView_ratio_height = 2;
        public static int AspectRatioImageView_ratio_width = 3;
        public static int[] AspectRatioRoundishImageView = { 2130968662, 2130968663, 2130970012, 2130970013 };
        public static int AspectRatioRoundishImageView_aspect_fixedHeight = 0;
        public static int AspectRatioRoundishImageView_aspect_ratio = 1;
        public static int AspectRatioRoundishImageView_ratio_height = 2;
        public static int AspectRatioRoundishImageView_ratio_width = 3;
        public static int[] CenteringRecyclerView = { 2131030021, 2131030022, 2131030023, 2131030024 };
        public static int CenteringRecyclerView_crv_centeringEnabled = 0;
        public static int CenteringRecyclerView_crv_columnWidth = 1;
        public static int CenteringRecyclerView_crv_gapHoriz = 2;
        public static int CenteringRecyclerView_crv_gapVertic = 3;
        public static int[] CollapsingToolbarLayout = { 2131030025 };
        public static int[] CollapsingToolbarLayoutExtension = {2130969656, 2130969657, 2130969772, 2130969880};
        public static int CollapsingToolbarLayoutExtension_lineSpacingExtra = 0;
        public static int CollapsingToolbarLayoutExtension_lineSpacingMultiplier = 1;
        public static int CollapsingToolbarLayoutExtension_maxLines = 2;
        public static int CollapsingToolbarLayoutExtension_multilineHeightSpace = 3;
        public static int CollapsingToolbarLayout_titleEnabled = 0;
        public static int[] ColoredProgressBar = { 2131030026 };
        public static int ColoredProgressBar_cpb_color = 0;
        public static int[] ExpandableTextView = { 2130968649, 2130969509, 2130970143, 2130970144, 2130970145, 2131030027, 2131030028 };
        public static int ExpandableTextView_animation_duration = 0;
        public static int ExpandableTextView_exp_enabled = 5;
        public static int ExpandableTextView_exp_expanded = 6;
        public static int ExpandableTextView_isExpandEnable = 1;
        public static int ExpandableTextView_span_border_radius = 2;
        public static int ExpandableTextView_span_color = 3;
        public static int ExpandableTextView_span_text_color = 4;
        public static int[] MaxWidthLayout = { 2131030029 };
        public static int MaxWidthLayout_lyt_maxWidth = 0;
        public static int[] NotSwipeableWrapHeightViewPager = { 2131030030 };
        public static int NotSwipeableWrapHeightViewPager_isSwipeable = 0;
        public static int[] ProcessingLargeView = { 2130969564, 2130969568, 2130969999, 2130970000, 2130970137, 2130970442, 2131030031 };
        public static int ProcessingLargeView_layout = 0;
        public static int ProcessingLargeView_layout_action = 1;
        public static int ProcessingLargeView_processing_alignTop = 6;
        public static int ProcessingLargeView_progress_bar = 2;
        public static int ProcessingLargeView_progress_bar_color = 3;
        public static int ProcessingLargeView_skeleton = 4;
        public static int ProcessingLargeView_title_color = 5;
        public static int[] ProgressCircularView = { 2131030032, 2131030033, 2131030034, 2131030035, 2131030036 };
        public static int ProgressCircularView_pcv_bgColor = 0;
        public static int ProgressCircularView_pcv_iconPadding = 1;
        public static int ProgressCircularView_pcv_progressColor = 2;
        public static int ProgressCircularView_pcv_startAngle = 3;
        public static int ProgressCircularView_pcv_strokeWidth = 4;
        public static int[] RatingChangeView = { 2131030037, 2131030038 };
        public static int RatingChangeView_rcMinStars = 0;
        public static int RatingChangeView_rcStars = 1;
        public static int[] SectionHeaderView = { 2131030039, 2131030040 };
        public static int SectionHeaderView_shTextClickable = 0;
        public static int SectionHeaderView_shTitle = 1;
        public static int[] SectionSelectorView = { 2131030041 };
        public static int SectionSelectorView_selector_marginHoriz = 0;
        public static int[] SectionView = { 2131030042, 2131030043, 2131030044 };
        public static int SectionView_section_items_spaceHoriz = 0;
        public static int SectionView_section_marginHoriz = 1;
        public static int SectionView_section_title = 2;
        public static int[] SimpleProgressBar = { 2131030045, 2131030046, 2131030047, 2131030048, 2131030049 };
        public static int SimpleProgressBar_animDuration = 0;
        public static int SimpleProgressBar_maxProgress = 1;
        public static int SimpleProgressBar_progress = 2;
        public static int SimpleProgressBar_progressColor = 3;
        public static int SimpleProgressBar_spb_backgroundColor = 4;
        public static int[] WrapHeightViewPager = { 2131030050 };
        public static int WrapHeightViewPager_applyOnlyWhenIsCollapsed = 0;
    }
}
