/*
 * Replays one of four two-slot composables from Material and Material3 with a captured pair of
 * content lambdas, in the Function2 (Composer, Integer) shape Compose uses for restart callbacks.
 * The variant chosen at construction picks the target: 0 and 1 call two different SnackbarKt
 * functions, 2 calls the Material3 TabKt function, and any other value calls the Material TabKt
 * function.
 */
package valvovia;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotWrapper implements Function2 {
    public final int variant;
    public final Function2 text;
    public final Function2 secondary;
    /**
     * Changed flags of the captured call; each branch sets the lowest bit before
     * updateChangedFlags, as Compose restart code does.
     */
    public final int changed;

    public ComposableSlotWrapper(Function2 text, Function2 secondary, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = this.changed;
        Function2 secondary = this.secondary;
        Function2 text = this.text;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Every target receives text and secondary in the same order.
        switch (this.variant) {
            case 0: {
                float f = SnackbarKt.a;
                SnackbarKt.b(text, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                float f = SnackbarKt.a;
                SnackbarKt.a(text, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                float f = TabKt.a;
                TabKt.a(text, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                float f = androidx.compose.material.TabKt.a;
                androidx.compose.material.TabKt.a(text, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
