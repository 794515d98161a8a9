/*
 * Coroutine body that calls reset on a PressGestureScopeImpl and completes with Unit once reset
 * has finished. There are two variant branches, but create, invoke and invokeSuspend run the same
 * steps for both. The variant only carries into new instances: 0 stays 0 and every other value
 * becomes 1. label records whether reset has already been started.
 */
package valvovia;

import androidx.compose.foundation.gestures.PressGestureScopeImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PressResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before reset is called and 1 afterwards. Any other value on resume throws.
     */
    public int label;
    /**
     * Selects a branch, but every branch behaves the same.
     */
    public final int variant;
    /**
     * The gesture scope whose reset is awaited. It is shared by every instance made through
     * create.
     */
    public final PressGestureScopeImpl pressScope;

    public PressResetCoroutine(PressGestureScopeImpl pressGestureScopeImpl, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.pressScope = pressGestureScopeImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Example: an instance with variant 5 creates a variant-1 instance, whose behaviour is the
        // same.
        switch (this.variant) {
            case 0:
                // The value argument is ignored; only the continuation is used.
                return new PressResetCoroutine(this.pressScope, continuation, 0);
            default:
                return new PressResetCoroutine(this.pressScope, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0:
                // Each invoke builds a fresh instance at label 0 and runs its first step at once,
                // with Unit as the starting result.
                return ((PressResetCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PressResetCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        // On resume, result carries reset's outcome, and a failure is rethrown here.
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // label is set before calling reset, so a resume after suspension does not
                        // call reset a second time.
                        this.label = 1;
                        // If reset completes without suspending, the code falls through and
                        // returns Unit in the same call.
                        if (this.pressScope.reset(this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    // The local is reused to hold the Unit result.
                    coroutineSuspended = Unit.INSTANCE;
                    return coroutineSuspended;
                }
            // Runs exactly the same steps as case 0.
            default:
                {
                    Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        if (this.pressScope.reset(this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    coroutineSuspended = Unit.INSTANCE;
                    return coroutineSuspended;
                }
        }
    }
}
