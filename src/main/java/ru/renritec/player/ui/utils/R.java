package ru.renritec.player.ui.utils;

public final class R {

    public static final class bool {
        public static int windowLightStatusBar = 0x7f050011;
    }

    public static final class color {
        public static int player_dialog_background = 0x7f06057d;
    }

    public static final class style {
        public static int Base_DialogTheme = 0x7f15002b;
        public static int BottomSheetStyle = 0x7f15013f;
        public static int PlayerDialogTheme = 0x7f150282;
        public static int PlayerEdgeToEdgeDialogTheme = 0x7f150283;
    }
}
