package gpm.tnt_premier.featurelikes;

public final class R {
    public static final class drawable {
        public static int ic_dislike_filled = 2131292165;
        public static int ic_like_empty = 2131292166;
        public static int ic_like_filled = 2131292167;
    }

    public static final class string {
        public static int likes_add = 2132078611;
        public static int likes_count = 2132078612;
        public static int likes_count_millions = 2132078613;
        public static int likes_count_thousands = 2132078614;
    }
}
