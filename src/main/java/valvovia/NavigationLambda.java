/*
 * Compose restart callback shared by two navigation items. Kind 0 recomposes through
 * BottomNavigationKt.b, and any other kind through NavigationRailKt.b. Each receives the stored
 * two colors, checked flag, content lambda and changed mask. The boxed Integer in flags is unboxed
 * and otherwise ignored.
 */
package valvovia;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationLambda implements Function2 {

    public final int kind;
    /**
     * Both colors go first and second, in the same order, to both targets, so swapping them here
     * swaps them in both items.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final boolean checked;
    public final Function3 content;
    public final int changedFlags;

    public NavigationLambda(long primaryColor, long secondaryColor, boolean checked, Function3 content, int changedFlags, int kind) {
        this.kind = kind;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.checked = checked;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        final int changed = this.changedFlags;
        switch (kind) {
            case 0: {
                ((Integer) flags).intValue();
                // Reading the static field initializes BottomNavigationKt if needed before its
                // function runs; the rail branch does the same for NavigationRailKt.
                TweenSpec tweenSpec = BottomNavigationKt.a;
                // The changed mask gets its lowest bit set and passes through updateChangedFlags,
                // as in the other restart callbacks.
                BottomNavigationKt.b(this.primaryColor, this.secondaryColor, this.checked, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                ((Integer) flags).intValue();
                TweenSpec tweenSpec = NavigationRailKt.a;
                NavigationRailKt.b(this.primaryColor, this.secondaryColor, this.checked, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
