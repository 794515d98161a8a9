/*
 * Holds the checkbox size, stroke widths, animation timings and checkmark point fractions, plus
 * the error message used when checked is missing.
 */
package one.premier.ui_tv.atoms.checkbox

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import one.premier.ui_core.base.BaseTokens

@Immutable
object CheckboxTokens : BaseTokens {
    /**
     * Both durations are in milliseconds. CheckboxImpl uses BOX_OUT_DURATION as the snap delay
     * when unchecking and CHECK_ANIMATION_DURATION as the tween length when checking.
     */
    const val BOX_OUT_DURATION = 100
    const val CHECK_ANIMATION_DURATION = 200
    const val CHECKMARK_LEFT_X = 0.2775f
    const val CHECKMARK_LEFT_Y = 0.5149f
    const val CHECKMARK_CROSS_X = 0.4167f
    const val CHECKMARK_CROSS_Y = 0.6637f
    const val CHECKMARK_RIGHT_X = 0.7222f
    const val CHECKMARK_RIGHT_Y = 0.3363f
    const val CHECKMARK_CENTER_POSITION = 0.5f

    val SIZE = 24.dp
    val CHECK_STROKE_WIDTH = 2.dp
    val BORDER_STROKE_WIDTH = 2.dp

    /**
     * Built once when the object is initialized; CheckboxImpl throws it when checked is null.
     */
    val IS_SELECTED_NULL_ERROR: String =
        generateNullParamError("IsSelected", "Default", "Disabled")
}
