/*
 * Shows a two-line snackbar, a title plus a message, about an ongoing download, ending in a
 * tappable right-arrow icon instead of a text button, at the 360 preset and short duration.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.Icons
import one.premier.icons.arrows.arrowRight
import one.premier.icons.arrows.arrows
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/**
 * The empty icon click and dismiss lambdas leave taps without effect.
 */
internal suspend fun DownloadSnackbarPreview(hostState: SnackbarHostState) {
    hostState.showSnackbar(
        resolution = SnackbarProperties.Resolution.Android360,
        title = "У вас идет скачивание",
        message = "Перейти в загрузки для информации",
        duration = SnackbarDuration.Short,
        rightIcon = RightIcon(
            icon = Icons.arrows.arrowRight,
            click = { }
        ),
        onDismiss = { }
    )
}
