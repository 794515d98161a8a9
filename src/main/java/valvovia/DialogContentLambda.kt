/*
 * Wraps a dialog's content, properties and layout direction as a no-argument function that pushes
 * all three into the host.
 */
package valvovia

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties

class DialogContentLambda(
    val host: DialogHost,
    val originalContent: () -> Unit,
    val properties: DialogProperties,
    val layoutDirection: LayoutDirection
) : Function0<Unit> {
    override operator fun invoke() {
        host.updateParameters(originalContent, properties, layoutDirection)
    }
}
