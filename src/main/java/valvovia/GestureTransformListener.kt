/*
 * Turns each frame of a float animation into an incremental gesture transform. Mode 0 applies
 * rotation differences, and any other mode applies zoom ratios; the shared previous value holds
 * the last frame.
 */
package valvovia

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.TransformScope
import kotlin.jvm.internal.Ref

class GestureTransformListener(
    private val previous: Ref.FloatRef,
    private val transformScope: TransformScope,
    private val mode: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(value: AnimationScope<Float, AnimationVector1D>) {
        when (mode) {
            0 -> {
                val dif = value.value - previous.element
                transformScope.transformBy(rotationChange = dif)
                previous.element = value.value
            }
            else -> {
                // For example, previous 2 and value 3 give a zoom of 1.5. A previous of 0 gives 1,
                // which leaves the scale unchanged instead of dividing by zero.
                val zoom = if (previous.element == 0.0f) 1f else (value.value) / previous.element
                transformScope.transformBy(zoomChange = zoom)
                previous.element = value.value
            }
        }
    }

}
