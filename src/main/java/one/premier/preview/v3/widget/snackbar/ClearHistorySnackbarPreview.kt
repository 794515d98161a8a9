/*
 * Shows the same history-cleared snackbar as the icon variant but without a title icon: the
 * message, a right-hand text button, the 360 preset and short duration.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.ui.mobile.widgets.snackbar.ButtonRight
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/**
 * Must be called from a coroutine; its click and dismiss handlers are empty lambdas that do
 * nothing.
 */
internal suspend fun ClearHistorySnackbarPreview(hostState: SnackbarHostState) {
    hostState.showSnackbar(
        resolution = SnackbarProperties.Resolution.Android360,
        message = "Вы очистили историю",
        duration = SnackbarDuration.Short,
        buttonRight = ButtonRight(
            text = "Вернуть",
            click = { }
        ),
        onDismiss = { }
    )
}
