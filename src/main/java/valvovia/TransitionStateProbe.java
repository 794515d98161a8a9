/*
 * Provides a no-argument function that reads one flag from the transition success state and
 * returns it as a boxed Boolean. Kind 0 returns isTablet and any other kind returns
 * isChildProfile. The state is queried on each invoke, so each call returns the current value.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionToPremierStartSuccessState;

public final class TransitionStateProbe implements Function0 {
    public final int kind;
    public final TransitionToPremierStartSuccessState state;

    public TransitionStateProbe(TransitionToPremierStartSuccessState transitionToPremierStartSuccessState, int i) {
        this.kind = i;
        this.state = transitionToPremierStartSuccessState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TransitionToPremierStartSuccessState transitionToPremierStartSuccessState = this.state;
        switch (i) {
            case 0:
                return Boolean.valueOf(transitionToPremierStartSuccessState.isTablet());
            default:
                return Boolean.valueOf(transitionToPremierStartSuccessState.isChildProfile());
        }
    }
}
