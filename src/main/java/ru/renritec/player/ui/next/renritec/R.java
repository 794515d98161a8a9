package ru.renritec.player.ui.next.renritec;

public final class R {

    public static final class drawable {
        public static int ic_player_next = 0x7f080424;
    }
}
