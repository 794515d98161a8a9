/*
 * Composable wrapper that passes its alignment, offset, dismiss callback, properties and content
 * straight to Compose's Popup, adding no behaviour of its own.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
internal fun PopupLambda(
    alignment: Alignment,
    offset: IntOffset,
    onDismissRequest: () -> Unit,
    properties: PopupProperties,
    content: @Composable () -> Unit
) {
    Popup(alignment, offset, onDismissRequest, properties, content)
}
