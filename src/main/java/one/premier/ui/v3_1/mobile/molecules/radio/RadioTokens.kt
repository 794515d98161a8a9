/*
 * Holds the radio's size, stroke and timing constants, and maps selection plus state to the dot
 * radius that RadioImpl animates toward.
 */
package one.premier.ui.v3_1.mobile.molecules.radio

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
internal object RadioTokens {
    val SIZE: Dp = 24.dp
    val STROKE_WIDTH: Dp = 2.dp
    /**
     * 24 − 2 = 22dp, giving STROKE_RADIUS 11dp.
     */
    val STROKE_SIZE: Dp = SIZE - STROKE_WIDTH
    val STROKE_RADIUS: Dp = STROKE_SIZE / 2
    val DOT_SIZE: Dp = 10.dp
    val DISABLED_DOT_SIZE: Dp = DOT_SIZE - STROKE_WIDTH
    const val RADIO_ANIMATION_DURATION: Int = 150

    /**
     * Selected in Default gives 5dp; selected in any other state gives (10 − 2) / 2 = 4dp;
     * unselected gives 0dp.
     */
    internal fun dotRadius(selected: Boolean, state: RadioProperties.State): Dp = when {
        !selected -> 0.dp
        state == RadioProperties.State.Default -> DOT_SIZE / 2f
        else -> DISABLED_DOT_SIZE / 2f
    }
}
