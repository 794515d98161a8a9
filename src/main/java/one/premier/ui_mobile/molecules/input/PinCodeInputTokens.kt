/*
 * Holds fixed sizes, a four-character length limit, numeric password keyboard options, a theme
 * text style and null-parameter error messages as shared PIN input constants.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.theme.PremierTheme

object PinCodeInputTokens: BaseTokens {
    const val EMPTY_CHAR = ' '
    const val INPUT_LENGTH = 4
    const val INPUT_MAX_LINES = 1
    val INPUT_WIDTH = 164.dp
    val DOT_CONTAINER_WIDTH = 32.dp
    val DOT_CONTAINER_HEIGHT = 48.dp
    val DOT_SIZE = 16.dp
    val DOTS_SPACE = Padding.x6

    /**
     * Copies the default options and changes only keyboardType, so a numeric password keyboard
     * appears.
     */
    val KEYBOARD_OPTIONS = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.NumberPassword,
    )

    /**
     * Composable so it can read PremierTheme, and read-only because it changes nothing in the
     * composition.
     */
    @Composable
    @ReadOnlyComposable
    fun validationTextStyle(): TextStyle = PremierTheme.typography.caption3

    val SKELETON_CORNER_RADIUS = Rounding.XS2

    /**
     * Computed once, when the object is first initialized.
     */
    val VALUE_NULL_ERROR = generateNullParamError("Value", "Default", "Disabled")

    val ON_VALUE_CHANGE_NULL_ERROR = generateNullParamError("OnValueChange", "Default", "Disabled")
}
