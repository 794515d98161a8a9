package valvovia

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws [brush] over the content. Mode 0 multiplies it onto the content, mode 1 sets up mode 2 from a
 * draw cache, any other mode paints it with the default blend mode.
 */
class BrushDrawModifier(
    val brush: Brush,
    val mode: Int,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any {
        when (mode) {
            0 -> {
                // Content is drawn first so the multiply blend has pixels beneath to combine with.
                scope as ContentDrawScope
                scope.drawContent()
                val combineBlendMode = BlendMode.Multiply
                scope.drawRect(brush, blendMode = combineBlendMode)
                return Unit
            }

            1 -> {
                scope as CacheDrawScope
                // Only registers the draw block; the drawing is done by a mode 2 instance, which
                // uses the default blend mode.
                return scope.onDrawWithContent(BrushDrawModifier(brush, 2) as ContentDrawScope.() -> Unit)
            }

            else -> {
                scope as ContentDrawScope
                scope.drawContent()
                scope.drawRect(brush)
                return Unit
            }
        }
    }
}
