/*
 * A Function0 with two uses chosen by constructor. For a toolbar scroll behaviour it syncs the
 * state's height offset limit to the stored offset. For a DrawerState it returns, as a Float from
 * 0 to 1, how far the drawer has moved from the given closed offset toward 0. Each invoke reads
 * current state, so results follow later changes.
 */
package valvovia;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.composeatomic.mobile.widgets.CustomToolbarScrollBehavior;

public final class OffsetAction implements Function0 {
    public final int variant;
    public final float offset;
    public final Object target;

    public OffsetAction(CustomToolbarScrollBehavior customToolbarScrollBehavior, float offset) {
        this.variant = 0;
        this.target = customToolbarScrollBehavior;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CustomToolbarScrollBehavior customToolbarScrollBehavior = (CustomToolbarScrollBehavior) this.target;
                // Writes only when the limit differs, so repeated invokes with the same offset
                // leave the state untouched.
                if (customToolbarScrollBehavior.getState().getHeightOffsetLimit() != this.offset) {
                    customToolbarScrollBehavior.getState().setHeightOffsetLimit(this.offset);
                }
                return Unit.INSTANCE;
            default:
                DrawerState drawerState = (DrawerState) this.target;
                float closedOffset = this.offset;
                float unusedThreshold = DrawerKt.a;
                // Fraction of the way from the closed offset to fully open, clamped to [0, 1]
                float requireOffset$material = (drawerState.requireOffset$material() - closedOffset) / (0.0f - closedOffset);
                // Example: with closedOffset -300, a current offset of -150 gives 150/300 = 0.5,
                // -300 gives 0 and 0 gives 1; values past either end are clamped.
                if (requireOffset$material < 0.0f) {
                    requireOffset$material = 0.0f;
                }
                if (requireOffset$material > 1.0f) {
                    return Float.valueOf(1.0f);
                }
                return Float.valueOf(requireOffset$material);
        }
    }

    public OffsetAction(float offset, DrawerState drawerState) {
        this.variant = 1;
        this.offset = offset;
        this.target = drawerState;
    }
}
