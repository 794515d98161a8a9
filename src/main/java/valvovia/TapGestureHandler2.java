/*
 * Starts tap detection in a pointer input scope and hands taps to a new ConfigurableCallback built
 * from enabled and callback on each invoke. The handler returns COROUTINE_SUSPENDED while
 * detection is suspended and Unit once it completes.
 */
package valvovia;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class TapGestureHandler2 implements PointerInputEventHandler {
    // selects which ConfigurableCallback variant handles the tap
    public final int mode;
    /**
     * Both are passed unchanged into every ConfigurableCallback this handler creates.
     */
    public final boolean enabled;
    public final Function1 callback;

    public TapGestureHandler2(boolean enabled, Function1 callback, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Mode 0 builds the callback with 1; every other mode, negatives included, builds it with
        // 2.
        switch (this.mode) {
            case 0: {
                Object detectTapGestures$default = TapGestureDetectorKt.detectTapGestures$default(pointerInputScope, null, null, null, new ConfigurableCallback(this.enabled, this.callback, 1), continuation, 7, null);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too; any other
                // return means detection ended and is reported as Unit.
                return detectTapGestures$default == CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures$default : Unit.INSTANCE;
            }
            default: {
                Object detectTapGestures$default = TapGestureDetectorKt.detectTapGestures$default(pointerInputScope, null, null, null, new ConfigurableCallback(this.enabled, this.callback, 2), continuation, 7, null);
                return detectTapGestures$default == CoroutineSingletons.COROUTINE_SUSPENDED ? detectTapGestures$default : Unit.INSTANCE;
            }
        }
    }
}
