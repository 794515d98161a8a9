/*
 * Gathers the numeric input's layout sizes, caret blink values, text styles, keyboard settings and
 * prebuilt null-parameter error messages. Its helpers turn a pin length into a total width and
 * turn a character plus a blink animation value into an alpha. The styles are read from the theme.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object NumericInputTokens : BaseTokens {
    const val MIN_INPUT_LENGTH: Long = 1
    const val ONE_PERCENT_VISIBILITY = 0.01
    const val ALPHA_INVISIBLE = 0f
    const val ALPHA_VISIBLE = 1f
    const val CARET_CHAR = '|'
    const val CARET_DELAY = 500
    const val EMPTY_CHAR = ' '
    const val DEFAULT_INPUT_LENGTH = 6
    val CHARS_SPACE = Padding.x6
    val CHAR_CONTAINER_WIDTH = 32.dp
    val CHAR_CONTAINER_HEIGHT = 48.dp
    val UNDER_LINE_WIDTH = 2.dp
    val SKELETON_CORNER_RADIUS = Rounding.XS2

    /**
     * The width is pinSize char boxes plus a gap between each neighbouring pair. For pinSize 6
     * that is 6 × 32.dp = 192.dp plus five CHARS_SPACE gaps.
     */
    @Stable
    fun inputWidth(pinSize: Int) =
        ((CHAR_CONTAINER_WIDTH) * pinSize) + (CHARS_SPACE * (pinSize - 1))

    /**
     * Only the caret character blinks. It is fully visible while the animation value is at least
     * 0.5 and hidden below that, giving a half-on, half-off cycle. Every other character stays
     * fully visible.
     */
    @Stable
    fun charAlpha(c: Char, animationFloat: Float) =
        if (c == CARET_CHAR) {
            if (animationFloat >= 0.5f) ALPHA_VISIBLE else ALPHA_INVISIBLE
        } else {
            ALPHA_VISIBLE
        }

    @ReadOnlyComposable
    @Composable
    fun charTextStyle() = PremierTheme.typography.heading1

    @ReadOnlyComposable
    @Composable
    fun validationTextStyle() = PremierTheme.typography.caption3

    /**
     * NumberPassword asks the platform for a numeric keyboard meant for secret digits.
     */
    val KEYBOARD_OPTIONS = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword)

    /**
     * These messages are built from the parameter name together with the Default and Disabled
     * state names.
     */
    val VALUE_NULL_ERROR = generateNullParamError("Value", "Default", "Disabled")
    const val ANIMATE_FLOAT_CHAR_BOX_LABEL = "animate float char box"
    const val INFINITE_TRANSITION_CHAR_BOX_LABEL = "infinite transition char box"
    val ON_VALUE_CHANGE_NULL_ERROR = generateNullParamError("OnValueChange", "Default", "Disabled")
}
