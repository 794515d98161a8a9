/*
 * Captures the arguments of a progress list item so that the call can be replayed later as a
 * composable function of a composer. $type picks which of the two progress views the replay
 * targets. Both views take the same parameter list, including a String color and a float progress,
 * so one stored set of values serves either. invoke ignores its second argument and passes the
 * stored masks on.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemProgressViewWrapper implements Function2 {
    public final boolean $isEnabled;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final int $$default;
    public final String $color;
    public final Modifier $modifier;
    public final float $progress;
    public final String $subtitle;
    public final String $title;
    public final int $type;

    /**
     * type is used only to choose the view in invoke; every other value is handed through
     * unchanged.
     */
    public ItemProgressViewWrapper(String title, String subtitle, Modifier modifier, String color, float progress, boolean isEnabled, Function0<Unit> onClick, int changed, int defaults, int type) {
        this.$type = type;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$color = color;
        this.$progress = progress;
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 0 recomposes the detail view, anything else the tag view
        switch (this.$type) {
            case 0:
                ItemDetailProgressViewKt.ItemDetailProgressView(this.$title, this.$subtitle, this.$modifier, this.$color, this.$progress, this.$isEnabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                // Both branches set the lowest bit of the saved changed mask so that the replayed
                // view is forced to recompose; the defaults mask is passed unchanged.
                ItemTagProgressViewKt.ItemTagProgressView(this.$title, this.$subtitle, this.$modifier, this.$color, this.$progress, this.$isEnabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
