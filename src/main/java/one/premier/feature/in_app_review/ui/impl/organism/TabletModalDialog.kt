/*
 * Wraps the close button and content in a Material3 basic alert dialog. Both back press and a tap
 * outside report through onDismissRequest.
 */
package one.premier.feature.in_app_review.ui.impl.organism

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun TabletModalDialog(
    isCompact: Boolean,
    onDismissRequest: () -> Unit,
    closeButton: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        // Box draws children in order, so content is drawn over the close button and can cover it.
        Box {
            closeButton()
            content()
        }
    }
}
