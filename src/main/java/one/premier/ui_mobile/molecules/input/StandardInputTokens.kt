/*
 * Maps each StandardInputProperties.Size to the dimensions and text styles of a standard input.
 * Heights and paddings are stable functions over private constants, so sizing changes belong here
 * rather than at call sites. Typography is read from PremierTheme, so those functions only work
 * inside composition; inputTypography alone also applies a caller-given color.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object StandardInputTokens : BaseTokens {
    private val inputHeightLarge = 48.dp
    private val inputHeightMedium = 40.dp

    /**
     * Large inputs pad the start more than the end (x8 versus x4), and medium ones use x6 versus
     * x2.
     */
    private val contentStartPaddingLarge = Padding.x8
    private val contentEndPaddingLarge = Padding.x4

    private val contentStartPaddingMedium = Padding.x6
    private val contentEndPaddingMedium = Padding.x2

    val radius = Rounding.XS2

    val borderWidth = 1.dp

    val horizontalTextPadding = Padding.x4

    /**
     * Built once when the object is first used; both calls pass "Default" and "Disabled", so the
     * two errors differ only in the parameter name.
     */
    val VALUE_NULL_ERROR =
        generateNullParamError("Value", "Default", "Disabled")
    val ON_VALUE_CHANGE_NULL_ERROR =
        generateNullParamError("OnValueChange", "Default", "Disabled")

    @Stable
    fun inputHeight(
        size: StandardInputProperties.Size
    ): Dp = when (size) {
        // The when has no else branch, so a new Size value will not compile until each of these
        // functions maps it.
        StandardInputProperties.Size.L -> inputHeightLarge
        StandardInputProperties.Size.M -> inputHeightMedium
    }

    @Stable
    fun contentEndPadding(
        size: StandardInputProperties.Size
    ): Dp = when (size) {
        StandardInputProperties.Size.L -> contentEndPaddingLarge
        StandardInputProperties.Size.M -> contentEndPaddingMedium
    }

    @Stable
    fun contentStartPadding(
        size: StandardInputProperties.Size
    ): Dp = when (size) {
        StandardInputProperties.Size.L -> contentStartPaddingLarge
        StandardInputProperties.Size.M -> contentStartPaddingMedium
    }

    @Composable
    @ReadOnlyComposable
    fun inputTypography(
        size: StandardInputProperties.Size,
        color: Color
    ): TextStyle = when (size) {
        // copy replaces only the color of the theme style and keeps the rest of it.
        StandardInputProperties.Size.L -> PremierTheme.typography.body2.copy(color = color)
        StandardInputProperties.Size.M -> PremierTheme.typography.body3.copy(color = color)
    }

    @Composable
    @ReadOnlyComposable
    fun labelTypography(): TextStyle = PremierTheme.typography.caption3

    @Composable
    @ReadOnlyComposable
    fun placeholderTypography(
        size: StandardInputProperties.Size
    ): TextStyle = when (size) {
        StandardInputProperties.Size.L -> PremierTheme.typography.body2
        StandardInputProperties.Size.M -> PremierTheme.typography.body3
    }

    @Composable
    @ReadOnlyComposable
    fun validationTypography(
        size: StandardInputProperties.Size
    ): TextStyle = when (size) {
        // Validation text drops one caption step for M, while the label uses caption3 for both
        // sizes.
        StandardInputProperties.Size.L -> PremierTheme.typography.caption3
        StandardInputProperties.Size.M -> PremierTheme.typography.caption4
    }
}
