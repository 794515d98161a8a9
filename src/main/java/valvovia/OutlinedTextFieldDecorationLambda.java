/*
 * Captures every argument of an OutlinedTextFieldDefaults.DecorationBox call so that Compose can
 * run it again as a restart lambda. invoke replays the call with the stored values and the
 * Composer it receives now, and drops the incoming int. Only the receiver, the text value, the
 * slot lambdas, the flags, colors, padding and the three int masks are stored; nothing is computed
 * at construction.
 */
package valvovia;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldDecorationLambda implements Function2<Composer, Integer, Unit> {
    public final OutlinedTextFieldDefaults defaults;
    public final String value;
    /**
     * This and the other Function2 fields are composable slots that DecorationBox receives as they
     * are. label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText and
     * container share this type, so the compiler cannot catch two of them being swapped.
     */
    public final Function2<? super Composer, ? super Integer, Unit> innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2<? super Composer, ? super Integer, Unit> label;
    public final Function2<? super Composer, ? super Integer, Unit> placeholder;
    public final Function2<? super Composer, ? super Integer, Unit> leadingIcon;
    public final Function2<? super Composer, ? super Integer, Unit> trailingIcon;
    public final Function2<? super Composer, ? super Integer, Unit> prefix;
    public final Function2<? super Composer, ? super Integer, Unit> suffix;
    public final Function2<? super Composer, ? super Integer, Unit> supportingText;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final Function2<? super Composer, ? super Integer, Unit> container;
    /**
     * changed and changed1 are the two change masks DecorationBox takes; defaultFlags is its
     * default-argument mask.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Parameter order mirrors DecorationBox's argument order, with the receiver first and the
     * three int masks last. If that signature changes, this constructor, the fields and the call
     * in invoke must all change together, or same-typed slots silently land in the wrong place.
     */
    public OutlinedTextFieldDecorationLambda(OutlinedTextFieldDefaults defaults, String value, Function2<? super Composer, ? super Integer, Unit> innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2<? super Composer, ? super Integer, Unit> label, Function2<? super Composer, ? super Integer, Unit> placeholder, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, Function2<? super Composer, ? super Integer, Unit> prefix, Function2<? super Composer, ? super Integer, Unit> suffix, Function2<? super Composer, ? super Integer, Unit> supportingText, TextFieldColors colors, PaddingValues contentPadding, Function2<? super Composer, ? super Integer, Unit> container, int changed, int changed1, int defaultFlags) {
        this.defaults = defaults;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Only the first mask gets bit 0 set before updateChangedFlags. changed1 is normalized as
        // stored, and defaultFlags goes through raw.
        this.defaults.DecorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, this.contentPadding, this.container, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
