package gpm.tnt_premier.featureFilmDetail;

public final class R {
    public static final class color {
        public static int color_accent = 2131099860;
        public static int freemium_background = 2131100097;
        public static int text_white = 2131101275;
    }

    public static final class dimen {
        public static int film_detail_section_details_items_vertic_gap = 2131165702;
    }

    public static final class id {
        public static int abDownload = 2131419314;
        public static int containerExclusives = 2131419223;
        public static int containerRecommendations = 2131419224;
        public static int containerSeasons = 2131419225;
        public static int containerSeries = 2131419226;
        public static int containerTrailers = 2131419227;
        public static int ivError = 2131419228;
        public static int ivImage = 2131423246;
        public static int processingView = 2131362994;
        public static int progressBar = 2131363006;
        public static int recyclerView = 2131363038;
        public static int sectionSelector = 2131419229;
        public static int sectionView = 2131419230;
        public static int swipeRefresh = 2131363478;
        public static int toolbar = 2131363551;
        public static int tvDescription = 2131363587;
        public static int tvTitle = 2131363606;
        public static int vDownloadState = 2131419325;
        public static int vFreemiumLable = 2131423266;
    }

    public static final class integer {
        public static int anim_dur_film_details_rating_panel = 2131484673;
    }

    public static final class layout {
        public static int fragment_film_detail = 2131615789;
        public static int fragment_section_details_seasons = 2131615790;
        public static int fragment_section_details_videos = 2131615791;
        public static int fragment_section_episodes = 2131615792;
        public static int fragment_section_seasons = 2131615793;
        public static int fragment_section_videos = 2131615794;
        public static int item_videos_details = 2131615795;
        public static int view_loading_old = 2131615796;
    }

    public static final class string {
        public static int film_details_description_empty = 2132018094;
        public static int film_details_section_exclusives = 2132018106;
        public static int film_details_section_trailers = 2132018108;
        public static int film_details_video_description_empty = 2132074542;
        public static int film_details_year_county = 2132074543;
        public static int film_season = 2132018115;
    }
}
