package one.premier.features.monitoring.prometheus;

public final class R {
    public static final class string {
        public static int monitoring_prometheus_app_name = 2132018419;
        public static int monitoring_prometheus_app_platform = 2132018420;
        public static int monitoring_prometheus_app_type = 2132018421;
        public static int monitoring_prometheus_base_url = 2132018422;
    }
}
