/*
 * Turns the current value of one Animatable into a layout or drawing effect chosen by caseId: a
 * vertical IntOffset, a clip shape, a vertical scale or an alpha. Each branch reads
 * animatable.value as a Number and converts it to Float, so the Animatable must hold a numeric
 * value. Every branch except 0 casts its argument to GraphicsLayerScope and returns Unit.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import one.premier.features.player.ui.cuepoints.getShape

class AnimatedGraphicsLayerLambda(
    private val animatable: Animatable<*, *>,
    private val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when {
            this.caseId == 0 -> {
                // toInt truncates toward zero, so a value of 12.7 gives a y offset of 12 and -3.9
                // gives -3.
                return IntOffset(
                    x = 0, y = (this.animatable.value as Number).toFloat().toInt()
                )
            }
            this.caseId == 1 -> {
                val case: GraphicsLayerScope = p1 as GraphicsLayerScope
                // clip must be true for the shape to cut what the layer draws.
                case.clip = true
                case.shape = getShape((this.animatable.value as Number).toFloat())
                return Unit
            }
            this.caseId == 2 -> {
                val case: GraphicsLayerScope = p1 as GraphicsLayerScope
                val fraction = (this.animatable.value as Number).toFloat()
                val dividend = b(case, fraction)
                val divisor = c(case, fraction)

                // A zero divisor falls back to a scale of 1 rather than an infinite or NaN scale;
                // for example, 3f over 4f gives a scaleY of 0.75.
                case.scaleY = if (divisor == 0f) 1f else dividend / divisor

                case.transformOrigin = c
                return Unit
            }
            else -> {
                (p1 as GraphicsLayerScope).alpha = (this.animatable.value as Number).toFloat()
                return Unit
            }
        }
    }
}
