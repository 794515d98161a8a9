/*
 * Pairs a suspend function, which shows a long-duration loading snackbar on a host state the
 * caller supplies, with a private Compose preview of the same name that owns its host state and
 * shows a similar snackbar once.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.ui.mobile.previewIcon
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import one.premier.Icons
import one.premier.icons.arrows.arrowRight
import one.premier.icons.arrows.arrows

/**
 * Its right icon is previewIcon rather than an arrow, and its click does nothing.
 */
internal suspend fun LoadingSnackbarPreview(hostState: SnackbarHostState) {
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

@Preview
@Composable
private fun LoadingSnackbarPreview() {
    // remember keeps a single host state across recompositions, so the effect below always acts on
    // the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Because it is keyed on Unit, this runs once on entering composition; it uses the 720 preset,
    // short duration and a right-arrow icon.
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(
            title = "Идет загрузка...",
            body = "Не сворачивайте приложение",
            resolution = SnackbarProperties.Resolution.Android720,
            rightIcon = RightIcon(icon = Icons.arrows.arrowRight, onClick = {}),
            duration = SnackbarDuration.Short,
            onResult = {},
        )
    }
}
