/*
 * Holds the checkbox's fixed size, corner radius, stroke widths, animation timings and checkmark
 * point positions as one immutable object.
 */
package one.premier.ui_mobile.atoms.checkbox

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens

@Immutable
internal object CheckboxTokens : BaseTokens {
    val SIZE = 24.dp
    val BOX_RADIUS = 8.dp

    val STROKE_WIDTH = 1.4.dp
    val BORDER_STROKE_WIDTH = 1.dp

    const val BOX_OUT_DURATION = 100
    /**
     * Derived from the box-out value so the two stay in step: a box-out of 100 gives a check
     * animation of 200.
     */
    const val CHECK_ANIMATION_DURATION = BOX_OUT_DURATION * 2

    // Checkmark geometry: relative coordinates of its points.
    const val CHECKMARK_CENTER_POSITION = 0.5f
    const val CHECKMARK_RIGHT_Y = 0.33f
    const val CHECKMARK_RIGHT_X = 0.72f

    const val CHECKMARK_CROSS_Y = 0.66f
    const val CHECKMARK_CROSS_X = 0.416f

    const val CHECKMARK_LEFT_Y = 0.531f
    const val CHECKMARK_LEFT_X = 0.281f

    /**
     * Built once when the object is first used, from the IsSelected parameter name and the Default
     * and Disabled states.
     */
    val IS_SELECTED_NULL_ERROR = generateNullParamError("IsSelected", "Default", "Disabled")
}
