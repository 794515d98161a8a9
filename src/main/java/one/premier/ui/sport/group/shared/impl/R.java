package one.premier.ui.sport.group.shared.impl;

public final class R {
    public static final class string {
        public static int translation_not_avaialable = 2132019247;
    }
}
