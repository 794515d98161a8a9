package gpm.tnt_premier.featureGallery;

public final class R {
    public static final class dimen {
        public static int gallery_landscape_width = 2131165716;
        public static int gallery_landscape_width_min_margin = 2131165717;
        public static int gallery_portrait_little_width = 2131165720;
        public static int gallery_portrait_width = 2131165721;
    }

    public static final class drawable {
        public static int ic_menu_back = 2131231586;
        public static int placeholder_image = 2131232305;
    }

    public static final class id {
        public static int appBar = 2131419136;
        public static int backg = 2131419231;
        public static int container = 2131362170;
        public static int fragmentContainer = 2131423238;
        public static int icp = 2131419232;
        public static int ivIcon = 2131423245;
        public static int ivLandscape = 2131419233;
        public static int ivLogo = 2131423640;
        public static int ivPortrait = 2131419234;
        public static int ivPortrait1 = 2131419235;
        public static int ivSearch = 2131419552;
        public static int ivSquare = 2131419236;
        public static int ivVideo = 2131419237;
        public static int logoLabel = 2131362683;
        public static int monetizationLabel = 2131362730;
        public static int nestedScrollView = 2131419170;
        public static int processingView = 2131362994;
        public static int rationContainer = 2131423252;
        public static int rationContainer1 = 2131419238;
        public static int sProgress = 2131419239;
        public static int sectionView = 2131419230;
        public static int sectionsContainer = 2131419240;
        public static int swipeRefresh = 2131363478;
        public static int temporaryLabel = 2131363505;
        public static int toolbar = 2131363551;
        public static int tvDescription = 2131363587;
        public static int tvSubtitle = 2131419222;
        public static int tvTitle = 2131363606;
        public static int tvTitle1 = 2131419241;
        public static int vFreemiumLable = 2131423266;
        public static int vFreemiumLable1 = 2131419242;
    }

    public static final class layout {
        public static int fragment_gallery_kids = 2131615937;
        public static int fragment_gallery_main = 2131615936;
        public static int fragment_gallery_section = 2131615938;
        public static int fragment_recommendations = 2131615797;
        public static int item_child_gallery_icon = 2131615798;
        public static int item_child_gallery_landscape = 2131615799;
        public static int item_child_gallery_portrait = 2131615800;
        public static int item_child_gallery_portrait_watch_history = 2131615801;
        public static int item_child_gallery_square = 2131615802;
        public static int item_child_gallery_square_big = 2131615803;
        public static int item_child_gallery_square_overlay = 2131615804;
        public static int item_child_gallery_video = 2131615805;
    }

    public static final class string {
        public static int error_unknown = 2132017998;
        public static int loading_retry = 2132018289;
    }
}
