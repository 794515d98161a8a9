/*
 * A suspend lambda that, when invoked with a coroutine scope, sends a single analytics page view
 * for the SMS code entry screen and completes without suspending.
 */
package valvovia;

import gpm.tnt_premier.feature.analytics.events.AbstractEvent;
import gpm.tnt_premier.feature.analytics.events.PageViewEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SmsCodePageViewSender extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity 2 covers the scope and the continuation; the scope value is not kept.
        return new SmsCodePageViewSender(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance, so one event is sent per invocation.
        return ((SmsCodePageViewSender) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is fetched but not used, because this body never suspends.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // This sends one page view for the SMS code entry screen, with no content or channel id,
        // not immediately (send's default).
        new PageViewEvent("me/new-profile/enter_sms_code", null, null).send(false);
        return Unit.INSTANCE;
    }

    public SmsCodePageViewSender(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
