package one.premier.ui.profile.help.handheld.impl;

public final class R {
    public static final class string {
        public static int help_item_faq = 2132018255;
        public static int help_item_feedback = 2132018256;
        public static int help_preview_design = 2132018257;
        public static int help_screen_title = 2132018258;
        public static int settings_item_about = 2132018936;
        public static int settings_item_agreement = 2132018937;
        public static int settings_item_privacy = 2132018938;
    }
}
