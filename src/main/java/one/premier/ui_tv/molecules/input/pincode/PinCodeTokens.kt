/*
 * Holds the fixed sizes, defaults and styles that the PIN code input reads when it lays out dots,
 * sizes its skeleton, sets up the keyboard and styles its validation message.
 */
package one.premier.ui_tv.molecules.input.pincode

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.molecules.input.numeric.NumericInputTokens
import one.premier.ui_tv.theme.PremierTheme

object PinCodeTokens {
    const val DEFAULT_LENGTH = 4
    const val INPUT_MAX_LINES = 1
    /**
     * Padding character for empty positions. Since the input removes spaces first, a typed space
     * never fills a dot.
     */
    const val EMPTY_CHAR = ' '
    val SKELETON_HEIGHT = 48.dp
    val DOT_CONTAINER_WIDTH = 32.dp
    val DOT_CONTAINER_HEIGHT = 48.dp
    val DOT_RADIUS = 8.dp
    /**
     * Asks for a number-password keyboard when entering the PIN.
     */
    val KEYBOARD_OPTIONS = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword)

    @Stable
    fun inputWidth(pinSize: Int): Dp {
        // Adds up pinSize character slots plus one Padding.x6 gap between each pair of neighbours,
        // matching the Row's spacedBy gap. For the default length of 4, that is four slots and
        // three gaps.
        val charsWidth = pinSize * NumericInputTokens.CHAR_CONTAINER_WIDTH
        val minimumDistancesBetweenChars = (pinSize - 1) * Padding.x6
        return minimumDistancesBetweenChars + charsWidth
    }

    @Composable
    @ReadOnlyComposable
    fun validationTextStyle() = PremierTheme.typography.caption3
}
