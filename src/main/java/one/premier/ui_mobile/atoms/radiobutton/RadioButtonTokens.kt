/*
 * Fixed sizes and animation timing for the radio button, plus one helper that turns selection and
 * state into the inner dot's radius.
 */
package one.premier.ui_mobile.atoms.radiobutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens

@Immutable
internal object RadioButtonTokens : BaseTokens {

    val SIZE = 24.dp

    val STROKE_WIDTH = 2.dp

    /**
     * 24dp minus the 2dp stroke is 22dp, so STROKE_RADIUS is 11dp.
     */
    val STROKE_SIZE = SIZE - STROKE_WIDTH

    val STROKE_RADIUS = STROKE_SIZE / 2f

    val DOT_SIZE = 10.dp

    val DISABLED_DOT_SIZE = 10.dp - STROKE_WIDTH

    /**
     * Unselected gives 0dp and selected Default gives 5dp; selected Disabled or Skeleton gives
     * 4dp.
     */
    internal fun dotRadius(selected: Boolean, state: RadioButtonProperties.State): Dp {
        val dotSize = when {
            !selected -> 0.dp
            state == RadioButtonProperties.State.Default -> DOT_SIZE
            else -> DISABLED_DOT_SIZE
        }
        return dotSize / 2f
    }

    const val RADIO_ANIMATION_DURATION = 150

    val IS_SELECTED_NULL_ERROR = generateNullParamError("IsSelected", "Default", "Disabled")
}
