package one.premier.features.postauthscreen;

public final class R {
    public static final class string {
        public static int auth_by_code_success = 2132017292;
    }
}
