/*
 * Pointer-input handler that waits for each gesture in turn and runs an OverscrollGestureBlock,
 * built with selector 0 and the stored overscroll effect, for every one.
 */
package valvovia;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OverscrollGestureHandler implements PointerInputEventHandler {
    public final AndroidEdgeEffectOverscrollEffect overscrollEffect;

    public OverscrollGestureHandler(AndroidEdgeEffectOverscrollEffect overscrollEffect) {
        this.overscrollEffect = overscrollEffect;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object awaitEachGesture = ForEachGestureKt.awaitEachGesture(pointerInputScope, new OverscrollGestureBlock(0, overscrollEffect, null), continuation);
        // If awaitEachGesture suspends, its suspension marker is passed back so the coroutine
        // resumes later; otherwise the handler completes with Unit.
        return awaitEachGesture == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? awaitEachGesture : Unit.INSTANCE;
    }
}
