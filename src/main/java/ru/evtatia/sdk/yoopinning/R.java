package ru.evtatia.sdk.yoopinning;

public final class R {
    public static final class bool {
        public static int pinning_is_tablet = 2131034125;
    }
}
