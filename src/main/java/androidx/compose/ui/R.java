package androidx.compose.ui;

public final class R {
    public static final class string {
        public static int default_error_message = 2132017804;
    }
}
