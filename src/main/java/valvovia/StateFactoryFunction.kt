/*
 * Rebuilds Material3 slider state from a saved list. The onValueChangeFinished callback and
 * valueRange are captured rather than saved, and are reused for each restore. Mode 0 gives a
 * RangeSliderState, and every other mode gives a SliderState.
 */
package valvovia

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import kotlin.ranges.ClosedFloatingPointRange

class StateFactoryFunction(
    private val onValueChangeFinished: Function0<Unit>?,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val mode: Int,
) : (List<Any?>) -> Any {

    override fun invoke(savedValue: List<Any?>): Any {
        return when (mode) {
            0 -> {
                // The list must be active range start, end and steps, typed Float, Float, Int. A
                // shorter list throws IndexOutOfBoundsException, and a wrong element type throws
                // ClassCastException.
                val savedActiveRangeStart = savedValue[0] as Float
                val savedActiveRangeEnd = savedValue[1] as Float
                val savedSteps = savedValue[2] as Int
                RangeSliderState(
                    savedActiveRangeStart,
                    savedActiveRangeEnd,
                    savedSteps,
                    onValueChangeFinished,
                    valueRange
                )
            }

            else -> {
                // Other modes read a two-item list: the value, then the steps.
                val savedValue1 = savedValue[0] as Float
                val savedSteps = savedValue[1] as Int
                SliderState(savedValue1, savedSteps, onValueChangeFinished, valueRange)
            }
        }
    }
}
