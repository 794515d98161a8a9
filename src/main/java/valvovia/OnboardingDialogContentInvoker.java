/*
 * Composable lambda body shared by several onboarding dialog pieces: the variant picks which
 * carousel, fullscreen or modal content function runs with the stored state and action callback.
 * Each call passes along the composer it receives and the stored changed flags with bit 1 set,
 * re-encoded by updateChangedFlags, and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState;
import one.premier.features.onboardings.impl.presentation.popup.carousel.OnboardingCarouselDialogContentKt;
import one.premier.features.onboardings.impl.presentation.popup.fullscreen.OnboardingFullscreenDialogContentKt;
import one.premier.features.onboardings.impl.presentation.popup.modal.OnboardingModalDialogContentKt;

public final class OnboardingDialogContentInvoker implements Function2 {
    /**
     * Values 0 to 2 pick carousel parts, 3 to 5 fullscreen parts, and 6 and 7 modal parts; any
     * other value behaves like 7.
     */
    public final int variant;
    public final OnboardingDialogState state;
    public final Function1 onAction;
    /**
     * Compose changed-flags value captured at construction; each invoke ORs in 1 before passing it
     * on.
     */
    public final int changedFlags;

    /**
     * Note the argument order: the third parameter becomes changedFlags and the fourth becomes the
     * variant.
     */
    public OnboardingDialogContentInvoker(OnboardingDialogState onboardingDialogState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = onboardingDialogState;
        this.onAction = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int flags = this.changedFlags;
        Function1 onAction = this.onAction;
        OnboardingDialogState state = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                float pagesPadding = OnboardingCarouselDialogContentKt.contentPadding;
                // Example: stored flags 6 become 6 | 1 = 7 before updateChangedFlags adjusts them.
                OnboardingCarouselDialogContentKt.carouselContent(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                float dialogPadding = OnboardingCarouselDialogContentKt.contentPadding;
                OnboardingCarouselDialogContentKt.OnboardingCarouselDialogContent(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                float actionsPadding = OnboardingCarouselDialogContentKt.contentPadding;
                OnboardingCarouselDialogContentKt.carouselActions(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                OnboardingFullscreenDialogContentKt.OnboardingFullscreenDialogContent(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                OnboardingFullscreenDialogContentKt.renderPortraitContent(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                OnboardingFullscreenDialogContentKt.renderLandscapeContent(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                OnboardingModalDialogContentKt.content(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                OnboardingModalDialogContentKt.actionsList(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                // Makes the same call as case 7, so an unexpected variant still ends up calling
                // actionsList.
                OnboardingModalDialogContentKt.actionsList(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
