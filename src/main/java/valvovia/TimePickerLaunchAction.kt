/*
 * Callback that launches a coroutine in the given scope to run the chip elevation animation with
 * the time picker state, offset, animation flag and press and drag states.
 */
package valvovia

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimePickerLaunchAction(
    private val scope: CoroutineScope,
    private val timePickerState: AnalogTimePickerState,
    private val offset: Float,
    private val isAnimated: Boolean,
    private val pressedState: MutableState<Boolean>,
    private val dragState: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch(
            block = ChipElevationAnimationContinuation(
                timePickerState,
                offset,
                isAnimated,
                pressedState,
                dragState,
                null
            )
        )
        // Returns true at once; the launched coroutine runs on its own, and its outcome never
        // changes this result.
        return true
    }
}
