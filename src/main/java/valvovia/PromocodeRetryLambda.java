/*
 * A coroutine body that retries a promocode request. Its label is 0 on entry, 1 after the start
 * delay and 2 after each ten-second wait. Each attempt launches a PromocodeRequestLambda on a new
 * IO scope and stores that attempt's Job in the shared subscriptionsTimeoutJob ref, where other
 * holders of the ref can see it. The saved fields and the attempt counters keep the loop state
 * across each suspension.
 */
package valvovia;

import gpm.tnt_premier.features.promocodes.buisnesslayer.providers.PromocodeProvider;

import java.util.concurrent.TimeoutException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PromocodeRetryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 onComplete;
    public final String promocode;
    /**
     * Refs shared with the caller. result is handed to each request, and subscriptionsTimeoutJob
     * is overwritten with every new attempt's Job.
     */
    public final Ref.ObjectRef result;
    public final Ref.ObjectRef subscriptionsTimeoutJob;
    public int label;
    public final PromocodeProvider provider;
    /**
     * Copies of the loop locals taken before the label 2 suspension and read back on resume.
     */
    public Function2 savedOnComplete;
    public Ref.ObjectRef savedResult;
    public int attempts;
    public int attempt;
    public Ref.ObjectRef savedJob;
    public PromocodeProvider savedProvider;
    public String savedPromocode;

    public PromocodeRetryLambda(Function2 function2, Ref.ObjectRef objectRef, PromocodeProvider promocodeProvider,
            String str, Ref.ObjectRef objectRef2, Continuation continuation) {
        // Arity 2 covers the scope and the continuation.
        super(2, continuation);
        this.onComplete = function2;
        this.subscriptionsTimeoutJob = objectRef;
        this.provider = promocodeProvider;
        this.promocode = str;
        this.result = objectRef2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PromocodeRetryLambda(onComplete, subscriptionsTimeoutJob, provider, promocode, result,
                continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PromocodeRetryLambda) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    // Waits the provider's start delay, then launches up to 14 attempts, each cancelled after 10 seconds;
    // reports a TimeoutException to onComplete when all of them are used up.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int state = label;
        Function2 function2 = onComplete;
        int maxAttempts;
        String currentPromocode;
        Function2 callback;
        PromocodeProvider currentProvider;
        Ref.ObjectRef jobRef;
        Ref.ObjectRef resultRef;
        int attemptIndex;
        resume: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    // Label 2 means a ten-second wait suspended and has now finished. The loop
                    // values are restored, and the code continues as the non-suspending path does.
                    int previousAttempt = this.attempt;
                    maxAttempts = this.attempts;
                    resultRef = savedResult;
                    callback = savedOnComplete;
                    currentPromocode = savedPromocode;
                    currentProvider = savedProvider;
                    jobRef = savedJob;
                    ResultKt.throwOnFailure(obj);
                    // Cancels the attempt whose window ran out before the next attempt starts,
                    // whether or not that attempt had already finished.
                    Job.DefaultImpls.cancel$default((Job) jobRef.element, null, 1, null);
                    attemptIndex = previousAttempt + 1;
                    break resume;
                }
                // Label 1 means the start delay suspended and has now ended, so control falls
                // through to set up the loop.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // Read from PromocodeProvider's static field, not from the provider instance.
                long startDelay = PromocodeProvider.startDelay;
                label = 1;
                if (DelayKt.delay(startDelay, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            // For example, attempts 0 through 13 each get a ten-second window, so the loop gives
            // up about 140 seconds after the start delay.
            attemptIndex = 0;
            maxAttempts = 14;
            jobRef = subscriptionsTimeoutJob;
            currentProvider = provider;
            currentPromocode = promocode;
            resultRef = result;
            callback = function2;
        }
        while (true) {
            if (attemptIndex >= maxAttempts) {
                // Called with a null first argument and the exception second. By this point the
                // last attempt's Job has already been cancelled.
                function2.invoke(null, new TimeoutException());
                return Unit.INSTANCE;
            }
            // Each attempt runs in its own CoroutineScope on Dispatchers.IO with its own Job,
            // which is not a child of this coroutine. Cancelling this lambda therefore does not
            // stop a running request; only the stored Job handle reaches it.
            jobRef.element = BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null,
                    null, new PromocodeRequestLambda(currentProvider, currentPromocode, callback, resultRef, null), 3,
                    null);
            // State is saved before label 2 is set, so a suspended delay resumes with the same
            // loop values.
            savedJob = jobRef;
            savedProvider = currentProvider;
            savedPromocode = currentPromocode;
            savedOnComplete = callback;
            savedResult = resultRef;
            this.attempts = maxAttempts;
            this.attempt = attemptIndex;
            label = 2;
            if (DelayKt.delay(10000L, this) == coroutineSuspended) {
                // The loop is left only to return the suspension marker. The resume re-enters at
                // label 2.
                break;
            }
            Job.DefaultImpls.cancel$default((Job) jobRef.element, null, 1, null);
            attemptIndex++;
        }
        return coroutineSuspended;
    }
}
