package one.premier.feature.renritec.analytics;

public final class R {
    public static final class string {
        public static int api_renritec_analytics_url = 2132017259;
    }
}
