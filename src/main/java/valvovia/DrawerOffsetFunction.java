/*
 * Function bound to one DrawerState whose variant picks the result: 0 turns the drawer's current
 * offset into a boxed IntOffset, and any other value returns a boxed Float converted from
 * DrawerKt.b.
 */
package valvovia;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

public final class DrawerOffsetFunction implements Function1 {
    public final int variant;
    public final DrawerState drawerState;

    public DrawerOffsetFunction(DrawerState drawerState, int i) {
        this.variant = i;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        DrawerState drawerState = this.drawerState;
        switch (variant) {
            case 0:
                // The Density argument is cast but its value is not used; only the drawer state's
                // offset feeds the result.
                Density density = (Density) obj;
                float f = DrawerKt.a;
                // Packs the horizontal offset into the high 32 bits, y = 0.
                return IntOffset.box_impl(IntOffset.constructor_impl((((long) RoundingKt.roundToInt(drawerState.requireOffset$material())) << 32) | (0 & 4294967295L)));
            default:
                ((Float) obj).floatValue();
                DrawerState.Companion companion = DrawerState.Companion;
                return Float.valueOf(drawerState.a().toPx_0680j_4(DrawerKt.b));
        }
    }
}
