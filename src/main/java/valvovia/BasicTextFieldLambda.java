/*
 * Stores every argument of one BasicTextField call so the call can be replayed later. invoke
 * receives a Composer and a boxed Integer, ignores the Integer's value, rebuilds both changed-flag
 * words, and passes the stored values on in the same order they were captured. All fields are
 * final and set only by the constructor, so each replay uses the same arguments. The Function2
 * shape of (Composer, Integer) is the form Compose uses for a restartable composable body.
 */
package valvovia;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldLambda implements Function2 {
    public final TextFieldState textFieldState;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final TextFieldLineLimits lineLimits;
    public final Function2 innerTextField;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final OutputTransformation outputTransformation;
    public final TextFieldDecorator decorator;
    public final ScrollState scrollState;
    public final int flags;
    public final int changed;
    public final int changed1;

    /**
     * The last three parameters arrive as changed, changed1, flags, which is a different order
     * from the field declarations. Callers must follow this parameter order, not the field order.
     */
    public BasicTextFieldLambda(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 innerTextField, MutableInteractionSource mutableInteractionSource, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState, int changed, int changed1, int flags) {
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.innerTextField = innerTextField;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = brush;
        this.outputTransformation = outputTransformation;
        this.decorator = textFieldDecorator;
        this.scrollState = scrollState;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Read only to make sure BasicTextFieldKt is initialized
        int classInit = BasicTextFieldKt.b;
        // Setting bit 0 of changed before normalizing marks this call as forced. For example, a
        // stored changed of 0x10 becomes 0x11 and then goes through updateChangedFlags. changed1
        // is normalized without the extra bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        TextFieldState textFieldState = this.textFieldState;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        InputTransformation inputTransformation = this.inputTransformation;
        TextStyle textStyle = this.textStyle;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        KeyboardActionHandler keyboardActionHandler = this.keyboardActionHandler;
        TextFieldLineLimits textFieldLineLimits = this.lineLimits;
        Function2 innerTextField = this.innerTextField;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Brush brush = this.cursorBrush;
        OutputTransformation outputTransformation = this.outputTransformation;
        TextFieldDecorator textFieldDecorator = this.decorator;
        // scrollState is read straight from the field rather than from a local. flags is forwarded
        // exactly as captured, with no normalization.
        BasicTextFieldKt.BasicTextField(textFieldState, modifier, enabled, readOnly, inputTransformation, textStyle, keyboardOptions, keyboardActionHandler, textFieldLineLimits, innerTextField, mutableInteractionSource, brush, outputTransformation, textFieldDecorator, this.scrollState, composer, updatedFlags, updatedFlags1, this.flags);
        return Unit.INSTANCE;
    }
}
