package one.premier.feature.device.info.impl;

public final class R {
    public static final class string {
        public static int api_device_os = 2132017254;
        public static int api_device_platform = 2132017255;
        public static int api_device_platform_full = 2132017256;
        public static int api_device_type = 2132017257;
    }
}
