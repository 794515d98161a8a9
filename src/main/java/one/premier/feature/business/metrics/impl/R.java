package one.premier.feature.business.metrics.impl;

public final class R {
    public static final class string {
        public static int api_business_metrics_url = 2132017252;
    }
}
