/*
 * Builds accessibility semantics for one thumb of a range slider. It marks the node disabled when
 * the slider is off and sets a state description from that thumb's active value. It then installs
 * a progress action built from the value range, the slider state and a thumb index.
 */
package valvovia

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.a
import androidx.compose.material3.c
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import kotlin.ranges.ClosedFloatingPointRange

// Case 0 describes the end thumb, any other case the start thumb.
class RangeSliderSemantics(
    private val enabled: Boolean,
    private val state: RangeSliderState,
    private val range: ClosedFloatingPointRange<Float>,
    private val caseIndex: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (caseIndex) {
            0 -> {
                val sliderRange = a
                if (!enabled) {
                    receiver.disabled()
                }
                // The description follows the end of the active range, matching this case's thumb.
                receiver.stateDescription = c(state.activeRangeEnd)
                // Index 0 goes with the end thumb here, while the other branch pairs index 1 with
                // the start thumb.
                receiver.setProgress(
                    null,
                    SliderRangeValueChange(range, state, 0)
                )
            }
            else -> {
                val sliderRange = a
                if (!enabled) {
                    receiver.disabled()
                }
                // The start of the active range feeds this description instead of the end.
                receiver.stateDescription = c(state.activeRangeStart)
                receiver.setProgress(
                    null,
                    SliderRangeValueChange(range, state, 1)
                )
            }
        }
    }
}
