package one.premier.preview.v3.widget.snackbar

import one.premier.ui.mobile.previewIcon
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

internal suspend fun LoadingSnackbarPreview(hostState: SnackbarHostState) {
    // This is the only preview here with SnackbarDuration.Long; the others use Short. Its
    // rightIcon shows previewIcon and has an empty click.
    hostState.showSnackbar(
        resolution = SnackbarProperties.Resolution.Android360,
        title = "Идет загрузка...",
        message = "Не сворачивайте приложение",
        duration = SnackbarDuration.Long,
        rightIcon = RightIcon(
            icon = previewIcon,
            click = { }
        ),
        onDismiss = { }
    )
}
