package modifier.draw

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draw step of Modifier.shimmerEffect: draws the content, then a band that runs from [startColor]
 * to [endColor] and back over [width] pixels, starting at the animated [startOffsetX].
 */
class ShimmerDraw(
    private val startColor: Color,
    private val endColor: Color,
    private val width: Float,
    private val startOffsetX: State<Float>,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()
            // Read on every draw, so the band follows the running animation.
            val offsetX = startOffsetX.value
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(startColor, endColor, startColor),
                    start = Offset(offsetX, 0f),
                    end = Offset(offsetX + width, size.height),
                ),
            )
        }
    }
}
