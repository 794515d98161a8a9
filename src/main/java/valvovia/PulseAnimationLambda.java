/*
 * Replays a PulseAnimation call with the captured scale, count, content, changed flags and
 * defaults whenever it is invoked with a Composer; the integer passed to invoke is unboxed but not
 * used.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.renritec.player.ui.rewind.common.composable.PulseAnimationKt;

public final class PulseAnimationLambda implements Function2 {
    public final float scale;
    public final int count;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public PulseAnimationLambda(float scale, int count, Function2 content, int changed, int defaults) {
        this.scale = scale;
        this.count = count;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags adjusts the value, e.g. captured 4 becomes 5;
        // defaults pass through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        PulseAnimationKt.PulseAnimation(this.scale, this.count, this.content, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
