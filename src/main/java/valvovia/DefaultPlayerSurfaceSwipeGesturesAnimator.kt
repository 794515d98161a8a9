/*
 * Turns swipe progress into two Compose snapshot states, a scale and a horizontal offset, and
 * applies them with animation to a modifier. Gesture code writes the states through animate or
 * reset. During composition, attach reads them through animateFloatAsState, so each write
 * retargets a running animation and updates the graphics layer. Scaling grows from the bottom
 * center given by transformOrigin.
 */
package valvovia

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesAnimator
import kotlin.math.min

class DefaultPlayerSurfaceSwipeGesturesAnimator : PlayerSurfaceSwipeGesturesAnimator {

    val scale = mutableFloatStateOf(1f)

    val offset = mutableFloatStateOf(0f)

    val transformOrigin: TransformOrigin = TransformOrigin(0.5f, 1f)

    override fun animate(
        offsetInPercentFromStart: Float,
        fullSize: IntSize,
        offsetFromCenter: IntOffset,
        touch: IntOffset,
        scalePercentOnCollapsing: Float,
        zoomSpeed: Float,
    ) {
        // Zero progress or a non-positive height sets both states back to rest, and returning
        // early also keeps the division below from running with a zero height.
        if (offsetInPercentFromStart == 0f || fullSize.height <= 0) {
            reset()
            return
        }

        val animateScale = scale
        val animateOffset = offset
        // Negative progress keeps the scale at 1 and stores the distance as a positive offset, so
        // -40 becomes an offset of 40, which attach uses as an x shift in pixels.
        if (offsetInPercentFromStart < 0) {
            animateScale.floatValue = 1f
            animateOffset.floatValue = -offsetInPercentFromStart

        } else if (offsetInPercentFromStart > 0) {
            with(animateScale) {
                // An infinite cap leaves the scale at its previous value instead of computing a
                // new one.
                val newValue = if (fullSize.height == 0 || scalePercentOnCollapsing.isInfinite()) {
                    this.floatValue
                } else {
                    // The growth is progress divided by height, capped by
                    // scalePercentOnCollapsing. With a height of 1000 and a cap of 0.1, progress
                    // 50 gives 1.05 and progress 200 gives 1 + min(0.2, 0.1) = 1.1.
                    1f + min(offsetInPercentFromStart / fullSize.height, scalePercentOnCollapsing)
                }

                this.floatValue = newValue
            }
            animateOffset.floatValue = 0f
        }
    }

    override fun reset() {
        scale.floatValue = 1f
        offset.floatValue = 0f
    }

    @Composable
    override fun attach(modifier: Modifier): Modifier {
        val scalePercentAnimated = animateFloatAsState(
            targetValue = scale.floatValue,
            label = "scalePercentAnimated"
        )

        val offsetPercentAnimated = animateFloatAsState(
            targetValue = offset.floatValue,
            label = "offsetPercentAnimated"
        )

        val scaleValue = scalePercentAnimated.value
        return modifier.graphicsLayer(
            scaleX = scaleValue,
            scaleY = scaleValue,
            transformOrigin = transformOrigin,
        ).offset {
            // The animated offset is read inside the placement lambda and truncated toward zero,
            // so 12.9 shifts the content 12 pixels.
            IntOffset(x = offsetPercentAnimated.value.toInt(), y = 0)
        }
    }
}
