package androidx.media3.cast;

public final class R {
    public static final class style {
        public static int AppThemeDialog = 2132146001;
    }
}
