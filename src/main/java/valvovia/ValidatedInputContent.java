/*
 * Wraps one of two validation-text composables as a two-argument Compose lambda. Kind 0 renders
 * the PIN-code variant and any other value the standard input variant. Both receive the same
 * captured state, color, text style and changed mask.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.ui_core.ValidationState;
import one.premier.ui_mobile.molecules.input.PinCodeInputKt;
import one.premier.ui_mobile.molecules.input.StandardInputKt;

public final class ValidatedInputContent implements Function2 {
    public final int kind;
    public final ValidationState state;
    /**
     * Held as a raw long and passed through unchanged to the composable.
     */
    public final long additionalColor;
    public final TextStyle errorTextStyle;
    public final int changed;

    public ValidatedInputContent(ValidationState validationState, long j, TextStyle textStyle, int changed, int kind) {
        this.kind = kind;
        this.state = validationState;
        this.additionalColor = j;
        this.errorTextStyle = textStyle;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The second argument must be a non-null Integer; it is unboxed and dropped.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only a changed mask is replayed, with bit 0 set and normalized by
                // updateChangedFlags; neither target takes a defaults mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PinCodeInputKt.PinCodeValidationText(this.state, this.additionalColor, this.errorTextStyle, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StandardInputKt.StandardInputValidationText(this.state, this.additionalColor, this.errorTextStyle, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
