/*
 * A deferred Compose call that replays a chip layout. It captures a label slot, text style and
 * colour, three content slots, two slot colours, a minimum height and padding. When the Composer
 * invokes it, variant 0 forwards all of these to ChipKt.a and any other variant forwards them to
 * ChipKt.c. The argument order is the same in both cases, followed by the Composer and the
 * captured changed flags with their lowest bit set.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {

    /**
     * Chooses the target function: 0 selects ChipKt.a, and every other value selects ChipKt.c.
     */
    public final int variant;
    public final int changed;
    public final float minHeight;
    public final PaddingValues padding;
    public final Function2 label;
    public final TextStyle textStyle;
    /**
     * Colours are held as packed long values, the form Compose uses for Color.
     */
    public final long textColor;
    public final Function2 leadingContent;
    public final Function2 middleContent;
    public final Function2 trailingContent;
    /**
     * Packed colour passed with the leading slot; trailingColor below plays the same role for the
     * trailing slot.
     */
    public final long leadingColor;
    public final long trailingColor;

    /**
     * The constructor's parameters come in a different order from the field declarations: variant
     * comes last and changed just before it.
     */
    public ChipLambda(Function2 label, TextStyle textStyle, long textColor, Function2 leadingContent, Function2 middleContent, Function2 trailingContent, long leadingColor, long trailingColor, float minHeight, PaddingValues paddingValues, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.leadingContent = leadingContent;
        this.middleContent = middleContent;
        this.trailingContent = trailingContent;
        this.leadingColor = leadingColor;
        this.trailingColor = trailingColor;
        this.minHeight = minHeight;
        this.padding = paddingValues;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        int changed = this.changed;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                float f = ChipKt.a;
                // changed | 1 sets bit 0 before the flags are recomputed, so a captured 6 becomes
                // 7 on its way into updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChipKt.a(this.label, this.textStyle, this.textColor, this.leadingContent, this.middleContent, this.trailingContent, this.leadingColor, this.trailingColor, this.minHeight, this.padding, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                float f = ChipKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Identical arguments to the case 0 branch; only the called function differs.
                ChipKt.c(this.label, this.textStyle, this.textColor, this.leadingContent, this.middleContent, this.trailingContent, this.leadingColor, this.trailingColor, this.minHeight, this.padding, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
