/*
 * Builds a shimmer brush whose 20-degree, 400-unit gradient band slides across a box of the given
 * size. An infinite linear transition drives a value from 0 to 1 every 1250 ms. Reading that value
 * here makes the caller recompose with a new brush on each frame.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun shimmerBrush(showShimmer: IntSize): Brush {
    val targetValue = 1f
    val shimmerColors = listOf(
        YooTheme.colors.background.actionRipple,
        Color.White.copy(alpha = 0.2f),
        YooTheme.colors.background.actionRipple
    )

    val transition = rememberInfiniteTransition()
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1250,
                easing = LinearEasing,
            ),
        )
    )
    // Distance travelled per cycle is four widths plus the horizontal drift of a 20-degree line
    // over the height; for a 100 by 50 box that is 400 + 50 × 0.364 ≈ 418.
    val translateTargetOffset = (showShimmer.width * 4).toFloat() + (showShimmer.height * angleTan)
    val translateProgress = translateAnimation.value * translateTargetOffset
    // Subtracting the shrinking remainder times the gradient width starts the band one width left
    // of zero. With the 418 example, value 0 gives −400, 0.5 gives about 9 and 1 gives 418.
    val translateOffset = translateProgress - (targetValue - translateAnimation.value) * gradientWidth

    val startX = translateOffset
    val endX = startX + gradientSpanX
    // Clamp repeats the ripple end colours outside the span, so only the white band appears to
    // move.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(startX, 0f),
        end = Offset(endX, gradientSpanY + 0f),
        tileMode = TileMode.Clamp
    )
}

private val gradientSpanX: Float
    get() = cos(gradientAngleRad).toFloat() * gradientWidth

private val gradientSpanY: Float
    get() = sin(gradientAngleRad).toFloat() * gradientWidth

private val angleTan = tan(Math.toRadians(20.0)).toFloat()

private const val gradientWidth = 400f
private val gradientAngleRad = Math.toRadians(20.0)
