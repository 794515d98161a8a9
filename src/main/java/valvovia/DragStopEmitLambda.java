/*
 * Coroutine body that ends a drag by emitting a DragInteraction.Stop, built from the Start held in
 * a shared reference, into an interaction source. The reference is read once, on the first run; if
 * it holds null, nothing is emitted and the body returns Unit. invokeSuspend is a resumable state
 * machine driven by label: 0 does the work, 1 marks a resume after emit suspended, and any other
 * value throws.
 */
package valvovia;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SpillingKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class DragStopEmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object spilledStart;
    public int label;
    public final Ref.ObjectRef startRef;
    public final MutableInteractionSource interactionSource;

    public DragStopEmitLambda(Ref.ObjectRef objectRef, MutableInteractionSource mutableInteractionSource, Continuation continuation) {
        super(2, continuation);
        this.startRef = objectRef;
        this.interactionSource = mutableInteractionSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create builds a fresh instance that shares the same reference and source, so every
        // launch starts at label 0.
        return new DragStopEmitLambda(this.startRef, this.interactionSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DragStopEmitLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            DragInteraction.Start start = (DragInteraction.Start) this.startRef.element;
            if (start != null) {
                DragInteraction.Stop stop = new DragInteraction.Stop(start);
                // label becomes 1 before emit, so if emit suspends, the resume goes straight to
                // returning Unit and no second Stop is emitted.
                this.spilledStart = SpillingKt.nullOutSpilledVariable(start);
                this.label = 1;
                if (this.interactionSource.emit(stop, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
