package ru.evtatia.sdk.gui.gui;

public final class R {

    public static final class anim {
        public static int fade_in = 2130772013;
        public static int fade_out = 2130772016;
    }

    public static final class attr {
        public static int ym_HeadlineAppearance = 2131030030;
        public static int ym_HeadlineHeight = 2131030031;
        public static int ym_HeadlineTitleMaxLines = 2131030032;
        public static int ym_SubtitleTextAppearance = 2131030033;
        public static int ym_TitleTextAppearance = 2131030034;
        public static int ym_action = 2131030035;
        public static int ym_badge = 2131030036;
        public static int ym_bonuses_empty_value = 2131030037;
        public static int ym_bonuses_icon = 2131030038;
        public static int ym_bonuses_value = 2131030039;
        public static int ym_dividerVisible = 2131030040;
        public static int ym_enabled = 2131030041;
        public static int ym_headline = 2131030042;
        public static int ym_icon = 2131030043;
        public static int ym_itemLinkIcon = 2131030044;
        public static int ym_itemLinkText = 2131030045;
        public static int ym_itemLinkTextId = 2131030046;
        public static int ym_itemTagName = 2131030047;
        public static int ym_itemTag_isForFavorite = 2131030048;
        public static int ym_item_enabled = 2131030049;
        public static int ym_leftIcon = 2131030050;
        public static int ym_notifyBadge = 2131030051;
        public static int ym_notifyRightBadge = 2131030052;
        public static int ym_progress_color = 2131030053;
        public static int ym_rightIcon = 2131030054;
        public static int ym_rightIconTintColor = 2131030055;
        public static int ym_right_badge = 2131030056;
        public static int ym_shopping_card_icon = 2131030057;
        public static int ym_shopping_card_icon_type = 2131030058;
        public static int ym_shopping_card_image = 2131030059;
        public static int ym_shopping_card_title = 2131030060;
        public static int ym_shopping_card_value = 2131030061;
        public static int ym_sticker_type = 2131030062;
        public static int ym_subtitle = 2131030063;
        public static int ym_text = 2131030064;
        public static int ym_tip_background_color = 2131030065;
        public static int ym_tip_background_ripple_color = 2131030066;
        public static int ym_tip_enabled = 2131030067;
        public static int ym_tip_left_icon = 2131030068;
        public static int ym_tip_message = 2131030069;
        public static int ym_tip_message_text_appearance = 2131030070;
        public static int ym_tip_right_icon = 2131030071;
        public static int ym_title = 2131030072;
        public static int ym_title_maxLines = 2131030073;
        public static int colorAccent = 2131030016;
        public static int colorCardTint = 2131030017;
        public static int colorFadeTint = 2131030018;
        public static int colorNormalNotice = 2131030019;
        public static int snackbarButtonStyle = 2131030020;
        public static int snackbarStyle = 2131030021;
        public static int ym_HeadlinePrimaryLinkTag_Style = 2131030022;
        public static int ym_ListIconImageView_Style = 2131030023;
        public static int ym_ListItemIcon_Style = 2131030024;
        public static int ym_TagButtonLarge_Style = 2131030025;
        public static int ym_TipImageView_Style = 2131030026;
        public static int ym_TipMarketingView_Style = 2131030027;
        public static int ym_font = 2131030028;
        public static int ym_text_size = 2131030029;
    }

    public static final class color {
        public static int color_alert = 2131161088;
        public static int color_ripple = 2131161089;
        public static int color_success = 2131099947;
        public static int color_type_inverse = 2131161090;
        public static int color_type_primary = 2131099963;
    }

    public static final class dimen {
        public static int image_size = 2131226624;
        public static int item_min_height_normal = 2131226625;
        public static int progress_dialog_height = 2131226626;
        public static int progress_dialog_width = 2131226627;
        public static int shopping_card_medium_corner_radius = 2131226628;
        public static int shopping_card_small_padding = 2131226629;
        public static int ym_space2XS = 2131226630;
        public static int ym_spaceM = 2131226631;
        public static int ym_spaceXL = 2131226632;
    }

    public static final class drawable {
        public static int background_filled_green_xl = 2131292174;
        public static int background_filled_yellow_xl = 2131292175;
        public static int bg_rounded_20_essential = 2131292176;
        public static int ic_bonuses = 2131292177;
        public static int ic_camera_l = 2131292178;
        public static int ic_close_m = 2131292179;
        public static int ic_link = 2131292180;
        public static int ic_ok_m = 2131292181;
        public static int ic_sticker_cashback_inverse_en = 2131292182;
        public static int ic_sticker_cashback_inverse_ru = 2131292183;
        public static int ic_sticker_credit_inverse = 2131292184;
        public static int ic_sticker_offer_inverse_en = 2131292185;
        public static int ic_sticker_offer_inverse_ru = 2131292186;
        public static int ic_sticker_percent_inverse = 2131292187;
    }

    public static final class id {
        public static int action = 2131423287;
        public static int additional_content = 2131423288;
        public static int advertisingTextView = 2131423289;
        public static int animator = 2131423290;
        public static int arrow = 2131423291;
        public static int background = 2131361956;
        public static int barrier = 2131423608;
        public static int base_container = 2131423292;
        public static int bonus = 2131423293;
        public static int bookmarkImageView = 2131423294;
        public static int bookmarkLayout = 2131423295;
        public static int bookmark_icon_layout = 2131423296;
        public static int bookmark_icon_view = 2131423297;
        public static int bottom_container = 2131423298;
        public static int button_negative = 2131423299;
        public static int button_negative_alert = 2131423300;
        public static int button_negative_container = 2131423301;
        public static int button_positive = 2131423302;
        public static int button_positive_alert = 2131423303;
        public static int button_positive_container = 2131423304;
        public static int close = 2131362139;
        public static int content = 2131362174;
        public static int content_container = 2131423305;
        public static int creditStickerView = 2131423306;
        public static int description = 2131362227;
        public static int divider = 2131362291;
        public static int edit_text = 2131423307;
        public static int emptyIcon = 2131423308;
        public static int emptyText = 2131423309;
        public static int empty_action = 2131423310;
        public static int empty_description = 2131423311;
        public static int empty_icon = 2131423312;
        public static int empty_text = 2131423313;
        public static int empty_title = 2131423314;
        public static int guideline = 2131423241;
        public static int hide = 2131423315;
        public static int icon = 2131362541;
        public static int icon_container = 2131423316;
        public static int image = 2131362555;
        public static int image_view_pager = 2131423317;
        public static int infoLayout = 2131423318;
        public static int input_layout = 2131423319;
        public static int items_container = 2131423320;
        public static int left_icon_container = 2131423321;
        public static int left_image_container = 2131423322;
        public static int left_side = 2131423323;
        public static int link = 2131423324;
        public static int list_content = 2131423325;
        public static int message = 2131362725;
        public static int offerStickerView = 2131423326;
        public static int page_indicator = 2131423327;
        public static int percentStickerView = 2131423328;
        public static int photoImageView = 2131423329;
        public static int photoLayout = 2131423330;
        public static int photoPlaceholderImageView = 2131423331;
        public static int progress = 2131363005;
        public static int result = 2131423332;
        public static int right_icon_container = 2131423333;
        public static int right_image_container = 2131423334;
        public static int right_side = 2131423335;
        public static int root = 2131363059;
        public static int scroll_view = 2131423336;
        public static int shopping_card_image = 2131423337;
        public static int shopping_card_title = 2131423338;
        public static int snackbar_action = 2131423339;
        public static int snackbar_text = 2131423340;
        public static int sub_title = 2131423341;
        public static int sub_value = 2131423342;
        public static int subtitle = 2131363468;
        public static int tag = 2131423343;
        public static int text_content = 2131423344;
        public static int text_title = 2131423345;
        public static int text_view = 2131423346;
        public static int title = 2131363535;
        public static int titleTextView = 2131363542;
        public static int toolbar = 2131363551;
        public static int top_bar = 2131423347;
        public static int top_container = 2131423348;
        public static int top_shadow = 2131423349;
        public static int value = 2131423350;
        public static int valueTextView = 2131423351;
        public static int ym_bonuses_icon = 2131423352;
        public static int ym_bonuses_value = 2131423353;
    }

    public static final class layout {
        public static int bottom_sheet_dialog = 2131619881;
        public static int fragment_progress_dialog = 2131619882;
        public static int info_dialog_primary = 2131619883;
        public static int info_dialog_secondary = 2131619884;
        public static int item_divider = 2131619885;
        public static int progress_dialog = 2131619886;
        public static int view_actionbar_menu_progress = 2131619887;
        public static int view_alert_dialog = 2131619888;
        public static int view_empty_list = 2131619889;
        public static int view_empty_state_horizontal = 2131619890;
        public static int view_empty_state_vertical = 2131619891;
        public static int view_empty_state_vertical_action = 2131619892;
        public static int view_empty_state_vertical_title = 2131619893;
        public static int view_fab = 2131619894;
        public static int view_form_select = 2131619895;
        public static int view_image_view_pager = 2131619896;
        public static int view_item_link = 2131619897;
        public static int view_item_tag = 2131619898;
        public static int view_popup = 2131619899;
        public static int view_progressbar = 2131619900;
        public static int view_shop_card_content = 2131619901;
        public static int view_shop_card_shimmer = 2131619902;
        public static int view_shopping_card_medium = 2131619903;
        public static int view_shopping_card_shimmer_medium = 2131619904;
        public static int view_shopping_card_shimmer_small = 2131619905;
        public static int view_shopping_card_small = 2131619906;
        public static int view_text_input = 2131619907;
        public static int view_toolbar = 2131619908;
        public static int view_toolbar_no_divider = 2131619909;
        public static int view_top_message_container = 2131619910;
        public static int ym_bonuses = 2131619911;
        public static int ym_gui_base_bottom_sheet = 2131619912;
        public static int ym_gui_bottom_sheet_dialog = 2131619913;
        public static int ym_gui_empty_state_large_view = 2131619914;
        public static int ym_gui_empty_state_small_view = 2131619915;
        public static int ym_gui_empty_state_view = 2131619916;
        public static int ym_gui_headline_primary_action = 2131619917;
        public static int ym_gui_headline_primary_icon = 2131619918;
        public static int ym_gui_headline_primary_link_tag = 2131619919;
        public static int ym_gui_headline_secondary_action = 2131619920;
        public static int ym_gui_headline_secondary_icon = 2131619921;
        public static int ym_gui_informer_view = 2131619922;
        public static int ym_gui_item_action = 2131619923;
        public static int ym_gui_item_action_l = 2131619924;
        public static int ym_gui_item_bonus = 2131619925;
        public static int ym_gui_item_bonus_l = 2131619926;
        public static int ym_gui_item_copy = 2131619927;
        public static int ym_gui_item_data = 2131619928;
        public static int ym_gui_item_detail = 2131619929;
        public static int ym_gui_item_detail_l = 2131619930;
        public static int ym_gui_item_detail_progress = 2131619931;
        public static int ym_gui_item_detail_secondary_view = 2131619932;
        public static int ym_gui_item_double_image = 2131619933;
        public static int ym_gui_item_icon = 2131619934;
        public static int ym_gui_item_icon_l = 2131619935;
        public static int ym_gui_item_link = 2131619936;
        public static int ym_gui_item_link_l = 2131619937;
        public static int ym_gui_item_shimmer_l = 2131619938;
        public static int ym_gui_item_tag = 2131619939;
        public static int ym_gui_item_tag_l = 2131619940;
        public static int ym_gui_item_tag_progress = 2131619941;
        public static int ym_gui_item_vertical_data = 2131619942;
        public static int ym_tip = 2131619943;
        public static int ym_tip_double_icon = 2131619944;
    }

    public static final class string {
        public static int shopping_card_medium_add_to_wishlist = 2132078633;
        public static int shopping_card_medium_remove_from_wishlist = 2132078634;
    }

    public static final class style {
        public static int Text_Body_Medium = 2132144130;
    }

    public static final class styleable {
        public static int[] TextInputView = { android.R.attr.maxLines };
        public static int TextInputView_android_maxLines = 0;
        public static int[] ym_Bonuses = { R.attr.ym_bonuses_empty_value, R.attr.ym_bonuses_icon, R.attr.ym_bonuses_value };
        public static int ym_Bonuses_ym_bonuses_empty_value = 0;
        public static int ym_Bonuses_ym_bonuses_icon = 1;
        public static int ym_Bonuses_ym_bonuses_value = 2;
        public static int[] ym_Button = { R.attr.ym_enabled, R.attr.ym_icon, R.attr.ym_progress_color, R.attr.ym_text };
        public static int ym_Button_ym_enabled = 0;
        public static int ym_Button_ym_icon = 1;
        public static int ym_Button_ym_progress_color = 2;
        public static int ym_Button_ym_text = 3;
        public static int[] ym_HeadLine = { R.attr.ym_HeadlineAppearance, R.attr.ym_HeadlineHeight, R.attr.ym_HeadlineTitleMaxLines, R.attr.ym_action, R.attr.ym_headline };
        public static int ym_HeadLine_ym_HeadlineAppearance = 0;
        public static int ym_HeadLine_ym_HeadlineHeight = 1;
        public static int ym_HeadLine_ym_HeadlineTitleMaxLines = 2;
        public static int ym_HeadLine_ym_action = 3;
        public static int ym_HeadLine_ym_headline = 4;
        public static int[] ym_ItemLinkView = { R.attr.ym_itemLinkIcon, R.attr.ym_itemLinkText, R.attr.ym_itemLinkTextId };
        public static int ym_ItemLinkView_ym_itemLinkIcon = 0;
        public static int ym_ItemLinkView_ym_itemLinkText = 1;
        public static int ym_ItemLinkView_ym_itemLinkTextId = 2;
        public static int[] ym_ItemTagView = { R.attr.ym_itemTagName, R.attr.ym_itemTag_isForFavorite };
        public static int ym_ItemTagView_ym_itemTagName = 0;
        public static int ym_ItemTagView_ym_itemTag_isForFavorite = 1;
        public static int[] ym_ListItem = { R.attr.ym_SubtitleTextAppearance, R.attr.ym_TitleTextAppearance, R.attr.ym_badge, R.attr.ym_item_enabled, R.attr.ym_leftIcon, R.attr.ym_notifyBadge, R.attr.ym_notifyRightBadge, R.attr.ym_rightIcon, R.attr.ym_rightIconTintColor, R.attr.ym_right_badge, R.attr.ym_subtitle, R.attr.ym_title, R.attr.ym_title_maxLines };
        public static int ym_ListItem_ym_SubtitleTextAppearance = 0;
        public static int ym_ListItem_ym_TitleTextAppearance = 1;
        public static int ym_ListItem_ym_badge = 2;
        public static int ym_ListItem_ym_item_enabled = 3;
        public static int ym_ListItem_ym_leftIcon = 4;
        public static int ym_ListItem_ym_notifyBadge = 5;
        public static int ym_ListItem_ym_notifyRightBadge = 6;
        public static int ym_ListItem_ym_rightIcon = 7;
        public static int ym_ListItem_ym_rightIconTintColor = 8;
        public static int ym_ListItem_ym_right_badge = 9;
        public static int ym_ListItem_ym_subtitle = 10;
        public static int ym_ListItem_ym_title = 11;
        public static int ym_ListItem_ym_title_maxLines = 12;
        public static int[] ym_ListItemBlockMargins = { R.attr.ym_dividerVisible };
        public static int ym_ListItemBlockMargins_ym_dividerVisible = 0;
        public static int[] ym_Notice = { R.attr.ym_font, R.attr.ym_text_size };
        public static int ym_Notice_ym_font = 0;
        public static int ym_Notice_ym_text_size = 1;
        public static int[] ym_ShoppingCard = { R.attr.ym_shopping_card_icon, R.attr.ym_shopping_card_icon_type, R.attr.ym_shopping_card_image, R.attr.ym_shopping_card_title, R.attr.ym_shopping_card_value };
        public static int ym_ShoppingCard_ym_shopping_card_icon = 0;
        public static int ym_ShoppingCard_ym_shopping_card_icon_type = 1;
        public static int ym_ShoppingCard_ym_shopping_card_image = 2;
        public static int ym_ShoppingCard_ym_shopping_card_title = 3;
        public static int ym_ShoppingCard_ym_shopping_card_value = 4;
        public static int[] ym_StickerView = { R.attr.ym_sticker_type };
        public static int ym_StickerView_ym_sticker_type = 0;
        public static int[] ym_TipView = { R.attr.ym_tip_background_color, R.attr.ym_tip_background_ripple_color, R.attr.ym_tip_enabled, R.attr.ym_tip_left_icon, R.attr.ym_tip_message, R.attr.ym_tip_message_text_appearance, R.attr.ym_tip_right_icon };
        public static int ym_TipView_ym_tip_background_color = 0;
        public static int ym_TipView_ym_tip_background_ripple_color = 1;
        public static int ym_TipView_ym_tip_enabled = 2;
        public static int ym_TipView_ym_tip_left_icon = 3;
        public static int ym_TipView_ym_tip_message = 4;
        public static int ym_TipView_ym_tip_message_text_appearance = 5;
        public static int ym_TipView_ym_tip_right_icon = 6;
    }
}
