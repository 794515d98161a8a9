/*
 * Drives zoom on the player surface. Target scale and offset live in Compose state; animate and
 * reset write them, and attach reads them. In attach, stiff springs chase those targets, and the
 * animated values feed a graphics layer's scale and translation. Changing a target therefore makes
 * the surface spring toward it instead of jumping.
 */
package valvovia

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer

import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesAnimator

internal class ZoomGesturesAnimator : PlayerSurfaceZoomGesturesAnimator {

    /**
     * Used directly as the scale factor, so 1f means no zoom; 2f would double both axes.
     */
    private val scalePercent = mutableFloatStateOf(1f)

    /**
     * Applied as a translation in pixels on both axes.
     */
    private val offset = mutableStateOf(Offset.Zero)

    @Composable
    override fun Modifier.attach(): Modifier {
        val scalePercentAnimated: State<Float> =
            animateFloatAsState(
                targetValue = scalePercent.floatValue,
                animationSpec = spring(stiffness = Spring.StiffnessHigh),
                label = "scalePercentAnimated",
            )

        val offsetPercentAnimated: State<Offset> =
            animateOffsetAsState(
                targetValue = offset.value,
                animationSpec = spring(stiffness = Spring.StiffnessHigh),
                label = "offsetPercentAnimated",
            )

        // Reads the animated values inside the layer block, so each spring frame updates the
        // layer.
        return graphicsLayer {
            scaleX = scalePercentAnimated.value
            scaleY = scalePercentAnimated.value
            translationX = offsetPercentAnimated.value.x
            translationY = offsetPercentAnimated.value.y
        }
    }

    /**
     * Only the targets snap back; the visible scale and offset spring to identity.
     */
    override fun reset() {
        scalePercent.floatValue = 1f
        offset.value = Offset.Zero
    }

    override fun animate(zoomPercent: Float, offset: Offset) {
        // An infinite zoom is ignored. For example, Float.POSITIVE_INFINITY leaves the previous
        // scale in place, while the offset is still updated.
        val value = if (zoomPercent.isInfinite()) null else zoomPercent
        this.scalePercent.floatValue = value ?: this.scalePercent.floatValue
        this.offset.value = offset
    }
}
