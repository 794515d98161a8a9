/*
 * Holds every argument of one SimpleBottomSheetHeader_OhjNwF8 call so that Compose can run the
 * call again on recomposition. invoke takes the Composer and a boxed int it does not use. It
 * refreshes the two changed-flag words, then forwards the stored values in the callee's parameter
 * order, with the defaults mask passed on untouched.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.renritec.player.ui.utils.dialog.base.SimpleBottomSheetHeaderKt;

public final class BottomSheetHeaderLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final int number;
    public final PaddingValues paddingValues;
    public final Shape shape;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final Function0 action;
    /**
     * changed and changed1 go through updateChangedFlags on every invoke and are never passed raw,
     * while defaults reaches the callee exactly as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color1;
    public final long color5;

    /**
     * Parameters follow the callee's order rather than the field order, so color1 arrives fifth
     * and color5 just before action; keep both lists aligned if the callee's signature changes.
     */
    public BottomSheetHeaderLambda(Modifier modifier, String title, int number, PaddingValues paddingValues, long color1, Shape shape, boolean flag1, long color2, boolean flag2, long color3, boolean flag3, long color4, long color5, Function0 action, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.number = number;
        this.paddingValues = paddingValues;
        this.color1 = color1;
        this.shape = shape;
        this.flag1 = flag1;
        this.color2 = color2;
        this.flag2 = flag2;
        this.color3 = color3;
        this.flag3 = flag3;
        this.color4 = color4;
        this.color5 = color5;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word gets bit 0 set before the update, so a changed of 0x30 becomes 0x31;
        // changed1 is updated without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        SimpleBottomSheetHeaderKt.SimpleBottomSheetHeader_OhjNwF8(this.modifier, this.title, this.number, this.paddingValues, this.color1, this.shape, this.flag1, this.color2, this.flag2, this.color3, this.flag3, this.color4, this.color5, this.action, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
