/*
 * Holds every argument of one AtomTextField call so the Compose runtime can run that call again as
 * a two-argument function that takes a Composer and an Integer. The constructor copies its
 * arguments into final fields. invoke then replays the call with those saved values, picking the
 * overload by kind. Kind 0 casts the saved text to TextFieldValue and any other kind casts it to
 * String, so if kind and the text's runtime type disagree, invoke fails with ClassCastException.
 * Three of the four change masks are passed through RecomposeScopeImplKt.updateChangedFlags before
 * the call; changed3 is forwarded as stored.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.mobile.widgets.AtomTextFieldKt;

/**
 * Recomposition lambda that calls AtomTextField again; kind 0 passes a
 * TextFieldValue, any other kind a String.
 */
public final class AtomTextFieldLambda implements Function2 {
    /**
     * The changed ints are the change bitmasks of the call being captured. kind must match the
     * runtime type of text, because nothing checks that pairing until invoke.
     */
    public AtomTextFieldLambda(Object text, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, boolean interactive, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, PaddingValues contentPadding, int changed, int changed1, int changed2, int changed3, int kind) {
        this.kind = kind;
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactive = interactive;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Typed as Object because it holds either a TextFieldValue or a String, depending on kind.
     */
    public final Object text;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final boolean interactive;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    /**
     * changed through changed2 are rewritten on every invoke, while changed3 is passed through
     * unaltered.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * 0 selects the TextFieldValue overload; every other value, including negatives, selects the
     * String overload.
     */
    public final int kind;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                // The Integer handed in by the runtime is unboxed but not used; the saved masks
                // drive the call instead.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // OR-ing with 1 sets bit 0 of the first mask only, which Compose reads as a forced
                // recomposition of this call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                // Arguments go in constructor order, with the composer placed just before the
                // three rewritten masks and the raw changed3.
                AtomTextFieldKt.AtomTextField((TextFieldValue) text, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactive, interactionSource, shape, colors, contentPadding, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, changed3);
                // The function type returns Object, so Kotlin's Unit.INSTANCE stands for "no
                // result".
                return Unit.INSTANCE;
            }
            // Every kind other than 0 reaches this branch.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                // Same replay as the kind 0 branch, but with the String overload.
                AtomTextFieldKt.AtomTextField((String) text, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactive, interactionSource, shape, colors, contentPadding, composer, updateChangedFlags4, updateChangedFlags5, updateChangedFlags6, changed3);
                return Unit.INSTANCE;
            }
        }
    }
}
