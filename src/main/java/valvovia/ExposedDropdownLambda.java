/*
 * Replays an exposed dropdown menu box call with stored arguments when its composition scope
 * restarts. kind picks the implementation: 0 calls the material3 ExposedDropdownMenuBox, and any
 * other value calls the material version. Both branches set the lowest bit of the stored changed
 * flags, pass the result through updateChangedFlags, and give the composer, changed flags and
 * default flags as the last three arguments.
 */
package valvovia;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExposedDropdownLambda implements Function2 {
    public final int kind;
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final Modifier modifier;
    public final Function3 content;
    public final int changedFlags;
    /**
     * Passed unchanged as the final argument of either call. Unlike changedFlags, it is not run
     * through updateChangedFlags.
     */
    public final int defaultFlags;

    public ExposedDropdownLambda(boolean z, Function1 function1, Modifier modifier, Function3 function3, int i, int i2, int i3) {
        // kind is the last constructor argument, after the two flag words. All three are int, so
        // swapping them would compile but select the wrong branch.
        this.kind = i3;
        this.expanded = z;
        this.onExpandedChange = function1;
        this.modifier = modifier;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                float menuDefault = ExposedDropdownMenuKt.a;
                // Argument order (expanded, onExpandedChange, modifier, content) is identical in
                // both branches, so only the target function differs.
                ExposedDropdownMenuKt.ExposedDropdownMenuBox(this.expanded, this.onExpandedChange, this.modifier, this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(this.expanded, this.onExpandedChange, this.modifier, this.content, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
