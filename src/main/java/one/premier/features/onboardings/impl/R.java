package one.premier.features.onboardings.impl;

public final class R {
    public static final class string {
        public static int action_login = 2132017202;
    }
}
