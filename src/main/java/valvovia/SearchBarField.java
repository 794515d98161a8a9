/*
 * Captures every argument of a SearchBarDefaults.InputField call so the call can be replayed as a
 * Compose lambda taking a Composer and an int. The constructor stores each value unchanged. invoke
 * repeats InputField with the same values in the same order, adding the given Composer and the
 * three stored flag words at the end. Nothing is computed here; the stored arguments alone decide
 * what the field shows and how it reacts.
 */
package valvovia;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarField implements Function2 {
    /**
     * First changed-flag word; invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed-flag word, passed through updateChangedFlags without extra bits.
     */
    public final int changedFlags1;
    public final Function2 content;
    /**
     * Default flags, handed to InputField unchanged as the last argument.
     */
    public final int defaultFlags;
    public final boolean enabled;
    public final boolean expanded;
    public final InputTransformation inputTransformation;
    public final TextFieldState inputState;
    public final MutableInteractionSource interactionSource;
    public final Function2 leadingIcon;
    public final Modifier modifier;
    public final Function1 onQueryChange;
    public final OutputTransformation outputTransformation;
    public final Function2 placeholder;
    public final ScrollState scrollState;
    public final SearchBarDefaults searchBarDefaults;
    public final SearchBarState searchBarState;
    public final Shape shape;
    public final Function2 suggestions;
    public final TextFieldColors textFieldColors;
    public final TextStyle textStyle;
    public final Function2 trailingIcon;

    public SearchBarField(SearchBarDefaults searchBarDefaults, TextFieldState inputState, SearchBarState searchBarState,
            Function1 onQueryChange, Modifier modifier, boolean enabled, boolean expanded, TextStyle textStyle,
            Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 suggestions,
            Function2 content, InputTransformation inputTransformation, OutputTransformation outputTransformation,
            ScrollState scrollState, Shape shape, TextFieldColors textFieldColors,
            MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int defaultFlags) {
        this.searchBarDefaults = searchBarDefaults;
        this.inputState = inputState;
        this.searchBarState = searchBarState;
        this.onQueryChange = onQueryChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.expanded = expanded;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.suggestions = suggestions;
        this.content = content;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.scrollState = scrollState;
        this.shape = shape;
        this.textFieldColors = textFieldColors;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer is used; the int argument is unboxed and its value ignored.
        Composer it = (Composer) p1;
        ((Integer) p2).intValue();
        this.searchBarDefaults.InputField(this.inputState, this.searchBarState, this.onQueryChange, this.modifier, this.enabled, this.expanded, this.textStyle, this.placeholder, this.leadingIcon, this.trailingIcon, this.suggestions, this.content, this.inputTransformation, this.outputTransformation, this.scrollState, this.shape, this.textFieldColors, this.interactionSource, it, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        // Returns Unit because the lambda is typed to produce a value.
        return Unit.INSTANCE;
    }
}
