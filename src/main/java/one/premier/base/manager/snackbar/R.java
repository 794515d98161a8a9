package one.premier.base.manager.snackbar;

public final class R {
    public static final class color {
        public static int snackbar_action_text = 2131101124;
        public static int snackbar_background = 2131101125;
        public static int snackbar_text = 2131101126;
    }
}
