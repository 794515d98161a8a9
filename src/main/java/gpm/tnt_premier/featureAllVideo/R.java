package gpm.tnt_premier.featureAllVideo;

public final class R {
    public static final class id {
        public static int appBar = 2131419136;
        public static int fragmentContainer = 2131423238;
        public static int processingView = 2131362994;
        public static int subTabLayout = 2131419139;
        public static int tabLayout = 2131419140;
        public static int titleLayout = 2131363537;
        public static int toolbar = 2131363551;
    }

    public static final class layout {
        public static int fragment_all_video = 2131615746;
    }
}
