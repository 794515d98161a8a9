/*
 * Captures the arguments of one ItemSwitchHtml call, from text and text style to checked state and
 * click callback, and replays that call when invoked with a composer. No defaults mask is stored
 * because the target takes only a changed mask after the composer. invoke ignores its second
 * argument.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemSwitchHtmlWrapper implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final int $$changed;
    public final boolean $isChecked;
    public final boolean $isEnabled;
    public final boolean $isSingleLine;
    public final Function0<Unit> $onClick;
    public final TextStyle $textStyle;

    public ItemSwitchHtmlWrapper(String text, Modifier modifier, boolean isEnabled, boolean isSingleLine, TextStyle textStyle, boolean isChecked, Function0<Unit> onClick, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$isSingleLine = isSingleLine;
        this.$textStyle = textStyle;
        this.$isChecked = isChecked;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting the lowest bit of the saved changed mask before updateChangedFlags forces the
        // replayed call to recompose rather than skip.
        ItemSwitchViewKt.ItemSwitchHtml(this.$text, this.$modifier, this.$isEnabled, this.$isSingleLine, this.$textStyle, this.$isChecked, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
