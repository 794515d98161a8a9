/*
 * Runs one range slider drag from touch to release: choose a thumb for the touch, jump it to the
 * touch point, then feed horizontal movement to it until the pointer lifts or the gesture is
 * cancelled, with the dragging flag set while that movement runs.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.internal.pointerSlop
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles drag gestures for range slider. Calculates which slider thumb is associated with the
 * drag and then updates the state offset for corresponding thumb.
 */
suspend fun AwaitPointerEventScope.RangeSliderDragGesture(
    state: RangeSliderState,
    interactionSources: PressInteractionSources,
    scope: CoroutineScope
) {
    val local = interactionSources.sliderState
    val down = awaitFirstDown(requireUnconsumed = false)
    val dragInteraction = DragInteraction.Start()
    val offset = Ref.FloatRef()
    // Offsets count from the start edge, so in RTL a touch at x=20 on a 300-wide slider becomes
    // 280.
    offset.element = if (state.isRtl) (state.totalWidth - down.position.x) else down.position.x
    val compare = abs(local.rawOffsetStart - offset.element).compareTo(abs(local.rawOffsetEnd - offset.element))
    val isStartThumb = Ref.BooleanRef()
    // A tie in distance goes to the start thumb only when it lies past the touch, e.g. both thumbs
    // at 100 and a touch at 90 picks start.
    isStartThumb.element = if (compare != 0) (compare < 0) else (state.rawOffsetStart > offset.element)
    val bool = awaitSlop(down.id, down.type)
    // If both thumbs lie within touch slop, the slop direction decides: movement toward the start
    // side picks the start thumb (mirrored in RTL), and the slop distance is added to the offset.
    if (bool != null && abs(state.rawOffsetEnd - offset.element) < viewConfiguration.pointerSlop(down.type)) {
        if (abs(state.rawOffsetStart - offset.element) < viewConfiguration.pointerSlop(down.type)) {
            offset.element += bool.first.positionChange().x
            isStartThumb.element = if (state.isRtl) (bool.second >= 0.0f) else (bool.second < 0.0f)
        }
    }
    local.onDrag(
        isStartThumb.element,
        (offset.element - if(isStartThumb.element) local.rawOffsetStart else local.rawOffsetEnd))
    scope.launch(block = ScopedActionLambda(interactionSources, isStartThumb.element, dragInteraction, null, 2))
    var dragInteraction2 = try {
        state.isDragging = true
        val dragHandler = SliderDragHandler(14, state, isStartThumb)
        // horizontalDrag returns false when the pointer stream is cancelled, which records a
        // Cancel instead of a Stop.
        if (horizontalDrag(down.id, dragHandler)) DragInteraction.Stop(dragInteraction) else DragInteraction.Cancel(dragInteraction)
    } catch(e : CancellationException) {
        DragInteraction.Cancel(dragInteraction)

    } finally {
        state.isDragging = false
    }
    state.gestureEndAction(isStartThumb.element)
    scope.launch(block = GestureEndHandler(interactionSources, isStartThumb, dragInteraction2, null))

}
