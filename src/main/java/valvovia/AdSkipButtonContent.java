/*
 * Wraps one call to AdSkipButtonInternal as a two-argument Compose lambda. The constructor
 * captures the modifier, a nullable Long, the Function0 callback and the changed and default
 * masks. invoke replays these with the Composer it receives.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.renritec.adsdk.ui.mobile.internal.view.adskipbutton.composable.AdSkipButtonKt;

public final class AdSkipButtonContent implements Function2 {
    /**
     * Branch selector for invoke. Both branches make the same call, so every value renders the
     * same skip button.
     */
    public final int kind;
    public final Modifier textModifier;
    public final Long timerDurationSec;
    public final Function0 onSkip;
    public final int changed;
    public final int defaults;

    public AdSkipButtonContent(Modifier modifier, Long l, Function0 function0, int changed, int defaults, int kind) {
        this.kind = kind;
        this.textModifier = modifier;
        this.timerDurationSec = l;
        this.onSkip = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The second argument must be a non-null Integer because it is unboxed and then
                // dropped. Another type throws ClassCastException, and null throws
                // NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured mask and normalizes it with updateChangedFlags, so
                // the replayed call gets a mask derived from the stored one.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.textModifier;
                int defaults = this.defaults;
                AdSkipButtonKt.AdSkipButtonInternal(modifier, this.timerDurationSec, this.onSkip, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.textModifier;
                int defaults2 = this.defaults;
                AdSkipButtonKt.AdSkipButtonInternal(modifier2, this.timerDurationSec, this.onSkip, composer, updateChangedFlags2, defaults2);
                return Unit.INSTANCE;
            }
        }
    }
}
