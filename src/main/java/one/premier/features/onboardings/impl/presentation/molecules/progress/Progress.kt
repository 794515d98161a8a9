/*
 * Draws a horizontal progress bar on a Canvas: first a track in the empty color, then a filled
 * rectangle whose width is the track width times an animated fraction. Each new fraction is
 * animated linearly, so the fill slides instead of jumping, and the rounded clip shapes the ends
 * of both rectangles.
 */
package one.premier.features.onboardings.impl.presentation.molecules.progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import one.premier.ui_core.atoms.Rounding

@Composable
fun Progress(
    progress: Float,
    isFixedWidth: Boolean,
    width: Dp,
) {
    val lineEmptyColor = ProgressIndicatorColors.lineEmptyColor()
    val lineFilledColor = ProgressIndicatorColors.lineFilledColor()

    // Clamped so the fill never overflows or inverts: 1.4 draws a full bar and -0.2 an empty one.
    val progressFl = progress.coerceIn(0f, 1f)

    val animatedProgress = animateFloatAsState(
        targetValue = progressFl,
        animationSpec = tween(easing = LinearEasing),
        visibilityThreshold = 0.0001f,
        label = "ProgressBarAnimation"
    )

    // Fixed width when requested, otherwise stretch to the available width
    val modifier = (if (isFixedWidth) Modifier.width(width) else Modifier.fillMaxWidth())
        .height(ProgressIndicatorTokens.LINE_HEIGHT)
        .clip(RoundedCornerShape(Rounding.full))

    Canvas(modifier = modifier) {
        drawRect(color = lineEmptyColor)
        // Drawn after the track so it paints over it; at 0.25 on a 200px track the fill covers
        // 50px.
        drawRect(
            color = lineFilledColor,
            size = Size(size.width * animatedProgress.value, size.height)
        )
    }
}
