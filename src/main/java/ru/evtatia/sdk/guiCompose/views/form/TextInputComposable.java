/*
 * Stores all arguments of one TextInputView call and repeats that call when invoked as a Compose
 * restart lambda with a Composer and an Integer. The constructor keeps each argument in a field,
 * in the same order that TextInputView takes them. invoke forwards them unchanged except for the
 * two change-flag words.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInputComposable implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String label;
    public final String hint;
    public final String helperText;
    public final String errorText;
    public final ActionOptions actionOptions;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onFocusChange;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * Passed straight through; no range is checked here.
     */
    public final int maxLines;
    /**
     * The call's change flags are split over changed and changed1; defaults is its
     * default-argument mask.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextInputComposable(String value, Function1 onValueChange, Modifier modifier, String label, String hint, String helperText, String errorText, ActionOptions actionOptions, boolean enabled, boolean readOnly, Function1 onFocusChange, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.hint = hint;
        this.helperText = helperText;
        this.errorText = errorText;
        this.actionOptions = actionOptions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onFocusChange = onFocusChange;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if invoke is called with anything other than a
        // Composer and an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0 ORed in, so saved values of 4 and 4 reach TextInputView
        // as updateChangedFlags(5) and updateChangedFlags(4).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match TextInputView's parameter list exactly, since many
        // neighbouring arguments share a type; swapping hint and label, for example, would still
        // compile yet show the wrong text.
        TextInputViewKt.TextInputView(this.value, this.onValueChange, this.modifier, this.label, this.hint, this.helperText, this.errorText, this.actionOptions, this.enabled, this.readOnly, this.onFocusChange, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
