/*
 * Captures every argument of OutlinedTextFieldLayout along with two bitmasks. When invoked with a
 * Composer and an Integer, it calls that layout again with the same captured values and the given
 * composer. It returns Unit, which matches the two-argument Function2 form with the composer
 * first.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldLambda implements Function2 {
    /**
     * Changed-parameter bitmask of the captured call; invoke sets bit 0 before passing it on.
     */
    public final int $$changedFlags;
    /**
     * Bitmask of defaulted parameters, passed on only through updateChangedFlags.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final Function3 container;
    public final boolean enabled;
    public final Function2 label;
    public final TextFieldLabelPosition labelPosition;
    public final FloatProducer labelProgress;
    public final Function1 onLabelChange;
    public final PaddingValues opaqueContainerPadding;
    public final Function2 placeholder;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 text;
    public final Function2 trailing;
    public final Function2 leading;

    /**
     * Arguments map by position: text, container, placeholder, label, leading, trailing, prefix,
     * enabled, labelPosition, labelProgress, onLabelChange, supportingText, suffix, padding, then
     * the two masks; keep this order when calling it.
     */
    public OutlinedTextFieldLambda(Modifier modifier, Function2 function2, Function3 function3, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z, TextFieldLabelPosition textFieldLabelPosition, FloatProducer floatProducer, Function1 function1, Function2 function27, Function2 function28, PaddingValues paddingValues, int i, int i2) {
        this.$modifier = modifier;
        this.text = function2;
        this.container = function3;
        this.placeholder = function22;
        this.label = function23;
        this.leading = function24;
        this.trailing = function25;
        this.prefix = function26;
        this.enabled = z;
        this.labelPosition = textFieldLabelPosition;
        this.labelProgress = floatProducer;
        this.onLabelChange = function1;
        this.supportingText = function27;
        this.suffix = function28;
        this.opaqueContainerPadding = paddingValues;
        this.$$changedFlags = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed but not used, so a null second argument throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = OutlinedTextFieldKt.a;
        // Passes the captured values back in constructor order, with bit 0 of the changed mask set
        // and both masks run through updateChangedFlags.
        OutlinedTextFieldKt.OutlinedTextFieldLayout(this.$modifier, this.text, this.container, this.placeholder, this.label, this.leading, this.trailing, this.prefix, this.enabled, this.labelPosition, this.labelProgress, this.onLabelChange, this.supportingText, this.suffix, this.opaqueContainerPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
