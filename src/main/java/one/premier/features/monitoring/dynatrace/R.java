package one.premier.features.monitoring.dynatrace;

public final class R {
    public static final class string {
        public static int dynatrace_app_id = 2132071153;
        public static int dynatrace_beacon_url = 2132071154;
    }
}
