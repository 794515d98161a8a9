/*
 * Captures every argument of one assist-chip call so that Compose can run it again with a fresh
 * Composer: invoke forwards the stored values unchanged, apart from the recomputed change flags,
 * to ChipKt.ElevatedAssistChip when kind is 0 and to ChipKt.AssistChip for any other kind. All
 * fields are final and set once in the constructor, so one instance always repeats the same call.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 implements Function2 {
    /**
     * Selects the target composable: 0 for the elevated chip, any other value for the plain one.
     */
    public final int kind;
    public final Shape shape;
    public final ChipBorder border;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final ChipColors colors;
    public final Function2 content;
    public final Function2 label;
    public final Function2 leadingIcon;
    public final Function0 onClick;
    public final ChipElevation elevation;

    /**
     * The last int is the kind; the three before it are the two change-flag words and the defaults
     * bitmask, stored as given. The lambdas are stored under the field names shown, and invoke
     * passes them back in that same order.
     */
    public ChipLambda2(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Function2 function23, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.onClick = function0;
        this.content = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.leadingIcon = function22;
        this.label = function23;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is cast and unboxed but its value is ignored; anything other
                // than a non-null Integer fails here with ClassCastException or
                // NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = ChipKt.a;
                // Sets the lowest bit of the first change-flag word before normalising it with
                // updateChangedFlags; the second word is normalised without that bit, and the
                // defaults bitmask is passed through as is.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int i = this.defaults;
                ChipKt.ElevatedAssistChip(this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.label, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, updateChangedFlags, updateChangedFlags2, i);
                return Unit.INSTANCE;
            default:
                // Same forwarding as case 0, with AssistChip as the target.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f2 = ChipKt.a;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int i2 = this.defaults;
                ChipKt.AssistChip(this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.label, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer2, updateChangedFlags3, updateChangedFlags4, i2);
                return Unit.INSTANCE;
        }
    }
}
