package one.premier.features.profilecreate;

public final class R {
    public static final class drawable {
        public static int kids_dragon_image = 2131231985;
    }

    public static final class string {
        public static int profile_create_error_get_avatars_subtitle = 2132018806;

        public static int profile_create_error_get_avatars_title = 2132018807;

        public static int profile_create_error_subtitle = 2132018808;

        public static int profile_create_error_title = 2132018809;
    }
}
