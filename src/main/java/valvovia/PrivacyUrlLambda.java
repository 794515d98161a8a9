/*
 * Coroutine body for the help menu's privacy item: it records two analytics events, waits for the
 * first privacy URL from the URLs interactor, and if that URL is non-blank sends an OpenUrl effect
 * through the view model's effect channel. invokeSuspend is a resumable state machine keyed by
 * label: 0 starts fresh, 1 resumes with the URL, 2 resumes after the send. invoke builds a fresh
 * copy via create for each call and runs it from step 0.
 */
package valvovia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SpillingKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewEffect;
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel;

/** Tracks the privacy click and opens the privacy URL if one is available. */
public final class PrivacyUrlLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object url;
    public int label;
    public final HelpMenuViewModel model;

    public PrivacyUrlLambda(HelpMenuViewModel helpMenuViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = helpMenuViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrivacyUrlLambda(this.model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PrivacyUrlLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        HelpMenuViewModel model = this.model;
        if (i == 0) {
            // Both events are tracked before the URL is read, so they are recorded even when no
            // URL arrives.
            ResultKt.throwOnFailure(obj);
            model.helpAnalyticsInteractor.trackPrivacyClick();
            model.helpAnalyticsInteractor.trackPrivacyPageView();
            Flow privacyUrl = model.urlsInteractor.getPrivacyUrl();
            this.label = 1;
            obj = FlowKt.first(privacyUrl, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else {
            if (i != 1) {
                if (i != 2) {
                    // Any other label means this instance is resumed without having been started.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(obj);
        }
        String str = (String) obj;
        // A null or blank URL, for example one made only of spaces, ends the coroutine without
        // sending an effect.
        if (str != null && !StringsKt.isBlank(str)) {
            SendChannel channel = model.effectChannel;
            HelpMenuViewEffect.OpenUrl openUrl = new HelpMenuViewEffect.OpenUrl(str);
            // Clears the spilled URL field before suspending on send; the URL itself travels
            // inside the effect.
            this.url = SpillingKt.nullOutSpilledVariable(str);
            this.label = 2;
            if (channel.send(openUrl, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
