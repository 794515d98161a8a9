/*
 * Draws a circular loading indicator whose size comes from a SpinnerProperties size mapped through
 * SpinnerTokens. A faint full ring is drawn first, then a quarter arc in the theme's primary icon
 * color that turns endlessly. Both are painted on one Spacer, which also carries progress
 * semantics.
 */
package one.premier.ui.v3_1.mobile.atoms.spinner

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import one.premier.ui.v3_1.mobile.theme.PremierTheme
import one.premier.ui_mobile.atoms.spinner.SpinnerProperties

@Composable
fun Spinner(
    size: SpinnerProperties.Size,
) {
    val color = PremierTheme.colorScheme.iconPrimary
    val sizeDp = SpinnerTokens.getSize(size)
    // Pixels are needed because the stroke width and arc geometry in the draw scope are in pixels.
    val sizePx = with(LocalDensity.current) { sizeDp.toPx() }
    // The stroke scales with the spinner, e.g. a 40 px spinner gets a 6 px stroke.
    val strokeWidth = sizePx * SpinnerTokens.STROKE_WIDTH_RATIO

    val infiniteTransition = rememberInfiniteTransition()
    // Linear easing with Restart gives a constant rotation speed, one full turn per
    // ROTATION_DURATION ms, wrapping from 360 back to 0.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(SpinnerTokens.ROTATION_DURATION, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )

    Spacer(
        modifier = Modifier
            .size(sizeDp)
            .progressSemantics()
            .drawBehind {
                // The track ring is inset by half the stroke on each side so the stroke stays
                // inside the sizePx square instead of being clipped.
                drawArc(
                    color = color.copy(alpha = SpinnerTokens.BACKGROUND_ALPHA),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                    size = Size(
                        width = sizePx - strokeWidth,
                        height = sizePx - strokeWidth,
                    ),
                    style = Stroke(width = strokeWidth),
                )

                // The moving 90 degree arc uses the same bounds as the track so it lies exactly on
                // it. The angle is read inside the draw lambda.
                drawArc(
                    color = color,
                    startAngle = angle,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                    size = Size(
                        width = sizePx - strokeWidth,
                        height = sizePx - strokeWidth,
                    ),
                    style = Stroke(width = strokeWidth),
                )
            },
    )
}
