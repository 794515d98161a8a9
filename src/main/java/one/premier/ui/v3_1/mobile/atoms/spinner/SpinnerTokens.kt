/*
 * Fixed proportions, timing and size mapping used by Spinner.
 */
package one.premier.ui.v3_1.mobile.atoms.spinner

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui_mobile.atoms.spinner.SpinnerProperties

@Immutable
object SpinnerTokens {

    /**
     * Fraction of the spinner's diameter used as stroke width.
     */
    const val STROKE_WIDTH_RATIO = 0.15f

    const val ROTATION_DURATION = 800

    const val BACKGROUND_ALPHA = 0.2f

    /**
     * Each of the four listed sizes maps to a Spacing step.
     */
    @Stable
    fun getSize(size: SpinnerProperties.Size): Dp = when (size) {
        SpinnerProperties.Size.XS -> Spacing.x4
        SpinnerProperties.Size.S -> Spacing.x5
        SpinnerProperties.Size.M -> Spacing.x6
        SpinnerProperties.Size.XL -> Spacing.x15
    }
}
