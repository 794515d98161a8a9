/*
 * Handles one press-and-drag on a two-thumb slider track. It picks the thumb nearest the press and
 * reports the press offset relative to that thumb. It emits a drag start, then forwards each
 * horizontal movement to onThumbDrag. When the drag ends it reports the thumb and emits either a
 * stop or a cancel interaction.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.material.awaitSlop
import androidx.compose.material.pointerSlop
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.sliderDragGesture(
    reverse: Boolean,
    trackLength: Float,
    sliderState: DragStateHolder,
    currentValue: State<Float>,
    coroutineScope: CoroutineScope,
    onDragging: State<(Boolean) -> Unit>,
    rangeStart: State<Float>,
    onThumbDrag: State<(Boolean, Float) -> Unit>,
) {
    with(sliderState) {
        val down = awaitFirstDown(requireUnconsumed = false)
        val interaction = DragInteraction.Start()

        var pressOffset = down.position.x

        if (reverse) {
            // In reverse, the press is mirrored so later comparisons work in the same start-to-end
            // coordinates as the thumb offsets.
            pressOffset = trackLength - pressOffset
        }

        // The nearer thumb wins; for example, thumbs at 50 and 200 with a press at 80 give
        // distances 30 and 120, so the start thumb is chosen. On an exact tie, the start thumb is
        // chosen only when currentValue is greater than the press.
        var isStartThumb = compareValues(
            abs(startThumbOffset.value - pressOffset),
            abs(endThumbOffset.value - pressOffset),
        ).let { if (it != 0) it < 0 else currentValue.value > pressOffset }

        // When both thumbs lie under the press, the direction past the touch slop picks the thumb
        val slop = awaitSlop(down.id, down.type)
        if (slop != null) {
            val touchSlop = viewConfiguration.pointerSlop(down.type)
            if (abs(rangeStart.value - pressOffset) < touchSlop &&
                abs(currentValue.value - pressOffset) < touchSlop
            ) {
                val dragDirection = slop.second
                // A leftward move selects the start thumb, and reverse flips this. The press
                // offset is then advanced by the slop movement.
                isStartThumb = if (reverse) dragDirection >= 0f else dragDirection < 0f
                pressOffset += slop.first.positionChange().x
            }
        }

        val draggingStart = isStartThumb
        onDrag.value.invoke(
            draggingStart,
            pressOffset - if (draggingStart) startThumbOffset.value else endThumbOffset.value
        )
        coroutineScope.launch { interactionSource(draggingStart).emit(interaction) }

        // horizontalDrag's result marks a normal end. A cancellation is caught and treated as
        // failure, so a cancel interaction is emitted instead of a stop.
        val isSuccess = try {
            horizontalDrag(down.id) { change ->
                val deltaX = change.positionChange().x
                onThumbDrag.value.invoke(isStartThumb, if (reverse) -deltaX else deltaX)
            }
        } catch (e: CancellationException) {
            false
        }

        val finishInteraction = if (isSuccess) {
            DragInteraction.Stop(interaction)
        } else {
            DragInteraction.Cancel(interaction)
        }
        // Called once the drag finishes, with the thumb that was dragged, before the finishing
        // interaction is emitted.
        onDragging.value.invoke(isStartThumb)
        coroutineScope.launch { interactionSource(isStartThumb).emit(finishInteraction) }
    }
}
