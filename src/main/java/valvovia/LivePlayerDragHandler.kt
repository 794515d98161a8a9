/*
 * Installs vertical drag detection on the live player's pointer input. Drag start, each drag step
 * and drag end go to callback objects built from the listener, the drag-ignore state, the player
 * style, the activity and the screen height. The handler keeps no state of its own; it only passes
 * these values into the callbacks.
 */
package valvovia

import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener

/** Detects vertical drag gestures on the live player and forwards them to [listener]. */
class LivePlayerDragHandler(
    val listener: LivePlayerUiEventsListener,
    val shouldIgnoreDrag: State<Boolean>,
    val playerStyle: PlayerStyle,
    val activity: ComponentActivity,
    val screenHeightPx: Float,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The end callback takes only the listener, while the start callback also gets this
        // PointerInputScope and the screen height.
        val onDragEnd = ReceiverCallback(listener, 26)
        // onDragCancel is not passed, so it keeps the library default.
        detectVerticalDragGestures(
            onDragStart = GestureCallback(shouldIgnoreDrag, playerStyle, activity, listener, this, screenHeightPx, 3),
            onDragEnd = onDragEnd,
            onVerticalDrag = ComposeLambdaDispatcher(8, shouldIgnoreDrag, playerStyle, activity, listener),
        )
    }
}
