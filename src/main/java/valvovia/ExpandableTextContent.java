/*
 * Captures the arguments of one ExpandableTextKt.OverflowTextBodyL_vhH7Qjo call and replays it
 * when invoked with a Composer, returning Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.tv.widgets.ExpandableTextKt;

public final class ExpandableTextContent implements Function2 {
    public final long $color;
    public final int $maxLines;
    public final Modifier $modifier;
    public final Modifier $text;
    public final String $textAlign;
    public final String $textModifier;
    public final TextAlign $$changed$1;
    public final int $$changed;
    public final int $$default;
    public final SpanStyle $overflowText;

    /**
     * invoke forwards the values by position, so the constructor order must track the target's
     * parameter list; field names play no part in placement.
     */
    public ExpandableTextContent(Modifier modifier, Modifier text, long color, String textAlign, int maxLines, String textModifier, SpanStyle overflowText, TextAlign alignment, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$color = color;
        this.$textAlign = textAlign;
        this.$maxLines = maxLines;
        this.$textModifier = textModifier;
        this.$overflowText = overflowText;
        this.$$changed$1 = alignment;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored changed mask gains bit 0 before normalisation, e.g. 2 becomes 3, while the
        // default mask is passed as stored.
        ExpandableTextKt.OverflowTextBodyL_vhH7Qjo(this.$modifier, this.$text, this.$color, this.$textAlign, this.$maxLines, this.$textModifier, this.$overflowText, this.$$changed$1, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
