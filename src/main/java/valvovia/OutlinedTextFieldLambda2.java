/*
 * Restart lambda that re-invokes OutlinedTextFieldLayout with the eleven values captured at
 * construction and the composer taken from the first invoke argument. The second argument, an
 * Integer, is only cast and read, and the two stored flag ints drive recomposition instead.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldLambda2 implements Function2 {
    public final Modifier modifier;
    public final Function2 inputField;
    public final Function3 decoration;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 supporting;
    public final boolean enabled;
    public final float density;
    public final Function1 onValueChange;
    public final Function2 content;
    public final PaddingValues contentPadding;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameters map to fields in the order OutlinedTextFieldLayout takes them. Because the types
     * match, swapping two Function2 arguments here, such as leading and trailing, would silently
     * move a slot.
     */
    public OutlinedTextFieldLambda2(Modifier modifier, Function2 function2, Function3 function3, Function2 function22, Function2 function23, Function2 function24, boolean z, float f, Function1 function1, Function2 function25, PaddingValues paddingValues, int i, int i2) {
        this.modifier = modifier;
        this.inputField = function2;
        this.decoration = function3;
        this.leading = function22;
        this.trailing = function23;
        this.supporting = function24;
        this.enabled = z;
        this.density = f;
        this.onValueChange = function1;
        this.content = function25;
        this.contentPadding = paddingValues;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Function2 function2 = this.inputField;
        Function3 function3 = this.decoration;
        Function2 function22 = this.leading;
        Function2 function23 = this.trailing;
        Function2 function24 = this.supporting;
        boolean z = this.enabled;
        float f = this.density;
        Function1 function1 = this.onValueChange;
        Function2 function25 = this.content;
        PaddingValues paddingValues = this.contentPadding;
        int i = this.changedFlags;
        int i2 = this.changedFlags2;
        float f2 = OutlinedTextFieldKt.a;
        // The first flags get the force bit, e.g. 8 becomes 9, so the restarted layout does not
        // skip.
        updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        // Only the first flags word gets the force bit; the second is remapped by
        // updateChangedFlags as it is.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2);
        // The eleven captured values go out in field order, followed by the composer and both flag
        // words.
        OutlinedTextFieldKt.OutlinedTextFieldLayout(modifier, function2, function3, function22, function23, function24, z, f, function1, function25, paddingValues, (Composer) obj, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
