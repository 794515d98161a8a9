/*
 * Holds the fixed sizes, spring parameters and null-selection error message used by the radio
 * button composables.
 */
package one.premier.ui_tv.atoms.radiobutton

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens

@Immutable
object RadioButtonTokens : BaseTokens {
    val IS_SELECTED_NULL_ERROR = generateNullParamError("IsSelected", "Default", "Disabled")

    val SIZE = 24.dp
    val RADIUS = 12.dp
    val STROKE_WIDTH = 2.dp

    const val DAMPING_RATIO = 0.3f
    const val STIFFNESS_FACTOR = 300f

    /**
     * A selected button gets a 5 dp dot and an unselected one gets 0 dp, which draws nothing.
     */
    @Stable
    fun dotRadius(selected: Boolean) = (if (selected) 5 else 0).dp
}
