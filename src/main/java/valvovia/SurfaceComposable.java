/*
 * Wraps one call of the Material Surface composable so Compose can replay it when recomposing. The
 * constructor keeps every argument of the call, including the change and default bitmasks. invoke
 * repeats the call with those saved values and the composer it is given, and returns Unit.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceComposable implements Function2<Composer, Integer, Unit> {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final long color;
    public final long contentColor;
    public final BorderStroke border;
    public final float elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Compose's change and default bitmasks from the first call; they are stored as given and
     * reused on each replay.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SurfaceComposable(Function0 function0, Modifier modifier, boolean z, Shape shape, long j, long j2, BorderStroke borderStroke, float f, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.color = j;
        this.contentColor = j2;
        this.border = borderStroke;
        this.elevation = f;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is unboxed but not used; the saved flags drive the call.
        num.intValue();
        // OR-ing in bit 0 marks the replayed call as forced, so it recomposes instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Colours are passed as packed long values and elevation as a raw float, as this Surface
        // overload takes them.
        SurfaceKt.Surface_LPr_se0(this.onClick, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
