/*
 * Captures the arguments of one ItemTextView_gF0flNs call from ItemDataViewKt and replays that
 * call when invoked with a composer. The arguments include an icon painter with its tint plus
 * enabled, selected and visible flags. invoke ignores its second argument and passes both saved
 * bit masks on.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemTextViewWrapper implements Function2 {
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final boolean $isVisible;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final int $$default;
    public final Painter $icon;
    public final long $iconColor;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    /**
     * The constructor does no checks: each value, including the painter reference, reaches the
     * view exactly as given.
     */
    public ItemTextViewWrapper(String title, String subtitle, Modifier modifier, long iconColor, Painter icon, boolean isEnabled, boolean isSelected, boolean isVisible, Function0<Unit> onClick, int changed, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$iconColor = iconColor;
        this.$icon = icon;
        this.$isEnabled = isEnabled;
        this.$isSelected = isSelected;
        this.$isVisible = isVisible;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit of the saved changed mask is set so that the replay is forced to
        // recompose, while the defaults mask keeps the first call's choice of defaulted
        // parameters.
        ItemDataViewKt.ItemTextView_gF0flNs(this.$title, this.$subtitle, this.$modifier, this.$iconColor, this.$icon, this.$isEnabled, this.$isSelected, this.$isVisible, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
