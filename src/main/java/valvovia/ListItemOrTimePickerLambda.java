/*
 * A deferred Compose call carrying a size, a Modifier, a content slot, change flags and a defaults
 * mask. The two constructors differ only in parameter order, and that order fixes the variant. The
 * float-first one sets 0 and leads to ListItemKt.b. The Modifier-first one sets 1 and leads to
 * TimePickerKt.a. Both branches pass the same values plus the Composer, with bit 0 of the changed
 * flags set.
 */
package valvovia;

import androidx.compose.material.ListItemKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemOrTimePickerLambda implements Function2 {

    public final int variant;
    public final int changed;
    /**
     * Passed through untouched as the last argument; unlike changed, it is never adjusted.
     */
    public final int defaults;
    public final float size;
    public final Modifier modifier;
    public final Function2 content;

    /**
     * The float-first signature selects variant 0.
     */
    public ListItemOrTimePickerLambda(float size, Modifier modifier, Function2 content, int changed, int defaults) {
        this.variant = 0;
        this.size = size;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        int changed = this.changed;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // A captured changed of 2 is sent on as updateChangedFlags(3).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ListItemKt.b(this.size, this.modifier, this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                float f = TimePickerKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TimePickerKt.a(this.size, this.modifier, this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Modifier-first overload; the parameter order alone sets variant 1, and the fields receive
     * the same values as in the other constructor.
     */
    public ListItemOrTimePickerLambda(Modifier modifier, float size, Function2 content, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
