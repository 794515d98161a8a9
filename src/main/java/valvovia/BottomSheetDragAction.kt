/*
 * Wraps one of two deferred actions as a no-argument function, chosen by which constructor built
 * it. The sheet form passes a sheet, a dismiss callback, sheet properties, a value and a layout
 * direction to q.b. The drag form writes the value into a position state, clears a dragging flag
 * and cancels a recorded drag. The four Any? fields hold different types per form and are cast
 * back in invoke, so each constructor and its branch must stay in step.
 */
package valvovia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.q
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

class BottomSheetDragAction : Function0<Unit> {
    /**
     * Set to 0 by the sheet constructor and 1 by the drag constructor; invoke treats any value
     * other than 0 as the drag branch.
     */
    val mode: Int
    val value: Long
    val target: Any?
    val callbackOrState: Any?
    val propertiesOrState: Any?
    val directionOrSource: Any?

    constructor(
        value: Long,
        dragStart: Ref.ObjectRef<DragInteraction.Start?>,
        positionState: MutableState<Long>,
        draggingState: MutableState<Boolean>,
        interactionSource: MutableInteractionSource,
    ) {
        mode = 1
        this.value = value
        target = dragStart
        callbackOrState = positionState
        propertiesOrState = draggingState
        directionOrSource = interactionSource
    }

    constructor(
        sheet: q,
        onDismiss: () -> Unit,
        properties: ModalBottomSheetProperties,
        value: Long,
        layoutDirection: LayoutDirection,
    ) {
        mode = 0
        target = sheet
        callbackOrState = onDismiss
        propertiesOrState = properties
        this.value = value
        directionOrSource = layoutDirection
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val sheet = target as q
                val onDismiss = callbackOrState as () -> Unit
                val properties = propertiesOrState as ModalBottomSheetProperties
                val layoutDirection = directionOrSource as LayoutDirection
                sheet.b(onDismiss, properties, value, layoutDirection)
            }

            else -> {
                val dragStart = target as Ref.ObjectRef<DragInteraction.Start?>
                val positionState = callbackOrState as MutableState<Long>
                val draggingState = propertiesOrState as MutableState<Boolean>
                val interactionSource = directionOrSource as MutableInteractionSource
                // The position and the dragging flag are reset first, then a Cancel is emitted
                // only when a Start was recorded, so observers of the source end that drag; with
                // no Start nothing is emitted.
                positionState.value = value
                draggingState.value = false
                val start = dragStart.element
                if (start != null) {
                    interactionSource.tryEmit(DragInteraction.Cancel(start))
                }
            }
        }
    }
}
