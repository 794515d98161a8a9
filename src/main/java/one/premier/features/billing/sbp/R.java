package one.premier.features.billing.sbp;

public final class R {
    public static final class drawable {
        public static int ic_arrow_back = 2131231257;
        public static int ic_clear_textfield = 2131231368;
        public static int ic_dialog_close = 2131231407;
        public static int ic_list_next = 2131231557;
        public static int ic_sbp = 2131231842;
        public static int ic_search_textfield = 2131231854;
    }

    public static final class string {
        public static int bank_chooser_empty_title = 2132032023;
    }
}
