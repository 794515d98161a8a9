/*
 * Holds fixed sizes, animation constants and text styles for the standard input field. The
 * text-style functions read the current PremierTheme typography, so they must be called during
 * composition.
 */
package one.premier.ui_tv.molecules.input.standard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import one.premier.ui_tv.theme.PremierTheme

internal object InputTokens {

    // Sizes
    val BORDER_WIDTH = 1.dp
    /**
     * The field's fixed width and height, in density-independent pixels.
     */
    val INPUT_WIDTH = 324.dp
    val INPUT_HEIGHT = 48.dp


    // Animations
    const val LEFT_CORRECTION_OFFSET = -4f
    const val DELAY_ANIMATION = 500
    const val ALPHA_TO_ANIMATION = 1f
    const val VERTICAL_START_POSITION_CURSOR = 0f
    const val ONE_PERCENT_VISIBILITY = 0.01f
    const val CURSOR_CHAR = "|"

    // Else
    const val MAX_LINES_TEXT = 1
    const val START_INDEX_INPUTTED_TEXT = 0

    // Text styling
    @Composable
    @ReadOnlyComposable
    fun inputTextStyle(color: Color): TextStyle = PremierTheme.typography.body1.copy(color = color)

    /**
     * Uses body1 with no colour override, unlike inputTextStyle, so its colour is the one the
     * theme style already carries.
     */
    @Composable
    @ReadOnlyComposable
    fun placeholderTextStyle(): TextStyle = PremierTheme.typography.body1

    /**
     * Label and validation text share the caption3 style.
     */
    @Composable
    @ReadOnlyComposable
    fun labelTextStyle(): TextStyle = PremierTheme.typography.caption3

    @Composable
    @ReadOnlyComposable
    fun validationTextStyle(): TextStyle = PremierTheme.typography.caption3
}
