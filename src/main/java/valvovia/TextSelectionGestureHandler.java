/*
 * Pointer input handler whose kind, fixed at construction, picks the gesture routine run on the
 * text field selection state. Kind 0 runs the cursor handle gestures, kind 1 the selection handle
 * gestures with true, and any other value the same routine with false.
 */
package valvovia;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Runs the cursor handle or selection handle gestures of a text field selection state.
 */
public final class TextSelectionGestureHandler implements PointerInputEventHandler {
    public final TextFieldSelectionState state;
    public final int kind;

    public TextSelectionGestureHandler(final TextFieldSelectionState state, final int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final PointerInputScope pointerInputScope, final Continuation<? super Unit> obj) {
        switch (this.kind) {
            case 0: {
                final Object cursorHandleGestures = this.state.cursorHandleGestures(pointerInputScope, obj);
                // Suspend-call convention: a COROUTINE_SUSPENDED result means the routine has
                // paused and will resume through the continuation, so the marker must be passed up
                // unchanged. Any other result means the routine finished, and Unit is returned.
                if (cursorHandleGestures == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return cursorHandleGestures;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Object selectionHandleGestures = this.state.selectionHandleGestures(pointerInputScope, true, obj);
                if (selectionHandleGestures == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return selectionHandleGestures;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same suspend handling as the other two kinds; only the boolean argument differs
                // from kind 1.
                final Object selectionHandleGestures2 = this.state.selectionHandleGestures(pointerInputScope, false, obj);
                if (selectionHandleGestures2 == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return selectionHandleGestures2;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
