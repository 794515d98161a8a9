/*
 * Shows the download-in-progress title and message with a right-hand text button for the downloads
 * screen, rather than the arrow icon the download variant uses, at the 360 preset and short
 * duration.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.ui.mobile.widgets.snackbar.ButtonRight
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

/**
 * Its button and dismiss callbacks are empty.
 */
internal suspend fun ReloadSnackbarPreview(hostState: SnackbarHostState) {
    hostState.showSnackbar(
        resolution = SnackbarProperties.Resolution.Android360,
        title = "У вас идет скачивание",
        message = "Перейти в загрузки для информации",
        duration = SnackbarDuration.Short,
        buttonRight = ButtonRight(
            text = "В загрузки",
            click = { }
        ),
        onDismiss = { }
    )
}
