/*
 * Holds the suspended state of UpdateUserRateForShowUseCase.sendRateRequest. flowType and
 * spilledValue carry local values across a suspension point. invokeSuspend re-enters that method
 * with this continuation so it resumes where label points.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import one.premier.features.userreactions.businesslayer.usecases.UpdateUserRateForShowUseCase;
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType;

public final class UpdateUserRateContinuation extends ContinuationImpl {
    public int label;
    public UpdateUserRateFlowType flowType;
    public Object spilledValue;
    public Object result;
    public final UpdateUserRateForShowUseCase useCase;

    public UpdateUserRateContinuation(UpdateUserRateForShowUseCase caller, Continuation continuation) {
        super(continuation);
        this.useCase = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpdateUserRateForShowUseCase updateUserRateForShowUseCase = this.useCase;
        this.result = result;
        // Setting the sign bit marks this call as a resume, so sendRateRequest reuses this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // The two nulls are placeholders. On resume the method reads its saved state from this
        // continuation rather than from these arguments.
        return updateUserRateForShowUseCase.sendRateRequest(null, null, this);
    }
}
