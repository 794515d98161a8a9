/*
 * Supplies a Compose content lambda for the onboarding dialog fragment, with two modes fixed by
 * which constructor is used. Kind 0 chooses a layout from the fragment's flags: tablet gives
 * fullscreen content, landscape gives a PremierTheme wrapping a new kind 1 lambda, a fullscreen
 * layout gives the carousel when pictures exist, and anything else gives the modal dialog. Kind 1
 * draws the fullscreen resource content with the showcases controller and a click handler
 * remembered across recompositions. Both kinds skip their body when the composer reports nothing
 * to do, and both return Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import one.premier.composeatomic.theme.PremierColorsKt;
import one.premier.composeatomic.theme.PremierThemeKt;
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState;
import one.premier.features.onboardings.impl.presentation.popup.carousel.OnboardingCarouselDialogContentKt;
import one.premier.features.onboardings.impl.presentation.popup.fullscreen.OnboardingFullscreenDialogContentKt;
import one.premier.features.onboardings.impl.presentation.popup.modal.OnboardingModalDialogComposeKt;
import one.premier.features.showcases.core.presentationlayer.ShowcasesController;
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener;
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingDialogFragment;
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingFullscreenDialogResourceContentKt;

/**
 * Composable content of the onboarding dialog: kind 0 picks the dialog layout, kind 1 draws the
 * fullscreen resource content.
 */
public final class OnboardingContentLambda implements Function2 {
    public final int kind;
    public final OnboardingDialogState state;
    public final OnboardingDialogFragment fragment;

    /**
     * The two constructors differ only in argument order: state first gives kind 1, fragment first
     * gives kind 0. Swapping the arguments silently switches the mode.
     */
    public OnboardingContentLambda(OnboardingDialogState state, OnboardingDialogFragment fragment) {
        this.kind = 1;
        this.state = state;
        this.fragment = fragment;
    }

    public OnboardingContentLambda(OnboardingDialogFragment fragment, OnboardingDialogState state) {
        this.kind = 0;
        this.fragment = fragment;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OnboardingDialogFragment onboardingDialogFragment = this.fragment;
        boolean defaultExecute = false;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                OnboardingDialogFragment.Companion companion = OnboardingDialogFragment.Companion;
                // The first argument is true unless the low two bits equal 2, and the second is
                // bit 0. For example, 2 gives (false, 0) and 3 gives (true, 1). When the call
                // returns false, the group is skipped at the else branch.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace start runs only while tracing is active, and it is paired with
                        // traceEventEnd under the same check after the branches.
                        ComposerKt.traceEventStart(-486989210, intValue, -1, "one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingDialogFragment.onCreateContent.<anonymous> (OnboardingDialogFragment.kt:117)");
                    }
                    // Tablet is checked before orientation, so a tablet in landscape still gets
                    // the fullscreen dialog content.
                    boolean booleanValue = ((Boolean) onboardingDialogFragment.isTabletDevice.getValue()).booleanValue();
                    MultiActionLambda2 dismissAction = onboardingDialogFragment.dismissAction;
                    OnboardingDialogState onboardingDialogState = this.state;
                    if (booleanValue) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer can tell the layouts apart. Every start must be matched by an
                        // endReplaceGroup.
                        composer.startReplaceGroup(504035167);
                        OnboardingFullscreenDialogContentKt.OnboardingFullscreenDialogContent(onboardingDialogState, dismissAction, composer, 0);
                        composer.endReplaceGroup();
                    } else if (((Boolean) onboardingDialogFragment.isLandscapeOrientation.getValue()).booleanValue()) {
                        composer.startReplaceGroup(504272069);
                        // Passing state first builds a kind 1 lambda. Its key -1117742827 matches
                        // the trace key used in the kind 1 branch below.
                        PremierThemeKt.PremierTheme(PremierColorsKt.getDefaultPremierColors(), null, null, null, ComposableLambdaKt.rememberComposableLambda(-1117742827, true, new OnboardingContentLambda(onboardingDialogState, onboardingDialogFragment), composer, 54), composer, 24576, 14);
                        composer.endReplaceGroup();
                    } else if (((Boolean) onboardingDialogFragment.hasFullscreenLayout.getValue()).booleanValue()) {
                        composer.startReplaceGroup(504903136);
                        Collection carouselPictures = onboardingDialogState.getConfig().getCarouselPictures();
                        // With null or empty carousel pictures, an empty inner group is opened and
                        // nothing is drawn. The two endReplaceGroup calls then close the inner
                        // group and the outer one.
                        if (carouselPictures == null || carouselPictures.isEmpty()) {
                            composer.startReplaceGroup(498593148);
                        } else {
                            composer.startReplaceGroup(505236045);
                            OnboardingCarouselDialogContentKt.OnboardingCarouselDialogContent(onboardingDialogState, dismissAction, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(505484324);
                        OnboardingModalDialogComposeKt.OnboardingModalDialogCompose(onboardingDialogState, dismissAction, false, composer, 0, 4);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                OnboardingDialogFragment.Companion companion2 = OnboardingDialogFragment.Companion;
                // defaultExecute is always false here, so this is the same test as in kind 0.
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : defaultExecute, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117742827, intValue2, -1, "one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingDialogFragment.onCreateContent.<anonymous>.<anonymous> (OnboardingDialogFragment.kt:128)");
                    }
                    MultiActionLambda2 resourceDismissAction = onboardingDialogFragment.dismissAction;
                    ShowcasesController showcasesController = onboardingDialogFragment.getViewModel().getShowcasesController();
                    ShowcasesClickListener showcasesClickListener = (ShowcasesClickListener) onboardingDialogFragment.showcasesClickListener.getValue();
                    // changedInstance compares the listener with the one seen on the previous
                    // composition.
                    boolean changedInstance = composer2.changedInstance(showcasesClickListener);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new handler is built only when the listener instance changed or nothing
                    // has been remembered yet. Otherwise the stored object is reused, so the
                    // content receives the same function across recompositions.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        ReferenceDispatcher referenceDispatcher = new ReferenceDispatcher(1, showcasesClickListener, ShowcasesClickListener.class, "onClick", "onClick(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;)V", 0, 8);
                        composer2.updateRememberedValue(referenceDispatcher);
                        rememberedValue = referenceDispatcher;
                    }
                    // The double cast requires the remembered object, a ReferenceDispatcher, to be
                    // both a KFunction and a Function1.
                    OnboardingFullscreenDialogResourceContentKt.OnboardingFullscreenDialogResourceContent(this.state, resourceDismissAction, showcasesController, (Function1) ((KFunction) rememberedValue), composer2, 0);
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
