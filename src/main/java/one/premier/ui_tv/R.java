package one.premier.ui_tv;

public final class R {
    public static final class string {
        public static int permissions_required_voice = 2132018615;
    }
}
