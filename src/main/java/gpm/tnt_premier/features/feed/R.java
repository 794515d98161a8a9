package gpm.tnt_premier.features.feed;

public final class R {

    public static final class string {
        public static int premier_feed_url = 2132018786;
    }
}
