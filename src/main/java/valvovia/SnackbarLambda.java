/*
 * Captures the arguments of one SnackbarKt.Snackbar_sPrSdHI call and repeats that call, with the
 * same values, each time Compose invokes it with a Composer. The three long values are forwarded
 * in the order they were passed to the constructor.
 */
package valvovia;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final long backgroundColor;
    public final float elevation;
    public final int changed;
    public final int defaults;
    public final long contentColor;
    public final long actionColor;
    public final Shape shape;
    public final Modifier modifier;
    public final SnackbarData snackbarData;
    public final boolean actionOnNewLine;

    /**
     * The two trailing ints are the change flags and the defaults bitmask; there is no kind
     * selector, so there is only one target.
     */
    public SnackbarLambda(SnackbarData snackbarData, Modifier modifier, boolean z, Shape shape, long j, long j2, long j3, float f, int i, int i2) {
        this.snackbarData = snackbarData;
        this.modifier = modifier;
        this.actionOnNewLine = z;
        this.shape = shape;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.actionColor = j3;
        this.elevation = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = SnackbarKt.a;
        // Only the change flags are altered: their lowest bit is set, and the result is normalised
        // by updateChangedFlags.
        SnackbarKt.Snackbar_sPrSdHI(this.snackbarData, this.modifier, this.actionOnNewLine, this.shape, this.backgroundColor, this.contentColor, this.actionColor, this.elevation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
