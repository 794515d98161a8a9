/*
 * Compose lambda that re-runs pickEnableNotificationIcon with the two booleans captured at
 * construction and the Composer it is given. Both branches of the switch make the same call, so
 * the variant value does not change what is drawn.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.compose.organisms.dialogs.EnablePushNotificationDialogOrganismKt;

public final class EnablePushDialogLambda implements Function2 {
    public final int variant;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    /**
     * Both leading parameters are ints, changed and then variant, so swapping them at a call site
     * still compiles.
     */
    public EnablePushDialogLambda(int changed, int variant, boolean firstFlag, boolean secondFlag) {
        this.variant = variant;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        switch (this.variant) {
            case 0:
                // The caller's int is unboxed and dropped. The change mask passed on is the stored
                // changed with bit 0 set, normalized by updateChangedFlags.
                EnablePushNotificationDialogOrganismKt.pickEnableNotificationIcon(this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                EnablePushNotificationDialogOrganismKt.pickEnableNotificationIcon(this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
