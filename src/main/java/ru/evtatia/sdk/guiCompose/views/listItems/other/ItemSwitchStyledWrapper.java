/*
 * Captures the arguments of one ItemSwitch_3f6hBDE call and replays that call when invoked with a
 * composer; unlike the HTML variant, the call also takes an explicit icon color. Only a changed
 * mask is stored, with no defaults mask, and invoke ignores its second argument.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSwitchStyledWrapper implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final int $$changed;
    public final boolean $isChecked;
    public final boolean $isEnabled;
    public final boolean $isSingleLine;
    /**
     * Held as a long because a Compose color is packed into a long value; it is passed straight
     * through without conversion.
     */
    public final long $iconColor;
    public final Function0<Unit> $onClick;
    public final TextStyle $textStyle;

    public ItemSwitchStyledWrapper(String text, Modifier modifier, boolean isEnabled, boolean isSingleLine, long iconColor, TextStyle textStyle, boolean isChecked, Function0<Unit> onClick, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$isSingleLine = isSingleLine;
        this.$iconColor = iconColor;
        this.$textStyle = textStyle;
        this.$isChecked = isChecked;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit of the saved changed mask is set before updateChangedFlags so that the
        // replayed call is forced to recompose.
        ItemSwitchViewKt.ItemSwitch_3f6hBDE(this.$text, this.$modifier, this.$isEnabled, this.$isSingleLine, this.$iconColor, this.$textStyle, this.$isChecked, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
