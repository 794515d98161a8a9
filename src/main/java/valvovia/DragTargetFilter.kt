/*
 * Wraps predicate and node as one function from a drag-and-drop event to an optional target,
 * evaluating predicate once per call.
 */
package valvovia

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget

class DragTargetFilter(val predicate: (DragAndDropEvent) -> Boolean,
    val node: DragAndDropTarget,
    val flags: Int) : (DragAndDropEvent) -> DragAndDropTarget? {
    /**
     * Returns [node] when [predicate] accepts the event, otherwise null.
     */
    override fun invoke(startEvent: DragAndDropEvent): DragAndDropTarget? = if (predicate(startEvent))  {
        node
    } else {
        null
    }
}
