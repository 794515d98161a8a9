package gpm.premier.component;

public final class R {

    public static final class attr {
        public static int colorBg = 2130968939;
        public static int colorIconContrast = 2130968985;
    }

    public static final class bool {
        public static int app_fits_system_windows = 2131034114;
    }

    public static final class color {
        public static int color_bg = 2131099865;
        public static int color_icon_contrast = 2131099915;
        public static int transparent = 2131101291;
    }

    public static final class drawable {
        public static int bg_kids_violet = 2131280288;
        public static int ic_line = 2131231552;
    }

    public static final class id {
        public static int confirm = 2131411360;
        public static int decline = 2131423711;
        public static int gallery_shimmer_recycler = 2131362500;
        public static int gallery_shimmer_title = 2131362501;
        public static int host = 2131362540;
        public static int message = 2131362725;
        public static int rectangle = 2131363035;
        public static int root = 2131363059;
        public static int search = 2131363095;
        public static int share = 2131363136;
        public static int title = 2131363535;
        public static int tvDirector = 2131363589;
    }

    public static final class integer {
        public static int content_orientation_strategy = 2131427341;
    }

    public static final class layout {
        public static int dialog_simple_bottom = 2131607968;
        public static int dialog_transformer = 2131558552;
    }

    public static final class style {
        public static int AppKit_Theme_Common = 2132082706;
        public static int AppKit_Theme_Kids_Violet = 2132132256;
        public static int AppKit_Theme_Kids_Violet_TV = 2132132257;
        public static int Theme_Kit_Dialog = 2132083926;
        public static int Theme_Kit_Dialog_Bottom = 2132083927;
    }
}
