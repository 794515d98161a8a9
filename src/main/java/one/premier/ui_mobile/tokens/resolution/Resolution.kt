package one.premier.ui_mobile.tokens.resolution

/**
 * Screen width classes of the mobile design system; [value] is the smallest screen width in dp
 * that belongs to the class (see calculateResolution).
 */
enum class Resolution(val value: Int) {
    R_360(360),
    R_720(720),
    R_1024(1024),
}
