/*
 * Holds the toggle's fixed dimensions, tween timing and shadow settings; ToggleColors reads only
 * the tween's duration.
 */
package one.premier.ui.v3_1.mobile.molecules.toggle

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

import one.premier.ui.v3_1.core.shadow.ShadowLayer

@Immutable
internal object ToggleTokens {
    val WIDTH = 52.dp
    val HEIGHT = 32.dp

    val TRACK_SIZE = 28.dp
    val TRACK_BORDER = 2.dp
    /**
     * Half of 28dp gives 14dp, a fully rounded track; the disabled radius is one dp less, 13dp.
     */
    val TRACK_RADIUS = TRACK_SIZE / 2
    val TRACK_RADIUS_DISABLED = TRACK_RADIUS - 1.dp
    val TRACK_GAP = 2.dp

    val animationSpec = TweenSpec<Float>(200)

    val shadowLayer = ShadowLayer(
        alpha = 0.2f,
        offsetY = 4.dp,
        blurRadius = 16.dp
    )
}
