package com.google.android.material;

/**
 * Resource ids of the Material Components library that the app's code names, with the values the
 * app's other R classes give the same resources.
 */
public final class R {
    public static final class id {
        public static int container = 2131362170;
    }

    public static final class style {
        public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2132144129;
        public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132146100;
    }
}
