/*
 * Captures the arguments of a switch or check box list item and replays the matching view when
 * invoked with a composer. Two constructors fill the same fields. One takes a one-argument
 * callback and fixes $type to 2, and the other takes a no-argument callback with a caller-chosen
 * type. invoke switches on $type and casts the shared callback field back to the arity that branch
 * expects, so the constructor used must agree with the branch it reaches.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.tv.widgets.PremierCheckBoxKt;

public final class ItemSwitchGroupWrapper implements Function2 {
    public final int $type;
    public final Modifier $modifier;
    public final String $title;
    public final boolean $isEnabled;
    public final boolean $isChecked;
    public final boolean $isReadOnly;
    /**
     * Typed as the common Function supertype so that one field can hold either callback shape; the
     * casts in invoke recover the real shape.
     */
    public final Function $onCheckedChange;
    public final int $$changed;
    public final int $$default;

    /**
     * Fixing the type at 2 sends this instance to the default branch, where the Function1 callback
     * is cast back and handed to the check box.
     */
    public ItemSwitchGroupWrapper(Modifier modifier, String title, boolean isEnabled, boolean isChecked, boolean isReadOnly, Function1 onCheckedChange, int changed, int defaults) {
        this.$type = 2;
        this.$modifier = modifier;
        this.$title = title;
        this.$isEnabled = isEnabled;
        this.$isChecked = isChecked;
        this.$isReadOnly = isReadOnly;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Types 0 and 1 reach branches that cast the callback to Function0. Any other value reaches
     * the default branch, which casts it to Function1 instead.
     */
    public ItemSwitchGroupWrapper(String title, Modifier modifier, boolean isEnabled, boolean isChecked, boolean isReadOnly, Function0 onCheckedChange, int changed, int defaults, int type) {
        this.$type = type;
        this.$title = title;
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$isChecked = isChecked;
        this.$isReadOnly = isReadOnly;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 0: secondary switch, 1: switch, otherwise the large check box
        switch (this.$type) {
            case 0:
                // For example, type 0 gives the secondary switch and type 1 gives the plain
                // switch. Both receive the same arguments in the same order.
                ItemSecondarySwitchViewKt.ItemSecondarySwitchView(this.$title, this.$modifier, this.$isEnabled, this.$isChecked, this.$isReadOnly, (Function0) this.$onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 1:
                ItemSwitchViewKt.ItemSwitchView(this.$title, this.$modifier, this.$isEnabled, this.$isChecked, this.$isReadOnly, (Function0) this.$onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                // The check box takes the modifier before the title, the reverse of the two switch
                // views, so the arguments are reordered here.
                PremierCheckBoxKt.PremierCheckBoxLarge(this.$modifier, this.$title, this.$isEnabled, this.$isChecked, this.$isReadOnly, (Function1) this.$onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
