/*
 * Shows queued snackbars from the given SnackbarHostState, so messages appear only when a caller
 * posts them to that same state. Each one is drawn as a Material Snackbar padded 16dp, with
 * SnackBarActionContent as its content and onDismiss passed through.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ShowSnackBar(
    snackBarHost: SnackbarHostState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // The caller's modifier goes to the host while the padding goes to each Snackbar; a missing
    // action label reaches the content as an empty string.
    SnackbarHost(snackBarHost, modifier) { data ->
        Snackbar(
            modifier = Modifier.padding(all = 16.dp),
            content = {
                SnackBarActionContent(
                    message = data.message,
                    actionLabel = data.actionLabel.orEmpty(),
                    onDismiss = onDismiss
                )
            }
        )
    }
}
