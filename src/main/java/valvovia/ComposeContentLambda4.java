/*
 * Captures the arguments of one of two composable calls, PremierCheckBox or IconVectorView, and
 * makes that call when invoked as a Function2 with a Composer and an int. Each constructor fixes
 * type. content, option, flag and secondFlag are shared fields whose meaning depends on type, and
 * invoke casts them back before the call. changed gets bit 0 set before updateChangedFlags;
 * defaultMask goes through unchanged.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.mobile.buttons.PremierCheckBoxKt;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

public final class ComposeContentLambda4 implements Function2 {
    public final int type;
    public final Modifier modifier;
    /**
     * A String for type 0 and a Painter for type 1, cast back to match in invoke.
     */
    public final Object content;
    public final boolean flag;
    public final boolean secondFlag;
    /**
     * A Function1 for type 0 and an IconShapeType for type 1.
     */
    public final Object option;
    public final int changed;
    public final int defaultMask;

    /**
     * Type 0 constructor: the two booleans keep their order, so z becomes flag and z2 secondFlag,
     * the third and fourth checkbox arguments.
     */
    public ComposeContentLambda4(Modifier modifier, String str, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.type = 0;
        this.modifier = modifier;
        this.content = str;
        this.flag = z;
        this.secondFlag = z2;
        this.option = function1;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Type 1 constructor: z maps to flag and z2 to secondFlag, which sit third and fifth in the
     * icon call, around the shape type.
     */
    public ComposeContentLambda4(Painter painter, Modifier modifier, boolean z, IconShapeType iconShapeType, boolean z2, int i, int i2) {
        this.type = 1;
        this.content = painter;
        this.modifier = modifier;
        this.flag = z;
        this.option = iconShapeType;
        this.secondFlag = z2;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // With changed 2, bit 0 makes it 3 before updateChangedFlags converts it.
                    PremierCheckBoxKt.PremierCheckBox(this.modifier, (String) this.content, this.flag, this.secondFlag, (Function1) this.option, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                    return Unit.INSTANCE;
                }
            // Only type 1 reaches here, because the constructors set only 0 or 1.
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    IconViewsKt.IconVectorView((Painter) this.content, this.modifier, this.flag, (IconShapeType) this.option, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                    return Unit.INSTANCE;
                }
        }
    }
}
