package gpm.premier.component.deprecated;

public final class R {

    public static final class bool {
        public static int app_fits_system_windows = 2131034114;
    }

    public static final class drawable {
        public static int shape_background_bottom_sheet = 2131232379;
    }

    public static final class style {
        public static int BottomSheetStyle = 2132083007;
        public static int DialogStyle = 2132083062;
    }
}
