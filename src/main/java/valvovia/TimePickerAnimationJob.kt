/*
 * Suspends while animating the picker state's f toward targetValue with the given spec, and
 * returns whatever animateTo returns.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.AnalogTimePickerState

class TimePickerAnimationJob(
    private val pickerState: AnalogTimePickerState,
    private val targetValue: Float,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend fun run() =
        pickerState.f.animateTo(targetValue, animationSpec)
}
