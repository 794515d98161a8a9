package one.premier.altcraft.sdk;

public final class R {
    public static final class drawable {
        public static int ic_notification_logo = 2131231749;
    }
}
