/*
 * Shows the history-cleared snackbar with a title icon beside the message and a right-hand text
 * button, at the 360 resolution preset and short duration.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.Icons
import one.premier.icons.layout.alignBottom01
import one.premier.icons.layout.layout
import one.premier.ui.mobile.widgets.snackbar.ButtonRight
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/**
 * Because it is a suspend function, it can only be called from a coroutine; the empty click and
 * dismiss lambdas mean taps do nothing.
 */
internal suspend fun ClearHistoryIconSnackbarPreview(hostState: SnackbarHostState) {
    hostState.showSnackbar(
        resolution = SnackbarProperties.Resolution.Android360,
        message = "Вы очистили историю",
        titleIcon = Icons.layout.alignBottom01,
        duration = SnackbarDuration.Short,
        buttonRight = ButtonRight(
            text = "Вернуть",
            click = { }
        ),
        onDismiss = { }
    )
}
