/*
 * Previews the plain variant of the subscription snackbar: only a body and a return button, with
 * no title and no left icon, shown once for the short duration.
 */
package one.premier.preview.v3.widget.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import one.premier.ui.mobile.widgets.snackbar.ButtonRight
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

@Preview
@Composable
private fun SubscribedReturnButtonSnackbarPreview() {
    // The host state is remembered, so recomposition does not create a new one while the launched
    // effect is using it.
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(
            body = "Вы подписались на уведомления",
            resolution = SnackbarProperties.Resolution.Android720,
            rightButton = ButtonRight(text = "Вернуть", onClick = {}),
            duration = SnackbarDuration.Short,
            onResult = {},
        )
    }
}
