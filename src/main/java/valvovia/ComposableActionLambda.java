/*
 * Holds the arguments of one of two composable calls so they can be replayed later as a Function2
 * of composer and change mask. Each constructor fixes the mode and stores its arguments in shared,
 * loosely typed fields. invoke casts them back by mode and forwards them, with the stored change
 * and default masks, to either a large button or a swipe-to-dismiss box, then returns Unit.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.composeatomic.tv.buttons.PremierButtonsKt;

public final class ComposableActionLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final Object primary;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Object secondary;
    public final Function callback;
    public final int changed;
    public final int defaults;

    /**
     * Mode 0: target is the button's interaction source, primary and secondary are its two
     * strings, and callback is the click action, a Function0.
     */
    public ComposableActionLambda(Modifier modifier, MutableInteractionSource target, boolean firstFlag, String primary, boolean secondFlag, boolean thirdFlag, String secondary, Function0 callback, int changed, int defaults) {
        this.mode = 0;
        this.modifier = modifier;
        this.target = target;
        this.firstFlag = firstFlag;
        this.primary = primary;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondary = secondary;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Mode 1: primary and callback hold two Function3 content slots and secondary a Function1, in
     * the order SwipeToDismissBox takes them.
     */
    public ComposableActionLambda(SwipeToDismissBoxState target, Function3 primary, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function1 secondary, Function3 callback, int changed, int defaults) {
        this.mode = 1;
        this.target = target;
        this.primary = primary;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondary = secondary;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // Bit 0 is set on the stored mask before updateChangedFlags, the flag Compose uses
                // to make the callee recompose instead of skipping; defaults passes through
                // unchanged.
                PremierButtonsKt.ButtonBig(this.modifier, (MutableInteractionSource) this.target, this.firstFlag, (String) this.primary, this.secondFlag, this.thirdFlag, (String) this.secondary, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                float f = SwipeToDismissBoxKt.a;
                SwipeToDismissBoxKt.SwipeToDismissBox((SwipeToDismissBoxState) this.target, (Function3) this.primary, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function1) this.secondary, (Function3) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
