/*
 * Shows one preview snackbar on the given host state. It has a long message, a close icon on the
 * right, Android360 resolution and Short duration.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xClose
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/**
 * This is a suspend function, so callers must run it from a coroutine. The icon's click handler
 * does nothing.
 */
suspend fun IconSnackbarPreview(hostState: SnackbarHostState) {
    hostState.showSnackbar(
        message = "Вы подписались на уведомления. Длинный текст для превью с иконкой",
        rightIcon = RightIcon(
            icon = Icons.general.xClose,
            onClick = {}
        ),
        resolution = SnackbarProperties.Resolution.Android360,
        duration = SnackbarDuration.Short,
    ) {}
}
