/*
 * Shows an error full-width through ProcessingViewCompose and sends the view's callback to one of
 * two handlers, based on the state's tag.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gpm.tnt_premier.handheld.presentationlayer.components.common.ProcessingViewCompose
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler

@Composable
fun ErrorMolecule(
    error: Throwable,
    errorHandler: ErrorHandler,
    onRetryClicked: () -> Unit,
    onDownloadsClicked: () -> Unit
) {
    ProcessingViewCompose(
        error = error,
        handler = errorHandler,
        modifier = Modifier.fillMaxWidth(),
        callback = { state ->
            if (state.tag == "downloads") {
                // Only a state whose tag is exactly "downloads" reaches onDownloadsClicked. Every
                // other tag is handled as a retry.
                onDownloadsClicked.invoke()
            } else {
                onRetryClicked.invoke()
            }
        },
    )
}
