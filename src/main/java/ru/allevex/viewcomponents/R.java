package ru.allevex.viewcomponents;

public final class R {

    public static final class attr {
        public static int styleToken = 2130970245;
    }

    public static final class id {
        public static int bodyStatic12Regular = 2131361985;
        public static int bodyStatic14Medium = 2131361986;
        public static int bodyStatic14Regular = 2131361987;
        public static int bodyStatic16Medium = 2131361988;
        public static int bodyStatic16Regular = 2131361989;
        public static int bodyStatic18Medium = 2131361990;
        public static int bodyStatic18Regular = 2131361991;
        public static int bodyStatic20Medium = 2131361992;
        public static int bodyStatic20Regular = 2131361993;
        public static int captionStatic10Medium = 2131362081;
        public static int captionStatic10Regular = 2131362082;
        public static int captionStatic12Medium = 2131362083;
        public static int captionStatic12Regular = 2131362084;
        public static int controlStatic12Semibold = 2131362186;
        public static int controlStatic14Semibold = 2131362187;
        public static int controlStatic16Semibold = 2131362188;
        public static int controlStatic20Semibold = 2131362189;
        public static int displayStatic28 = 2131362270;
        public static int displayStatic40 = 2131362271;
        public static int displayStatic48 = 2131362272;
        public static int displayStatic72 = 2131362273;
        public static int headlineStatic14 = 2131362521;
        public static int headlineStatic16 = 2131362522;
        public static int headlineStatic18 = 2131362523;
        public static int headlineStatic22 = 2131362524;
        public static int headlineStatic24 = 2131362525;
        public static int headlineStatic28 = 2131362526;
        public static int headlineStatic40 = 2131362527;
        public static int titleStatic16 = 2131363538;
        public static int titleStatic20 = 2131363539;
        public static int titleStatic24 = 2131363540;
    }

    public static final class styleable {
        public static int KubTextView_styleToken = 0x00000000;
        public static int[] KubTextView = { 2130970245 };
    }
}
