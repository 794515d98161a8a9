/*
 * Shows the subscription confirmation without a title icon, either on a caller's host state
 * through the suspend function or, in the private Compose preview of the same name, on a host
 * state that the preview creates itself.
 */
package one.premier.preview.v3.widget.snackbar

import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xClose
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

/**
 * Its click and dismiss lambdas are empty.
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

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
private fun SubscribedSnackbarPreview() {
    // remember keeps one host state across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // This runs once when the preview enters composition, since the Unit key never changes; it
    // uses the 720 preset instead of 360.
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(
            body = "Вы подписались на уведомления",
            resolution = SnackbarProperties.Resolution.Android720,
            rightIcon = RightIcon(icon = Icons.general.xClose, onClick = {}),
            duration = SnackbarDuration.Short,
            onResult = {},
        )
    }
}
