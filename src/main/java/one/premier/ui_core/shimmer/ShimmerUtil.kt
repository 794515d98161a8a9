/*
 * Shimmer helpers: a keyframe spec that ramps 0 to 1 with an optional hold at 1, and a layout's
 * window bounds that fall back when the lookup fails.
 */
package one.premier.ui_core.shimmer

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

@Stable
fun shimmerSpec(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = LinearEasing,
): KeyframesSpec<Float> {
    val config = KeyframesSpec.KeyframesSpecConfig<Float>().apply {
        0f at 0 using easing
        1f at durationMillis
        // For example, with durationMillis 300 and delayMillis 200 the value reaches 1 at 300 ms
        // and is held there until 500 ms.
        if (delayMillis > 0) {
            1f at durationMillis + delayMillis
        }
        this.durationMillis = durationMillis + delayMillis
    }
    return KeyframesSpec(config)
}

internal fun LayoutCoordinates.unclippedBoundsInWindow(): Rect {
    return try {
        val position = positionInWindow()
        Rect(
            position.x,
            position.y,
            position.x + size.width,
            position.y + size.height,
        )
    } catch (_: IllegalStateException) {
        // An IllegalStateException from positionInWindow yields an empty rect instead of a crash.
        Rect.Zero
    }
}
