package one.premier.preview.v3.widget.snackbar

import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xClose
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/**
 * This snackbar has a message and no title. The xClose rightIcon has an empty click handler, so
 * tapping it does nothing in this preview.
 */
internal suspend fun SubscribedSnackbarPreview(hostState: SnackbarHostState) {
    hostState.showSnackbar(
        resolution = SnackbarProperties.Resolution.Android360,
        message = "Вы подписались на уведомления",
        rightIcon = RightIcon(
            icon = Icons.general.xClose,
            click = { }
        ),
        duration = SnackbarDuration.Short,
        onDismiss = { }
    )
}
