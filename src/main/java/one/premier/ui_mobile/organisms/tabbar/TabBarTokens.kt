/*
 * Holds tab bar layout constants and maps each Resolution to a nav item orientation, an item
 * spacing and a row spacing, which TabBar looks up with the theme's current resolution.
 */
package one.premier.ui_mobile.organisms.tabbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.organisms.tabbar.navitem.NavItemProperties
import one.premier.ui_mobile.tokens.resolution.Resolution

object TabBarTokens {

    /**
     * This row capacity is used both to chunk children into rows and as the item cap applied when
     * isOpen returns true.
     */
    const val MAX_ITEMS_IN_ROW = 5

    val padding: PaddingValues
        get() = paddingValues

    val radius: Dp
        get() = radiusValue

    private val radiusValue = Rounding.XS3

    /**
     * Horizontal padding is zero, so only top and bottom insets separate the rows from the bar's
     * edges.
     */
    private val paddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = Padding.x6
    )

    /**
     * Each when here has no else branch, so a new Resolution value fails compilation until all
     * three mappings cover it.
     */
    @Stable
    fun getNavItemOrientation(resolution: Resolution): NavItemProperties.Orientation = when (resolution) {
        Resolution.R_360 -> NavItemProperties.Orientation.Vertical
        Resolution.R_720 -> NavItemProperties.Orientation.Horizontal
        Resolution.R_1024 -> NavItemProperties.Orientation.Horizontal
    }

    @Stable
    fun getItemSpacing(resolution: Resolution): Dp = when (resolution) {
        Resolution.R_360 -> Padding.x0
        Resolution.R_720 -> Padding.x24
        Resolution.R_1024 -> Padding.x24
    }

    @Stable
    fun getRowSpacing(resolution: Resolution): Dp = when (resolution) {
        Resolution.R_360 -> Padding.x8
        Resolution.R_720 -> Padding.x10
        Resolution.R_1024 -> Padding.x10
    }
}
