/*
 * Holds radio button dimensions and computes the inner dot radius from state and type.
 */
package one.premier.ui_lib.widgets.radiobutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object RadioButtonTokens {
    val size = 24.dp
    val dotSize = 12.dp
    val disabledDotSize = 10.dp
    val radioStrokeWidth = 1.dp
    val radius = size / 2
    const val RadioAnimationDuration = 100

    // Radius of the inner dot: none when empty, smaller when not active.
    internal fun dotRadius(state: RadioButtonProperties.State, type: RadioButtonProperties.Type): Dp {
        // The division applies to the whole when result: Filled and Active gives 12.dp / 2 = 6.dp,
        // Filled in any other state gives 5.dp, and Empty gives 0.dp.
        return when (type) {
            RadioButtonProperties.Type.Empty -> 0.dp
            RadioButtonProperties.Type.Filled -> if (state == RadioButtonProperties.State.Active) dotSize else disabledDotSize
        }/2
    }
}
