/*
 * Wraps a vector painter so that its drawing is delegated to a supplied callback. The alpha and
 * color filter that Painter passes in are stored and folded into a fresh ForwardingDrawInfo. At
 * draw time the callback receives that snapshot and decides how the wrapped painter is drawn.
 */
package one.premier.base.composekit.presentationlayer.composables

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.DpSize

internal class ForwardingPainter(
    private val painter: VectorPainter,
    val size: DpSize,
    var alpha: Float,
    var colorFilter: ColorFilter?,
    val onDraw: DrawScope.(ForwardingDrawInfo) -> Unit,
) : Painter() {
    /**
     * Rebuilt whenever alpha or colorFilter changes, so onDraw always hands the callback one
     * consistent set of values.
     */
    var drawInfo =
        ForwardingDrawInfo(
            painter = painter,
            size = size,
            alpha = alpha,
            colorFilter = colorFilter,
        )

    /**
     * Returning true makes Painter hand alpha to this painter instead of drawing through a layer.
     * Every alpha passed in, including 1f, replaces the previously stored alpha.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        return true
            .also {
                if (this.alpha != alpha) {
                    this.alpha = alpha
                    drawInfo =
                        ForwardingDrawInfo(
                            painter = painter,
                            size = size,
                            alpha = alpha,
                            colorFilter = colorFilter,
                        )
                }
            }
    }

    /**
     * Returning true tells Painter that this class applies the filter itself, so no layer is used
     * for it.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        return true
            .also {
                // A null filter clears a filter set earlier.
                if (this.colorFilter != colorFilter) {
                    this.colorFilter = colorFilter
                    drawInfo =
                        ForwardingDrawInfo(
                            painter = painter,
                            size = size,
                            alpha = alpha,
                            colorFilter = colorFilter,
                        )
                }
            }
    }

    /**
     * The callback does the actual drawing from the current snapshot; this class draws nothing on
     * its own.
     */
    override fun DrawScope.onDraw() {
        onDraw.invoke(this, drawInfo)
    }

    /**
     * Reports the wrapped painter's intrinsic size, not the size field, so layout sizing follows
     * the vector image.
     */
    override val intrinsicSize: Size
        get() = painter.intrinsicSize
}
