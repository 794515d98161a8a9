/*
 * Restart callback for Material text field decoration. It captures all arguments of one
 * TextFieldImplKt.CommonDecorationBox call and, when invoked with a Composer, replays that call
 * unchanged. The caller's Integer argument is unboxed and dropped. The two stored flag words are
 * passed through updateChangedFlags instead, and only the first gets bit 0 set.
 */
package valvovia;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldImplKt;
import androidx.compose.material.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationLambda implements Function2 {
    public final TextFieldType type;
    public final String value;
    public final Function2 innerTextField;
    public final VisualTransformation visualTransformation;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean singleLine;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final PaddingValues contentPadding;
    public final Shape shape;
    public final TextFieldColors colors;
    public final Function2 border;
    /**
     * Flag bits for the first group of CommonDecorationBox parameters; bit 0 is OR-ed in before
     * they are passed on.
     */
    public final int changed;
    /**
     * Flag bits for the later parameters, passed through updateChangedFlags without adding bit 0.
     */
    public final int changed1;

    public TextFieldDecorationLambda(TextFieldType type, String value, Function2 innerTextField, VisualTransformation visualTransformation, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine, boolean enabled, boolean isError, InteractionSource interactionSource, PaddingValues contentPadding, Shape shape, TextFieldColors colors, Function2 border, int changed, int changed1) {
        this.type = type;
        this.value = value;
        this.innerTextField = innerTextField;
        this.visualTransformation = visualTransformation;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        String textFieldId = TextFieldImplKt.TextFieldId;
        // Argument order must match CommonDecorationBox exactly. Many adjacent parameters share a
        // type, such as the five Function2 slots and the three booleans, so a swap would still
        // compile.
        TextFieldImplKt.CommonDecorationBox(this.type, this.value, this.innerTextField, this.visualTransformation, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.singleLine, this.enabled, this.isError, this.interactionSource, this.contentPadding, this.shape, this.colors, this.border, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
