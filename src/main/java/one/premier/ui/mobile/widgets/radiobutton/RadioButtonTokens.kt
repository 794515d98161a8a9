/*
 * Holds the fixed size, stroke, opacity and animation timing of the radio button. It also maps
 * each state and type to the opacity and dot radius that RadioButton draws with.
 */
package one.premier.ui.mobile.widgets.radiobutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.widgets.radiobutton.RadioButtonProperties.Type.Empty
import one.premier.ui.mobile.widgets.radiobutton.RadioButtonProperties.Type.Filled

@Immutable
object RadioButtonTokens {

    const val DisabledUncheckedOpacity: Float = 0.48f

    const val RadioAnimationDuration: Int = 100

    val dotSize: Dp = 12.dp

    val disabledDotSize: Dp = 10.dp

    val radioStrokeWidth: Dp = 1.dp

    val size: Dp = 24.dp

    val radius: Dp = size / 2

    /**
     * Only a Disabled Empty button is dimmed to 0.48, while Disabled Filled keeps full opacity.
     * The value applies to both the ring and the dot.
     */
    internal fun opacity(state: RadioButtonProperties.State, type: RadioButtonProperties.Type): Float =
        if (state == RadioButtonProperties.State.Disabled && type == Empty) {
            DisabledUncheckedOpacity
        } else 1f

    /**
     * Empty gives 0dp in any state. Filled gives 6dp when Active and 5dp otherwise.
     */
    internal fun dotRadius(state: RadioButtonProperties.State, type: RadioButtonProperties.Type): Dp =
        when (type) {
            Empty -> 0.dp / 2
            Filled ->
                when (state) {
                    RadioButtonProperties.State.Active -> dotSize / 2
                    else -> disabledDotSize / 2
                }
        }
}
