/*
 * Central lookup of ButtonTag dimensions and styles, mapping each Size to a height, icon size,
 * horizontal padding and text style, and picking a skeleton width by whether an icon is shown. The
 * functions are pure selections over fixed values, except textStyle, which reads the theme.
 */
package one.premier.ui_mobile.molecules.buttontag

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object ButtonTagTokens: BaseTokens {

    const val MAX_TEXT_LINES = 1

    val SKELETON_WIDTH_WITH_ICON = 124.dp
    val SKELETON_WIDTH = 100.dp

    val HEIGHT_S = 32.dp
    val HEIGHT_M = 40.dp

    val ROUNDED_SHAPE = RoundedCornerShape(Rounding.s)

    /**
     * Built once, when the object is initialised, through the BaseTokens helper from these three
     * names.
     */
    val IS_SELECTED_NULL_ERROR = generateNullParamError(
        "IsSelected", "Default", "Disabled"
    )

    @Stable
    fun buttonTagHeight(size: ButtonTagProperties.Size): Dp {
        // This when over Size is exhaustive, as are the ones below, so adding a Size entry stops
        // them compiling until each gets a branch. S gives 32.dp and M gives 40.dp.
        return when(size) {
            ButtonTagProperties.Size.S -> HEIGHT_S
            ButtonTagProperties.Size.M -> HEIGHT_M
        }
    }

    @Stable
    fun skeletonWidth(hasIcon: Boolean): Dp {
        // An icon widens the placeholder by 24.dp, so it is 124.dp instead of 100.dp.
        return if(hasIcon) SKELETON_WIDTH_WITH_ICON else SKELETON_WIDTH
    }

    @Stable
    fun iconSize(size: ButtonTagProperties.Size): IconPlaceholderProperties.Size {
        return when(size) {
            ButtonTagProperties.Size.S -> IconPlaceholderProperties.Size.DP16
            ButtonTagProperties.Size.M -> IconPlaceholderProperties.Size.DP24
        }
    }

    @Stable
    fun contentHorizontalPadding(size: ButtonTagProperties.Size): Dp {
        return when(size) {
            ButtonTagProperties.Size.S -> Padding.x6
            ButtonTagProperties.Size.M -> Padding.x8
        }
    }

    /**
     * This function is composable because it reads PremierTheme typography, so it can only be
     * called from composable code.
     */
    @Composable
    @Stable
    fun textStyle(size: ButtonTagProperties.Size): TextStyle {
        return when(size) {
            ButtonTagProperties.Size.S -> PremierTheme.typography.body3
            ButtonTagProperties.Size.M -> PremierTheme.typography.body2
        }
    }
}
