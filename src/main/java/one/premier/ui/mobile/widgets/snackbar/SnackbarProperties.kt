package one.premier.ui.mobile.widgets.snackbar

/**
 * Properties of the mobile snackbar.
 */
object SnackbarProperties {

    /**
     * The screen width class the snackbar is laid out for: phones (360) and tablets (720); each has
     * its token set (MobileTokens, TabletTokens).
     */
    enum class Resolution {
        Android360,
        Android720,
    }
}
