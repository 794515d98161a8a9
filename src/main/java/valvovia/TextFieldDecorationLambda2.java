/*
 * Draws the decoration box around a Material 3 text field's inner text: type 0 uses
 * OutlinedTextFieldDefaults.DecorationBox and type 1 uses TextFieldDefaults.DecorationBox. Each
 * constructor captures the field's value, flags, slot lambdas, colors and shape, and the two
 * overloads differ only in whether colors or shape comes first. invoke gets the inner text lambda,
 * a Composer and a flag int, records whether the inner lambda changed, and then either composes
 * the box or skips the group.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorationLambda2 implements Function3 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats every value but 0 like 1.
     */
    public final int type;
    /**
     * Only its text reaches DecorationBox; selection and composition inside the value are not read
     * here.
     */
    public final TextFieldValue value;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    /**
     * In the outlined branch colors go both to DecorationBox and to the container lambda, so the
     * outline and the content use the same colors.
     */
    public final TextFieldColors colors;
    public final Shape shape;

    // Outlined text field variant
    public TextFieldDecorationLambda2(TextFieldValue value, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, TextFieldColors colors, Shape shape) {
        this.type = 0;
        this.value = value;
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
        this.shape = shape;
    }

    // Filled text field variant
    public TextFieldDecorationLambda2(TextFieldValue value, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape, TextFieldColors colors) {
        this.type = 1;
        this.value = value;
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
        this.shape = shape;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object innerTextFieldArg, Object composerArg, Object changedArg) {
        Function2 innerTextField = (Function2) innerTextFieldArg;
        Composer composer = (Composer) composerArg;
        // The flag arrives boxed as a Number and is unboxed once for both branches.
        int changed = ((Number) changedArg).intValue();
        switch (this.type) {
            case 0:
                // When the 2 and 4 bits are both clear, the caller gave no verdict on
                // innerTextField, so the composer is asked: 4 if the instance changed, 2 if not;
                // e.g. 1 becomes 5 or 3.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(innerTextField) ? 4 : 2;
                }
                int outlinedChanged = changed;
                // shouldExecute gets false as its first argument only when changed & 19 equals 18,
                // e.g. changed 18 or 50; with changed 5 it gets true, since 5 & 19 is 5.
                if (composer.shouldExecute((outlinedChanged & 19) != 18, outlinedChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end are each guarded by isTraceInProgress, so nothing is
                        // recorded when tracing is off.
                        ComposerKt.traceEventStart(674541106, outlinedChanged, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:606)");
                    }
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                    String text = this.value.getText();
                    boolean enabled = this.enabled;
                    MutableInteractionSource interactionSource = this.interactionSource;
                    boolean isError = this.isError;
                    // The outline container is a remembered composable lambda over enabled,
                    // isError, interactionSource, colors and shape with selector 2, so its
                    // identity holds across recompositions.
                    ComposableLambda container = ComposableLambdaKt.rememberComposableLambda(1409265477, true, new OutlinedTextFieldContentLambda(enabled, isError, interactionSource, this.colors, this.shape, 2), composer, 54);
                    // The flags are shifted left by three and masked with 112 before being passed,
                    // e.g. changed 5 becomes 40, and the mask leaves 32, dropping the shifted low
                    // bit.
                    outlinedTextFieldDefaults.DecorationBox(text, innerTextField, enabled, this.singleLine, this.visualTransformation, interactionSource, isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, null, (Function2) container, composer, (outlinedChanged << 3) & 112, 14155776, 32768);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped group keeps its earlier output, and DecorationBox is not called.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Same flag handling as type 0, applied to the filled field.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(innerTextField) ? 4 : 2;
                }
                int filledChanged = changed;
                if (composer.shouldExecute((filledChanged & 19) != 18, filledChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-609710734, filledChanged, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:628)");
                    }
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                    String filledText = this.value.getText();
                    // The filled box takes shape before colors and gets no container lambda: both
                    // object arguments after colors are null.
                    textFieldDefaults.DecorationBox(filledText, innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.shape, this.colors, null, null, composer, (filledChanged << 3) & 112, 100663296, 196608);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
