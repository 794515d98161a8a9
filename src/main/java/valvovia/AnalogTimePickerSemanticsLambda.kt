/*
 * Supplies the semantics block for an analog time picker element: a click action for accessibility
 * services and the selected flag, both set each time the block runs.
 */
package valvovia

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import kotlinx.coroutines.CoroutineScope

class AnalogTimePickerSemanticsLambda(
    val scope: CoroutineScope,
    val state: AnalogTimePickerState,
    val dialRadius: Float,
    val isInnerRing: Boolean,
    val stateIsPressing: MutableState<*>,
    val totalDeltaMovement: MutableState<*>,
    val stateIsSelectedTime: State<Boolean>,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A new click action is built on every invoke and is handed the same scope, picker state
        // and mutable state holders this lambda received.
        receiver.onClick(
            action = AnalogTimePickerClickAction(scope, state, dialRadius, isInnerRing, stateIsPressing, totalDeltaMovement)
        )
        // Reading .value here makes the selected flag reflect the state at the moment semantics
        // are computed.
        receiver.selected = stateIsSelectedTime.value
    }
}
