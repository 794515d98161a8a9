/*
 * Holds the fixed measurements and text styles for badges, keyed by BadgeProperties.Size.
 * Container height, icon size and typography each map M and S through a when expression with no
 * else branch, so adding a size requires a new branch in each of the three.
 */
package one.premier.ui_mobile.atoms.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object BadgeTokens : BaseTokens {
    private val containerHeightM = 20.dp
    private val containerHeightS = 12.dp

    val HORIZONTAL_PADDING = 4.dp
    const val MAX_LINES = 1

    val GAP: Dp = 2.dp

    @Stable
    fun containerHeight(badgeSize: BadgeProperties.Size): Dp = when (badgeSize) {
        BadgeProperties.Size.M -> containerHeightM
        BadgeProperties.Size.S -> containerHeightS
    }

    @Stable
    fun iconSize(badgeSize: BadgeProperties.Size): Dp = when (badgeSize) {
        BadgeProperties.Size.M -> 16.dp
        BadgeProperties.Size.S -> 10.dp
    }

    @[Composable ReadOnlyComposable]
    /**
     * Reads the theme's typography, so it can be called only from composable code.
     */
    fun typography(badgeSize: BadgeProperties.Size): TextStyle {
        return when (badgeSize) {
            BadgeProperties.Size.M -> PremierTheme.typography.badge1
            BadgeProperties.Size.S -> PremierTheme.typography.badge2
        }
    }

    /**
     * Computed once, when the object is first initialized.
     */
    val COLOR_NULL_ERROR: String = generateNullParamError(
        errorParam = "Color",
        "Default"
    )
}
