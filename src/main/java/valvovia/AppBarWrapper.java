/*
 * Captures the arguments of one material3 app-bar call so it can be run again later with a fresh
 * Composer. Variant 0 re-calls AppBarColumn and any other value re-calls AppBarRow, both with the
 * child, modifier, count, content and defaults values held in the fields.
 */
package valvovia;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarWrapper implements Function2 {
    public final int variant;
    public final Function3 child;
    public final Modifier modifier;
    public final int count;
    public final Function1 content;
    public final int changed;
    public final int defaults;

    /**
     * The variant argument comes last here but is read first in invoke. All fields are final, so a
     * given wrapper always repeats exactly the same call.
     */
    public AppBarWrapper(Function3 child, Modifier modifier, int count, Function1 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.child = child;
        this.modifier = modifier;
        this.count = count;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        int defaults = this.defaults;
        int changed = this.changed;
        Function1 content = this.content;
        int count = this.count;
        Modifier modifier = this.modifier;
        // Only the value 0 selects the column. Every other int, not just 1, falls through to the
        // row branch.
        switch (variant) {
            case 0: {
                Function3 child = this.child;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Bit 0 is ORed into the stored changed mask before updateChangedFlags, so a
                // stored mask of 6 goes in as 7. The defaults mask is passed on as stored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppBarColumnKt.AppBarColumn(child, modifier, count, content, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Function3 child = this.child;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppBarRowKt.AppBarRow(child, modifier, count, content, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
