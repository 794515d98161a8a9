/*
 * Hides one continue-watching card through ContinueWatchingFeature as a coroutine body and reports
 * the outcome through the controller's dispatcher. invoke builds a fresh copy with create for each
 * call, binding the CoroutineScope, then runs invokeSuspend, a two-state machine on label. State 0
 * checks the card and starts the hide request; state 1 is the resume after that request suspended.
 * Both paths meet at the result handling, which calls successHiding on success and sends
 * ViewProgressEditErrorEvent on failure.
 */
package valvovia;

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SpillingKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.premier.core.network.entity.ApiCallResult;
import one.premier.feature.continue_.watching.ContinueWatchingFeature;
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore;
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsController;

public final class HideContinueWatchingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object scope;
    public final ViewProgressCardsController controller;
    public final ResultsItemCardgroup cardgroup;
    public final boolean flag;

    public HideContinueWatchingAction(ViewProgressCardsController viewProgressCardsController,
            ResultsItemCardgroup resultsItemCardgroup, boolean z, Continuation continuation) {
        super(2, continuation);
        this.controller = viewProgressCardsController;
        this.cardgroup = resultsItemCardgroup;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResultsItemCardgroup cardgroup = this.cardgroup;
        boolean flag = this.flag;
        HideContinueWatchingAction action = new HideContinueWatchingAction(controller, cardgroup, flag, continuation);
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((HideContinueWatchingAction) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = this.label;
        ResultsItemCardgroup cardgroup = this.cardgroup;
        ViewProgressCardsController controller = this.controller;
        // Any label other than 0 or 1 means resume was called on an instance that was never
        // started through invoke.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            // Events.None is dispatched before the id check, so it goes out even when the card
            // turns out to have no id.
            controller.getDispatcher().handle(ShowcasesStore.Events.None.INSTANCE);
            Integer objectId = cardgroup.getObjectId();
            if (objectId == null) {
                controller.getDispatcher().handle(ShowcasesStore.Events.ViewProgressEditErrorEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            int id = objectId;
            ContinueWatchingFeature feature = ViewProgressCardsController._access$getContinueWatchingFeature(controller);
            List list = ListUtils.listOf(Boxing.boxInt(id));
            this.scope = SpillingKt.nullOutSpilledVariable(scope);
            // label is set before the call, so that if the call suspends, the next invokeSuspend
            // takes the label-1 branch, with o then holding the request's result.
            this.label = 1;
            o = feature.hideContinueWatchingItem(list, this);
            if (o == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        ApiCallResult result = (ApiCallResult) o;
        if (result instanceof ApiCallResult.Success) {
            ViewProgressCardsController._access$successHiding(controller, cardgroup, flag);
        } else {
            // ApiCallResult is handled as exactly two cases. Any other subtype throws
            // NoWhenBranchMatchedException instead of being silently ignored.
            if (!(result instanceof ApiCallResult.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            controller.getDispatcher().handle(ShowcasesStore.Events.ViewProgressEditErrorEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
