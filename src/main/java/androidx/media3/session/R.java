package androidx.media3.session;

public final class R {
    public static final class drawable {
        public static int media3_icon_next = 2131232042;

        public static int media3_icon_pause = 2131232044;

        public static int media3_icon_play = 2131232045;

        public static int media3_icon_previous = 2131232059;
    }
}
