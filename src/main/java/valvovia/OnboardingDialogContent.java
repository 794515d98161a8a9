/*
 * Composable content body with two variants chosen by kind. Each variant renders
 * OnboardingFullscreenDialogResourceContent with the captured dialog state, the showcases
 * controller and two remembered callbacks. Kind 0 builds its callbacks from OnboardingLambdas,
 * while any other kind uses TabletPreviewLambdas and TabletPreviewCallbacks with a different trace
 * label. Both branches run the same Compose sequence: decide from the changed bits whether to run
 * or skip, open an optional trace section, read or create two remembered values in order, invoke
 * the content, then close the trace.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState;
import one.premier.features.showcases.core.presentationlayer.ShowcasesController;
import one.premier.handheld.presentationlayer.dialogs.onboarding.ComposableSingletons$OnboardingFullscreenDialogResourceContentKt;
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingFullscreenDialogResourceContentKt;

public final class OnboardingDialogContent implements Function2 {
    public final int kind;
    public final OnboardingDialogState state;
    public final ShowcasesController controller;

    public OnboardingDialogContent(OnboardingDialogState onboardingDialogState, ShowcasesController showcasesController, int kind) {
        this.kind = kind;
        this.state = onboardingDialogState;
        this.controller = showcasesController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        int kind = this.kind;
        // z starts true and becomes false only when the low two bits of the changed value equal 2.
        // For example, 2 or 6 give false, while 0, 1 and 3 give true.
        boolean z = true;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                ComposableSingletons$OnboardingFullscreenDialogResourceContentKt composableSingletons$OnboardingFullscreenDialogResourceContentKt = ComposableSingletons$OnboardingFullscreenDialogResourceContentKt.INSTANCE;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                // shouldExecute receives z and the lowest changed bit. When it returns false,
                // skipToGroupEnd skips the whole body, so no remembered slot is read or written in
                // that pass.
                if (composer.shouldExecute(z, intValue & 1)) {
                    // Tracing starts only when a trace is in progress and ends under the same
                    // check below, so the two checks must stay paired around the content call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1485876359, intValue, -1, "one.premier.handheld.presentationlayer.dialogs.onboarding.ComposableSingletons$OnboardingFullscreenDialogResourceContentKt.lambda$-49545543.<anonymous>.<anonymous> (OnboardingFullscreenDialogResourceContent.kt:359)");
                    }
                    OnboardingDialogState onboardingDialogState = this.state;
                    ShowcasesController showcasesController = this.controller;
                    // Each rememberedValue call reads the next remembered slot in this group, so
                    // the two read-and-store blocks must keep their order. The Empty marker means
                    // the slot was never filled, which happens on first composition. The new
                    // callback is stored so that later recompositions reuse the same instance.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OnboardingLambdas(22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 firstCallback = (Function1) rememberedValue;
                    Object rememberedSecond = composer.rememberedValue();
                    if (rememberedSecond == Composer.Companion.getEmpty()) {
                        rememberedSecond = new OnboardingLambdas(23);
                        composer.updateRememberedValue(rememberedSecond);
                    }
                    Function1 secondCallback = (Function1) rememberedSecond;
                    OnboardingFullscreenDialogResourceContentKt.OnboardingFullscreenDialogResourceContent(onboardingDialogState, firstCallback, showcasesController, secondCallback, composer, 3504);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so kinds 1 and above all render this
                // variant.
                Composer composer2 = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                float dimension = OnboardingFullscreenDialogResourceContentKt.dimension;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composer2.shouldExecute(z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(494534180, intValue, -1, "one.premier.handheld.presentationlayer.dialogs.onboarding.TabletPreview.<anonymous> (OnboardingFullscreenDialogResourceContent.kt:407)");
                    }
                    OnboardingDialogState onboardingDialogState2 = this.state;
                    ShowcasesController showcasesController2 = this.controller;
                    Object previewRemembered = composer2.rememberedValue();
                    if (previewRemembered == Composer.Companion.getEmpty()) {
                        // These callbacks come from different classes than in kind 0, but they
                        // fill the same two remembered slots in the same order.
                        previewRemembered = new TabletPreviewLambdas(29);
                        composer2.updateRememberedValue(previewRemembered);
                    }
                    Function1 previewFirstCallback = (Function1) previewRemembered;
                    Object previewRememberedSecond = composer2.rememberedValue();
                    if (previewRememberedSecond == Composer.Companion.getEmpty()) {
                        previewRememberedSecond = new TabletPreviewCallbacks(0);
                        composer2.updateRememberedValue(previewRememberedSecond);
                    }
                    Function1 previewSecondCallback = (Function1) previewRememberedSecond;
                    OnboardingFullscreenDialogResourceContentKt.OnboardingFullscreenDialogResourceContent(onboardingDialogState2, previewFirstCallback, showcasesController2, previewSecondCallback, composer2, 3504);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
