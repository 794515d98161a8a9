/*
 * Sizes every child to one rectangle built from the maximum constraints and a target aspect ratio,
 * then places all children at the top-left. If aspectRatio is not positive, or the relative
 * difference between it and maxWidth/maxHeight is within tolerance, the full maximum size is kept;
 * otherwise the resize mode picks which side changes.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs
import ru.renritec.player.ui.surface.common.v2.PlayerSurfaceV2ResizeMode

class AspectRatioMeasurePolicy(
    private val aspectRatio: Float,
    private val tolerance: Float,
    private val resizeMode: PlayerSurfaceV2ResizeMode,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = with(constraints) {
        var width = maxWidth
        var height = maxHeight
        val constraintRatio = width.toFloat() / height

        // Relative error of the target against the available box, positive when the target is
        // wider. Example: 1080x1920 gives 0.5625, so a 16/9 target gives about 2.16.
        val ratioErr = aspectRatio / constraintRatio - 1
        if (aspectRatio > 0 && abs(ratioErr) > tolerance) {
            when (resizeMode) {
                PlayerSurfaceV2ResizeMode.FIT -> {
                    // With that example FIT keeps width 1080 and sets height to 1080/1.778,
                    // truncated to 607.
                    if (ratioErr > 0) height = (width / aspectRatio).toInt() // fit height to width
                    else width = (height * aspectRatio).toInt() // fit width to height
                }
                PlayerSurfaceV2ResizeMode.FILL -> {}
                PlayerSurfaceV2ResizeMode.ZOOM -> {
                    // ZOOM does the opposite: the same example gives width 1920*1.778, about 3413,
                    // which is wider than maxWidth.
                    if (ratioErr > 0) width = (height * aspectRatio).toInt() // fit width to height
                    else height = (width / aspectRatio).toInt() // fit height to width
                }
                PlayerSurfaceV2ResizeMode.FIXED_HEIGHT -> {
                    width = (height * aspectRatio).toInt()
                }
                PlayerSurfaceV2ResizeMode.FIXED_WIDTH -> {
                    height = (width / aspectRatio).toInt()
                }
            }
        }

        layout(width, height) {
            measurables.forEach { measurable ->
                val placeable = measurable.measure(Constraints.fixed(width, height))
                placeable.placeRelative(0, 0)
            }
        }
    }
}
