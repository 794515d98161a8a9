/*
 * Restartable body for a modal bottom sheet call. When Compose invokes it with a Composer, it
 * calls ModalBottomSheetKt.a again with the captured colour, dismiss callback, dismissible and
 * full-screen flags, and change mask.
 */
package valvovia;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetLambda implements Function2 {
    public final long $color;
    public final int $$changed;
    public final boolean $isDismissible;
    public final boolean $isFullScreen;
    public final Function0<Unit> $onDismiss;

    public ModalBottomSheetLambda(long color, Function0<Unit> onDismiss, boolean isDismissible, boolean isFullScreen, int changed) {
        this.$color = color;
        this.$onDismiss = onDismiss;
        this.$isDismissible = isDismissible;
        this.$isFullScreen = isFullScreen;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // reading the field makes sure its class is initialized
        float ignored = ModalBottomSheetKt.a;
        // ORing 1 into the saved change mask sets its lowest bit, which Compose treats as the
        // force flag, so the restarted call does not skip.
        ModalBottomSheetKt.a(this.$color, this.$onDismiss, this.$isDismissible, this.$isFullScreen, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
