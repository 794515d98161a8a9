package one.premier.features.userreactions;

public final class R {
    public static final class dimen {
        public static int user_rate_show_banner_height = 2131167349;
        public static int user_rate_show_banner_width = 2131167350;
    }

    public static final class drawable {
        public static int ic_not_interested = 2131231744;
        public static int ic_star_outline = 2131231895;
        public static int ic_user_rate_dislike = 2131231938;
        public static int ic_user_rate_dislike_filled = 2131231939;
        public static int ic_user_rate_like = 2131231940;
        public static int ic_user_rate_like_filled = 2131231941;
        public static int ic_user_rate_palms = 2131231942;
        public static int ic_user_rate_palms_filled = 2131231943;
        public static int ic_watched = 2131231965;
    }

    public static final class id {
        public static int playerLive = 2131424209;
        public static int playerTitle = 2131424210;
    }

    public static final class raw {
        public static int dislike_animation = 2131951618;
        public static int like_animation = 2131951623;
        public static int palms_animation = 2131951629;
    }

    public static final class string {
        public static int user_reaction_become_better = 2132019306;
        public static int user_reaction_fail = 2132019307;
        public static int user_reaction_interested = 2132019308;
        public static int user_reaction_not_interested = 2132019309;
        public static int user_reaction_not_watched = 2132019310;
        public static int user_reaction_rate_menu_dislike_item = 2132019311;
        public static int user_reaction_rate_menu_empty_item = 2132019312;
        public static int user_reaction_rate_menu_like_item = 2132019313;
        public static int user_reaction_rate_menu_palms_item = 2132019314;
        public static int user_reaction_watched = 2132019315;
        public static int user_reactions_delete_rate_title = 2132019316;
        public static int user_reactions_rate_delete_fail_snakbar_text = 2132019317;
        public static int user_reactions_rate_deleted_snakbar_text = 2132019318;
        public static int user_reactions_rate_set_fail_snakbar_text = 2132019319;
        public static int user_reactions_rate_set_success_snakbar_text = 2132019320;
        public static int user_reactions_rate_update_fail_snakbar_text = 2132019321;
        public static int user_reactions_rate_updated_snakbar_text = 2132019322;
        public static int user_reactions_set_rate_description = 2132019323;
        public static int user_reactions_set_rate_title = 2132019324;
        public static int user_reactions_thank_for_rate = 2132019325;
        public static int user_reactions_update_or_delete_rate_description = 2132019326;
    }
}
