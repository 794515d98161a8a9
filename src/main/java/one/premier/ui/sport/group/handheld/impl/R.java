package one.premier.ui.sport.group.handheld.impl;

public final class R {
    public static final class string {
        public static int empty_sport_event = 2132017911;
    }
}
