/*
 * Holds fixed sizes, a disabled-state opacity, animation durations and checkmark point fractions
 * for the checkbox in one immutable object.
 */
package one.premier.ui_lib.widgets.checkbox

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object CheckboxTokens {

    // Размеры
    val checkboxSize: Dp = 24.dp
    val radiusSize: Dp = 8.dp
    val checkboxDefaultPadding: Dp = 4.dp
    val strokeWidth: Dp = 1.5.dp
    val borderStrokeWidth: Dp = 1.dp

    // Opacity для disabled
    val disabledUncheckedBorderOpacity: Float = 0.06f

    // Durations
    val boxOutDuration: Int = 100
    val checkAnimationDuration: Int = 200

    // Checkmark path coordinates (0-1 grid)
    val checkmarkLeftX: Float = 0.281f
    val checkmarkLeftY: Float = 0.531f
    /**
     * This point's Y is the largest of the three checkmark points, so with Compose's downward Y
     * axis it is the lowest corner of the check.
     */
    val checkmarkCrossX: Float = 0.416f
    val checkmarkCrossY: Float = 0.66f
    val checkmarkRightX: Float = 0.72f
    val checkmarkRightY: Float = 0.33f
}
