/*
 * Resume point for the onboarding use case's suspending token call: when resumed, it re-enters the
 * call with this object and wraps a plain string result as an OnboardingSubscriptionToken.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import one.premier.features.onboardings.api.domain.usecases.OnboardingSubscriptionToken;
import one.premier.features.onboardings.impl.domain.centrifugo.GetOnboardingSubscriptionTokenUseCaseImpl;

/** Continuation of the use case's invoke; boxes the returned token string. */
public final class SubscriptionTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetOnboardingSubscriptionTokenUseCaseImpl useCase;

    public SubscriptionTokenContinuation(GetOnboardingSubscriptionTokenUseCaseImpl getOnboardingSubscriptionTokenUseCaseImpl, Continuation<Object> continuation) {
        super(continuation);
        this.useCase = getOnboardingSubscriptionTokenUseCaseImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the use case it is being resumed, so it continues from the state
        // saved here.
        this.label |= Integer.MIN_VALUE;
        Object objInvoke_E2l16jE = this.useCase.invoke_E2l16jE(this);
        // If the call suspends again, the suspension marker passes straight up, unwrapped.
        if (objInvoke_E2l16jE == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objInvoke_E2l16jE;
        }
        String str = (String) objInvoke_E2l16jE;
        // A null string stays null instead of being boxed.
        if (str != null) {
            return OnboardingSubscriptionToken.box_impl(str);
        }
        return null;
    }
}
