/*
 * Draws a switcher on a Compose DrawScope. It fills a rounded rectangle with the current thumb
 * colour, then draws an optional shadow circle and the thumb circle. The Animatable's current
 * value places the thumb horizontally, and it sits at half the canvas height.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import one.premier.ui_mobile.atoms.switcher.SwitcherProperties
import one.premier.ui_mobile.atoms.switcher.SwitcherTokens

class SwitcherThumbDrawer(
    private val state: SwitcherProperties.State,
    private val thumbColorState: State<Color>,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val thumbSize: Dp,
    private val color: Color,
    private val density: Density,
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val fillColor: Color = thumbColorState.value
        // The corner radius is SwitcherTokens.HEIGHT in pixels, using the draw scope's density.
        val cornerRadius = with(drawScope) { SwitcherTokens.HEIGHT.toPx() }
        drawScope.drawRoundRect(color = fillColor, cornerRadius = CornerRadius(cornerRadius, cornerRadius))

        // A shadow is drawn for every state except Disabled.
        val hasThumbShadow = state != SwitcherProperties.State.Disabled
        val measure: Float = animatable.asState().value
        val size: Size = drawScope.size
        val radius: Float = size.height / 2.0f
        // The animated value is the thumb centre's x in pixels. For example, a value of 30 on a
        // 24px-high canvas centres the thumb at (30, 12).
        val thumbOffset = Offset(measure, radius)
        // The shadow centre sits 0.2px left of the thumb, so 30 gives 29.8.
        val offset: Float = measure - 0.2F
        val size1: Size = drawScope.size
        val thumbCenterY: Float = size1.height / 2.0f
        val shadowOffset = Offset(offset, thumbCenterY)

        if (hasThumbShadow) {
            // The shadow has the thumb's radius, converted with the supplied density, so only a
            // thin 20% black sliver shows past the thumb's left edge.
            val radius1 = with(density) { thumbSize.toPx() }

            drawScope.drawCircle(
                color = Color.Black.copy(alpha = 0.2f),
                radius = radius1,
                center = shadowOffset,
                blendMode = BlendMode.SrcOver,
            )
        }

        // thumbSize is used as the radius, so the thumb's diameter is twice thumbSize.
        val thumbPx = with(drawScope) { thumbSize.toPx() }

        // The thumb is drawn last so it covers the shadow. It uses the fixed color and not
        // thumbColorState.
        drawScope.drawCircle(
            color = color,
            radius = thumbPx,
            center = thumbOffset,
        )
    }
}
