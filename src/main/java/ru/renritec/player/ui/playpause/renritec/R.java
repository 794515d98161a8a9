package ru.renritec.player.ui.playpause.renritec;

public final class R {

    public static final class drawable {
        public static int ic_renritec_player_pause = 0x7f08045b;
        public static int ic_renritec_player_play = 0x7f08045c;
    }
}
