package one.premier.base.chase.sentry;

public final class R {
    public static final class string {
        public static int sentry_dsn = 2132071152;
    }
}
