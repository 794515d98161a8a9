package gpm.tnt_premier.featureFavorites;

public final class R {
    public static final class layout {
        public static int fragment_favorites_detail = 2131615788;
    }

    public static final class string {
        public static int favorites_details_empty = 2132018080;
    }
}
