/*
 * Holds the arguments of one composable call so it can be replayed later as a (Composer, Integer)
 * function. invoke casts the first argument to Composer, unboxes the second without using its
 * value, and calls the composable that variant picks. Variant 0 renders
 * AlternativePaymentMolecule, variant 1 AvatarActiveLargeView and any other value
 * AvatarActiveDefaultView, each with the stored painter, modifier, click callback and defaults
 * mask.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.dialogs.payment.ui.AlternativePaymentMoleculeKt;

import ru.evtatia.sdk.guiCompose.views.avatars.AvatarsKt;

public final class ComposableViewFunction implements Function2 {
    public final int variant;
    public final Painter painter;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Always builds variant 0 and takes modifier before painter, matching
     * AlternativePaymentMolecule's parameter order.
     */
    public ComposableViewFunction(Modifier modifier, Painter painter, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.painter = painter;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the stored change mask is set before it goes through
                // updateChangedFlags; every branch derives the mask the same way.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AlternativePaymentMoleculeKt.AlternativePaymentMolecule(this.modifier, this.painter, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AvatarsKt.AvatarActiveLargeView(this.painter, this.modifier, this.onClick, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AvatarsKt.AvatarActiveDefaultView(this.painter, this.modifier, this.onClick, composer3, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the variant explicitly; passing 0 here also renders the payment molecule.
     */
    public ComposableViewFunction(Painter painter, Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.painter = painter;
        this.modifier = modifier;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }
}
