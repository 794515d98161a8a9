/*
 * Previews a snackbar with a bottom-align icon on the left and a close icon on the right instead
 * of a text button. It is shown once, for the short duration, from a launched effect.
 */
package one.premier.preview.v3.widget.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xClose
import one.premier.icons.layout.alignBottom01
import one.premier.icons.layout.layout
import one.premier.ui.mobile.widgets.snackbar.RightIcon
import one.premier.ui.mobile.widgets.snackbar.SnackbarDuration
import one.premier.ui.mobile.widgets.snackbar.SnackbarHostState
import one.premier.ui.mobile.widgets.snackbar.SnackbarProperties

@Preview
@Composable
private fun SubscribedAlignBottomSnackbarPreview() {
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        // rightIcon takes a RightIcon holding an icon and a click handler, where the other
        // previews pass rightButton. The handler is empty. Icons.general and Icons.layout resolve
        // through the imported general and layout extensions.
        snackbarHostState.showSnackbar(
            body = "Вы подписались на уведомления",
            resolution = SnackbarProperties.Resolution.Android720,
            leftIcon = Icons.layout.alignBottom01,
            rightIcon = RightIcon(icon = Icons.general.xClose, onClick = {}),
            duration = SnackbarDuration.Short,
            onResult = {},
        )
    }
}
