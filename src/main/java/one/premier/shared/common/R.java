package one.premier.shared.common;

public final class R {
    public static final class string {
        public static int disclaimer_drug_propaganda_title = 2132017818;
        public static int disclaimer_watch_for_free_title = 2132017819;
    }
}
