/*
 * Handles clicks on the close cross of onboarding dialogs. invoke builds an OnCrossButtonClick
 * action from the dialog state's onboarding id and the config element's id. It passes that action
 * to the stored callback and returns Unit. The ids are read through getters when the click
 * happens, not when the handler is created.
 */
package valvovia;

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction;
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState;
import one.premier.features.onboardings.impl.presentation.popup.carousel.OnboardingCarouselDialogContentKt;
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingFullscreenDialogResourceContentKt;

public final class OnboardingCloseAction implements Function0 {
    public final int id;
    public final OnboardingDialogState state;
    public final OnboardingConfigElement element;
    public final Function1 action;

    /**
     * The last int is the variant id; every variant builds the same kind of action.
     */
    public OnboardingCloseAction(OnboardingDialogState onboardingDialogState, OnboardingConfigElement onboardingConfigElement, Function1 function1, int i) {
        this.id = i;
        this.state = onboardingDialogState;
        this.element = onboardingConfigElement;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OnboardingDialogAction.OnCrossButtonClick onCrossButtonClick;
        int i = this.id;
        Function1 action = this.action;
        OnboardingConfigElement element = this.element;
        OnboardingDialogState state = this.state;
        switch (i) {
            case 0:
                float contentWidth = OnboardingCarouselDialogContentKt.ContentWidth;
                // Carries both the onboarding id and the element id, so the receiver can tell
                // which onboarding and which element was closed.
                onCrossButtonClick = new OnboardingDialogAction.OnCrossButtonClick(state.getOnboardingId(), element.getId());
                break;
            case 1:
                onCrossButtonClick = new OnboardingDialogAction.OnCrossButtonClick(state.getOnboardingId(), element.getId());
                break;
            case 2:
                float contentWidth2 = OnboardingFullscreenDialogResourceContentKt.ContentWidth;
                onCrossButtonClick = new OnboardingDialogAction.OnCrossButtonClick(state.getOnboardingId(), element.getId());
                break;
            default:
                onCrossButtonClick = new OnboardingDialogAction.OnCrossButtonClick(state.getOnboardingId(), element.getId());
                break;
        }
        // The only point where the action leaves this class. The callback runs on the caller's
        // thread, and any exception it throws propagates to the click caller.
        action.invoke(onCrossButtonClick);
        return Unit.INSTANCE;
    }
}
