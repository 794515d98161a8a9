/*
 * Pointer-input handler for a timebar. It runs horizontal drag detection with four callbacks built
 * from the stored width, duration, state holders, interaction source, view model and release
 * delay. Each invoke creates a new dragRef, so separate detection runs never share it. The call
 * stays suspended while detection runs.
 */
package valvovia;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel;

public final class TimebarDragHandler2 implements PointerInputEventHandler {
    /**
     * Given to the start and drag callbacks.
     */
    public final float width;
    /**
     * Given to the start and drag callbacks together with width.
     */
    public final long duration;
    public final MutableState draggingState;
    public final MutableState offsetState;
    public final MutableState pressState;
    public final MutableInteractionSource interactionSource;
    /**
     * Only the drag-end callback receives it.
     */
    public final TimebarViewModel viewModel;
    /**
     * Only the cancel callback receives it.
     */
    public final long releaseDelay;

    public TimebarDragHandler2(float width, long duration, MutableState draggingState, MutableState offsetState,
            MutableState pressState, MutableInteractionSource interactionSource, TimebarViewModel viewModel,
            long releaseDelay) {
        this.width = width;
        this.duration = duration;
        this.draggingState = draggingState;
        this.offsetState = offsetState;
        this.pressState = pressState;
        this.interactionSource = interactionSource;
        this.viewModel = viewModel;
        this.releaseDelay = releaseDelay;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Shared between the drag start and drag cancel callbacks.
        Ref.ObjectRef dragRef = new Ref.ObjectRef();
        float width = this.width;
        long duration = this.duration;
        MutableState draggingState = this.draggingState;
        MutableState offsetState = this.offsetState;
        MutableState pressState = this.pressState;
        MutableInteractionSource interactionSource = this.interactionSource;
        // The callbacks are positional, in the order start, end, cancel, drag, as
        // detectHorizontalDragGestures expects. Swapping two of them would attach handlers to the
        // wrong events.
        Object result = DragGestureDetectorKt.detectHorizontalDragGestures(scope,
                new DragStartAction(scope, width, duration, dragRef, draggingState, offsetState, pressState,
                        interactionSource),
                new DragEndAction(16, this.viewModel, interactionSource, pressState, draggingState),
                new DragCancelAction(this.releaseDelay, dragRef, pressState, draggingState, interactionSource),
                new HorizontalDragAction(interactionSource, width, duration, scope, offsetState, pressState),
                continuation);
        // Passing the suspension marker back keeps the pointer-input coroutine suspended while
        // detection continues.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
