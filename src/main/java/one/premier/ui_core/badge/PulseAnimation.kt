package one.premier.ui_core.badge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.milliseconds

internal val pulseSize = 5.dp
internal val pulseFrameDuration = 16.milliseconds

/**
 * Shows a pulsing badge dot in [color].
 */
@Composable
public fun PulseAnimation(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
) {
    // Spacer draws nothing itself, so everything visible comes from the modifier chain.
    Spacer(
        modifier.badgePulseAnimation(color = color),
    )
}

/**
 * Draws a square pulse badge in [color], at least [pulseSize] wide and high.
 */
fun Modifier.badgePulseAnimation(
    color: Color = Color.White,
): Modifier {
    // The pulse element comes before the size modifiers, so it wraps the square they produce.
    // Width sets the aspect ratio first, and both sides are at least pulseSize.
    return this
        .then(BadgePulseElement(color))
        .aspectRatio(1f, matchHeightConstraintsFirst = false)
        .sizeIn(
            minWidth = pulseSize, minHeight = pulseSize,
        )
}
