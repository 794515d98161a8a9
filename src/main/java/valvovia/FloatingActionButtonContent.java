/*
 * Re-runs a floating action button composable with the arguments captured at construction. The
 * first constructor sets variant 0 and takes Material types, and invoke then calls the Material
 * FloatingActionButton. The second sets variant 1 with Material3 types, and invoke then calls the
 * Material3 ExtendedFloatingActionButton. Elevation and content are stored untyped and cast back
 * in invoke, so each must be the type its constructor accepted. The Composer comes from the first
 * invoke argument, and the stored changed flags are refreshed on every call.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingActionButtonContent implements Function2 {

    public final MutableInteractionSource interactionSource;

    public final Shape shape;
    /**
     * Set to 0 by the Material constructor and 1 by the Material3 one; invoke sends any value
     * other than 0 down the Material3 branch.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds a Function2 in variant 0 and a Function3 in variant 1, and invoke casts it back
     * accordingly.
     */
    public final Function content;
    public final Function0 onClick;
    /**
     * Holds either library's FloatingActionButtonElevation, which invoke casts according to the
     * variant.
     */
    public final Object elevation;
    public final long containerColor;
    public final long contentColor;
    /**
     * On each invoke this is passed through updateChangedFlags with bit 1 set; it is never passed
     * on as stored.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument of either composable call.
     */
    public final int defaultFlags;

    public FloatingActionButtonContent(Function0 function0, Modifier modifier, MutableInteractionSource mutableInteractionSource, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, Function2 function2, int i, int i2) {
        this.variant = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = floatingActionButtonElevation;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public FloatingActionButtonContent(Function0 function0, Modifier modifier, Shape shape, long j, long j2, androidx.compose.material3.FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2) {
        this.variant = 1;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = floatingActionButtonElevation;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Computed once before the switch and shared by both branches; for example, stored flags
        // of 6 become 7 before the update.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (i) {
            case 0:
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                Shape shape = this.shape;
                long j = this.containerColor;
                long j2 = this.contentColor;
                FloatingActionButtonElevation floatingActionButtonElevation = (FloatingActionButtonElevation) this.elevation;
                Function2 function2 = (Function2) this.content;
                int i2 = this.defaultFlags;
                ((Integer) obj2).intValue();
                // Reading the field initializes the class
                float fabConstant = FloatingActionButtonKt.a;
                // Arguments follow the Material constructor's order, with the Composer and the
                // updated flags inserted before the default flags.
                FloatingActionButtonKt.FloatingActionButton_bogVsAg(function0, modifier, mutableInteractionSource, shape, j, j2, floatingActionButtonElevation, function2, (Composer) obj, iUpdateChangedFlags, i2);
                break;
            default:
                Function0 function02 = this.onClick;
                Modifier modifier2 = this.modifier;
                Shape shape2 = this.shape;
                long j3 = this.containerColor;
                long j4 = this.contentColor;
                androidx.compose.material3.FloatingActionButtonElevation floatingActionButtonElevation2 = (androidx.compose.material3.FloatingActionButtonElevation) this.elevation;
                MutableInteractionSource mutableInteractionSource2 = this.interactionSource;
                Function3 function3 = (Function3) this.content;
                int i3 = this.defaultFlags;
                ((Integer) obj2).intValue();
                float extendedFabConstant = androidx.compose.material3.FloatingActionButtonKt.a;
                // The Material3 call takes shape and colors before elevation and the interaction
                // source after it, matching the second constructor rather than the first.
                androidx.compose.material3.FloatingActionButtonKt.ExtendedFloatingActionButton_X_z6DiA(function02, modifier2, shape2, j3, j4, floatingActionButtonElevation2, mutableInteractionSource2, function3, (Composer) obj, iUpdateChangedFlags, i3);
                break;
        }
        return Unit.INSTANCE;
    }
}
