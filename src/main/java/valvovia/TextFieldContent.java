/*
 * Captures every argument of a text field call, with four int masks and a mode, so the call can be
 * replayed through invoke with a fresh Composer. mode chooses the target. Mode 0 calls
 * AtomOutlinedTextFieldKt.AtomOutlinedTextField, 1 calls the Material3 OutlinedTextField, and any
 * other value calls the Material3 TextField. All three receive the same captured values in the
 * same order, and invoke returns Unit whichever target ran.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.mobile.widgets.AtomOutlinedTextFieldKt;

public final class TextFieldContent
        implements Function2
{
    /**
     * The four ints before mode become changedFlags, changedFlags1, changedFlags2 and
     * defaultFlags, and they are passed back in that order after the composer.
     */
    public TextFieldContent(String value,
                            Function1 onValueChange,
                            Modifier modifier,
                            boolean enabled,
                            boolean readOnly,
                            TextStyle textStyle,
                            Function2 label,
                            Function2 placeholder,
                            Function2 leadingIcon,
                            Function2 trailingIcon,
                            Function2 prefix,
                            Function2 suffix,
                            Function2 supportingText,
                            boolean singleLine,
                            VisualTransformation visualTransformation,
                            KeyboardOptions keyboardOptions,
                            KeyboardActions keyboardActions,
                            boolean isError,
                            int minLines,
                            int maxLines,
                            MutableInteractionSource interactionSource,
                            Shape shape,
                            TextFieldColors colors,
                            int i,
                            int i1,
                            int i2,
                            int i3,
                            int mode)
    {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        changedFlags = i;
        changedFlags1 = i1;
        changedFlags2 = i2;
        defaultFlags = i3;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        // mode is final, so a given instance always calls the same target.
        switch (mode)
        {
            case 0:
                // p0 must be a Composer and p1 a non-null Integer, or the casts and unboxing
                // throw; the Integer's value is not passed on.
                Composer composer0 = (Composer)p0;
                ((Integer)p1).intValue();
                // The first mask gets its lowest bit set before updateChangedFlags adjusts it,
                // while the other two masks are adjusted without it.
                int changed0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0b1);
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
                int i3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
                // defaultFlags is passed through as stored, without updateChangedFlags.
                int i4 = defaultFlags;

                // The argument order must match the target's parameters. Several neighbours share
                // a type, such as the seven Function2 slots from label to supportingText, so a
                // swap would compile and put content in the wrong slot.
                AtomOutlinedTextFieldKt.AtomOutlinedTextField(
                        value,
                        onValueChange,
                        modifier,
                        enabled,
                        readOnly,
                        textStyle,
                        label,
                        placeholder,
                        leadingIcon,
                        trailingIcon,
                        prefix,
                        suffix,
                        supportingText,
                        singleLine,
                        visualTransformation,
                        keyboardOptions,
                        keyboardActions,
                        isError,
                        minLines,
                        maxLines,
                        interactionSource,
                        shape,
                        colors,
                        composer0,
                        changed0,
                        i2,
                        i3,
                        i4
                );
                // Each branch breaks to the shared return, so the Function2 result is Unit
                // whichever target ran.
                break;
            case 1:
                Composer composer1 = (Composer)p0;
                ((Integer)p1).intValue();
                float width = OutlinedTextFieldKt.a;
                // Masks are handled as in mode 0: the lowest bit is set on the first, and the
                // other two are adjusted without it.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0b1);
                int i5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
                int i6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
                int i7 = defaultFlags;

                // Takes exactly the same arguments as the mode 0 call, so any parameter change has
                // to be made in all three branches.
                OutlinedTextFieldKt.OutlinedTextField(
                        value,
                        onValueChange,
                        modifier,
                        enabled,
                        readOnly,
                        textStyle,
                        label,
                        placeholder,
                        leadingIcon,
                        trailingIcon,
                        prefix,
                        suffix,
                        supportingText,
                        singleLine,
                        visualTransformation,
                        keyboardOptions,
                        keyboardActions,
                        isError,
                        minLines,
                        maxLines,
                        interactionSource,
                        shape,
                        colors,
                        composer1,
                        changed1,
                        i5,
                        i6,
                        i7
                );
                break;
            // Any mode other than 0 and 1, including negative values, reaches this branch.
            default:
                Composer composer2 = (Composer)p0;
                ((Integer)p1).intValue();
                float width1 = TextFieldKt.a;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0b1);
                int i8 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
                int i9 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
                int i10 = defaultFlags;

                // The filled TextField receives the identical argument list and masks.
                TextFieldKt.TextField(
                        value,
                        onValueChange,
                        modifier,
                        enabled,
                        readOnly,
                        textStyle,
                        label,
                        placeholder,
                        leadingIcon,
                        trailingIcon,
                        prefix,
                        suffix,
                        supportingText,
                        singleLine,
                        visualTransformation,
                        keyboardOptions,
                        keyboardActions,
                        isError,
                        minLines,
                        maxLines,
                        interactionSource,
                        shape,
                        colors,
                        composer2,
                        changed2,
                        i8,
                        i9,
                        i10
                );
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Text shown by the field; edits are reported through onValueChange rather than written back
     * here.
     */
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    /**
     * Slot content lambdas from label to supportingText, each passed unchanged to the chosen
     * target.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean isError;
    /**
     * minLines and maxLines are forwarded without any range check here, so the chosen target
     * receives them exactly as given.
     */
    public final int minLines;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * Change masks captured from the original call; invoke passes each through updateChangedFlags
     * before use.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * Default mask, passed to the target unchanged.
     */
    public final int defaultFlags;
    /**
     * Selects the target composable in invoke's switch.
     */
    public final int mode;
}
