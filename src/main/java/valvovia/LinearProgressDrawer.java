/*
 * Draw callback for a linear progress track that paints the stop indicator. It uses the captured
 * color and stroke cap and the library's default stop-indicator size.
 */
package valvovia;

import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinearProgressDrawer implements Function1 {
    public final long color;
    public final int strokeCap;

    public LinearProgressDrawer(long color, int strokeCap) {
        this.color = color;
        this.strokeCap = strokeCap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float indicatorDimension = ProgressIndicatorKt.a;
        ProgressIndicatorDefaults defaults = ProgressIndicatorDefaults.INSTANCE;
        // The argument must be a DrawScope, or the cast above throws. color is a Compose color
        // packed into a long, and the call always returns Unit.
        defaults.drawStopIndicator_EgI2THU(drawScope, defaults.getLinearTrackStopIndicatorSize_D9Ej5fM(), this.color, this.strokeCap);
        return Unit.INSTANCE;
    }
}
