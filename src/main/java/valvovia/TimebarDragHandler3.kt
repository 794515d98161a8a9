/*
 * Pointer input handler for a timebar that listens for horizontal drags and gives each drag phase
 * (start, movement, end and cancel) to its own handler object built from the same view model,
 * interaction source and drag state. The start and cancel handlers share one reference cell, so
 * anything the start handler puts in it is visible when a drag is cancelled.
 */
package valvovia

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import one.premier.features.player.model.RenritecTimebarViewModel

public class TimebarDragHandler3(
    private val trackWidth: Float,
    private val position: Long,
    private val viewModel: RenritecTimebarViewModel,
    private val draggingState: MutableState<Boolean>,
    private val interactionSource: MutableInteractionSource,
    private val progressState: State<Long?>,
    private val initialPosition: Long,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Created empty on each run of this block, so a restarted pointer input never sees an
        // earlier cell.
        val objectRef = Ref.ObjectRef<TimebarDragHandler2>()
        // Suspends while gestures keep arriving, calling start, then the drag handler for each
        // movement, then either end or cancel.
        detectHorizontalDragGestures(
            onDragStart = TimebarDragStartHandler(
                scope = this,
                trackWidth = trackWidth,
                position = position,
                dragHandler = objectRef,
                viewModel = viewModel,
                draggingState = draggingState,
                interactionSource = interactionSource,
            ),
            onDragEnd = MultiCaseFunction0(
                viewModel,
                interactionSource,
                progressState,
                10,
            ),
            onDragCancel = CallbackAction2(
                initialPosition,
                objectRef,
                viewModel,
                interactionSource,
            ),
            onHorizontalDrag = TimebarDragHandler(
                interactionSource,
                trackWidth,
                position,
                this,
                viewModel,
                draggingState,
            ),
        )
    }
}
