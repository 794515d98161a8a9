/*
 * Configures a graphics layer, draws a radio button or runs a lifecycle effect from two State
 * values, with mode choosing the receiver type and how each state is read. Every branch casts the
 * receiver and the state values on each call, so a mismatched mode, receiver or state type throws
 * ClassCastException. The three drawing modes follow one pattern with different size sources: an
 * outlined ring whose outer edge lands on the chosen radius and, when the second state holds a
 * positive Dp, a filled inner dot.
 */
package valvovia

import androidx.compose.material3.RadioButtonKt
import androidx.compose.material3.tokens.RadioButtonTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.tv.widgets.radioRadius
import one.premier.composeatomic.tv.widgets.strokeWidth

import ru.evtatia.sdk.kassa.payments.utils.compose.OnLifecycleEventKt

// Modes 0-1 apply graphics-layer transforms, 2-4 draw a radio button ring and dot, the rest is a lifecycle effect.
class RadioButtonDrawLambda(
    val firstState: State<*>,
    val secondState: State<*>,
    val mode: Int
) : Function1<Any, Any> {

    /**
     * Modes outside 0 to 4, negatives included, pass both states and the receiver, cast to
     * DisposableEffectScope, to OnLifecycleEventKt.b and return its result; all other branches
     * return Unit.
     */
    override fun invoke(receiver: Any): Any = when (mode) {
        0 -> {
            receiver as GraphicsLayerScope
            // The first state scales both axes equally and the second supplies alpha, so both must
            // hold Numbers.
            receiver.scaleX = (firstState.value as Number).toFloat()
            receiver.scaleY = (firstState.value as Number).toFloat()
            receiver.alpha = (secondState.value as Number).toFloat()
            Unit
        }
        1 -> {
            receiver as GraphicsLayerScope
            receiver.scaleX = (firstState.value as Number).toFloat()
            receiver.scaleY = (firstState.value as Number).toFloat()
            // In this mode the second state must hold an Offset, whose x and y become the layer
            // translation.
            receiver.translationX = (secondState.value as Offset).x
            receiver.translationY = (secondState.value as Offset).y
            Unit
        }
        2 -> {
            val drawScope = receiver as DrawScope
            val strokeWidthPx = with(drawScope) { strokeWidth.toPx() }
            drawScope.drawCircle(
                color = firstState.value as Color,
                radius = with(drawScope) { radioRadius.toPx() } - strokeWidthPx / 2,
                style = Stroke(width = strokeWidthPx)
            )
            // The dot is skipped when the second state's Dp is zero or less; its radius is also
            // reduced by half the stroke width, so a 6dp dot with a 2dp stroke fills 5px at
            // density 1.
            if ((secondState.value as Dp) > 0.dp) {
                drawScope.drawCircle(
                    color = firstState.value as Color,
                    radius = with(drawScope) { (secondState.value as Dp).toPx() } - strokeWidthPx / 2,
                    style = Fill
                )
            }
            Unit
        }
        3 -> {
            val drawScope = receiver as DrawScope
            // Draws the same shapes as mode 2, but takes the stroke width from RadioButtonKt.c and
            // the outer radius from half of RadioButtonTokens.IconSize.
            val strokeWidthPx = with(drawScope) { RadioButtonKt.c.toPx() }
            drawScope.drawCircle(
                color = firstState.value as Color,
                radius = with(drawScope) { (RadioButtonTokens.IconSize / 2).toPx() } - strokeWidthPx / 2,
                style = Stroke(width = strokeWidthPx)
            )
            if ((secondState.value as Dp) > 0.dp) {
                drawScope.drawCircle(
                    color = firstState.value as Color,
                    radius = with(drawScope) { (secondState.value as Dp).toPx() } - strokeWidthPx / 2,
                    style = Fill
                )
            }
            Unit
        }
        4 -> {
            val drawScope = receiver as DrawScope
            // Draws the same shapes again, sized from the members f and d of the material
            // RadioButtonKt, not the material3 one.
            val strokeWidthPx = with(drawScope) { androidx.compose.material.RadioButtonKt.f.toPx() }
            drawScope.drawCircle(
                color = firstState.value as Color,
                radius = with(drawScope) { androidx.compose.material.RadioButtonKt.d.toPx() } - strokeWidthPx / 2,
                style = Stroke(width = strokeWidthPx)
            )
            if ((secondState.value as Dp) > 0.dp) {
                drawScope.drawCircle(
                    color = firstState.value as Color,
                    radius = with(drawScope) { (secondState.value as Dp).toPx() } - strokeWidthPx / 2,
                    style = Fill
                )
            }
            Unit
        }
        else -> OnLifecycleEventKt.b(firstState, secondState, receiver as DisposableEffectScope)
    }
}
