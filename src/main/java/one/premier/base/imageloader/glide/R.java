package one.premier.base.imageloader.glide;

public final class R {
    public static final class dimen {
        public static int resizer_multiplier = 2131218432;
    }

    public static final class integer {
        public static int resizer_quality = 2131480576;
    }
}
