package ru.renritec.player.ui.prev.renritec;

public final class R {

    public static final class drawable {
        public static int ic_player_previous = 0x7f080427;
    }
}
