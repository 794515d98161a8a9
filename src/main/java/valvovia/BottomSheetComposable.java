/*
 * Replays one bottom sheet scaffold call from captured arguments. The constructor stores the sheet
 * state, flag, shape, sizes, colors, modifier, content lambda and change mask. Each invoke
 * forwards them to BottomSheetScaffoldKt.a with the Composer it receives, changing only the mask.
 */
package valvovia;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetComposable implements Function2 {
    public final BottomSheetState state;
    public final boolean flag;
    public final Shape shape;
    public final float size;
    public final long color;
    public final long secondColor;
    public final float secondSize;
    public final Modifier modifier;
    public final Function3 content;
    /**
     * Change mask captured at construction; invoke passes it on with its lowest bit set.
     */
    public final int changed;

    public BottomSheetComposable(BottomSheetState bottomSheetState, boolean z, Shape shape, float f, long j, long j2, float f2, Modifier modifier, Function3 function3, int i) {
        this.state = bottomSheetState;
        this.flag = z;
        this.shape = shape;
        this.size = f;
        this.color = j;
        this.secondColor = j2;
        this.secondSize = f2;
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer only as a type check; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        float scaffoldDefault = BottomSheetScaffoldKt.a;
        // ORing in 1 sets bit 0 before updateChangedFlags runs: a captured mask of 6 becomes 7,
        // and 7 stays 7.
        BottomSheetScaffoldKt.a(this.state, this.flag, this.shape, this.size, this.color, this.secondColor, this.secondSize, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
