/*
 * Holds the fixed sizes, cursor and blank characters, timing values and theme text styles for a
 * numeric code input, plus the width of a row of its character cells.
 */
package one.premier.ui_tv.molecules.input.numeric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.theme.PremierTheme

@Stable
internal object NumericInputTokens {
    const val ONE_PERCENT_VISIBILITY: Double = 0.01

    /**
     * Full opacity: the blink helper snaps the alpha here once its highlight ends.
     */
    const val ALPHA_FROM_ANIMATION: Float = 1f

    const val CURSOR_CHAR = '|'
    const val EMPTY_CHAR = ' '

    const val DURATION_ANIMATION = 500

    const val DEFAULT_LENGTH = 6

    val CHAR_CONTAINER_WIDTH: Dp = 32.dp
    val CHAR_CONTAINER_HEIGHT: Dp = 48.dp

    val SKELETON_HEIGHT: Dp = 48.dp
    val UNDER_LINE_WIDTH: Dp = 2.dp

    val TEXT_ALIGN: TextAlign = TextAlign.Center

    /**
     * Adds pinSize cells and one Padding.x6 gap between each neighbouring pair; for the default 6
     * that is 6 × 32 dp = 192 dp plus five gaps.
     */
    fun inputWidth(pinSize: Int): Dp {
        val totalPinCodeWidth: Dp = CHAR_CONTAINER_WIDTH * pinSize
        val totalSpaceWidth: Dp = Padding.x6 * (pinSize - 1)
        return totalPinCodeWidth + totalSpaceWidth
    }

    @Composable
    @ReadOnlyComposable
    fun validationTextStyle(): TextStyle = PremierTheme.typography.caption3

    @Composable
    @ReadOnlyComposable
    fun charTextStyle(): TextStyle = PremierTheme.typography.heading1

}
