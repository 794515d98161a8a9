/*
 * Starts a drag on a timebar. For each offset it marks the bar pressed and turns the touch point
 * into progress, using the input area's size and density. It then copies that progress, clamped to
 * 0..maxValue, into position, and stores and emits a new DragInteraction.Start through
 * dragInteractionRef and the interaction source.
 */
package valvovia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.toSize
import kotlin.jvm.internal.Ref
import ru.renritec.player.ui.timebar.common.composable.TimebarKt

class TimebarDragStartHandler(
    private val pointerScope: PointerInputScope,
    private val density: Float,
    private val maxValue: Long,
    private val dragInteractionRef: Ref.ObjectRef<DragInteraction.Start?>,
    private val pressedState: MutableState<Boolean>,
    private val progressState: MutableState<Long>,
    private val positionState: MutableState<Long>,
    private val interactionSource: MutableInteractionSource
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        TimebarKt.setPressed(pressedState, true)
        TimebarKt.setProgress(
            progressState,
            TimebarKt.calculateTapCoordinatesToProgress(
                pointerScope.size.toSize(),
                density,
                offset,
                maxValue
            )
        )
        // Only the position is clamped: with maxValue 1000, a progress of 1200 gives position 1000
        // and -5 gives 0, while the progress state keeps the raw value.
        TimebarKt.setPosition(positionState, TimebarKt.getProgress(progressState).coerceIn(0L, maxValue))
        
        val dragStart = DragInteraction.Start()
        dragInteractionRef.element = dragStart
        // The start is stored before it is emitted, so anyone sharing dragInteractionRef can match
        // later interactions to this start.
        interactionSource.tryEmit(dragStart)
    }
}
