/*
 * Holds the fixed sizes, shapes and text styles for modal sheets. Most getters switch on an
 * isTablet flag, so phone and tablet layouts draw from one place. The typography getters read
 * PremierTheme during composition, so only composable code can call them. The size and shape
 * getters are plain functions and can be called anywhere.
 */
package one.premier.ui_mobile.organisms.modal

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

object ModalTokens {

    val MAX_TABLET_WIDTH: Dp = 440.dp

    val INDICATOR_WIDTH: Dp = 36.dp

    val INDICATOR_HEIGHT: Dp = 4.dp

    /**
     * Tablets get size L and phones get M; SimpleModal passes this to both of its buttons, so they
     * always match.
     */
    fun getButtonSize(isTablet: Boolean) = if (isTablet) ButtonProperties.Size.L else ButtonProperties.Size.M

    /**
     * A tablet modal rounds all four corners with Rounding.m. A phone modal keeps Rounding.m only
     * on the top corners and uses Rounding.XS5 at the bottom.
     */
    fun getModalShape(isTablet: Boolean): Shape {
        return if (isTablet) {
            RoundedCornerShape(Rounding.m, Rounding.m, Rounding.m, Rounding.m)
        } else {
            RoundedCornerShape(Rounding.m, Rounding.m, Rounding.XS5, Rounding.XS5)
        }
    }

    @Composable
    @ReadOnlyComposable
    fun subtitleTypography(): TextStyle = PremierTheme.typography.body2

    @Composable
    @ReadOnlyComposable
    fun headingTypography(isTablet: Boolean): TextStyle {
        return if (isTablet) {
            PremierTheme.typography.heading1
        } else {
            PremierTheme.typography.heading2
        }
    }

    /**
     * Always heading2, unlike headingTypography, which moves tablets up to heading1.
     */
    @Composable
    @ReadOnlyComposable
    fun headingActionSheetTypography(): TextStyle {
        val typography = PremierTheme.typography
        return typography.heading2
    }

    /**
     * The two sizes keep nearly the same width-to-height ratio, 155/216 ≈ 0.718 against 130/180 ≈
     * 0.722, so the image scales up on tablets without changing shape.
     */
    fun getRatingImageSize(isTablet: Boolean) = if (isTablet) {
        DpSize(
            width = 155.dp,
            height = 216.dp,
        )
    } else {
        DpSize(
            width = 130.dp,
            height = 180.dp,
        )
    }
}
