/*
 * Draws an indeterminate loading indicator: a faint full ring with a 90-degree arc on top that
 * turns round it endlessly at constant speed. Size, stroke ratio, background alpha and turn period
 * come from SpinnerTokens, and the colour comes from the theme through SpinnerColors. All painting
 * happens in a drawBehind lambda on an empty Spacer that carries progress semantics.
 */
package one.premier.ui_tv.atoms.spinner

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity

@Composable
fun Spinner() {
    val color = SpinnerColors.spinnerColor()
    val size = SpinnerTokens.SIZE
    val density = LocalDensity.current
    val pxSize = with(density) { size.toPx() }
    // The stroke scales with the size, for example 60dp at density 2 gives 120px and a stroke of
    // 120 * 0.15 = 18px.
    val strokeWidth = pxSize * SpinnerTokens.STROKE_WIDTH_RATIO

    // Linear easing with Restart gives one even turn every ROTATION_DURATION ms, and the jump from
    // 360 back to 0 is invisible because both angles are the same.
    val rotation = rememberInfiniteTransition(label = "Spinner animation").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = SpinnerTokens.ROTATION_DURATION,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "Spinner animation"
    )
    // progressSemantics with no value marks this as indeterminate progress for accessibility
    // services.
    val spinnerModifier = Modifier
        .size(size)
        .progressSemantics()

    // The rotation state is read only while drawing, so the animation does not recompose
    val drawSpinner = remember<DrawScope.() -> Unit>(strokeWidth, pxSize, color, rotation) {
        {
            // A stroke is centred on its path, so shrinking the arc by one stroke width and
            // offsetting it by half keeps the ring inside the bounds, for example 120px and an
            // 18px stroke give a 102px arc at (9, 9).
            val arcSize = Size(pxSize - strokeWidth, pxSize - strokeWidth)
            val topLeft = Offset(strokeWidth / 2, strokeWidth / 2)
            val stroke = Stroke(width = strokeWidth)
            // The full circle at 20% alpha forms the dim track under the moving arc.
            drawArc(
                color.copy(alpha = SpinnerTokens.BACKGROUND_ALPHA),
                0f,
                360f,
                false,
                topLeft,
                arcSize,
                style = stroke
            )
            // The angle is measured clockwise from the three o'clock position, so the 90-degree
            // arc starts wherever the animation currently points.
            drawArc(color, rotation.value, 90f, false, topLeft, arcSize, style = stroke)
        }
    }

    Spacer(
        spinnerModifier
            .drawBehind(drawSpinner)
    )
}
