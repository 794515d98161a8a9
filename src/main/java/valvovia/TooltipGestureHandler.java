/*
 * Pointer-input handler that runs a TooltipGestureLambda for the stored tooltip state inside a new
 * coroutine scope, passing 0 for mode 0 and 1 for any other mode. The call finishes only once
 * every coroutine started in that scope has finished.
 */
package valvovia;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScopeKt;

public final class TooltipGestureHandler implements PointerInputEventHandler {

    public final int mode;
    public final TooltipState state;

    public TooltipGestureHandler(TooltipState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Object coroutineScope = CoroutineScopeKt.coroutineScope(new TooltipGestureLambda(pointerInputScope, this.state, null, 0), continuation);
                // When coroutineScope suspends, its marker is returned so the caller suspends too;
                // any other result is replaced by Unit.
                return coroutineScope == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? coroutineScope : Unit.INSTANCE;
            }
            default: {
                Object coroutineScope = CoroutineScopeKt.coroutineScope(new TooltipGestureLambda(pointerInputScope, this.state, null, 1), continuation);
                return coroutineScope == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? coroutineScope : Unit.INSTANCE;
            }
        }
    }
}
