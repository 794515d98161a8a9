package valvovia.shadow

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import one.premier.ui.v3_1.core.shadow.ShadowLayer

/**
 * Draw step of Modifier.advancedShadow: behind the content, draws a transparent rounded
 * rectangle over the full bounds so that only its shadow layer shows.
 */
class ShadowDrawBehind(
    private val shadowLayer: ShadowLayer,
    private val cornersRadius: Dp,
) : (DrawScope) -> Unit {

    private val paint = android.graphics.Paint().apply { color = android.graphics.Color.TRANSPARENT }

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The shadow's alpha replaces the color's own alpha. Its sizes depend on the density, so
            // the layer is set on each draw.
            paint.setShadowLayer(
                shadowLayer.blurRadius.toPx(),
                shadowLayer.offsetX.toPx(),
                shadowLayer.offsetY.toPx(),
                shadowLayer.color.copy(alpha = shadowLayer.alpha).toArgb(),
            )
            val radius = cornersRadius.toPx()
            drawIntoCanvas { canvas ->
                canvas.nativeCanvas.drawRoundRect(0f, 0f, size.width, size.height, radius, radius, paint)
            }
        }
    }
}
