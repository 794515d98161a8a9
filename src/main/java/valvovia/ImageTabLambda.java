/*
 * Restart callback for the bottom-navigation image tab. It holds every argument of one
 * TabKt.ImageTab_Q1bl1hc call and replays that call with the Composer supplied to invoke. The
 * Integer argument is unboxed and discarded. The stored changed flags are sent instead, with bit 0
 * set and passed through updateChangedFlags.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem;
import one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.TabKt;

public final class ImageTabLambda implements Function2 {
    public final NavigationTabItem item;
    public final NavigationTabItem currentItem;
    public final boolean enabled;
    public final ColorFilter colorFilter;
    public final int index;
    public final int changed;
    public final float size;
    public final boolean selected;

    public ImageTabLambda(float size, int index, NavigationTabItem item, NavigationTabItem currentItem, boolean selected, ColorFilter colorFilter, boolean enabled, int changed) {
        this.size = size;
        this.index = index;
        this.item = item;
        this.currentItem = currentItem;
        this.selected = selected;
        this.colorFilter = colorFilter;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Arguments go in the constructor's order, so a change to the callee's signature must be
        // mirrored in both the fields and this call.
        TabKt.ImageTab_Q1bl1hc(this.size, this.index, this.item, this.currentItem, this.selected, this.colorFilter, this.enabled, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
