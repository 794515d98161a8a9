/*
 * Fixed spinner dimensions and timings: 60dp square, stroke 15% of the size, 20% track alpha, 800
 * ms per turn.
 */
package one.premier.ui_tv.atoms.spinner

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
internal object SpinnerTokens {

    private val size: Dp = 60.dp
    val SIZE: Dp
        get() = size

    const val BACKGROUND_ALPHA: Float = 0.2f
    const val STROKE_WIDTH_RATIO: Float = 0.15f
    const val ROTATION_DURATION: Int = 800
}
