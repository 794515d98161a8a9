/*
 * Repeats a call to one of four library composables, from the backdrop scaffold, drawer, modal
 * bottom sheet and wide navigation rail files, when Compose invokes it as a restart lambda. The
 * target is chosen by an int fixed at construction. Each call gets the stored color, callback and
 * visibility flag together with adjusted changed flags.
 */
package valvovia;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldComposable implements Function2 {
    // Selects which library composable to invoke
    public final int variant;
    public final long color;
    /**
     * The callback must be a Function0 for variants 0 to 2 and a Function1 for any other variant.
     * The wrong kind fails its cast only when invoked.
     */
    public final Function callback;
    public final boolean visible;
    public final int changed;

    public ScaffoldComposable(long color, Function callback, boolean visible, int changed, int variant) {
        this.variant = variant;
        this.color = color;
        this.callback = callback;
        this.visible = visible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changed = this.changed;
        Function callback = this.callback;
        // Every branch takes the composer, ignores the int argument, sets the low force bit on the
        // stored flags and passes color, callback and visibility in that order. Only the target
        // function and the callback type differ between branches.
        switch (variant) {
            case 0: {
                Function0 onDismiss = (Function0) callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float defaultValue = BackdropScaffoldKt.a;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BackdropScaffoldKt.c(this.color, onDismiss, this.visible, composer, updatedFlags);
                break;
            }
            case 1: {
                Function0 onDismiss = (Function0) callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float defaultValue = DrawerKt.a;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DrawerKt.a(this.color, onDismiss, this.visible, composer, updatedFlags);
                break;
            }
            case 2: {
                Function0 onDismiss = (Function0) callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float defaultValue = ModalBottomSheetKt.a;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ModalBottomSheetKt.a(this.color, onDismiss, this.visible, composer, updatedFlags);
                break;
            }
            // Any variant other than 0, 1 or 2, negative values included, takes this Function1
            // branch.
            default: {
                Function1 function1 = (Function1) callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float defaultValue = WideNavigationRailKt.a;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WideNavigationRailKt.b(this.color, function1, this.visible, composer, updatedFlags);
                break;
            }
        }
        // Returns Unit because the called composables emit into the composer rather than producing
        // a value.
        return Unit.INSTANCE;
    }
}
