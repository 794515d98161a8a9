/*
 * Holds the PIN input widget's fixed sizes, alpha levels, caret and blank characters, animation
 * labels and caret timing. It also supplies theme text styles, which must be read during
 * composition.
 */
package one.premier.ui.mobile.widgets.inputpin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import one.premier.ui.mobile.theme.PremierTheme

internal object InputPinTokens {
    const val ONE_WEIGHT = 1f
    const val DEFAULT_MAX_PIN_SIZE = 6
    const val INFINITE_TRANSITION_CHAR_BOX_LABEL = "infinite transition char box"
    const val ANIMATE_FLOAT_CHAR_BOX_LABEL = "animate float char box"
    const val ALPHA_INVISIBLE = 0f
    const val ALPHA_HALF_VISIBLE = 0.5f
    val charBoxSpacedBy = 12.dp
    val charBoxWidth = 32.dp
    val charBoxHeight = 46.dp
    val bottomLineWidth = 2.dp
    val inputPinHeight = 70.dp
    const val ZERO_SIZE = 0
    const val MIN_PIN_SIZE = 1L
    val caretTopPadding = 4.dp
    val zeroTopPadding = 0.dp
    const val CARET_CHAR = '|'
    const val EMPTY_CHAR = ' '
    const val ALPHA_VISIBLE = 1f

    /**
     * Reads the title style from the current theme, so it can only be called from composable code.
     */
    @Composable
    @ReadOnlyComposable
    fun charTextStyle() = PremierTheme.typography.title

    @Composable
    @ReadOnlyComposable
    fun errorTextStyle() = PremierTheme.typography.body

    const val CARET_DELAY = 500

    /**
     * The row width is all the boxes plus the gaps between them. For 6 boxes: 6 × 32dp + 5 × 12dp
     * = 252dp.
     */
    fun inputPinWidth(pinSize: Int) = pinSize * charBoxWidth + (pinSize - 1) * charBoxSpacedBy
}
