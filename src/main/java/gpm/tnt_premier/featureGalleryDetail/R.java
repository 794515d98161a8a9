package gpm.tnt_premier.featureGalleryDetail;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int fragmentContainer = 2131423238;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
    }

    public static final class layout {
        public static int fragment_gallery_detail = 2131615806;
    }
}
