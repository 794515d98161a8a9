/*
 * Sizes, animation durations, checkmark coordinates and opacity for the checkbox, with opacity
 * picked from its state and type.
 */
package one.premier.ui.mobile.widgets.checkbox

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

/**
 * Contains tokens used for [Checkbox].
 */
@Immutable
object CheckboxTokens {
    val checkboxSize = 24.dp
    val radiusSize = 8.dp
    val strokeWidth = 1.5.dp
    val borderStrokeWidth = 1.0.dp

    const val CheckAnimationDuration = 200
    const val BoxOutDuration = 100
    const val CheckmarkLeftX = 0.281f
    const val CheckmarkLeftY = 0.531f
    const val CheckmarkCrossX = 0.416f
    const val CheckmarkCrossY = 0.66f
    const val CheckmarkRightX = 0.72f
    const val CheckmarkRightY = 0.33f

    const val DisabledUncheckedOpacity = 0.48f

    /**
     * Only a disabled, empty checkbox is dimmed: Disabled with Empty gives 0.48, while Disabled
     * with Filled, or any other state, gives 1.
     */
    internal fun opacity(state: CheckboxProperties.State, type: CheckboxProperties.Type): Float {
        return if (state == CheckboxProperties.State.Disabled && type == CheckboxProperties.Type.Empty)  {
            return DisabledUncheckedOpacity
        } else {
            1f
        }
    }
}
