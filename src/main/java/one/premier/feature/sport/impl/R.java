package one.premier.feature.sport.impl;

public final class R {
    public static final class drawable {
        public static int match = 2131232012;
        public static int premier = 2131232313;
        public static int sport = 2131232472;
    }
}
