/*
 * Compose pointer handler that detects taps and passes each tap's offset to the dialog's onTap.
 */
package gpm.premier.component.presentationlayer.dialogs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureEventHandler(private val dialog: AbstractComposeTransformerDialog) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = dialog::onTap)
    }
}
