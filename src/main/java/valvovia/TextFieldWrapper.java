/*
 * Captures every argument of one state-based text field call so it can be replayed as a function
 * of a Composer and a changed Integer. Kind 0 replays OutlinedTextFieldKt.OutlinedTextField and
 * any other kind replays TextFieldKt.TextField, and both receive the same twenty-five captured
 * values in the same order. The composable takes three changed masks: the first gets its lowest
 * bit set before updateChangedFlags, while the second and third are converted as stored.
 * defaultFlags passes through unchanged, and invoke always returns Unit.
 */
package valvovia;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldWrapper implements Function2 {
    /**
     * 0 selects the outlined field; any other value selects TextField.
     */
    public final int kind;
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition labelPosition;
    /**
     * label is a three-argument lambda while the other slot lambdas take two, matching the
     * parameter types of both composables.
     */
    public final Function3 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler onKeyboardAction;
    public final TextFieldLineLimits lineLimits;
    public final Function2 onTextLayout;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * Changed masks from the original call, forwarded in this order as the three changed ints.
     * Only the first gets bit 1 set in invoke.
     */
    public final int firstChangedFlags;
    public final int secondChangedFlags;
    public final int thirdChangedFlags;
    /**
     * Forwarded unchanged in both branches.
     */
    public final int defaultFlags;

    /**
     * kind is the last of thirty parameters, after the four masks, and every argument is assigned
     * directly to its field without checks.
     */
    public TextFieldWrapper(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, TextFieldLabelPosition textFieldLabelPosition, Function3 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 onTextLayout, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int firstChangedFlags, int secondChangedFlags, int thirdChangedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.labelPosition = textFieldLabelPosition;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.onKeyboardAction = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.onTextLayout = onTextLayout;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.firstChangedFlags = firstChangedFlags;
        this.secondChangedFlags = secondChangedFlags;
        this.thirdChangedFlags = thirdChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast throws ClassCastException for any other type. The changed Integer is
        // unboxed only to enforce its type, and its value is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                // Bit 1 is ORed into the first mask only, and the other two go through
                // updateChangedFlags as stored. With firstChangedFlags of 0, the call receives
                // updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstChangedFlags | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondChangedFlags);
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.thirdChangedFlags);
                float f = OutlinedTextFieldKt.a;
                // Arguments follow the capture order one to one. Many of them share a type (seven
                // Function2 slots, three booleans), so reordering a field here without the
                // matching change in the constructor would shift values into the wrong parameters
                // without a compile error.
                OutlinedTextFieldKt.OutlinedTextField(this.state, this.modifier, this.enabled, this.readOnly, this.textStyle, this.labelPosition, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.onKeyboardAction, this.lineLimits, this.onTextLayout, this.scrollState, this.shape, this.colors, this.contentPadding, this.interactionSource, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, this.defaultFlags);
                break;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstChangedFlags | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondChangedFlags);
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.thirdChangedFlags);
                float f = TextFieldKt.a;
                // Same argument list and mask handling as the outlined branch; only the target
                // composable differs.
                TextFieldKt.TextField(this.state, this.modifier, this.enabled, this.readOnly, this.textStyle, this.labelPosition, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.onKeyboardAction, this.lineLimits, this.onTextLayout, this.scrollState, this.shape, this.colors, this.contentPadding, this.interactionSource, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, this.defaultFlags);
                break;
            }
        }
        // Unit is returned because Function2 needs an Object result and the call produces no
        // value.
        return Unit.INSTANCE;
    }
}
