package one.premier.base.player.uma;

public final class R {
    public static final class string {
        public static int uma_custom_base_url = 2132019960;
    }
}
