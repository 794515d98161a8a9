/*
 * Holds Spinner's fixed values: the rotation period in milliseconds, the stroke-to-diameter ratio,
 * the track's alpha, and the mapping from each size to a Padding dp value.
 */
package one.premier.ui_mobile.atoms.spinner

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

import one.premier.ui_core.atoms.Padding

@Immutable
object SpinnerTokens {

    const val ROTATION_DURATION = 800
    const val STROKE_WIDTH_RATIO = 0.15f
    const val BACKGROUND_ALPHA = 0.2f

    @Stable
    fun getSize(size: SpinnerProperties.Size): Dp = when (size) {
        SpinnerProperties.Size.XL -> Padding.x30
        SpinnerProperties.Size.M -> Padding.x12
        SpinnerProperties.Size.S -> Padding.x10
        SpinnerProperties.Size.XS -> Padding.x8
    }

}
