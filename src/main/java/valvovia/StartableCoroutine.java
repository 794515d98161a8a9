/*
 * Coroutine that starts lazily. The constructor only creates an unintercepted continuation for the
 * block, with this object as both receiver and completion. onStart later launches it cancellably.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

public final class StartableCoroutine extends BaseCoroutine {
    public final Continuation continuation;

    public StartableCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void onStart() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
