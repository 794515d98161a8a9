package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DragOffsetConsumer {
    /**
     * Holds only the last offset reported, not a running sum of drags.
     */
    var dragOffset: Offset = Offset.Zero

    // Consumes the change and remembers the latest drag offset.
    val onDrag: (PointerInputChange, Offset) -> Unit = { change, offset ->
        change.consume()
        dragOffset = offset
    }
}
