/*
 * When invoked, passes the stored button to the tooltip data's listener and returns Unit. Both
 * switch branches make the same call, so the kind does not change behaviour. Each invoke fetches
 * the listener again through getListener.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement;
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction;

public final class OnboardingButtonAction implements Function0 {
    public final int kind;
    public final OnboardingsActionElement.Button button;
    public final OnboardingDialogAction.OnMobileTooltipData data;

    public OnboardingButtonAction ( OnboardingDialogAction.OnMobileTooltipData onMobileTooltipData, OnboardingsActionElement.Button button, int kind) {
        this.kind = kind;
        this.data = onMobileTooltipData;
        this.button = button;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ( this.kind ) {
            case 0:
                this.data.getListener ().invoke ( this.button );
                return Unit.INSTANCE;
            default:
                this.data.getListener ().invoke ( this.button );
                return Unit.INSTANCE;
        }
    }
}
