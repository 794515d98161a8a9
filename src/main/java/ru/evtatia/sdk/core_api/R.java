package ru.evtatia.sdk.core_api;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131099741;
        public static int purple_200 = 2131101071;
        public static int purple_500 = 2131101072;
        public static int purple_700 = 2131101073;
        public static int teal_200 = 2131101259;
        public static int teal_700 = 2131101260;
        public static int white = 2131101300;
    }
    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131231549;
        public static int ic_launcher_foreground = 2131231550;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }
    public static final class string {
        private string() {}

        public static int app_name = 2132017266;
    }
}
