package gpm.tnt_premier.featureDeepLinkResolver;

public final class R {
    public static final class layout {
        public static int activity_deep_link_resolver = 2131615770;
    }
}
