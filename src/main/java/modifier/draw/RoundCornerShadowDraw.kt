package modifier.draw

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import one.premier.ui.core.widgets.RoundCornerShadow

/**
 * Cache step of Modifier.roundCornerShadow: behind the content, draws one transparent rounded
 * rectangle per shadow so that only its shadow layer shows. Later shadows lie above earlier ones.
 */
class RoundCornerShadowDraw(
    private val shadows: ImmutableList<RoundCornerShadow>,
    private val radius: Dp,
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        val cornerRadius = radius.toPx()
        val paint = Paint()
        onDrawBehind {
            drawIntoCanvas { canvas ->
                canvas.save()
                shadows.forEach { shadow ->
                    with(paint.asFrameworkPaint()) {
                        color = android.graphics.Color.TRANSPARENT
                        // No horizontal offset; dropY moves the shadow down. The colour is a raw
                        // ARGB int.
                        setShadowLayer(shadow.radius.toPx(), 0f, shadow.dropY.toPx(), shadow.color)
                    }
                    canvas.drawRoundRect(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height,
                        radiusX = cornerRadius,
                        radiusY = cornerRadius,
                        paint = paint,
                    )
                }
                canvas.restore()
            }
        }
    }
}
