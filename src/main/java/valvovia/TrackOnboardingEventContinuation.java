/*
 * Carries the state of trackOnboardingEvent across suspension: savedObject and savedString keep
 * its locals, while result and label hold the resume value and point. invokeSuspend stores the
 * result, sets the sign bit of label, and re-enters the function through the delegate's access
 * method with this continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import one.premier.features.onboardings.impl.presentation.TrackOnboardingInteractDelegateImpl;

public final class TrackOnboardingEventContinuation extends ContinuationImpl {
    public Object savedObject;
    public String savedString;
    public Object result;
    public int label;
    public final TrackOnboardingInteractDelegateImpl delegate;

    public TrackOnboardingEventContinuation(TrackOnboardingInteractDelegateImpl trackOnboardingInteractDelegateImpl, Continuation continuation) {
        super(continuation);
        this.delegate = trackOnboardingInteractDelegateImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TrackOnboardingInteractDelegateImpl._access$trackOnboardingEvent(this.delegate, null, null, this);
    }
}
