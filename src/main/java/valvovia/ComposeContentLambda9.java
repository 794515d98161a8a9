/*
 * Composable content body whose behaviour depends on variant. Variant 0 draws an
 * IComposableComponent's Content for a given state and screen configuration. Any other variant
 * draws PremierTheme around an onboarding-tooltip body built from a view model, a tooltip delegate
 * and an activity. The three Object slots hold different types for each variant and are cast only
 * at invocation, so a wrong pairing appears as a ClassCastException at that point.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.base.common.IState;
import one.premier.base.flux.android.IComposableComponent;
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel;
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_tv.theme.PremierThemeKt;

public final class ComposeContentLambda9 implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes first, second and third before variant, in a different order from the
     * fields.
     */
    public ComposeContentLambda9(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int intValue;
        int i = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                Composer composer = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                // Asks the composer whether to run the body. The first argument is true unless the
                // low two changed bits equal 2, which marks the parameters as unchanged, and bit 0
                // is passed as the force flag. For example, flags 2 give false and 0 to the
                // composer, while flags 1 give true and 1.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers run only while a trace is being recorded, and each start
                        // is closed by the traceEventEnd below.
                        ComposerKt.traceEventStart(-1970332479, intValue, -1, "one.premier.base.flux.android.IComposableComponent.invoke.<anonymous> (IComposableComponent.kt:20)");
                    }
                    ((IComposableComponent) firstValue).Content((IState) secondValue, (DeviceScreenConfiguration) thirdValue, composer, DeviceScreenConfiguration.$stable << 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, the composer jumps past this group, so the
                    // previously emitted output is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1450639936, intValue, -1, "one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl.initOnboardingTooltip.<anonymous>.<anonymous> (OnboardingTooltipViewDelegateImpl.kt:78)");
                    }
                    // The content lambda is remembered under a fixed key with tracking on, so one
                    // instance is reused across recompositions. The null first argument with
                    // default mask 1 leaves that theme parameter at its default.
                    PremierThemeKt.PremierTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1298920373, true, new LambdaHolder((OnboardingDialogViewModel) firstValue, (OnboardingTooltipViewDelegateImpl) secondValue, (FragmentActivity) thirdValue, 25), composer2, 54), composer2, 48, 1);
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
