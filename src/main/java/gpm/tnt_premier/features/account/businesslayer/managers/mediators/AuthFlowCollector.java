/*
 * Routes each AuthFlowEvent from a coroutine flow to the AuthByCodeMediator given at construction.
 * TimeExpired and StartSmartRegister share one path: they clear the mediator's stored smart-check
 * event and restart smart registration. StartSmartCheck is stored on the mediator and starts check
 * polling with its activation code and time intervals. AuthActivated passes its auth result on as
 * an OnAuthActivated result event. Any other event type throws NoWhenBranchMatchedException, and
 * every handled event returns Unit.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.mediators;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import valvovia.AuthFlowEvent;

public final class AuthFlowCollector implements FlowCollector {
    public final AuthByCodeMediator mediator;

    public AuthFlowCollector(AuthByCodeMediator authByCodeMediator) {
        this.mediator = authByCodeMediator;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        AuthFlowEvent authFlowEvent = (AuthFlowEvent) obj;
        // Calling getClass() makes a null event fail here with NullPointerException before any
        // branch runs.
        authFlowEvent.getClass();
        boolean z = authFlowEvent instanceof AuthFlowEvent$TimeExpired;
        AuthByCodeMediator authByCodeMediator = this.mediator;
        if (!z && !(authFlowEvent instanceof AuthFlowEvent$StartSmartRegister)) {
            if (authFlowEvent instanceof AuthFlowEvent$StartSmartCheck) {
                AuthFlowEvent$StartSmartCheck authFlowEvent$StartSmartCheck = (AuthFlowEvent$StartSmartCheck) authFlowEvent;
                authByCodeMediator.smartCheckEvent = authFlowEvent$StartSmartCheck;
                AuthByCodeMediator._access$startCheckSmartPolling(authByCodeMediator, authFlowEvent$StartSmartCheck.getActivationCode(), authFlowEvent$StartSmartCheck.getTimeIntervals());
            } else {
                if (!(authFlowEvent instanceof AuthFlowEvent$AuthActivated)) {
                    throw new NoWhenBranchMatchedException();
                }
                authByCodeMediator.sendResultEvent(new AuthResultEvent.OnAuthActivated(((AuthFlowEvent$AuthActivated) authFlowEvent).getAuthResult()));
            }
        } else {
            authByCodeMediator.smartCheckEvent = null;
            AuthByCodeMediator._access$startRegisterSmart(authByCodeMediator);
        }
        return Unit.INSTANCE;
    }
}
