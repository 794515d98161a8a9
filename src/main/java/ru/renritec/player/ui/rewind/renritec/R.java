package ru.renritec.player.ui.rewind.renritec;

public final class R {

    public static final class drawable {
        public static int ic_rewind_back = 0x7f080451;
        public static int ic_rewind_forward = 0x7f080452;
    }
}
