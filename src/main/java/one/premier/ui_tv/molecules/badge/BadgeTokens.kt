/*
 * Holds the fixed dimensions and text styles for the two badge sizes. It maps each
 * BadgeProperties.Size to a container height, an icon size, a skeleton width and a typography
 * style, and also provides the null-color error message.
 */
package one.premier.ui_tv.molecules.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object BadgeTokens : BaseTokens {
    const val MAX_LINES = 1

    private val containerHeightSmall: Dp = 14.dp
    private val containerHeightMedium: Dp = 20.dp

    /**
     * Icons are 2 dp shorter than the small container and 4 dp shorter than the medium one, so
     * they fit within the row height.
     */
    private val iconSizeSmall: Dp = 12.dp
    private val iconSizeMedium: Dp = 16.dp

    private val skeletonWidthSmall: Dp = 67.dp
    private val skeletonWidthMedium: Dp = 82.dp

    /**
     * This is the message renderBadge's checkNotNull uses when no color is passed. It is built
     * once, when the object is initialized.
     */
    val COLOR_NULL_ERROR: String = generateNullParamError("Color", "Default")

    @Stable
    fun containerHeight(badgeSize: BadgeProperties.Size): Dp = when (badgeSize) {
        BadgeProperties.Size.M -> containerHeightMedium
        BadgeProperties.Size.S -> containerHeightSmall
    }

    @Stable
    fun iconSize(badgeSize: BadgeProperties.Size): Dp = when (badgeSize) {
        BadgeProperties.Size.M -> iconSizeMedium
        BadgeProperties.Size.S -> iconSizeSmall
    }

    @Stable
    fun skeletonWidth(badgeSize: BadgeProperties.Size): Dp = when (badgeSize) {
        BadgeProperties.Size.M -> skeletonWidthMedium
        BadgeProperties.Size.S -> skeletonWidthSmall
    }

    /**
     * Reads the current PremierTheme typography, so it can only be called during composition. M
     * maps to badge1 and S to badge2.
     */
    @Composable
    @ReadOnlyComposable
    fun typography(badgeSize: BadgeProperties.Size): TextStyle = when (badgeSize) {
        BadgeProperties.Size.M -> PremierTheme.typography.badge1
        BadgeProperties.Size.S -> PremierTheme.typography.badge2
    }
}
