/*
 * Shows a one-line subscription confirmation with a title icon before the message and the xClose
 * icon on the right, at the 360 preset and short duration.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xClose
import one.premier.icons.layout.alignBottom01
import one.premier.icons.layout.layout
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/**
 * This can only be called from a coroutine; neither the icon click nor the dismiss lambda does
 * anything, so tapping the right icon has no effect here.
 */
internal suspend fun SubscribedIconSnackbarPreview(hostState: SnackbarHostState) {
    hostState.showSnackbar(
        resolution = SnackbarProperties.Resolution.Android360,
        message = "Вы подписались на уведомления",
        titleIcon = Icons.layout.alignBottom01,
        rightIcon = RightIcon(
            icon = Icons.general.xClose,
            click = { }
        ),
        duration = SnackbarDuration.Short,
        onDismiss = { }
    )
}
