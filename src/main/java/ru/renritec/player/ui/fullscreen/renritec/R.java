package ru.renritec.player.ui.fullscreen.renritec;

public final class R {

    public static final class drawable {
        public static int ic_exit_fullscreen = 0x7f0802c9;
        public static int ic_go_to_fullscreen = 0x7f0802eb;
    }
}
