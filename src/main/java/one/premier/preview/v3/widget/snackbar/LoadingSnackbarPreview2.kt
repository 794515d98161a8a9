/*
 * Shows a preview snackbar for a load in progress. It has a title, a message and the shared
 * preview icon on the right, at Android360 resolution.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.ui.mobile.previewIcon
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

suspend fun LoadingSnackbarPreview2(hostState: SnackbarHostState) {
    // Passes Indefinite, where the icon and long-title previews pass Short. The icon's click
    // handler is empty.
    hostState.showSnackbar(
        title = "Идет загрузка...",
        message = "Не сворачивайте приложение",
        rightIcon = RightIcon(
            icon = previewIcon,
            onClick = {}
        ),
        resolution = SnackbarProperties.Resolution.Android360,
        duration = SnackbarDuration.Indefinite
    ) {}
}
