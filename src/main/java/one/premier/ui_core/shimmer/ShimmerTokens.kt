/*
 * Defines the shimmer's shared look and timing: a 426 dp gradient band tinted with 12% white and
 * tilted 15 degrees, sweeping once every 1200 ms with no delay.
 */
package one.premier.ui_core.shimmer

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Immutable
object ShimmerTokens {

    const val ANIMATION_TIME = 1_200

    val COLOR = Color(0x1FFFFFFF) // white 12%

    /**
     * Each cycle runs from 0 to 1 on an ease-out curve, and infiniteRepeatable restarts it, so
     * progress jumps back to 0 after each cycle.
     */
    val ANIMATION_SPEC: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
        animation = shimmerSpec(
            durationMillis = ANIMATION_TIME,
            delayMillis = 0,
            easing = CubicBezierEasing(
                a = 0.0f,
                b = 0.0f,
                c = 0.58f,
                d = 1.0f,
            )
        ),
    )

    val WIDTH = 426.dp

    const val ANGLE = 15f
}
