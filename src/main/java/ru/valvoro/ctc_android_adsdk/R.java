package ru.valvoro.ctc_android_adsdk;

public final class R {

    public static final class color {
        public static int button_bg = 0x7f060089;
        public static int button_text_color = 0x7f060093;
        public static int white = 0x7f060674;
    }

    public static final class dimen {
        public static int margin_button_horizontal = 0x7f070471;
        public static int margin_button_vertical = 0x7f070472;
        public static int radius_count_shadow = 0x7f07068c;
        public static int step_count_shadow = 0x7f0707ef;
        public static int tv_button_height = 0x7f070847;
        public static int tv_button_width = 0x7f070848;
        public static int tv_margin_button_horizontal = 0x7f07086f;
        public static int tv_margin_button_vertical = 0x7f070870;
    }

    public static final class drawable {
        public static int adsdk_close = 0x7f080098;
        public static int button_bg = 0x7f08010d;
        public static int close_ic_standart = 0x7f08014c;
        public static int count_shadow_bg = 0x7f080161;
        public static int more_vert = 0x7f0805b7;
        public static int play = 0x7f080633;
        public static int play_focused = 0x7f080634;
        public static int play_standart = 0x7f080635;
        public static int shape_button_bg_rounded_gray = 0x7f08067c;
        public static int tv_ad_button_bg = 0x7f0806ed;
        public static int tv_ad_button_bg_focused = 0x7f0806ee;
        public static int tv_ad_button_bg_standart = 0x7f0806ef;
        public static int tv_close_bg = 0x7f0806f0;
        public static int tv_close_bg_focused = 0x7f0806f1;
        public static int tv_close_bg_standart = 0x7f0806f2;
        public static int tv_close_ic = 0x7f0806f3;
        public static int tv_close_ic_focused = 0x7f0806f4;
        public static int tv_close_ic_standart = 0x7f0806f5;
    }

    public static final class font {
        public static int google_sans_medium = 0x7f090000;
        public static int google_sans_medium_italic = 0x7f090001;
    }

    public static final class id {
        public static int adTitleV = 0x7f0a0054;
        public static int adTuneV = 0x7f0a0055;
        public static int closeAdV = 0x7f0a015c;
        public static int closeBtnV = 0x7f0a015d;
        public static int countdownTextV = 0x7f0a019a;
        public static int exo_player_view = 0x7f0a025a;
        public static int instream_ad_view = 0x7f0a0313;
        public static int nsk_ads_layout = 0x7f0a042d;
        public static int openAdV = 0x7f0a0439;
        public static int playButtonV = 0x7f0a0499;
        public static int playerViewV = 0x7f0a049c;
        public static int player_layer = 0x7f0a049e;
        public static int progressBarV = 0x7f0a04bf;
        public static int skipAdV = 0x7f0a0550;
        public static int touchArea = 0x7f0a06f0;
        public static int txt_ad_info = 0x7f0a071e;
        public static int txt_erid = 0x7f0a071f;
    }

    public static final class layout {
        public static int vast_overlay_v = 0x7f0d01d6;
        public static int view_loading_v = 0x7f0d01e4;
        public static int view_mraid_v = 0x7f0d01e5;
        public static int view_nsk = 0x7f0d01e6;
        public static int view_player_layer_v = 0x7f0d01e7;
        public static int view_vast_v = 0x7f0d01f8;
        public static int view_yandex_instream_v = 0x7f0d01f9;
    }

    public static final class plurals {
        public static int seconds = 0x7f120009;
    }

    public static final class string {
        public static int ad_dialog_negative = 0x7f14003a;
        public static int ad_dialog_positive = 0x7f14003b;
        public static int advertiser_information = 0x7f140048;
        public static int app_name = 0x7f140072;
        public static int copy_token = 0x7f14025d;
        public static int default_ad_title = 0x7f14028b;
        public static int go_to = 0x7f14043f;
        public static int go_to_ad_site = 0x7f140440;
        public static int skip = 0x7f140710;
        public static int tv_go_to = 0x7f140836;
    }
}
