/*
 * Restart lambda that re-invokes the Material Surface composable with the arguments captured from
 * its earlier call, so Compose can recompose that call on its own.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final BorderStroke border;
    public final int changedFlags;
    public final long color;
    public final Function2 content;
    public final long contentColor;
    public final float elevation;
    public final int flags;
    public final Modifier modifier;
    public final Shape shape;

    public SurfaceContentLambda(Modifier modifier, Shape shape, long j, long j2, BorderStroke borderStroke, float f, Function2 function2, int i, int i2) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = j;
        this.contentColor = j2;
        this.border = borderStroke;
        this.elevation = f;
        this.content = function2;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs in bit 1, which Compose treats as the force flag, so Surface re-runs instead of
        // skipping; changedFlags passes through unchanged.
        SurfaceKt.Surface_F_jzlyU(this.modifier, this.shape, this.color, this.contentColor, this.border, this.elevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
