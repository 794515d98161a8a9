/*
 * Drives a drag from startValue to targetValue with SliderToTickAnimation and the given initial
 * velocity, passing each frame's change to dragBy.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import one.premier.composeatomic.mobile.widgets.SliderToTickAnimation

class SliderAnimationScope(
    private val startValue: Float,
    private val targetValue: Float,
    private val velocity: Float,
) {
    suspend fun DragScope.animate() {
        var previousValue = startValue
        Animatable(startValue).animateTo(
            targetValue = targetValue,
            animationSpec = SliderToTickAnimation,
            initialVelocity = velocity,
        ) {
            // Drag by the distance moved since the previous animation frame
            dragBy(value - previousValue)
            // Keeping the last value makes the drags add up to the full distance: from start 0,
            // frames at 0.2 and 0.5 drag 0.2, then 0.3.
            previousValue = value
        }
    }
}
