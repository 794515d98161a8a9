package gpm.tnt_premier.server;

public final class R {

    public static final class string {
        public static int api_device_platform = 2132017255;
        public static int api_device_type = 2132017257;
        public static int api_uma_referer = 2132017262;
        public static int app_config_name = 2132017263;
        public static int gid_client_id = 2132018167;
    }
}
