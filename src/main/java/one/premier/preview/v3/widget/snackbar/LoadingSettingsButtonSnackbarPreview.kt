/*
 * Shows a loading snackbar with a title, a body and a right-hand settings button in a Compose
 * preview. It creates a host state and asks it to show the snackbar once from a launched effect.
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
private fun LoadingSettingsButtonSnackbarPreview() {
    // remember keeps one host state across recompositions, so the effect below always talks to the
    // same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(
            title = "Идет загрузка...",
            body = "Не сворачивайте окно",
            resolution = SnackbarProperties.Resolution.Android720,
            rightButton = ButtonRight(text = "В настройки", onClick = {}),
            duration = SnackbarDuration.Short,
            onResult = {},
        )
    }
}
