/*
 * Passes one untyped callback argument to the swipe gesture state, with the handler fixed by the
 * kind given at construction.
 */
package valvovia

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState

// Kind 0 reports container size changes, any other kind reports vertical drags.
class GestureSwipeHandler(
    private val state: PlayerSurfaceSwipeGesturesState,
    private val kind: Int
) {
    operator fun invoke(input: Any?) {
        when (kind) {
            // Each cast throws ClassCastException when the input does not match the type that the
            // kind expects.
            0 -> invoke1(input as LayoutCoordinates)
            else -> invoke0(input as PointerInputChange)
        }
    }

    fun invoke1(coordinates: LayoutCoordinates) {
        state.onContainerSizeChanged(coordinates.size)
    }

    fun invoke0(change: PointerInputChange) {
        // The y value is the vertical movement since the previous pointer event; the current
        // position is passed with it.
        state.onVerticalDrag(change.positionChange().y, change.position)
        change.consume()
    }
}
