package one.premier.features.downloads.ui_handheld.content_card;

public final class R {
    public static final class string {
        public static int text_content_download_not_available = 2132019209;
    }
}
