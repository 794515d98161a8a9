/*
 * Captures every argument of one ItemDataView_hYmLsZ8 call so that the same call can be run again
 * later as a two-argument function of a composer. The constructor only stores values. invoke
 * replays the call with the stored title, subtitle, modifier, color, flags, click callback and
 * both bit masks, and ignores its own second argument.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemDataViewWrapper implements Function2 {
    public final boolean $isChecked;
    public final boolean $isEnabled;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final int $$default;
    public final long $color;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    public ItemDataViewWrapper(String title, String subtitle, Modifier modifier, long color, boolean isEnabled, boolean isChecked, Function0<Unit> onClick, int changed, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$color = color;
        this.$isEnabled = isEnabled;
        this.$isChecked = isChecked;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit of the saved changed mask is set before updateChangedFlags, which by
        // Compose convention forces the replayed call to recompose instead of skipping. The
        // defaults mask is passed unchanged, so parameters left at their defaults in the first
        // call keep them.
        ItemDataViewKt.ItemDataView_hYmLsZ8(this.$title, this.$subtitle, this.$modifier, this.$color, this.$isEnabled, this.$isChecked, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
