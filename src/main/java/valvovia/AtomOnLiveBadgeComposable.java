/*
 * Captures the arguments of one badge composable call so the Compose runtime can run that same
 * call again. invoke takes the composer, unboxes the second argument without using it, and calls
 * the badge function with the stored modifier, text, colours and shape.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.tv.widgets.AtomOnLiveBadgeKt;

public final class AtomOnLiveBadgeComposable implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final long $containerColor;
    public final long $contentColor;
    public final Modifier $modifier;
    public final Shape $shape;
    public final String $text;
    
    public AtomOnLiveBadgeComposable(Modifier modifier, String text, long containerColor, long contentColor, Shape shape, int changed, int changed1) {
        this.$modifier = modifier;
        this.$text = text;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$shape = shape;
        this.$changed = changed;
        this.$changed1 = changed1;
    }
    
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The lowest bit is set before the runtime converts the stored flags, e.g. a stored 6
        // becomes 7. The second flag word is passed on unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AtomOnLiveBadgeKt.AtomOnLiveBadge_t6yy7ic(this.$modifier, this.$text, this.$containerColor, this.$contentColor, this.$shape, composer, changedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
