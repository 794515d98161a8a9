package androidx.appcompat;

public final class R {
    public static final class attr {
        public static int colorError = 2131030076;
    }
}
