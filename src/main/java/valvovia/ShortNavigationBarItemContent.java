/*
 * Draws one Material 3 short navigation bar item from arguments captured at construction. When
 * Compose invokes it with a Composer, it ignores the boxed integer, then sets bit 0 of the first
 * changed mask and normalises it. Everything is forwarded to ShortNavigationBarItem_6ZDA4I0 in
 * stored order.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShortNavigationBarItemContent implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Passed to the item call as an ordinary argument after enabled; it is not a changed mask.
     */
    public final int flags;
    public final NavigationItemColors colors;
    public final MutableInteractionSource interactionSource;
    public final int changedFlags;
    /**
     * Passed through unchanged as the final argument.
     */
    public final int changedFlags2;

    /**
     * Stores each argument in its field without checks, so nulls reach the item call as given.
     */
    public ShortNavigationBarItemContent(boolean selected, Function0 onClick, Function2 icon, Function2 label, Modifier modifier, boolean enabled, int flags, NavigationItemColors navigationItemColors, MutableInteractionSource mutableInteractionSource, int changedFlags, int changedFlags2) {
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.colors = navigationItemColors;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ProvidableCompositionLocal compositionLocal = ShortNavigationBarKt.a;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer from invoke goes in after the stored arguments and before both masks. The
        // result is always Unit.INSTANCE.
        ShortNavigationBarKt.ShortNavigationBarItem_6ZDA4I0(this.selected, this.onClick, this.icon, this.label, this.modifier, this.enabled, this.flags, this.colors, this.interactionSource, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
