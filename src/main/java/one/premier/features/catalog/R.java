package one.premier.features.catalog;

public final class R {
    public static final class dimen {
        public static int catalog_main_horizontal_padding = 2131165418;
    }

    public static final class raw {
        public static int filters = 2131951619;
        public static int presets = 2131951630;
        public static int sorting = 2131951631;
    }

    public static final class string {
        public static int catalog_picture_type = 2132017689;
    }
}
