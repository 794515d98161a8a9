/*
 * A Function1 over a Compose DrawScope that makes two calls to the same ProgressIndicatorKt helper
 * with one shared stroke and returns Unit. The first call passes 0, 360 and the background color.
 * The second passes 270, the computed sweep and the progress color.
 */
package valvovia;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer3 implements Function1 {

    public final float sweepFraction;
    public final long backgroundColor;
    public final Stroke stroke;
    public final long progressColor;

    public CircularProgressDrawer3(float sweepFraction, long backgroundColor, Stroke stroke, long progressColor) {
        this.sweepFraction = sweepFraction;
        this.backgroundColor = backgroundColor;
        this.stroke = stroke;
        this.progressColor = progressColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // Scales the fraction to degrees; for example, 0.25 gives 90.
        float sweepDegrees = 360.0f * this.sweepFraction;
        ProgressIndicatorKt.a(drawScope, 0.0f, 360.0f, this.backgroundColor, this.stroke);
        ProgressIndicatorKt.a(drawScope, 270.0f, sweepDegrees, this.progressColor, this.stroke);
        return Unit.INSTANCE;
    }
}
