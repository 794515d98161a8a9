/*
 * Recomposes one of three onboarding action-list composables with a captured modifier, dialog
 * state and callback, chosen by type. Types 0 and 1 call the carousel ActionsList, types 2 and 3
 * call the fullscreen renderActionsList, and type 4 or any other value calls the resource-based
 * actionsList. Every branch passes the stored flags with the low bit set through
 * RecomposeScopeImplKt.updateChangedFlags and returns Unit.INSTANCE.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState;
import one.premier.features.onboardings.impl.presentation.popup.carousel.OnboardingCarouselDialogContentKt;
import one.premier.features.onboardings.impl.presentation.popup.fullscreen.OnboardingFullscreenDialogContentKt;
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingFullscreenDialogResourceContentKt;

public final class OnboardingDialogContentLambda implements Function2 {
    /**
     * Any value above 3 other than the listed ones lands in the default branch, so only 0 to 3
     * pick a distinct case.
     */
    public final int type;
    public final Modifier modifier;
    public final OnboardingDialogState state;
    public final Function1 callback;
    /**
     * Flags recorded at the first call; invoke never changes the field, so each recomposition
     * starts from the same value.
     */
    public final int changed;

    /**
     * Argument order is modifier, state, callback, changed, type; type comes last, as in the field
     * list only by accident of layout.
     */
    public OnboardingDialogContentLambda(Modifier modifier, OnboardingDialogState onboardingDialogState, Function1 callback, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.state = onboardingDialogState;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        OnboardingDialogState onboardingDialogState = this.state;
        Modifier modifier = this.modifier;
        // The low bit is forced on before updateChangedFlags, e.g. a stored 0 gives 1 and a stored
        // 4 gives 5.
        int iUpdateChangedFlags = this.changed | 1;
        Function1 callback = this.callback;
        // The cast happens before the switch, so composerArg must be a Composer whatever the type.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.type) {
            case 0: {
                float padding = OnboardingCarouselDialogContentKt.dialogPadding;
                OnboardingCarouselDialogContentKt.ActionsList(modifier, onboardingDialogState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags));
                return Unit.INSTANCE;
            }
            case 1: {
                float padding = OnboardingCarouselDialogContentKt.dialogPadding;
                OnboardingCarouselDialogContentKt.ActionsList(modifier, onboardingDialogState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags));
                return Unit.INSTANCE;
            }
            // Same three captured values as the carousel branches, routed to the fullscreen
            // content function.
            case 2:
                OnboardingFullscreenDialogContentKt.renderActionsList(modifier, onboardingDialogState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags));
                return Unit.INSTANCE;
            case 3:
                OnboardingFullscreenDialogContentKt.renderActionsList(modifier, onboardingDialogState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags));
                return Unit.INSTANCE;
            case 4: {
                float padding = OnboardingFullscreenDialogResourceContentKt.dialogPadding;
                // The resource-based variant takes the same arguments in the same order as the
                // other two functions.
                OnboardingFullscreenDialogResourceContentKt.actionsList(modifier, onboardingDialogState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags));
                return Unit.INSTANCE;
            }
            default: {
                float padding = OnboardingFullscreenDialogResourceContentKt.dialogPadding;
                OnboardingFullscreenDialogResourceContentKt.actionsList(modifier, onboardingDialogState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags));
                return Unit.INSTANCE;
            }
        }
    }
}
