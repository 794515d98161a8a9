/*
 * Stores the sixteen arguments and two changed masks of one NavigationItemKt.a call and replays
 * that call when invoked with a Composer, returning Unit. The values are passed back in
 * constructor order, so that order must follow the target's parameter list; field names do not
 * decide placement.
 */
package valvovia;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationItemContent implements Function2 {
    public final InteractionSource $interactionSource;
    public final long $containerColor;
    public final Shape $shape;
    public final Function0 $onClick;
    public final Function2 $iconContent;
    public final int $flags;
    public final Function0 $onDismissRequest;
    public final Function2 $labelContent;
    public final float $horizontalPadding;
    public final float verticalPadding;
    public final float $iconSize;
    public final float $labelSpacing;
    public final float $startPadding;
    public final float $endPadding;
    public final float $minHeight;
    public final float $maxHeight;
    public final int $changed;
    public final int $changed1;

    /**
     * Every argument, including both masks, is kept exactly as given; nothing is checked or
     * defaulted here.
     */
    public NavigationItemContent(InteractionSource interactionSource, long containerColor, Shape shape, Function0 onClick, Function2 iconContent, int flags, Function0 onDismissRequest, Function2 labelContent, float horizontalPadding, float verticalPadding, float iconSize, float labelSpacing, float startPadding, float endPadding, float minHeight, float maxHeight, int changed, int changed1) {
        this.$interactionSource = interactionSource;
        this.$containerColor = containerColor;
        this.$shape = shape;
        this.$onClick = onClick;
        this.$iconContent = iconContent;
        this.$flags = flags;
        this.$onDismissRequest = onDismissRequest;
        this.$labelContent = labelContent;
        this.$horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.$iconSize = iconSize;
        this.$labelSpacing = labelSpacing;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$minHeight = minHeight;
        this.$maxHeight = maxHeight;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        float ignored = NavigationItemKt.a;
        // Only $changed has bit 0 set before updateChangedFlags, e.g. 8 becomes 9, while $changed1
        // goes in as stored; their order matters because the call receives them by position.
        NavigationItemKt.a(this.$interactionSource, this.$containerColor, this.$shape, this.$onClick, this.$iconContent, this.$flags, this.$onDismissRequest, this.$labelContent, this.$horizontalPadding, this.verticalPadding, this.$iconSize, this.$labelSpacing, this.$startPadding, this.$endPadding, this.$minHeight, this.$maxHeight, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
