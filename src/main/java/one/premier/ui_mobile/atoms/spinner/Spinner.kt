/*
 * Draws an endlessly spinning loading indicator: a faded full ring with a quarter-circle arc
 * turning over it. The size token is converted to pixels, and the stroke width is derived from it.
 * An infinite transition produces the rotation angle. A remembered draw lambda reads that angle
 * and is attached through drawBehind to an empty Spacer of the spinner's size, which carries
 * progress semantics for accessibility.
 */
package one.premier.ui_mobile.atoms.spinner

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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity

import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun Spinner(size: SpinnerProperties.Size) {
    val primaryColor = PremierTheme.colorScheme.iconPrimary
    val spinnerSize = SpinnerTokens.getSize(size)
    val spinnerSizePx = with(LocalDensity.current) { spinnerSize.toPx() }
    // The stroke is a fixed share of the diameter, so all sizes keep the same proportions; a 40px
    // spinner gets a 6px stroke.
    val strokeWidth = spinnerSizePx * SpinnerTokens.STROKE_WIDTH_RATIO
    val transition = rememberInfiniteTransition()
    // Linear easing from 0 to 360 degrees with Restart gives a constant speed, and the jump back
    // to 0 is invisible because 0 and 360 degrees coincide.
    val angle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = SpinnerTokens.ROTATION_DURATION,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
    )
    // The key holds the angle State object, not its value, so the lambda is not rebuilt every
    // frame; reading angle.value inside the draw phase only triggers a redraw.
    val drawer: DrawScope.() -> Unit = remember(strokeWidth, spinnerSizePx, primaryColor, angle) {
        {
            // Faded full ring as the track, with the rotating arc drawn over it
            val inset = strokeWidth / 2
            // A stroke is centred on its path, so the arc is inset by half the stroke to stay
            // inside the bounds; 40px with a 6px stroke gives a 3px inset and a 34px arc.
            val arcSize = Size(spinnerSizePx - strokeWidth, spinnerSizePx - strokeWidth)
            drawArc(
                color = primaryColor.copy(alpha = SpinnerTokens.BACKGROUND_ALPHA),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(width = strokeWidth)
            )
            // rotate pivots around the centre of the draw area, so the arc circles in place.
            rotate(angle.value) {
                // Starts at twelve o'clock (-90 degrees) and sweeps a quarter turn; round caps
                // soften its ends.
                drawArc(
                    color = primaryColor,
                    startAngle = -90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(inset, inset),
                    size = arcSize,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }
        }
    }

    Spacer(
        Modifier
            .size(spinnerSize)
            .progressSemantics()
            .drawBehind(drawer)
    )
}
